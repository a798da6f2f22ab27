/*
 * Binds the views of the activity_feedback layout to typed fields. inflate builds the tree and
 * passes it to bind, or bind can be called directly on an existing tree. bind checks seven ids in
 * field order, fills main with the root itself, and throws with the first absent id's name if any
 * lookup fails.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The id behind this field is bottom_bar, while the binding for activity_camera_result maps its
   * bottomBar field to the id bottomBar. The same field name can therefore rest on different ids
   * in different layouts.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ShadowLayout confirm;

  @NonNull
  public final EditText contactContent;

  @NonNull
  public final EditText contactWay;

  /**
   * Same object as the root, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView statistics;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomBar, @NonNull ShadowLayout confirm,
      @NonNull EditText contactContent, @NonNull EditText contactWay,
      @NonNull ConstraintLayout main, @NonNull TextView statistics,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.confirm = confirm;
    this.contactContent = contactContent;
    this.contactWay = contactWay;
    this.main = main;
    this.statistics = statistics;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The manual attach below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If several views are missing, the one checked first is the one reported. For example, if
      // back and topBar are both absent, the error names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShadowLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contact_content;
      EditText contactContent = ViewBindings.findChildViewById(rootView, id);
      if (contactContent == null) {
        break missingId;
      }

      id = R.id.contact_way;
      EditText contactWay = ViewBindings.findChildViewById(rootView, id);
      if (contactWay == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other type throws ClassCastException before the
      // remaining two lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.statistics;
      TextView statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, back, bottomBar, confirm,
          contactContent, contactWay, main, statistics, topBar);
    }
    // Converts the failing id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
