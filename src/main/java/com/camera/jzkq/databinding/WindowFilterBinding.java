/*
 * Binds the window_filter layout: a FrameLayout root and its filters RecyclerView. inflate passes
 * the root to bind, which looks up filters by id and throws NullPointerException with the id's
 * resource name if it is absent.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.window_filter: a FrameLayout holding the filters list.
 */
public final class WindowFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView filters;

  private WindowFilterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.filters = filters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView attaches when asked, so attachToParent
    // true with a null parent fails.
    View root = inflater.inflate(R.layout.window_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowFilterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new WindowFilterBinding((FrameLayout) rootView, filters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
