/*
 * Binds the views of layout view_watermark_vehicle_2 to final, typed references: thirteen
 * descendants under a LinearLayout root. The one-argument inflate forwards to the three-argument
 * form, which inflates against parent, optionally attaches and then calls bind on the root. bind
 * looks up each id in field order and throws naming the first id not found. Once all lookups
 * succeed, it casts the root and builds the instance through the private constructor. Each
 * reference is set once and never reassigned.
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
 * Holds the views of layout view_watermark_vehicle_2, whose root must be a LinearLayout. Only bind
 * creates instances, so no field is null.
 */
public final class ViewWatermarkVehicle2Binding implements ViewBinding {
  /**
   * LinearLayout rather than View, so getRoot returns the root with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found beneath the root by id date; final, so the reference stays as bind located it.
   */
  @NonNull
  public final TextView date;

  /**
   * A LinearLayout lookup, so the element with id date_container must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView driverPhone;

  @NonNull
  public final LinearLayout driverPhoneContainer;

  @NonNull
  public final TextView licensePlateNumber;

  @NonNull
  public final LinearLayout licensePlateNumberContainer;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  /**
   * Comes before nameContainer in check order, so it is the id reported if both are missing.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * Checked before resultText; with both absent, only result_container reaches the error message.
   */
  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView resultText;

  /**
   * Last in check order, so it is reported only when the twelve views before it were found.
   */
  @NonNull
  public final TextView time;

  /**
   * Private so that every instance has passed the checks in bind.
   */
  private ViewWatermarkVehicle2Binding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView driverPhone,
      @NonNull LinearLayout driverPhoneContainer, @NonNull TextView licensePlateNumber,
      @NonNull LinearLayout licensePlateNumberContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView name,
      @NonNull LinearLayout nameContainer, @NonNull LinearLayout resultContainer,
      @NonNull TextView resultText, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.dateContainer = dateContainer;
    this.driverPhone = driverPhone;
    this.driverPhoneContainer = driverPhoneContainer;
    this.licensePlateNumber = licensePlateNumber;
    this.licensePlateNumberContainer = licensePlateNumberContainer;
    this.location = location;
    this.locationContainer = locationContainer;
    this.name = name;
    this.nameContainer = nameContainer;
    this.resultContainer = resultContainer;
    this.resultText = resultText;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view handed to bind; all bound fields sit beneath it.
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes are not applied; the caller sets
   * LayoutParams when adding the root.
   */
  @NonNull
  public static ViewWatermarkVehicle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, keeping inflation in the three-argument overload alone.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewWatermarkVehicle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the returned view as the LinearLayout root, which
    // bind casts, while the parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.view_watermark_vehicle_2, parent, false);
    // If parent is null while the flag is true, addView below throws NullPointerException.
    if (attachToParent) {
      // The root goes after the parent's existing children, with LayoutParams that inflate
      // generated from parent.
      parent.addView(root);
    }
    // Runs after attaching, so a failed check throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first absent view, which is the only id reported. A
   * view of a different widget type throws ClassCastException instead.
   */
  @NonNull
  public static ViewWatermarkVehicle2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // break missingId jumps past the return to the error code, leaving id set to the lookup that
    // failed.
    missingId: {
      // Setting id before each lookup lets a break report exactly the view being searched for.
      id = R.id.date;
      // Searches only rootView's descendants, never rootView itself; null means no descendant has
      // this id.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.driver_phone;
      TextView driverPhone = ViewBindings.findChildViewById(rootView, id);
      if (driverPhone == null) {
        break missingId;
      }

      id = R.id.driver_phone_container;
      LinearLayout driverPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneContainer == null) {
        break missingId;
      }

      id = R.id.license_plate_number;
      TextView licensePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateNumber == null) {
        break missingId;
      }

      id = R.id.license_plate_number_container;
      LinearLayout licensePlateNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateNumberContainer == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ViewWatermarkVehicle2Binding((LinearLayout) rootView, date, dateContainer,
          driverPhone, driverPhoneContainer, licensePlateNumber, licensePlateNumberContainer,
          location, locationContainer, name, nameContainer, resultContainer, resultText, time);
    }
    // A missing date reports "Missing required view with ID: <package>:id/date".
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix and resource name are joined with concat and thrown as NullPointerException,
    // which callers must catch to handle a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
