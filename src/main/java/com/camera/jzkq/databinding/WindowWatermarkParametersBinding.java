/*
 * Binds the window_watermark_parameters layout: a FrameLayout root holding the confirm Button, the
 * parameterInput TextInputLayout and the parameterEdit TextInputEditText. inflate creates the
 * tree, and bind looks up each child by id, so a returned binding always has all three set. The
 * first missing id is reported in a NullPointerException. The input layout and its edit text are
 * separate views with separate ids, so both are bound.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.window_watermark_parameters: the value field and its confirm button.
 */
public final class WindowWatermarkParametersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextInputEditText parameterEdit;

  @NonNull
  public final TextInputLayout parameterInput;

  private WindowWatermarkParametersBinding(@NonNull FrameLayout rootView, @NonNull Button confirm,
      @NonNull TextInputEditText parameterEdit, @NonNull TextInputLayout parameterInput) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.parameterEdit = parameterEdit;
    this.parameterInput = parameterInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowWatermarkParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowWatermarkParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only sets up layout params; attachToParent true adds the view to it
    // and needs it non-null.
    View root = inflater.inflate(R.layout.window_watermark_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowWatermarkParametersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The checked order is confirm, parameter_edit, parameter_input; the first null ends the
      // block with that id.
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

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new WindowWatermarkParametersBinding((FrameLayout) rootView, confirm, parameterEdit,
          parameterInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
