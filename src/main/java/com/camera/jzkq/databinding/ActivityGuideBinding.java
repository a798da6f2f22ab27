/*
 * Binds the single pager and the root of the activity_guide layout to typed fields. inflate builds
 * the tree and passes it to bind. bind looks up guide_pages, fills main with the root itself, and
 * throws naming guide_pages if it is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.camera.jzkq.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager guidePages;

  /**
   * Same object as the root, taken by casting it in bind, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager guidePages, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.guidePages = guidePages;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports guide_pages.
      id = R.id.guide_pages;
      ViewPager guidePages = ViewBindings.findChildViewById(rootView, id);
      if (guidePages == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the pager
      // lookup has already succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityGuideBinding((ConstraintLayout) rootView, guidePages, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing pager surfaces as a NullPointerException carrying the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
