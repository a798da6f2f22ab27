/*
 * Resolves the camera screen layout into thirty typed view fields, including a CameraView, a
 * VerticalRangeSeekBar, a HorizontalWheelView and several ShadowLayouts, so screen code can use
 * them directly. inflate builds the tree from activity_camera and passes the root to bind. bind
 * runs twenty-nine id lookups in a fixed order, takes the root itself as main, and calls the
 * private constructor only when every lookup succeeds. The first missing id aborts the bind with a
 * NullPointerException that carries the id's resource name, so no binding is returned with a
 * lookup left unresolved.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.sdk.component.view.HorizontalWheelView;
import com.camera.jzkq.R;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.lihang.ShadowLayout;
import com.otaliastudios.cameraview.CameraView;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityCameraBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout addWatermark;

  public final TextView album;

  public final ConstraintLayout bottomBar;

  public final VerticalRangeSeekBar brightness;

  public final ImageView btnFlash;

  public final ImageView btnRatio;

  public final ImageView btnSwitch;

  public final TextView btnToMine;

  public final CameraView camera;

  public final ConstraintLayout controllers;

  public final TextView filter;

  public final LinearLayout location;

  /**
   * Not looked up: this is the same object as rootView, so main and getRoot() return one view.
   */
  public final ConstraintLayout main;

  public final LinearLayout menu;

  public final FrameLayout officialWatermark;

  public final LinearLayout puzzle;

  public final TextView record;

  public final TextView recordDuration;

  public final LinearLayout report;

  public final ImageView setting;

  public final HorizontalWheelView tabs;

  public final LinearLayout template;

  public final ShadowLayout toolMenu;

  public final LinearLayout toolMenuBtn;

  public final TextView toolMenuText;

  public final ConstraintLayout topBar;

  public final ShadowLayout vipStart;

  public final ImageView vipTipClose;

  public final ConstraintLayout vipTipContainer;

  public final TextView watermark;

  /**
   * Arguments are matched by position, and many share a type (seven TextViews and seven
   * LinearLayouts among them). A swapped argument in the call inside bind would still compile but
   * would wire the wrong view to a field.
   */
  private ActivityCameraBinding(ConstraintLayout rootView,
      LinearLayout addWatermark, TextView album,
      ConstraintLayout bottomBar, VerticalRangeSeekBar brightness,
      ImageView btnFlash, ImageView btnRatio, ImageView btnSwitch,
      TextView btnToMine, CameraView camera,
      ConstraintLayout controllers, TextView filter,
      LinearLayout location, ConstraintLayout main, LinearLayout menu,
      FrameLayout officialWatermark, LinearLayout puzzle, TextView record,
      TextView recordDuration, LinearLayout report, ImageView setting,
      HorizontalWheelView tabs, LinearLayout template,
      ShadowLayout toolMenu, LinearLayout toolMenuBtn,
      TextView toolMenuText, ConstraintLayout topBar,
      ShadowLayout vipStart, ImageView vipTipClose,
      ConstraintLayout vipTipContainer, TextView watermark) {
    this.rootView = rootView;
    this.addWatermark = addWatermark;
    this.album = album;
    this.bottomBar = bottomBar;
    this.brightness = brightness;
    this.btnFlash = btnFlash;
    this.btnRatio = btnRatio;
    this.btnSwitch = btnSwitch;
    this.btnToMine = btnToMine;
    this.camera = camera;
    this.controllers = controllers;
    this.filter = filter;
    this.location = location;
    this.main = main;
    this.menu = menu;
    this.officialWatermark = officialWatermark;
    this.puzzle = puzzle;
    this.record = record;
    this.recordDuration = recordDuration;
    this.report = report;
    this.setting = setting;
    this.tabs = tabs;
    this.template = template;
    this.toolMenu = toolMenu;
    this.toolMenuBtn = toolMenuBtn;
    this.toolMenuText = toolMenuText;
    this.topBar = topBar;
    this.vipStart = vipStart;
    this.vipTipClose = vipTipClose;
    this.vipTipContainer = vipTipContainer;
    this.watermark = watermark;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCameraBinding inflate(LayoutInflater inflater) {
    // Shortcut for a detached inflation, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  public static ActivityCameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params, since the inflater never attaches.
    // Attaching happens in the next step when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is public, so it also works on a tree inflated elsewhere, as long as that tree contains
    // every required id.
    return bind(root);
  }

  public static ActivityCameraBinding bind(View rootView) {
    int id;
    // Every lookup below sets id first and breaks out on null, so the code after this block knows
    // which view was missing. For example, with add_watermark and album present but bottomBar
    // absent, control leaves at the third check with id equal to R.id.bottomBar.
    missingId: {
      id = R.id.add_watermark;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails here with ClassCastException, not the missing-view error.
      LinearLayout addWatermark = ViewBindings.findChildViewById(rootView, id);
      if (addWatermark == null) {
        break missingId;
      }

      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.brightness;
      VerticalRangeSeekBar brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnRatio;
      ImageView btnRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btnToMine;
      TextView btnToMine = ViewBindings.findChildViewById(rootView, id);
      if (btnToMine == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.controllers;
      ConstraintLayout controllers = ViewBindings.findChildViewById(rootView, id);
      if (controllers == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Sits between the location and menu lookups but does no search. The root is cast directly,
      // so a root of another type throws ClassCastException instead of reporting a missing id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.officialWatermark;
      FrameLayout officialWatermark = ViewBindings.findChildViewById(rootView, id);
      if (officialWatermark == null) {
        break missingId;
      }

      id = R.id.puzzle;
      LinearLayout puzzle = ViewBindings.findChildViewById(rootView, id);
      if (puzzle == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordDuration;
      TextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tabs;
      HorizontalWheelView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.template;
      LinearLayout template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      // The layout id tool_menu maps to the camelCase field toolMenu. The pairing between id and
      // field exists only in these lookups.
      id = R.id.tool_menu;
      ShadowLayout toolMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolMenu == null) {
        break missingId;
      }

      id = R.id.tool_menu_btn;
      LinearLayout toolMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolMenuBtn == null) {
        break missingId;
      }

      id = R.id.tool_menu_text;
      TextView toolMenuText = ViewBindings.findChildViewById(rootView, id);
      if (toolMenuText == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vip_start;
      ShadowLayout vipStart = ViewBindings.findChildViewById(rootView, id);
      if (vipStart == null) {
        break missingId;
      }

      id = R.id.vip_tip_close;
      ImageView vipTipClose = ViewBindings.findChildViewById(rootView, id);
      if (vipTipClose == null) {
        break missingId;
      }

      id = R.id.vip_tip_container;
      ConstraintLayout vipTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipTipContainer == null) {
        break missingId;
      }

      id = R.id.watermark;
      TextView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned a view. rootView is cast again for the
      // rootView field, so rootView and main end up the same object.
      return new ActivityCameraBinding((ConstraintLayout) rootView, addWatermark, album, bottomBar,
          brightness, btnFlash, btnRatio, btnSwitch, btnToMine, camera, controllers, filter,
          location, main, menu, officialWatermark, puzzle, record, recordDuration, report, setting,
          tabs, template, toolMenu, toolMenuBtn, toolMenuText, topBar, vipStart, vipTipClose,
          vipTipContainer, watermark);
    }
    // Runs only after a break. getResourceName turns the int id into a readable name, such as one
    // ending in id/vip_tip_close, which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, which callers must catch if they bind a
    // tree that may lack these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
