/*
 * Wraps the page_watermark_group layout, whose root view is a RecyclerView, so getRoot and
 * watermarks return one object. Unlike the other bindings, bind does no child lookup: it only
 * casts the root.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.page_watermark_group, whose root is the watermark list itself.
 */
public final class PageWatermarkGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView: the layout root carries the id watermarks.
   */
  @NonNull
  public final RecyclerView watermarks;

  private PageWatermarkGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView watermarks) {
    this.rootView = rootView;
    this.watermarks = watermarks;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWatermarkGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWatermarkGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by addView when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.page_watermark_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWatermarkGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the given view is not a RecyclerView; no id is checked.
    RecyclerView watermarks = (RecyclerView) rootView;
    return new PageWatermarkGroupBinding((RecyclerView) rootView, watermarks);
  }
}
