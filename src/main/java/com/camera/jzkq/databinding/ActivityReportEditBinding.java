/*
 * Inflates or wraps the report-edit layout and exposes its root LinearLayout, the back TextView
 * and the parameters RecyclerView as final fields. Both inflate overloads end in bind, which is
 * the only caller of the private constructor, so every instance has all of its views present.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.activity_report_edit: back and the list of a report's parameters.
 */
public final class ActivityReportEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView parameters;

  private ActivityReportEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView back,
      @NonNull RecyclerView parameters) {
    this.rootView = rootView;
    this.back = back;
    this.parameters = parameters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; attaching happens below only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_report_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // The lookups run in declaration order: with back present and parameters missing, id holds
      // R.id.parameters at the break, so the message names parameters.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.parameters;
      RecyclerView parameters = ViewBindings.findChildViewById(rootView, id);
      if (parameters == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityReportEditBinding((LinearLayout) rootView, back, parameters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
