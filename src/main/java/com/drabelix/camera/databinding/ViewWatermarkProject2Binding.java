/*
 * Gives typed access to the views inside the R.layout.view_watermark_project_2 layout. Callers
 * either use an inflate method, which passes the new tree to bind, or call bind on a tree they
 * already have. bind looks up twenty child views by id in a fixed order and stops at the first one
 * that is absent. It builds the object only after every lookup succeeds, so a returned binding
 * holds all of its references.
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

public final class ViewWatermarkProject2Binding implements ViewBinding {
  /**
   * Typed as ShadowLayout because bind casts the passed root to it, so a layout whose root is any
   * other view type cannot be bound.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Each text field is paired with a LinearLayout of the same name plus Container, and bind
   * requires both halves of every pair.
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

  /**
   * Rows 1 to 4 each have a value text, a container and a title text, and bind checks them in that
   * order, row by row.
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

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind having rejected nulls already.
   */
  private ViewWatermarkProject2Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView longitudeAndLatitude,
      @NonNull LinearLayout longitudeAndLatitudeContainer, @NonNull TextView tip1,
      @NonNull LinearLayout tip1Container, @NonNull TextView tip1Title, @NonNull TextView tip2,
      @NonNull LinearLayout tip2Container, @NonNull TextView tip2Title, @NonNull TextView tip3,
      @NonNull LinearLayout tip3Container, @NonNull TextView tip3Title, @NonNull TextView tip4,
      @NonNull LinearLayout tip4Container, @NonNull TextView tip4Title, @NonNull ImageView titleBg,
      @NonNull ImageView titleIcon) {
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
    this.tip4 = tip4;
    this.tip4Container = tip4Container;
    this.tip4Title = tip4Title;
    this.titleBg = titleBg;
    this.titleIcon = titleIcon;
  }

  /**
   * Narrows the View return type of ViewBinding to ShadowLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes get no container to resolve against, and the
   * view is left detached for the caller to add.
   */
  @NonNull
  public static ViewWatermarkProject2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatermarkProject2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attach stays false so
    // that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_watermark_project_2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if bind throws, the view has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewWatermarkProject2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup. For example, if date is found but date_container is
    // not, the second break leaves id equal to R.id.date_container.
    missingId: {
      id = R.id.date;
      // A view found under this id but of another type fails the assignment with a
      // ClassCastException rather than returning null.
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

      // The root is cast only here, after all twenty children have been found.
      return new ViewWatermarkProject2Binding((ShadowLayout) rootView, date, dateContainer,
          location, locationContainer, longitudeAndLatitude, longitudeAndLatitudeContainer, tip1,
          tip1Container, tip1Title, tip2, tip2Container, tip2Title, tip3, tip3Container, tip3Title,
          tip4, tip4Container, tip4Title, titleBg, titleIcon);
    }
    // Turns the id left by the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
