/*
 * Gives typed access to the views of the view_watermark_property_1 layout, whose root is a
 * ShadowLayout. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up eighteen
 * child views by id in a fixed order. Only when every lookup succeeds does it store them, with the
 * root, in final fields through the private constructor; otherwise it throws an exception naming
 * the first id it could not find. An instance holds no other state and stays tied to the one view
 * tree it was bound to.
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
 * Instances come only from bind, because the constructor is private. Each public field is a direct
 * reference into the bound view tree, so keeping the binding keeps those views reachable.
 */
public final class ViewWatermarkProperty1Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ShadowLayout rather than
   * a plain View.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView dateTitle;

  /**
   * Typed as plain View, so any view class under this id is accepted and only its absence can make
   * bind fail.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView time;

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

  @NonNull
  public final ImageView titleIcon;

  private ViewWatermarkProperty1Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView dateTitle,
      @NonNull View dividingLine, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull TextView time, @NonNull TextView tip1,
      @NonNull LinearLayout tip1Container, @NonNull TextView tip1Title, @NonNull TextView tip2,
      @NonNull LinearLayout tip2Container, @NonNull TextView tip2Title, @NonNull TextView tip3,
      @NonNull LinearLayout tip3Container, @NonNull TextView tip3Title, @NonNull TextView title,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.date = date;
    this.dateContainer = dateContainer;
    this.dateTitle = dateTitle;
    this.dividingLine = dividingLine;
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
    this.title = title;
    this.titleIcon = titleIcon;
  }

  /**
   * Returns the root given to bind, typed as ShadowLayout, which narrows ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so there is no parent to build layout params for the root, and the new view
   * is left detached for the caller to add.
   */
  @NonNull
  public static ViewWatermarkProperty1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ViewWatermarkProperty1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, rather than parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_watermark_property_1, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root pointing at the layout's top view; a null
      // parent at this point throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. It throws NullPointerException if a child is absent,
   * and ClassCastException if a view's class does not match its field or the root is not a
   * ShadowLayout.
   */
  @NonNull
  public static ViewWatermarkProperty1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The label lets every failed lookup skip the return and fall through to the error code with
    // id still set.
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that failed;
      // because the checks run in this order, the first absent view is the one reported.
      id = R.id.date;
      // The generic result is cast to TextView on assignment, so a view of another class under
      // this id throws ClassCastException instead of yielding null.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check; getting past it means all eighteen children were found.
      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported ahead of
      // a wrong root type.
      return new ViewWatermarkProperty1Binding((ShadowLayout) rootView, date, dateContainer,
          dateTitle, dividingLine, location, locationContainer, time, tip1, tip1Container,
          tip1Title, tip2, tip2Container, tip2Title, tip3, tip3Container, tip3Title, title,
          titleIcon);
    }
    // Example: if only tip2_title is missing, the checks from date through tip2_container pass, id
    // is left as R.id.tip2_title, and that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads return through bind, so they fail with this same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
