/*
 * Binds the views of the activity_creative_puzzle layout to typed fields: 22 views plus the root.
 * inflate builds the tree from that layout and passes it to bind. bind can also be called directly
 * on an existing tree. bind runs 21 id lookups in a fixed order and fills main from the root
 * itself. The binding is built through the private constructor only when every lookup finds a
 * view; otherwise bind throws with the name of the first absent id. A binding stays tied to the
 * one tree it was built from, because every field is final.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class ActivityCreativePuzzleBinding implements ViewBinding {
  /**
   * Root of the tree. It is the same object as main, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout choiceList;

  @NonNull
  public final ViewPager container;

  /**
   * The five seek groups each have three parts: a RelativeLayout, a ShadowLayout ending in
   * Contexts, and a TextView ending in Tx. Fields, lookups and constructor arguments list the
   * groups alphabetically by word (five, four, one, three, two), not by number.
   */
  @NonNull
  public final RelativeLayout fiveSeek;

  @NonNull
  public final ShadowLayout fiveSeekContexts;

  @NonNull
  public final TextView fiveSeekTx;

  @NonNull
  public final RelativeLayout fourSeek;

  @NonNull
  public final ShadowLayout fourSeekContexts;

  @NonNull
  public final TextView fourSeekTx;

  /**
   * Filled by casting the root rather than by an id lookup, so it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout oneSeek;

  @NonNull
  public final ShadowLayout oneSeekContexts;

  @NonNull
  public final TextView oneSeekTx;

  @NonNull
  public final ShadowLayout templateCreation;

  @NonNull
  public final RelativeLayout threeSeek;

  @NonNull
  public final ShadowLayout threeSeekContexts;

  @NonNull
  public final TextView threeSeekTx;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final RelativeLayout twoSeek;

  @NonNull
  public final ShadowLayout twoSeekContexts;

  @NonNull
  public final TextView twoSeekTx;

  /**
   * Arguments are matched by position, and several share a type, such as the five RelativeLayouts
   * and five ShadowLayouts. Swapping two of them in the call from bind still compiles but binds
   * the wrong views, so the argument order must follow the parameter list exactly.
   */
  private ActivityCreativePuzzleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout choiceList, @NonNull ViewPager container,
      @NonNull RelativeLayout fiveSeek, @NonNull ShadowLayout fiveSeekContexts,
      @NonNull TextView fiveSeekTx, @NonNull RelativeLayout fourSeek,
      @NonNull ShadowLayout fourSeekContexts, @NonNull TextView fourSeekTx,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout oneSeek,
      @NonNull ShadowLayout oneSeekContexts, @NonNull TextView oneSeekTx,
      @NonNull ShadowLayout templateCreation, @NonNull RelativeLayout threeSeek,
      @NonNull ShadowLayout threeSeekContexts, @NonNull TextView threeSeekTx,
      @NonNull TextView title, @NonNull ConstraintLayout topBar, @NonNull RelativeLayout twoSeek,
      @NonNull ShadowLayout twoSeekContexts, @NonNull TextView twoSeekTx) {
    this.rootView = rootView;
    this.back = back;
    this.choiceList = choiceList;
    this.container = container;
    this.fiveSeek = fiveSeek;
    this.fiveSeekContexts = fiveSeekContexts;
    this.fiveSeekTx = fiveSeekTx;
    this.fourSeek = fourSeek;
    this.fourSeekContexts = fourSeekContexts;
    this.fourSeekTx = fourSeekTx;
    this.main = main;
    this.oneSeek = oneSeek;
    this.oneSeekContexts = oneSeekContexts;
    this.oneSeekTx = oneSeekTx;
    this.templateCreation = templateCreation;
    this.threeSeek = threeSeek;
    this.threeSeekContexts = threeSeekContexts;
    this.threeSeekTx = threeSeekTx;
    this.title = title;
    this.topBar = topBar;
    this.twoSeek = twoSeek;
    this.twoSeekContexts = twoSeekContexts;
    this.twoSeekTx = twoSeekTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreativePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreativePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_creative_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any of the 21 required ids, so a returned binding has every
    // looked-up view.
    return bind(root);
  }

  @NonNull
  public static ActivityCreativePuzzleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the alphabetical field order, which decides which id gets reported when
      // several are absent. For example, if one_seek and five_seek are both missing, five_seek is
      // checked first and named in the error.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choice_list;
      LinearLayout choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      id = R.id.container;
      // The pager is bound as the ViewPager from androidx.viewpager. A layout using a different
      // pager class under this id would fail the type expected here.
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.five_seek;
      RelativeLayout fiveSeek = ViewBindings.findChildViewById(rootView, id);
      if (fiveSeek == null) {
        break missingId;
      }

      id = R.id.five_seek_contexts;
      ShadowLayout fiveSeekContexts = ViewBindings.findChildViewById(rootView, id);
      if (fiveSeekContexts == null) {
        break missingId;
      }

      id = R.id.five_seek_tx;
      TextView fiveSeekTx = ViewBindings.findChildViewById(rootView, id);
      if (fiveSeekTx == null) {
        break missingId;
      }

      id = R.id.four_seek;
      RelativeLayout fourSeek = ViewBindings.findChildViewById(rootView, id);
      if (fourSeek == null) {
        break missingId;
      }

      id = R.id.four_seek_contexts;
      ShadowLayout fourSeekContexts = ViewBindings.findChildViewById(rootView, id);
      if (fourSeekContexts == null) {
        break missingId;
      }

      id = R.id.four_seek_tx;
      TextView fourSeekTx = ViewBindings.findChildViewById(rootView, id);
      if (fourSeekTx == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other root type throws ClassCastException
      // here, even though the lookups before it succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.one_seek;
      RelativeLayout oneSeek = ViewBindings.findChildViewById(rootView, id);
      if (oneSeek == null) {
        break missingId;
      }

      id = R.id.one_seek_contexts;
      ShadowLayout oneSeekContexts = ViewBindings.findChildViewById(rootView, id);
      if (oneSeekContexts == null) {
        break missingId;
      }

      id = R.id.one_seek_tx;
      TextView oneSeekTx = ViewBindings.findChildViewById(rootView, id);
      if (oneSeekTx == null) {
        break missingId;
      }

      id = R.id.template_creation;
      ShadowLayout templateCreation = ViewBindings.findChildViewById(rootView, id);
      if (templateCreation == null) {
        break missingId;
      }

      id = R.id.three_seek;
      RelativeLayout threeSeek = ViewBindings.findChildViewById(rootView, id);
      if (threeSeek == null) {
        break missingId;
      }

      id = R.id.three_seek_contexts;
      ShadowLayout threeSeekContexts = ViewBindings.findChildViewById(rootView, id);
      if (threeSeekContexts == null) {
        break missingId;
      }

      id = R.id.three_seek_tx;
      TextView threeSeekTx = ViewBindings.findChildViewById(rootView, id);
      if (threeSeekTx == null) {
        break missingId;
      }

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

      id = R.id.two_seek;
      RelativeLayout twoSeek = ViewBindings.findChildViewById(rootView, id);
      if (twoSeek == null) {
        break missingId;
      }

      id = R.id.two_seek_contexts;
      ShadowLayout twoSeekContexts = ViewBindings.findChildViewById(rootView, id);
      if (twoSeekContexts == null) {
        break missingId;
      }

      id = R.id.two_seek_tx;
      TextView twoSeekTx = ViewBindings.findChildViewById(rootView, id);
      if (twoSeekTx == null) {
        break missingId;
      }

      // Reached only after all 21 lookups return views. The root is cast again because the
      // constructor stores it as a ConstraintLayout.
      return new ActivityCreativePuzzleBinding((ConstraintLayout) rootView, back, choiceList,
          container, fiveSeek, fiveSeekContexts, fiveSeekTx, fourSeek, fourSeekContexts, fourSeekTx,
          main, oneSeek, oneSeekContexts, oneSeekTx, templateCreation, threeSeek, threeSeekContexts,
          threeSeekTx, title, topBar, twoSeek, twoSeekContexts, twoSeekTx);
    }
    // The id left by the last failed lookup is turned into a name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name, not as a resource or
    // cast exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
