/*
 * Inflates or wraps the filter item layout, whose FrameLayout root is also exposed as
 * filterContainer; no child lookup happens, so bind cannot throw the missing-view exception.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.item_filter. The root itself is filterContainer, so there is no lookup.
 */
public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterContainer;

  private ItemFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout filterContainer) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is attached by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Both fields reference the same object, so changing filterContainer changes the root; a root
    // of any other type throws ClassCastException here.
    FrameLayout filterContainer = (FrameLayout) rootView;

    return new ItemFilterBinding((FrameLayout) rootView, filterContainer);
  }
}
