/*
 * Wraps the window_option_ratio layout, a ShadowLayout root holding four ImageViews, in an object
 * with one final field per view. Construction only happens through bind, which both inflate
 * overloads call after creating the views. bind resolves the four ids one by one and throws if any
 * lookup returns null. Each Java field is its id with the underscores removed, so aspectRatio_1_1
 * becomes aspectRatio11.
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

public final class WindowOptionRatioBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView aspectRatio11;

  @NonNull
  public final ImageView aspectRatio34;

  @NonNull
  public final ImageView aspectRatio916;

  @NonNull
  public final ImageView aspectRatioFull;

  private WindowOptionRatioBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView aspectRatio11, @NonNull ImageView aspectRatio34,
      @NonNull ImageView aspectRatio916, @NonNull ImageView aspectRatioFull) {
    this.rootView = rootView;
    this.aspectRatio11 = aspectRatio11;
    this.aspectRatio34 = aspectRatio34;
    this.aspectRatio916 = aspectRatio916;
    this.aspectRatioFull = aspectRatioFull;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowOptionRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowOptionRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // the parent, which is the view bind needs to receive.
    View root = inflater.inflate(R.layout.window_option_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowOptionRatioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go aspectRatio_1_1, aspectRatio_3_4, aspectRatio_9_16, aspectRatio_full, each only
      // after the previous one succeeded.
      id = R.id.aspectRatio_1_1;
      ImageView aspectRatio_1_1 = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio_1_1 == null) {
        break missingId;
      }

      id = R.id.aspectRatio_3_4;
      ImageView aspectRatio_3_4 = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio_3_4 == null) {
        break missingId;
      }

      id = R.id.aspectRatio_9_16;
      ImageView aspectRatio_9_16 = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio_9_16 == null) {
        break missingId;
      }

      id = R.id.aspectRatio_full;
      ImageView aspectRatio_full = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio_full == null) {
        break missingId;
      }

      return new WindowOptionRatioBinding((ShadowLayout) rootView, aspectRatio_1_1, aspectRatio_3_4,
          aspectRatio_9_16, aspectRatio_full);
    }
    // Only reached via break; getResourceName turns the integer id into a readable name such as
    // com.camera.jzkq:id/aspectRatio_full for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
