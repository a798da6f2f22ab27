/*
 * Inflates or wraps the address item, a layout made of a single TextView that is both the root and
 * the address field; bind only casts and has no lookup that could fail.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.item_location_address. The root itself is the address TextView.
 */
public final class ItemLocationAddressBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView address;

  private ItemLocationAddressBinding(@NonNull TextView rootView, @NonNull TextView address) {
    this.rootView = rootView;
    this.address = address;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attachToParent true calls addView on it, so a null
    // parent is then not allowed.
    View root = inflater.inflate(R.layout.item_location_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationAddressBinding bind(@NonNull View rootView) {
    // Casting a root that is not a TextView throws ClassCastException; rootView and address end up
    // as the same view.
    TextView address = (TextView) rootView;

    return new ItemLocationAddressBinding((TextView) rootView, address);
  }
}
