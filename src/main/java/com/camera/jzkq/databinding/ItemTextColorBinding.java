/*
 * Inflates or wraps one colour swatch item and exposes its FrameLayout root, which is also exposed
 * as container, and the colorItem ImageView. Only colorItem is looked up, so it is the only view
 * whose absence bind reports.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.item_text_color: one colour swatch inside its container.
 */
public final class ItemTextColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null in a built instance, since bind throws before the constructor whenever the lookup
   * fails.
   */
  @NonNull
  public final ImageView colorItem;

  /**
   * Same object as rootView: the layout root carries the id container.
   */
  @NonNull
  public final FrameLayout container;

  private ItemTextColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView colorItem,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.colorItem = colorItem;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; with attachToParent true the item is added by addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorItem;
      // If colorItem is missing, id is R.id.colorItem and the exception names it.
      ImageView colorItem = ViewBindings.findChildViewById(rootView, id);
      if (colorItem == null) {
        break missingId;
      }

      // No lookup is needed for container; a root that is not a FrameLayout throws
      // ClassCastException here, before the binding is built.
      FrameLayout container = (FrameLayout) rootView;

      return new ItemTextColorBinding((FrameLayout) rootView, colorItem, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
