/*
 * Binds the LinearLayout root of the camerajzkq_com_camera_jzkq_fivnnc2_activity_adqmay24 layout
 * and its single required TextView, with id R.id.tv_text_grfqyc. inflate creates the tree and
 * passes the root to bind. bind either returns a binding holding both views or throws a
 * NullPointerException naming that id.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

public final class CamerajzkqComCameraJzkqFivnnc2ActivityAdqmay24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextGrfqyc;

  /**
   * Private, so instances exist only once bind has found the TextView.
   */
  private CamerajzkqComCameraJzkqFivnnc2ActivityAdqmay24Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextGrfqyc) {
    this.rootView = rootView;
    this.tvTextGrfqyc = tvTextGrfqyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamerajzkqComCameraJzkqFivnnc2ActivityAdqmay24Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamerajzkqComCameraJzkqFivnnc2ActivityAdqmay24Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's LinearLayout root is returned and is attached below
    // only when requested.
    View root = inflater.inflate(R.layout.camerajzkq_com_camera_jzkq_fivnnc2_activity_adqmay24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamerajzkqComCameraJzkqFivnnc2ActivityAdqmay24Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_text_grfqyc;
      // The only lookup, so a break here always reports R.id.tv_text_grfqyc.
      TextView tvTextGrfqyc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGrfqyc == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CamerajzkqComCameraJzkqFivnnc2ActivityAdqmay24Binding((LinearLayout) rootView,
          tvTextGrfqyc);
    }
    // Converts the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
