/*
 * Wraps the view_watermark_environment_1 layout, whose root is a ShadowLayout, and exposes its
 * twelve required child views as typed fields. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up every child by id in a fixed order and builds the instance only when all
 * twelve are found. Otherwise it throws, so a binding never exists with a missing view.
 */
package com.drabelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.camera.R;
import com.lihang.ShadowLayout;

public final class ViewWatermarkEnvironment1Binding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as its concrete ShadowLayout
   * type.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked, so it stays non-null for the life of the binding.
   */
  @NonNull
  public final TextView custom;

  @NonNull
  public final TextView custom2;

  @NonNull
  public final LinearLayout custom2Container;

  @NonNull
  public final LinearLayout customContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView week;

  /**
   * Private so that bind is the only way to create a binding, which guarantees all twelve views
   * were found first.
   */
  private ViewWatermarkEnvironment1Binding(@NonNull ShadowLayout rootView, @NonNull TextView custom,
      @NonNull TextView custom2, @NonNull LinearLayout custom2Container,
      @NonNull LinearLayout customContainer, @NonNull TextView date,
      @NonNull ConstraintLayout dateContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView weather, @NonNull TextView week) {
    this.rootView = rootView;
    this.custom = custom;
    this.custom2 = custom2;
    this.custom2Container = custom2Container;
    this.customContainer = customContainer;
    this.date = date;
    this.dateContainer = dateContainer;
    this.location = location;
    this.locationContainer = locationContainer;
    this.time = time;
    this.title = title;
    this.weather = weather;
    this.week = week;
  }

  /**
   * Narrows the ViewBinding return type, so callers can use ShadowLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without layout params from any container
   * and is left unattached.
   */
  @NonNull
  public static ViewWatermarkEnvironment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatermarkEnvironment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it create layout params
    // suited to that container, and attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.view_watermark_environment_1, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout as well as on roots produced by inflate.
   */
  @NonNull
  public static ViewWatermarkEnvironment1Binding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the id of the missing view.
    int id;
    // The lookups run in this fixed order, and the first one that fails decides the reported id.
    // For example, if custom and custom2 are found but custom2_container is not, id still holds
    // R.id.custom2_container at the break, even if later views are also missing.
    missingId: {
      id = R.id.custom;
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
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. If rootView is not a ShadowLayout, the cast
      // throws ClassCastException at this point.
      return new ViewWatermarkEnvironment1Binding((ShadowLayout) rootView, custom, custom2,
          custom2Container, customContainer, date, dateContainer, location, locationContainer, time,
          title, weather, week);
    }
    // Reached only through a break, with id naming the first missing view. getResourceName turns
    // the number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If the date view is missing, the message ends with the full resource name of R.id.date.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
