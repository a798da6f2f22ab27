/*
 * Gives typed fields for the window_watermark layout: a FrameLayout container, the
 * watermarkGroupPages ViewPager2 and the watermarkGroupTabs TabLayout, all under a LinearLayout
 * root. Both inflate overloads end in bind, which resolves the three children by id. It returns a
 * binding whose fields are all non-null, or throws naming the first missing id. The tabs and the
 * pages are not paired here.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.camera.jzkq.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.window_watermark: the preview area, the group tabs and the group pages.
 */
public final class WindowWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 watermarkGroupPages;

  @NonNull
  public final TabLayout watermarkGroupTabs;

  private WindowWatermarkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ViewPager2 watermarkGroupPages, @NonNull TabLayout watermarkGroupTabs) {
    this.rootView = rootView;
    this.container = container;
    this.watermarkGroupPages = watermarkGroupPages;
    this.watermarkGroupTabs = watermarkGroupTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only derives layout params from the parent; attachToParent true calls addView
    // and so requires a non-null parent.
    View root = inflater.inflate(R.layout.window_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowWatermarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order container, watermarkGroupPages, watermarkGroupTabs decides which id the
      // exception names when several are absent.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.watermarkGroupPages;
      ViewPager2 watermarkGroupPages = ViewBindings.findChildViewById(rootView, id);
      if (watermarkGroupPages == null) {
        break missingId;
      }

      id = R.id.watermarkGroupTabs;
      TabLayout watermarkGroupTabs = ViewBindings.findChildViewById(rootView, id);
      if (watermarkGroupTabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WindowWatermarkBinding((LinearLayout) rootView, container, watermarkGroupPages,
          watermarkGroupTabs);
    }
    // getResourceName gives the full package:type/name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
