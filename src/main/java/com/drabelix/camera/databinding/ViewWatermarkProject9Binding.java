/*
 * Binds the view_watermark_project_9 layout, whose root is a ShadowLayout, to typed references for
 * its date, time, title, a ShadowLayout divider, four tip rows and two title images. Both inflate
 * overloads inflate that layout and pass the tree to bind. bind finds each child by ID in a fixed
 * order and hands them to the private constructor. The instance keeps only these final references,
 * so it stays tied to the one tree it was bound to.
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

public final class ViewWatermarkProject9Binding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ShadowLayout, the type produced by the cast in bind.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Typed as ShadowLayout, so in bind a view with this ID of any other type fails with
   * ClassCastException at its lookup rather than with the missing-view exception.
   */
  @NonNull
  public final ShadowLayout dividingLine;

  @NonNull
  public final TextView time;

  /**
   * Each of the four tips has a value view, a LinearLayout and a title view with separate IDs;
   * bind needs all twelve, so removing one from the layout makes it throw.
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
  public final TextView title;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Assigns the views unchecked and is private because bind is its only caller, after each lookup
   * has been tested against null.
   */
  private ViewWatermarkProject9Binding(@NonNull ShadowLayout rootView, @NonNull TextView date,
      @NonNull ShadowLayout dividingLine, @NonNull TextView time, @NonNull TextView tip1,
      @NonNull LinearLayout tip1Container, @NonNull TextView tip1Title, @NonNull TextView tip2,
      @NonNull LinearLayout tip2Container, @NonNull TextView tip2Title, @NonNull TextView tip3,
      @NonNull LinearLayout tip3Container, @NonNull TextView tip3Title, @NonNull TextView tip4,
      @NonNull LinearLayout tip4Container, @NonNull TextView tip4Title, @NonNull TextView title,
      @NonNull ImageView titleBg, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.date = date;
    this.dividingLine = dividingLine;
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
    this.tip4 = tip4;
    this.tip4Container = tip4Container;
    this.tip4Title = tip4Title;
    this.title = title;
    this.titleBg = titleBg;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no LayoutParams from a container, and the caller must
   * add the returned root itself.
   */
  @NonNull
  public static ViewWatermarkProject9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater create LayoutParams of the parent's type while attachToRoot stays
   * false; the add below then needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ViewWatermarkProject9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_watermark_project_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the add, so a missing ID while attaching throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewWatermarkProject9Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a failure can report which view is missing.
    int id;
    // A break skips the return and leaves id on the failing ID; for example, if time is absent,
    // date and dividing_line have been found, time is reported, and no tip, title or image view is
    // searched.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      ShadowLayout dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when all eighteen lookups succeed; a root that is not a ShadowLayout throws
      // ClassCastException here.
      return new ViewWatermarkProject9Binding((ShadowLayout) rootView, date, dividingLine, time,
          tip1, tip1Container, tip1Title, tip2, tip2Container, tip2Title, tip3, tip3Container,
          tip3Title, tip4, tip4Container, tip4Title, title, titleBg, titleIcon);
    }
    // getResourceName yields the package:type/name form, so the message identifies the view by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
