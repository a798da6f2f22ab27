/*
 * Wraps the view_watermark_logistics_6 layout so callers reach its views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree from that layout and
 * pass the root to bind. bind looks up twelve child views by id in a fixed order and calls the
 * constructor only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first id it could not find, so a binding never holds a null field.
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
import com.lihang.ShadowLayout;

public final class ViewWatermarkLogistics6Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ShadowLayout so callers
   * need no cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Every public field is final and set once by the private constructor, which only bind calls,
   * after all lookups succeed, so none of them can be null.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final LinearLayout driverNameContainer;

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

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ViewWatermarkLogistics6Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView driverName,
      @NonNull LinearLayout driverNameContainer, @NonNull TextView driverPhone,
      @NonNull LinearLayout driverPhoneContainer, @NonNull TextView licensePlateNumber,
      @NonNull LinearLayout licensePlateNumberContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.dateContainer = dateContainer;
    this.driverName = driverName;
    this.driverNameContainer = driverNameContainer;
    this.driverPhone = driverPhone;
    this.driverPhoneContainer = driverPhoneContainer;
    this.licensePlateNumber = licensePlateNumber;
    this.licensePlateNumberContainer = licensePlateNumberContainer;
    this.location = location;
    this.locationContainer = locationContainer;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWatermarkLogistics6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters until something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatermarkLogistics6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to the parent
    // while leaving the attach to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.view_watermark_logistics_6, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWatermarkLogistics6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw. At that point id still holds the id that failed.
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

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_name_container;
      LinearLayout driverNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverNameContainer == null) {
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

      // The cast requires the layout's top element to be a ShadowLayout. Any other root fails here
      // with a ClassCastException instead of the missing-view error.
      return new ViewWatermarkLogistics6Binding((ShadowLayout) rootView, date, dateContainer,
          driverName, driverNameContainer, driverPhone, driverPhoneContainer, licensePlateNumber,
          licensePlateNumberContainer, location, locationContainer, time, title);
    }
    // Example: if date is found but date_container is not, id equals R.id.date_container and the
    // message ends with its full resource name in package:id/date_container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
