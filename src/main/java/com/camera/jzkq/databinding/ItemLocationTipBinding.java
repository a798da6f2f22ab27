/*
 * Inflates or wraps the location tip item and exposes its LinearLayout root, the tip TextView and
 * the dividingLine view. bind looks up dividingLine first and tip second, and builds the binding
 * only when both are found.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.item_location_tip: the tip text and the divider below it.
 */
public final class ItemLocationTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView tip;

  private ItemLocationTipBinding(@NonNull LinearLayout rootView, @NonNull View dividingLine,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached; with attachToParent true it
    // is added via addView, so the parent cannot be null then.
    View root = inflater.inflate(R.layout.item_location_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationTipBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, and the code after the labelled block turns it into a
    // resource name for the message.
    int id;
    missingId: {
      id = R.id.dividingLine;
      // dividingLine is typed as a plain View, so a view of any type with that id is accepted.
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new ItemLocationTipBinding((LinearLayout) rootView, dividingLine, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
