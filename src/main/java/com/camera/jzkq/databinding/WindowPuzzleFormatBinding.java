/*
 * Exposes the twelve child views of the window_puzzle_format layout, under a FrameLayout root, as
 * public final fields of matching Java types. A caller gets an instance from inflate, which builds
 * the views from the layout resource, or from bind on a tree it already has; inflate always ends
 * by calling bind. bind resolves every id before constructing anything, so a single absent view
 * makes the whole binding fail with NullPointerException instead of leaving a field null. The
 * getRoot result and every field refer to views from the same tree and never change after
 * construction.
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
import com.lihang.ShadowLayout;

public final class WindowPuzzleFormatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout format;

  @NonNull
  public final LinearLayout four;

  @NonNull
  public final ShadowLayout loginPassword;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final ShadowLayout plus;

  @NonNull
  public final ShadowLayout reduce;

  @NonNull
  public final TextView result;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout two;

  /**
   * Takes the twelve views in alphabetical order of their ids, the same order in which bind checks
   * them; only bind calls it.
   */
  private WindowPuzzleFormatBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull LinearLayout format, @NonNull LinearLayout four, @NonNull ShadowLayout loginPassword,
      @NonNull LinearLayout one, @NonNull ShadowLayout plus, @NonNull ShadowLayout reduce,
      @NonNull TextView result, @NonNull LinearLayout three, @NonNull TextView tip,
      @NonNull TextView title, @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.back = back;
    this.format = format;
    this.four = four;
    this.loginPassword = loginPassword;
    this.one = one;
    this.plus = plus;
    this.reduce = reduce;
    this.result = result;
    this.three = three;
    this.tip = tip;
    this.title = title;
    this.two = two;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPuzzleFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate has no container to build layout params from, and the returned root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPuzzleFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the new layout root and not parent;
    // attaching happens afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.window_puzzle_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPuzzleFormatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run back, format, four, login_password, one, plus, reduce, result, three, tip,
      // title, two; with both format and tip missing, id holds R.id.format at the break and only
      // that name is reported.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.format;
      LinearLayout format = ViewBindings.findChildViewById(rootView, id);
      if (format == null) {
        break missingId;
      }

      id = R.id.four;
      LinearLayout four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.login_password;
      ShadowLayout loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.plus;
      ShadowLayout plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.reduce;
      ShadowLayout reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The FrameLayout cast is the one unchecked step; a root of another type throws
      // ClassCastException even when all twelve views were found.
      return new WindowPuzzleFormatBinding((FrameLayout) rootView, back, format, four, loginPassword,
          one, plus, reduce, result, three, tip, title, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
