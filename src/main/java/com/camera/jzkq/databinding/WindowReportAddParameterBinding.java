/*
 * Binds the window_report_add_parameter layout, whose root is a ConstraintLayout, to four views:
 * ShadowLayout cancel and confirm, a TextInputEditText and a TextInputLayout. The inflate
 * overloads create the tree and call bind. bind finds each view by id or throws, naming the first
 * one missing. The object holds the root plus the four children and does not change after
 * construction.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lihang.ShadowLayout;

public final class WindowReportAddParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout cancel;

  @NonNull
  public final ShadowLayout confirm;

  @NonNull
  public final TextInputEditText parameterAdd;

  @NonNull
  public final TextInputLayout parameterInput;

  /**
   * Reached only from bind after all four lookups succeed, so none of the arguments is null.
   */
  private WindowReportAddParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout cancel, @NonNull ShadowLayout confirm,
      @NonNull TextInputEditText parameterAdd, @NonNull TextInputLayout parameterInput) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.parameterAdd = parameterAdd;
    this.parameterInput = parameterInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowReportAddParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowReportAddParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params during inflation; the view
    // joins it through addView when attachToParent is set.
    View root = inflater.inflate(R.layout.window_report_add_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowReportAddParameterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      ShadowLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShadowLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // parameter_add and parameter_input are distinct ids and both must resolve; they are checked
      // only after cancel and confirm have been found.
      id = R.id.parameter_add;
      TextInputEditText parameterAdd = ViewBindings.findChildViewById(rootView, id);
      if (parameterAdd == null) {
        break missingId;
      }

      id = R.id.parameter_input;
      TextInputLayout parameterInput = ViewBindings.findChildViewById(rootView, id);
      if (parameterInput == null) {
        break missingId;
      }

      return new WindowReportAddParameterBinding((ConstraintLayout) rootView, cancel, confirm,
          parameterAdd, parameterInput);
    }
    // For a layout lacking parameter_input but having the other three, id here equals
    // R.id.parameter_input and the message ends in id/parameter_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
