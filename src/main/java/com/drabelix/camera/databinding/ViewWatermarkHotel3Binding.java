/*
 * Inflates or wraps the view_watermark_hotel_3 layout and exposes text views for custom, custom2,
 * custom3, date, location and time, plus the containers for all but time, as final fields. Each
 * inflate overload builds the tree, optionally attaches it, and then relies on bind for
 * validation. bind either returns a complete instance or throws for the first id it cannot find.
 * The fields are assigned once in the private constructor and never change.
 */
package com.drabelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.camera.R;

/**
 * Holds the views of layout view_watermark_hotel_3, whose root must be a LinearLayout. Only bind
 * creates instances, so no field is null.
 */
public final class ViewWatermarkHotel3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView custom;

  @NonNull
  public final TextView custom2;

  @NonNull
  public final LinearLayout custom2Container;

  @NonNull
  public final TextView custom3;

  @NonNull
  public final LinearLayout custom3Container;

  @NonNull
  public final LinearLayout customContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView time;

  /**
   * Private so that every instance has passed the checks in bind.
   */
  private ViewWatermarkHotel3Binding(@NonNull LinearLayout rootView, @NonNull TextView custom,
      @NonNull TextView custom2, @NonNull LinearLayout custom2Container, @NonNull TextView custom3,
      @NonNull LinearLayout custom3Container, @NonNull LinearLayout customContainer,
      @NonNull TextView date, @NonNull LinearLayout dateContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView time) {
    this.rootView = rootView;
    this.custom = custom;
    this.custom2 = custom2;
    this.custom2Container = custom2Container;
    this.custom3 = custom3;
    this.custom3Container = custom3Container;
    this.customContainer = customContainer;
    this.date = date;
    this.dateContainer = dateContainer;
    this.location = location;
    this.locationContainer = locationContainer;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes are not applied; the caller sets
   * LayoutParams when adding the root.
   */
  @NonNull
  public static ViewWatermarkHotel3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, addView is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewWatermarkHotel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the returned view as the LinearLayout root, which
    // bind casts, while the parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.view_watermark_hotel_3, parent, false);
    if (attachToParent) {
      // No index is given, so root goes after any children parent already holds.
      parent.addView(root);
    }
    // bind is called only after attaching, so on failure the root remains a child of parent.
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first absent view, which is the only id reported. A
   * view of a different widget type throws ClassCastException instead.
   */
  @NonNull
  public static ViewWatermarkHotel3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.custom;
      // findChildViewById walks the child subtrees of rootView, not rootView itself, and takes the
      // first hit for a repeated id. A root that is not a ViewGroup returns null here and is
      // reported as a missing custom.
      TextView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.custom2;
      TextView custom2 = ViewBindings.findChildViewById(rootView, id);
      if (custom2 == null) {
        break missingId;
      }

      id = R.id.custom2_container;
      LinearLayout custom2Container = ViewBindings.findChildViewById(rootView, id);
      if (custom2Container == null) {
        break missingId;
      }

      id = R.id.custom3;
      TextView custom3 = ViewBindings.findChildViewById(rootView, id);
      if (custom3 == null) {
        break missingId;
      }

      id = R.id.custom3_container;
      LinearLayout custom3Container = ViewBindings.findChildViewById(rootView, id);
      if (custom3Container == null) {
        break missingId;
      }

      // Checked after custom3_container: if custom3 and custom_container are both absent, the
      // message names custom3.
      id = R.id.custom_container;
      LinearLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ViewWatermarkHotel3Binding((LinearLayout) rootView, custom, custom2,
          custom2Container, custom3, custom3Container, customContainer, date, dateContainer,
          location, locationContainer, time);
    }
    // A missing custom reports "Missing required view with ID: <package>:id/custom".
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException regardless of cause, so a caller guarding against a
    // mismatched layout has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
