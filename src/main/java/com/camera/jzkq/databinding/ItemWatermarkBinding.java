/*
 * Inflates or wraps one watermark choice item and exposes its LinearLayout root, the item and mask
 * FrameLayouts, the thumbnail ImageView and the title, toEdit and vipTag TextViews. bind looks up
 * the six children in declaration order; the first one not found ends the block, and its id
 * becomes the text of a NullPointerException. Every built instance therefore has all seven fields
 * non-null, and both inflate overloads return such an instance or throw.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.item_watermark: a thumbnail with its VIP tag and selection mask (which
 * holds the edit button), and the title below.
 */
public final class ItemWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toEdit;

  @NonNull
  public final TextView vipTag;

  private ItemWatermarkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout item,
      @NonNull FrameLayout mask, @NonNull ImageView thumbnail, @NonNull TextView title,
      @NonNull TextView toEdit, @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.item = item;
    this.mask = mask;
    this.thumbnail = thumbnail;
    this.title = title;
    this.toEdit = toEdit;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the right layout params; addView attaches
    // the view afterwards only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item;
      FrameLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.mask;
      // For example, with item found and mask missing, id is R.id.mask at the break, so thumbnail
      // and the views after it are never searched and the message ends with id/mask.
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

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

      id = R.id.vipTag;
      // vipTag is checked last, so its absence is reported only when the five views before it were
      // all found.
      TextView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ItemWatermarkBinding((LinearLayout) rootView, item, mask, thumbnail, title,
          toEdit, vipTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
