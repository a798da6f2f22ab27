/*
 * Holds typed references to the views of the activity_watermark_edit layout. inflate creates the
 * view tree and hands its root to bind. bind checks 15 child ids in a fixed order and stops at the
 * first absent one with a NullPointerException that names it. A returned instance therefore has
 * every field set, and it never changes, since all fields are final and set once by the private
 * constructor. The ConstraintLayout root is returned by getRoot and also exposed as main.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class ActivityWatermarkEditBinding implements ViewBinding {
  /**
   * The root view cast to ConstraintLayout. It is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView antiCounterfeiting;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShadowLayout bottomBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout in this layout. A layout that gives topBar another view type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final RecyclerView watermarkColor;

  @NonNull
  public final TextView watermarkColorTitle;

  @NonNull
  public final RecyclerView watermarkParameters;

  /**
   * A SeekBar; bind accepts any view under this id that casts to SeekBar.
   */
  @NonNull
  public final SeekBar watermarkScale;

  @NonNull
  public final TextView watermarkScaleTitle;

  @NonNull
  public final TextView watermarkStyleTitle;

  @NonNull
  public final LinearLayout watermarkTitle;

  /**
   * Private, so the only way to get an instance is through bind, after each lookup has returned a
   * view.
   */
  private ActivityWatermarkEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView antiCounterfeiting, @NonNull ImageView back,
      @NonNull ShadowLayout bottomBar, @NonNull ImageView close, @NonNull FrameLayout container,
      @NonNull ConstraintLayout main, @NonNull TextView save, @NonNull TextView title,
      @NonNull ConstraintLayout topBar, @NonNull RecyclerView watermarkColor,
      @NonNull TextView watermarkColorTitle, @NonNull RecyclerView watermarkParameters,
      @NonNull SeekBar watermarkScale, @NonNull TextView watermarkScaleTitle,
      @NonNull TextView watermarkStyleTitle, @NonNull LinearLayout watermarkTitle) {
    this.rootView = rootView;
    this.antiCounterfeiting = antiCounterfeiting;
    this.back = back;
    this.bottomBar = bottomBar;
    this.close = close;
    this.container = container;
    this.main = main;
    this.save = save;
    this.title = title;
    this.topBar = topBar;
    this.watermarkColor = watermarkColor;
    this.watermarkColorTitle = watermarkColorTitle;
    this.watermarkParameters = watermarkParameters;
    this.watermarkScale = watermarkScale;
    this.watermarkScaleTitle = watermarkScaleTitle;
    this.watermarkStyleTitle = watermarkStyleTitle;
    this.watermarkTitle = watermarkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root. A non-null parent
    // only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_watermark_edit, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, so bind is still given the layout root and not
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // If save and title are both absent, the message names save, because save is checked first.
      id = R.id.antiCounterfeiting;
      TextView antiCounterfeiting = ViewBindings.findChildViewById(rootView, id);
      if (antiCounterfeiting == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ShadowLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is taken directly, with no id check. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.watermarkColor;
      RecyclerView watermarkColor = ViewBindings.findChildViewById(rootView, id);
      if (watermarkColor == null) {
        break missingId;
      }

      id = R.id.watermarkColorTitle;
      TextView watermarkColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (watermarkColorTitle == null) {
        break missingId;
      }

      id = R.id.watermarkParameters;
      RecyclerView watermarkParameters = ViewBindings.findChildViewById(rootView, id);
      if (watermarkParameters == null) {
        break missingId;
      }

      id = R.id.watermarkScale;
      SeekBar watermarkScale = ViewBindings.findChildViewById(rootView, id);
      if (watermarkScale == null) {
        break missingId;
      }

      id = R.id.watermarkScaleTitle;
      TextView watermarkScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (watermarkScaleTitle == null) {
        break missingId;
      }

      id = R.id.watermarkStyleTitle;
      TextView watermarkStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (watermarkStyleTitle == null) {
        break missingId;
      }

      id = R.id.watermarkTitle;
      LinearLayout watermarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (watermarkTitle == null) {
        break missingId;
      }

      // Runs only once all 15 lookups have returned views.
      return new ActivityWatermarkEditBinding((ConstraintLayout) rootView, antiCounterfeiting, back,
          bottomBar, close, container, main, save, title, topBar, watermarkColor,
          watermarkColorTitle, watermarkParameters, watermarkScale, watermarkScaleTitle,
          watermarkStyleTitle, watermarkTitle);
    }
    // Turns the failing int id into its package:type/entry name for the message. For example, it
    // ends in id/watermarkScale when the SeekBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
