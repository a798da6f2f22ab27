/*
 * Binds the window_option_flash layout, whose root is a ShadowLayout, to three ImageView fields
 * for the ids flash_auto, flash_off and flash_torch. The two inflate overloads create the view
 * tree and hand it to bind. bind resolves each id and builds the instance only when all three
 * views are found. After construction the fields are final and refer to views inside getRoot().
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class WindowOptionFlashBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView flashAuto;

  @NonNull
  public final ImageView flashOff;

  @NonNull
  public final ImageView flashTorch;

  private WindowOptionFlashBinding(@NonNull ShadowLayout rootView, @NonNull ImageView flashAuto,
      @NonNull ImageView flashOff, @NonNull ImageView flashTorch) {
    this.rootView = rootView;
    this.flashAuto = flashAuto;
    this.flashOff = flashOff;
    this.flashTorch = flashTorch;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowOptionFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowOptionFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_option_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowOptionFlashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order flash_auto, flash_off, flash_torch; if both flash_off and
      // flash_torch are absent, only flash_off is reported.
      id = R.id.flash_auto;
      ImageView flashAuto = ViewBindings.findChildViewById(rootView, id);
      if (flashAuto == null) {
        break missingId;
      }

      id = R.id.flash_off;
      ImageView flashOff = ViewBindings.findChildViewById(rootView, id);
      if (flashOff == null) {
        break missingId;
      }

      id = R.id.flash_torch;
      ImageView flashTorch = ViewBindings.findChildViewById(rootView, id);
      if (flashTorch == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ShadowLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new WindowOptionFlashBinding((ShadowLayout) rootView, flashAuto, flashOff, flashTorch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
