/*
 * Binds the view_watermark_project_11 layout to typed fields covering date, location, coordinates
 * and time rows plus four titled tip rows. inflate turns the layout into a detached or attached
 * tree and always finishes by calling bind on the root. bind resolves twenty child ids in
 * declaration order and constructs the binding only when none is missing. If one is missing, it
 * throws a NullPointerException carrying the resource name of the first id not found. Because the
 * root is cast to ShadowLayout, the layout must start with that view type.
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

public final class ViewWatermarkProject11Binding implements ViewBinding {
  /**
   * Returned by getRoot with its ShadowLayout type intact, so shadow-specific settings can be used
   * without a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Every public view field is final and non-null once the constructor has run, because bind
   * rejects any layout in which one of them is absent.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView longitudeAndLatitude;

  @NonNull
  public final LinearLayout longitudeAndLatitudeContainer;

  @NonNull
  public final TextView time;

  /**
   * Unlike the other containers, which are LinearLayouts, the time container is typed as a
   * ShadowLayout. The view with the time_container id must therefore be a ShadowLayout, or the
   * typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShadowLayout timeContainer;

  /**
   * The tips repeat as four trios of value, container and title. All twelve views are required, so
   * a layout variant with fewer tips cannot use this binding.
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
  public final TextView tip4;

  @NonNull
  public final LinearLayout tip4Container;

  @NonNull
  public final TextView tip4Title;

  /**
   * Private, so the only way to get an instance is through bind or inflate. It takes the
   * twenty-one views in lookup order, root first.
   */
  private ViewWatermarkProject11Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView longitudeAndLatitude,
      @NonNull LinearLayout longitudeAndLatitudeContainer, @NonNull TextView time,
      @NonNull ShadowLayout timeContainer, @NonNull TextView tip1,
      @NonNull LinearLayout tip1Container, @NonNull TextView tip1Title, @NonNull TextView tip2,
      @NonNull LinearLayout tip2Container, @NonNull TextView tip2Title, @NonNull TextView tip3,
      @NonNull LinearLayout tip3Container, @NonNull TextView tip3Title, @NonNull TextView tip4,
      @NonNull LinearLayout tip4Container, @NonNull TextView tip4Title) {
    this.rootView = rootView;
    this.date = date;
    this.dateContainer = dateContainer;
    this.location = location;
    this.locationContainer = locationContainer;
    this.longitudeAndLatitude = longitudeAndLatitude;
    this.longitudeAndLatitudeContainer = longitudeAndLatitudeContainer;
    this.time = time;
    this.timeContainer = timeContainer;
    this.tip1 = tip1;
    this.tip1Container = tip1Container;
    this.tip1Title = tip1Title;
    this.tip2 = tip2;
    this.tip2Container = tip2Container;
    this.tip2Title = tip2Title;
    this.tip3 = tip3;
    this.tip3Container = tip3Container;
    this.tip3Title = tip3Title;
    this.tip4 = tip4;
    this.tip4Container = tip4Container;
    this.tip4Title = tip4Title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWatermarkProject11Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller becomes responsible for
    // placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatermarkProject11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself because false is passed. The explicit addView
    // below is the single point where attaching happens.
    View root = inflater.inflate(R.layout.view_watermark_project_11, parent, false);
    // Requires parent to be non-null when true; with a null parent, addView is called on nothing.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWatermarkProject11Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check uses break to leave this labelled block, skipping the return and landing
    // on the error path with id still naming the view that failed.
    missingId: {
      // Order matters only for reporting: when several views are absent, the message names
      // whichever comes first in this sequence, here starting with date.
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

      id = R.id.longitude_and_latitude;
      TextView longitudeAndLatitude = ViewBindings.findChildViewById(rootView, id);
      if (longitudeAndLatitude == null) {
        break missingId;
      }

      id = R.id.longitude_and_latitude_container;
      LinearLayout longitudeAndLatitudeContainer = ViewBindings.findChildViewById(rootView, id);
      if (longitudeAndLatitudeContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_container;
      // findChildViewById returns whatever type the assignment asks for. If this id belongs to a
      // view that is not a ShadowLayout, the failure is a ClassCastException, not the missing-view
      // exception.
      ShadowLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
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

      id = R.id.tip4;
      TextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tip4_container;
      LinearLayout tip4Container = ViewBindings.findChildViewById(rootView, id);
      if (tip4Container == null) {
        break missingId;
      }

      id = R.id.tip4_title;
      TextView tip4Title = ViewBindings.findChildViewById(rootView, id);
      if (tip4Title == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast of rootView throws if the layout's
      // top element is not a ShadowLayout.
      return new ViewWatermarkProject11Binding((ShadowLayout) rootView, date, dateContainer,
          location, locationContainer, longitudeAndLatitude, longitudeAndLatitudeContainer, time,
          timeContainer, tip1, tip1Container, tip1Title, tip2, tip2Container, tip2Title, tip3,
          tip3Container, tip3Title, tip4, tip4Container, tip4Title);
    }
    // Example: with every view up to tip3 present but tip4 missing, id equals R.id.tip4 and the
    // exception text reads Missing required view with ID: followed by the package:id/tip4 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
