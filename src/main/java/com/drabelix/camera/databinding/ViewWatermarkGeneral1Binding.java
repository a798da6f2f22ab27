/*
 * Wraps one inflated view_watermark_general_1 tree with typed fields for its date, location and
 * time views and the two containers. inflate builds the tree, using the parent only for
 * LayoutParams, attaches it on request, and passes the root to bind. bind either returns a
 * complete binding or throws, so fields never need null checks.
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
 * Holds the views of layout view_watermark_general_1, whose root must be a LinearLayout. Only bind
 * creates instances, so no field is null.
 */
public final class ViewWatermarkGeneral1Binding implements ViewBinding {
  /**
   * LinearLayout, so getRoot can return the narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  /**
   * time has no container field, unlike date and location.
   */
  @NonNull
  public final TextView time;

  /**
   * Private so that every instance has passed the checks in bind.
   */
  private ViewWatermarkGeneral1Binding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView time) {
    // Final fields set once here are visible to any thread that gets the finished binding.
    this.rootView = rootView;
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
  public static ViewWatermarkGeneral1Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any ViewGroup.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewWatermarkGeneral1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the returned view as the LinearLayout root, which
    // bind casts, while the parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.view_watermark_general_1, parent, false);
    if (attachToParent) {
      // Appends root as the last child, with the LayoutParams generated during inflation.
      parent.addView(root);
    }
    // Because attaching happens first, a failing bind leaves root inside parent.
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first absent view, which is the only id reported. A
   * view of a different widget type throws ClassCastException instead.
   */
  @NonNull
  public static ViewWatermarkGeneral1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // All failed lookups share this exit; labels and locals are separate namespaces, so the String
    // missingId is allowed.
    missingId: {
      // With date found but dateContainer absent, id stays R.id.date_container and that name is
      // reported.
      id = R.id.date;
      // The cast to TextView happens at this assignment, since findChildViewById is generic in its
      // return type.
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
      return new ViewWatermarkGeneral1Binding((LinearLayout) rootView, date, dateContainer,
          location, locationContainer, time);
    }
    // A missing date reports "Missing required view with ID: <package>:id/date".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no catch is required at call sites.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
