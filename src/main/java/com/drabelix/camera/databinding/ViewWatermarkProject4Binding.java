/*
 * Gives typed access to the views inside the R.layout.view_watermark_project_4 layout. The inflate
 * methods build this tree and hand it to bind, which can also be called on a tree that already
 * exists. bind searches the root's descendants for fifteen ids in a set order and stops at the
 * first id with no view. Only then does it call the private constructor, so every field of a
 * returned binding is set.
 */
package com.drabelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.camera.R;
import com.lihang.ShadowLayout;

public final class ViewWatermarkProject4Binding implements ViewBinding {
  /**
   * Holds the root that bind casts to ShadowLayout, so the layout's root has to be that type.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  /**
   * tip1 to tip3 each form a row of value text, LinearLayout container and title text, and bind
   * requires every one.
   */
  @NonNull
  public final TextView tip1;

  @NonNull
  public final LinearLayout tip1Container;

  @NonNull
  public final TextView tip1Title;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final LinearLayout tip2Container;

  @NonNull
  public final TextView tip2Title;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final LinearLayout tip3Container;

  @NonNull
  public final TextView tip3Title;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final ImageView titleIcon;

  /**
   * bind is the only caller because the constructor is private; the views are stored as passed.
   */
  private ViewWatermarkProject4Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView tip1,
      @NonNull LinearLayout tip1Container, @NonNull TextView tip1Title, @NonNull TextView tip2,
      @NonNull LinearLayout tip2Container, @NonNull TextView tip2Title, @NonNull TextView tip3,
      @NonNull LinearLayout tip3Container, @NonNull TextView tip3Title,
      @NonNull ImageView titleBg, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.date = date;
    this.dateContainer = dateContainer;
    this.location = location;
    this.locationContainer = locationContainer;
    this.tip1 = tip1;
    this.tip1Container = tip1Container;
    this.tip1Title = tip1Title;
    this.tip2 = tip2;
    this.tip2Container = tip2Container;
    this.tip2Title = tip2Title;
    this.tip3 = tip3;
    this.tip3Container = tip3Container;
    this.tip3Title = tip3Title;
    this.titleBg = titleBg;
    this.titleIcon = titleIcon;
  }

  /**
   * The return type is ShadowLayout rather than View, so callers reach the root without casting.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root detached, and its layout attributes have no container to
   * resolve against.
   */
  @NonNull
  public static ViewWatermarkProject4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatermarkProject4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_watermark_project_4, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so if bind throws the view is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ViewWatermarkProject4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: with date, date_container and location present but location_container absent, id
    // ends as R.id.location_container.
    missingId: {
      id = R.id.date;
      // A view under this id with a different type makes the assignment throw ClassCastException.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip1_container;
      LinearLayout tip1Container = ViewBindings.findChildViewById(rootView, id);
      if (tip1Container == null) {
        break missingId;
      }

      id = R.id.tip1_title;
      TextView tip1Title = ViewBindings.findChildViewById(rootView, id);
      if (tip1Title == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip2_container;
      LinearLayout tip2Container = ViewBindings.findChildViewById(rootView, id);
      if (tip2Container == null) {
        break missingId;
      }

      id = R.id.tip2_title;
      TextView tip2Title = ViewBindings.findChildViewById(rootView, id);
      if (tip2Title == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip3_container;
      LinearLayout tip3Container = ViewBindings.findChildViewById(rootView, id);
      if (tip3Container == null) {
        break missingId;
      }

      id = R.id.tip3_title;
      TextView tip3Title = ViewBindings.findChildViewById(rootView, id);
      if (tip3Title == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only after all fifteen views are found; the root is cast here.
      return new ViewWatermarkProject4Binding((ShadowLayout) rootView, date, dateContainer,
          location, locationContainer, tip1, tip1Container, tip1Title, tip2, tip2Container,
          tip2Title, tip3, tip3Container, tip3Title, titleBg, titleIcon);
    }
    // Looks up the full resource name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never see a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
