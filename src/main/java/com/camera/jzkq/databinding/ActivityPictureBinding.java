/*
 * Binds the activity_picture layout. inflate creates the tree, and bind finds nine views below the
 * root by id. bind passes them to the private constructor, with the root given both as root and as
 * main. Lookups run in a fixed order, and the first id not found ends binding with a
 * NullPointerException naming it. Each instance holds only these final view references.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Typed as an ImageView; a view with id container of another class fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final ImageView container;

  @NonNull
  public final TextView filter;

  /**
   * Same object as rootView and getRoot(); bind never searches for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShadowLayout save;

  @NonNull
  public final ConstraintLayout saveContainer;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView watermark;

  @NonNull
  public final FrameLayout watermarkContainer;

  private ActivityPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomBar, @NonNull ImageView container, @NonNull TextView filter,
      @NonNull ConstraintLayout main, @NonNull ShadowLayout save,
      @NonNull ConstraintLayout saveContainer, @NonNull ConstraintLayout topBar,
      @NonNull TextView watermark, @NonNull FrameLayout watermarkContainer) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.container = container;
    this.filter = filter;
    this.main = main;
    this.save = save;
    this.saveContainer = saveContainer;
    this.topBar = topBar;
    this.watermark = watermark;
    this.watermarkContainer = watermarkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is this layout's root rather than the parent.
    // addView attaches it only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step records its id before searching, so a break leaves id on the view that was
      // missing. For example, if the tree lacks back, back is reported and no later lookups run.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // Cast instead of looked up, because the child search skips the root itself. A root that is
      // not a ConstraintLayout throws ClassCastException here, after back, bottomBar, container
      // and filter were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.save;
      ShadowLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_container;
      // saveContainer and topBar are separate ConstraintLayouts below the root, and each is
      // required just like the other views.
      ConstraintLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.watermark;
      TextView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.watermark_container;
      FrameLayout watermarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (watermarkContainer == null) {
        break missingId;
      }

      return new ActivityPictureBinding((ConstraintLayout) rootView, back, bottomBar, container,
          filter, main, save, saveContainer, topBar, watermark, watermarkContainer);
    }
    // Turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
