/*
 * Gives typed access to the views of the view_watermark_project_10 layout: a date row, a location
 * row, a coordinates row, three titled tip rows and two title images. The inflate overloads create
 * the view tree and hand its root to bind. bind resolves seventeen child ids one after another and
 * builds the binding only when all are present. The first absent id ends the lookup and is
 * reported in a NullPointerException, so every field of a constructed binding refers to a real
 * view.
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

public final class ViewWatermarkProject10Binding implements ViewBinding {
  /**
   * The ShadowLayout root. Callers obtain it through getRoot, typically to add it to a container
   * or measure it.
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

  @NonNull
  public final TextView longitudeAndLatitude;

  @NonNull
  public final LinearLayout longitudeAndLatitudeContainer;

  /**
   * tip1, tip2 and tip3 each come as a trio: value text, title text and a LinearLayout container.
   * All three are looked up separately, so a layout lacking any one of the nine views fails bind.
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

  /**
   * Both ImageViews are required like the text views. bind throws if either title_bg or title_icon
   * is absent.
   */
  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Private, so instances come only from bind. It receives the views in the order bind resolved
   * them.
   */
  private ViewWatermarkProject10Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView longitudeAndLatitude,
      @NonNull LinearLayout longitudeAndLatitudeContainer, @NonNull TextView tip1,
      @NonNull LinearLayout tip1Container, @NonNull TextView tip1Title, @NonNull TextView tip2,
      @NonNull LinearLayout tip2Container, @NonNull TextView tip2Title, @NonNull TextView tip3,
      @NonNull LinearLayout tip3Container, @NonNull TextView tip3Title,
      @NonNull ImageView titleBg, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.date = date;
    this.dateContainer = dateContainer;
    this.location = location;
    this.locationContainer = locationContainer;
    this.longitudeAndLatitude = longitudeAndLatitude;
    this.longitudeAndLatitudeContainer = longitudeAndLatitudeContainer;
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

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWatermarkProject10Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent. The caller must attach getRoot() itself before the view can
    // be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatermarkProject10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.view_watermark_project_10, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWatermarkProject10Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Jumping out of this labelled block is the only route to the error path below. Reaching the
    // return means all seventeen lookups found their views.
    missingId: {
      // id is assigned before each lookup, so whichever lookup fails leaves its own id behind for
      // the error message. Lookups after a failure are not attempted.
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

      // The root is cast to ShadowLayout here. A layout whose top element is some other view type
      // fails with a ClassCastException at this point.
      return new ViewWatermarkProject10Binding((ShadowLayout) rootView, date, dateContainer,
          location, locationContainer, longitudeAndLatitude, longitudeAndLatitudeContainer, tip1,
          tip1Container, tip1Title, tip2, tip2Container, tip2Title, tip3, tip3Container, tip3Title,
          titleBg, titleIcon);
    }
    // Example: if the tip1 views resolve but tip2_title is absent, id still equals R.id.tip2_title
    // and the message names that resource, e.g. package:id/tip2_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
