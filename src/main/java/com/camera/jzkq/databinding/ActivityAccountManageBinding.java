/*
 * Gives typed access to the eight required children of the account-management layout. inflate
 * creates the view tree and passes its root to bind. bind resolves each child by id in declaration
 * order and stops at the first one that is absent. On success the root is cast to ConstraintLayout
 * and returned by getRoot. On failure a NullPointerException names the missing id.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.sdk.component.view.shadow.FixShadowLayout;
import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class ActivityAccountManageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FixShadowLayout accountContainer;

  public final ShadowLayout accountOption;

  public final ImageView avatar;

  public final ImageView back;

  public final ShadowLayout eliminate;

  public final FrameLayout feedContainer;

  public final ShadowLayout logout;

  public final TextView nickName;

  private ActivityAccountManageBinding(ConstraintLayout rootView,
      FixShadowLayout accountContainer, ShadowLayout accountOption,
      ImageView avatar, ImageView back, ShadowLayout eliminate,
      FrameLayout feedContainer, ShadowLayout logout, TextView nickName) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountOption = accountOption;
    this.avatar = avatar;
    this.back = back;
    this.eliminate = eliminate;
    this.feedContainer = feedContainer;
    this.logout = logout;
    this.nickName = nickName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching the root to the caller.
   */
  public static ActivityAccountManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccountManageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    // Attaching happens only here, so passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountManageBinding bind(View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the missing
    // view. For example, a layout that lacks logout ends with id equal to R.id.logout.
    missingId: {
      id = R.id.account_container;
      FixShadowLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.account_option;
      ShadowLayout accountOption = ViewBindings.findChildViewById(rootView, id);
      if (accountOption == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.eliminate;
      ShadowLayout eliminate = ViewBindings.findChildViewById(rootView, id);
      if (eliminate == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.logout;
      ShadowLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityAccountManageBinding((ConstraintLayout) rootView, accountContainer,
          accountOption, avatar, back, eliminate, feedContainer, logout, nickName);
    }
    // Runs only after a break and turns the failed int id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
