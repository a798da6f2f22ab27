/*
 * Gives typed access to the three views of the window_location layout: an EditText and two
 * MaxHeightRecycleView lists under a FrameLayout root. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated root to bind. Both routes end in bind,
 * which looks up every view by id and fails as a whole if any of them is absent. The resulting
 * object keeps the root and the views in final fields and never changes them.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.sdk.component.view.MaxHeightRecycleView;
import com.camera.jzkq.R;

public final class WindowLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHeightRecycleView addressList;

  @NonNull
  public final EditText search;

  @NonNull
  public final MaxHeightRecycleView tips;

  private WindowLocationBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHeightRecycleView addressList, @NonNull EditText search,
      @NonNull MaxHeightRecycleView tips) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.search = search;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while inflate
    // still returns the layout's own root rather than the parent; the root is attached by hand
    // just below.
    View root = inflater.inflate(R.layout.window_location, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addressList;
      MaxHeightRecycleView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tips;
      MaxHeightRecycleView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new WindowLocationBinding((FrameLayout) rootView, addressList, search, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
