/*
 * Binds the ConstraintLayout root of the activity_web layout and four required children: a back
 * ImageView, a title TextView, a topBar ConstraintLayout and a webContent WebView. inflate creates
 * the tree and calls bind. bind fails with a NullPointerException naming the first child it cannot
 * find, so a returned binding always has every field set.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final WebView webContent;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout main, @NonNull TextView title, @NonNull ConstraintLayout topBar,
      @NonNull WebView webContent) {
    this.rootView = rootView;
    this.back = back;
    this.main = main;
    this.title = title;
    this.topBar = topBar;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Any attaching happens next,
    // and only on request.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in this order: back, title, topBar, webContent. If back and webContent are both
      // absent, the message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is taken directly instead of found by id. Any root other than a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, back, main, title, topBar,
          webContent);
    }
    // Gives the package:type/entry name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
