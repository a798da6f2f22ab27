/*
 * Inflates the report screen layout and keeps typed references to its back and save texts and to
 * the FrameLayout between them. bind finds the three views by id under the root and throws
 * NullPointerException naming the first id that is absent. The layout's root must be a
 * LinearLayout.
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

/**
 * Binding for R.layout.activity_report: a top bar with back and save over the container that
 * holds the current report fragment.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here back is a TextView, unlike the ImageView with the same id in the other two bindings; each
   * binding's field type follows its own layout.
   */
  @NonNull
  public final TextView back;

  /**
   * Looked up as R.id.report_container; the field name drops the underscore.
   */
  @NonNull
  public final FrameLayout reportContainer;

  @NonNull
  public final TextView save;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView back,
      @NonNull FrameLayout reportContainer,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.back = back;
    this.reportContainer = reportContainer;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not measured against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below when asked. This way
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.report_container;
      FrameLayout reportContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportContainer == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityReportBinding((LinearLayout) rootView, back, reportContainer, save);
    }
    // For example, a layout without the save view gives "Missing required view with ID:
    // com.camera.jzkq:id/save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
