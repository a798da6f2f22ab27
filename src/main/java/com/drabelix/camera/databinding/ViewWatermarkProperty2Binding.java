/*
 * Gives typed access to the views of the view_watermark_property_2 layout, whose root is a
 * ShadowLayout. The two inflate methods create the layout and hand its root to bind, or a caller
 * can bind a root it already has. bind checks eighteen child ids one after another, including a
 * coordinates row and a title background image, and builds the binding only when all of them are
 * present. If any lookup fails, it throws an exception naming the first missing id. Apart from the
 * view references set once in the constructor, there is no state.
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

/**
 * Created only through bind. Every field references a view inside the bound tree, so the binding
 * should not outlive the screen that owns those views.
 */
public final class ViewWatermarkProperty2Binding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns the ShadowLayout type rather than a plain View.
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
   * Holds the text view under longitude_and_latitude; longitudeAndLatitudeContainer below is a
   * LinearLayout found separately by its own id.
   */
  @NonNull
  public final TextView longitudeAndLatitude;

  @NonNull
  public final LinearLayout longitudeAndLatitudeContainer;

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
  public final TextView title;

  /**
   * An ImageView, unlike title, so a TextView placed under title_bg makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final ImageView titleIcon;

  private ViewWatermarkProperty2Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView longitudeAndLatitude,
      @NonNull LinearLayout longitudeAndLatitudeContainer, @NonNull TextView tip1,
      @NonNull LinearLayout tip1Container, @NonNull TextView tip1Title, @NonNull TextView tip2,
      @NonNull LinearLayout tip2Container, @NonNull TextView tip2Title, @NonNull TextView tip3,
      @NonNull LinearLayout tip3Container, @NonNull TextView tip3Title, @NonNull TextView title,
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
    this.title = title;
    this.titleBg = titleBg;
    this.titleIcon = titleIcon;
  }

  /**
   * Returns the root stored at bind time, narrowed to ShadowLayout to fit the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the new view stays detached, and there is no parent to build layout params for
   * its root.
   */
  @NonNull
  public static ViewWatermarkProperty2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is then called.
   */
  @NonNull
  public static ViewWatermarkProperty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes the call return the layout's root instead of
    // parent, while a given parent still provides layout params.
    View root = inflater.inflate(R.layout.view_watermark_property_2, parent, false);
    // The view is attached here rather than by the inflater, so root keeps referring to the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root built from this layout. It throws NullPointerException for an absent child
   * and ClassCastException for a wrong view class or a root that is not a ShadowLayout.
   */
  @NonNull
  public static ViewWatermarkProperty2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Breaking out of this label skips the return, leaving id holding the lookup that failed.
    missingId: {
      // Each id is stored before its lookup, so a break leaves id set to that view; the fixed
      // order means the earliest absent view in this list is the one named.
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
      // The generic return is cast to TextView at this assignment, so a different widget class
      // under this id throws ClassCastException.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bg;
      // title_bg is checked before title_icon, so if both are missing the error names title_bg.
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The cast to ShadowLayout runs only after every child lookup has passed, so missing
      // children are reported before a wrong root type.
      return new ViewWatermarkProperty2Binding((ShadowLayout) rootView, date, dateContainer,
          location, locationContainer, longitudeAndLatitude, longitudeAndLatitudeContainer, tip1,
          tip1Container, tip1Title, tip2, tip2Container, tip2Title, tip3, tip3Container, tip3Title,
          title, titleBg, titleIcon);
    }
    // Example: if location_container is absent, the checks for date, date_container and location
    // pass, id stays R.id.location_container, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads return through bind, so they fail with this same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
