/*
 * Binds the view_watermark_project_8 layout, whose root is a ShadowLayout, to typed references for
 * its date, location, two tip rows and two title images. Both inflate overloads inflate that
 * layout and hand the tree to bind. bind finds each child by ID and gives them to the private
 * constructor. Only final references are kept, so an instance belongs to one bound tree.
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

public final class ViewWatermarkProject8Binding implements ViewBinding {
  /**
   * Private so that getRoot returns it with the ShadowLayout type established by the cast in bind.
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
   * Each of the two tips has a value view, a LinearLayout and a title view, each needing its own
   * ID in the layout; a missing one makes bind throw.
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
  public final ImageView titleBg;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Stores the views without checks, relying on bind having rejected every null lookup before
   * calling it.
   */
  private ViewWatermarkProject8Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView tip1,
      @NonNull LinearLayout tip1Container, @NonNull TextView tip1Title, @NonNull TextView tip2,
      @NonNull LinearLayout tip2Container, @NonNull TextView tip2Title,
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
    this.titleBg = titleBg;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container, and the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static ViewWatermarkProject8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies the type of LayoutParams to the inflater; attachToRoot stays false,
   * and the add below requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewWatermarkProject8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_watermark_project_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before bind, so when attaching, a missing ID throws after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ViewWatermarkProject8Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a failure can report which view is missing.
    int id;
    // A break skips the return and leaves id on the failing ID; for example, if title_bg is
    // absent, all ten earlier lookups have passed, title_bg is reported, and title_icon is never
    // searched.
    missingId: {
      id = R.id.date;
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

      // Reached only once all twelve lookups succeed; a root that is not a ShadowLayout throws
      // ClassCastException at this cast.
      return new ViewWatermarkProject8Binding((ShadowLayout) rootView, date, dateContainer,
          location, locationContainer, tip1, tip1Container, tip1Title, tip2, tip2Container,
          tip2Title, titleBg, titleIcon);
    }
    // The ID becomes its package:type/name resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
