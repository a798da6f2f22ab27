/*
 * Gives typed access to the window_setting layout: a ShadowLayout root with an ImageView close and
 * three TextViews, grid, playSounds and vibration. The inflate overloads inflate the resource and
 * pass its root to bind. bind finds each of the four views by id, in that order, and constructs
 * the binding only when all of them are present. The fields are final and refer to views of the
 * root returned by getRoot.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class WindowSettingBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView grid;

  @NonNull
  public final TextView playSounds;

  @NonNull
  public final TextView vibration;

  /**
   * Private; bind is the only caller, after checking every argument for null.
   */
  private WindowSettingBinding(@NonNull ShadowLayout rootView, @NonNull ImageView close,
      @NonNull TextView grid, @NonNull TextView playSounds, @NonNull TextView vibration) {
    this.rootView = rootView;
    this.close = close;
    this.grid = grid;
    this.playSounds = playSounds;
    this.vibration = vibration;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_setting, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.grid;
      TextView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // If close and grid exist but playSounds does not, the block exits here with id still
      // R.id.playSounds, and vibration is never looked up.
      id = R.id.playSounds;
      TextView playSounds = ViewBindings.findChildViewById(rootView, id);
      if (playSounds == null) {
        break missingId;
      }

      id = R.id.vibration;
      TextView vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      return new WindowSettingBinding((ShadowLayout) rootView, close, grid, playSounds, vibration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
