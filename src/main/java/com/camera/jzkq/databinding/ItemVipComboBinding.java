/*
 * Inflates or wraps one VIP product item and exposes its FrameLayout root, the container
 * LinearLayout, the description, name, origPrice and price TextViews and the ShadowLayout. bind
 * checks the six children in that order and stops at the first absent one with its id, so when
 * several views are missing the message reports only the earliest. Only a full set reaches the
 * private constructor, so all seven fields are non-null in any built instance.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

/**
 * Binding for R.layout.item_vip_combo, one product of the VIP screen. The root shows the
 * selected state; shadowLayout is the badge of the first row.
 */
public final class ItemVipComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView origPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ItemVipComboBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView description, @NonNull TextView name, @NonNull TextView origPrice,
      @NonNull TextView price, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.name = name;
    this.origPrice = origPrice;
    this.price = price;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true the item is added through
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_vip_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // The result is assigned to a LinearLayout variable, so a view with this id of another type
      // makes the assignment throw ClassCastException.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.origPrice;
      // For example, with container, description and name present but origPrice missing, id is
      // R.id.origPrice at the break, and price and shadowLayout are not searched.
      TextView origPrice = ViewBindings.findChildViewById(rootView, id);
      if (origPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      // ShadowLayout comes from the imported com.lihang package; the lookup treats it like any
      // other View subclass.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the root is not a FrameLayout.
      return new ItemVipComboBinding((FrameLayout) rootView, container, description, name,
          origPrice, price, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
