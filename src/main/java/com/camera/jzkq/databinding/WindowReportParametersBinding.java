/*
 * Holds references into the window_report_parameters layout: a FrameLayout root with a Button
 * confirm, a TextInputEditText parameter_edit, a TextInputLayout parameter_input and a TextView
 * title. bind does all the lookup work and is the only caller of the private constructor; the
 * inflate overloads build the views from the resource and delegate to it. A layout missing any of
 * the four ids produces a NullPointerException naming that id instead of an object with a null
 * field.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WindowReportParametersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextInputEditText parameterEdit;

  @NonNull
  public final TextInputLayout parameterInput;

  @NonNull
  public final TextView title;

  private WindowReportParametersBinding(@NonNull FrameLayout rootView, @NonNull Button confirm,
      @NonNull TextInputEditText parameterEdit, @NonNull TextInputLayout parameterInput,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.parameterEdit = parameterEdit;
    this.parameterInput = parameterInput;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowReportParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; placing getRoot() in the hierarchy
    // is then up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowReportParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_report_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, not the parent, because inflate was called with
    // attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static WindowReportParametersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is confirm, parameter_edit, parameter_input, title; a layout missing only title
      // passes three lookups before breaking with id set to R.id.title.
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.parameter_edit;
      TextInputEditText parameterEdit = ViewBindings.findChildViewById(rootView, id);
      if (parameterEdit == null) {
        break missingId;
      }

      id = R.id.parameter_input;
      TextInputLayout parameterInput = ViewBindings.findChildViewById(rootView, id);
      if (parameterInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WindowReportParametersBinding((FrameLayout) rootView, confirm, parameterEdit,
          parameterInput, title);
    }
    // The resource name, not the raw integer id, goes into the message, for example
    // com.camera.jzkq:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
