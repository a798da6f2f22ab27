/*
 * Provides typed fields for the views of the view_watermark_project_1 layout: date and time texts,
 * a location row, three titled tip rows and a title icon. The inflate overloads produce the view
 * tree and delegate to bind. bind looks up fourteen child ids in sequence and constructs the
 * binding only if all are found. The first missing id is turned into a resource name and thrown in
 * a NullPointerException, so a returned binding has no null fields.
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

public final class ViewWatermarkProject1Binding implements ViewBinding {
  /**
   * The ShadowLayout at the top of the layout, exposed through getRoot.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * date and time have no container fields here, unlike location and the tips. Only their text
   * views are bound.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView time;

  /**
   * Each tip is bound as value text, LinearLayout container and title text. bind demands all nine
   * views for the three tips.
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
  public final ImageView titleIcon;

  /**
   * Private constructor used only by bind, after every required view has been found.
   */
  private ViewWatermarkProject1Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull TextView location, @NonNull LinearLayout locationContainer,
      @NonNull TextView time, @NonNull TextView tip1, @NonNull LinearLayout tip1Container,
      @NonNull TextView tip1Title, @NonNull TextView tip2, @NonNull LinearLayout tip2Container,
      @NonNull TextView tip2Title, @NonNull TextView tip3, @NonNull LinearLayout tip3Container,
      @NonNull TextView tip3Title, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.date = date;
    this.location = location;
    this.locationContainer = locationContainer;
    this.time = time;
    this.tip1 = tip1;
    this.tip1Container = tip1Container;
    this.tip1Title = tip1Title;
    this.tip2 = tip2;
    this.tip2Container = tip2Container;
    this.tip2Title = tip2Title;
    this.tip3 = tip3;
    this.tip3Container = tip3Container;
    this.tip3Title = tip3Title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWatermarkProject1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatermarkProject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root can only be added once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.view_watermark_project_1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWatermarkProject1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block bypasses the return and reaches the throw with id
    // holding the first lookup that failed.
    missingId: {
      // Setting id before each lookup is what lets the error path name the exact missing view
      // without extra bookkeeping.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The cast to ShadowLayout throws a ClassCastException if the layout's top element is
      // another type.
      return new ViewWatermarkProject1Binding((ShadowLayout) rootView, date, location,
          locationContainer, time, tip1, tip1Container, tip1Title, tip2, tip2Container, tip2Title,
          tip3, tip3Container, tip3Title, titleIcon);
    }
    // Example: if title_icon is the only absent view, id equals R.id.title_icon and the message
    // ends with its package:id/title_icon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
