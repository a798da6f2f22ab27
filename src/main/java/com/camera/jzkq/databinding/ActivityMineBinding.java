/*
 * Binds the activity_mine layout. inflate creates the tree, and bind looks up ten child views by
 * id, then passes them, the root, and the root again as main to the private constructor. The first
 * id that cannot be found stops binding with a NullPointerException carrying its resource name.
 * The instance keeps only these final references.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView accountMange;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final ImageView interests;

  /**
   * Refers to the same object as rootView, so main and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipTitle;

  private ActivityMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUs,
      @NonNull TextView accountMange, @NonNull ImageView avatar, @NonNull ImageView back,
      @NonNull FrameLayout feedContainer, @NonNull TextView feedback, @NonNull ImageView interests,
      @NonNull ConstraintLayout main, @NonNull TextView nickName, @NonNull ImageView vipIcon,
      @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.accountMange = accountMange;
    this.avatar = avatar;
    this.back = back;
    this.feedContainer = feedContainer;
    this.feedback = feedback;
    this.interests = interests;
    this.main = main;
    this.nickName = nickName;
    this.vipIcon = vipIcon;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root, not the parent. addView
    // attaches the root only when requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the id being searched. If
      // aboutUs is missing, that id is reported and no later view is searched.
      id = R.id.aboutUs;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.accountMange;
      TextView accountMange = ViewBindings.findChildViewById(rootView, id);
      if (accountMange == null) {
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

      id = R.id.feed_container;
      // Typed as a FrameLayout; a view with this id of a different class fails with
      // ClassCastException at this assignment.
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.interests;
      ImageView interests = ViewBindings.findChildViewById(rootView, id);
      if (interests == null) {
        break missingId;
      }

      // The root needs no lookup because the child search never matches the root itself. The cast
      // sits between the interests and nickName lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only after the first seven views were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      return new ActivityMineBinding((ConstraintLayout) rootView, aboutUs, accountMange, avatar,
          back, feedContainer, feedback, interests, main, nickName, vipIcon, vipTitle);
    }
    // Maps the last id tried, the one not found, to its full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
