/*
 * Holds typed references to the four child views of one watermark parameter row and builds them
 * from an inflated layout. Both inflate overloads end in bind, which looks up each required child
 * by id. If a child is missing, bind throws with the resource name of the first missing id, so a
 * returned binding always has every field non-null.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.item_watermark_parameter: the visibility toggle, the title, the value and
 * the edit mark of one watermark parameter row.
 */
public final class ItemWatermarkParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toEdit;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView visible;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ItemWatermarkParameterBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView toEdit, @NonNull TextView value, @NonNull ImageView visible) {
    this.rootView = rootView;
    this.title = title;
    this.toEdit = toEdit;
    this.value = value;
    this.visible = visible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // attaching the view. Attaching happens next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_watermark_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkParameterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The ids are checked in the order title, toEdit, value, visible; if several are missing, the
    // error names the earliest.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toEdit;
      TextView toEdit = ViewBindings.findChildViewById(rootView, id);
      if (toEdit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.visible;
      ImageView visible = ViewBindings.findChildViewById(rootView, id);
      if (visible == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemWatermarkParameterBinding((LinearLayout) rootView, title, toEdit, value,
          visible);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
