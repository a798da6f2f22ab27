/*
 * Binds the required children of the about-us layout to typed fields. inflate builds the layout
 * and hands its root to bind. bind looks up each child by id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, because it is also stored as main.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout ICP;

  public final TextView appName;

  public final ImageView back;

  public final TextView contactUsEmail;

  public final FrameLayout feedContainer;

  public final ImageView logo;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child for it.
   */
  public final ConstraintLayout main;

  public final TextView privacyCenter;

  public final TextView privacyPolicy;

  public final TextView userPact;

  private ActivityAboutUsBinding(ConstraintLayout rootView, LinearLayout ICP,
      TextView appName, ImageView back, TextView contactUsEmail,
      FrameLayout feedContainer, ImageView logo,
      ConstraintLayout main, TextView privacyCenter,
      TextView privacyPolicy, TextView userPact) {
    this.rootView = rootView;
    this.ICP = ICP;
    this.appName = appName;
    this.back = back;
    this.contactUsEmail = contactUsEmail;
    this.feedContainer = feedContainer;
    this.logo = logo;
    this.main = main;
    this.privacyCenter = privacyCenter;
    this.privacyPolicy = privacyPolicy;
    this.userPact = userPact;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so parent may be null only when
    // attachToParent is false; otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    int id;
    // Labeled block: each check sets id before its lookup and breaks out on null. The code after
    // the block then reports the first missing view in this order.
    missingId: {
      id = R.id.ICP;
      LinearLayout ICP = ViewBindings.findChildViewById(rootView, id);
      if (ICP == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contact_us_email;
      TextView contactUsEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmail == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No lookup here, so a root that is not a ConstraintLayout fails with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.privacy_center;
      TextView privacyCenter = ViewBindings.findChildViewById(rootView, id);
      if (privacyCenter == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.user_pact;
      TextView userPact = ViewBindings.findChildViewById(rootView, id);
      if (userPact == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ICP, appName, back,
          contactUsEmail, feedContainer, logo, main, privacyCenter, privacyPolicy, userPact);
    }
    // Reached only by a break. For example, a missing user_pact gives a message ending in
    // id/user_pact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
