/*
 * Holds typed references to the views of the activity_vip_combo layout, so callers avoid repeated
 * id lookups. inflate builds the view tree from that layout and passes its root to bind. bind
 * finds each required child by id and throws on the first one it cannot find. Only bind calls the
 * private constructor, so every instance has all of its fields set. The root must be a
 * ConstraintLayout; getRoot returns it, and it is also exposed as main.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class ActivityVipComboBinding implements ViewBinding {
  /**
   * The root view cast to ConstraintLayout. It is the same object that main holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView HorizontalScrollView1;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView checkPayAlipay;

  @NonNull
  public final ImageView checkPayWechat;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView combos;

  /**
   * Not found by id: bind stores the root view itself here, so main and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView memberServiceAgreement;

  @NonNull
  public final ShadowLayout pay;

  @NonNull
  public final LinearLayout payWay;

  @NonNull
  public final ImageView payWayAlipay;

  @NonNull
  public final ImageView payWayWechat;

  @NonNull
  public final TextView text1;

  /**
   * An ImageView in this layout. If the layout gives topBar a different view type, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView topBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references without checking them again.
   */
  private ActivityVipComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView HorizontalScrollView1, @NonNull ImageView check,
      @NonNull ImageView checkPayAlipay, @NonNull ImageView checkPayWechat,
      @NonNull ImageView close, @NonNull RecyclerView combos, @NonNull ConstraintLayout main,
      @NonNull TextView memberServiceAgreement, @NonNull ShadowLayout pay,
      @NonNull LinearLayout payWay, @NonNull ImageView payWayAlipay,
      @NonNull ImageView payWayWechat, @NonNull TextView text1, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.HorizontalScrollView1 = HorizontalScrollView1;
    this.check = check;
    this.checkPayAlipay = checkPayAlipay;
    this.checkPayWechat = checkPayWechat;
    this.close = close;
    this.combos = combos;
    this.main = main;
    this.memberServiceAgreement = memberServiceAgreement;
    this.pay = pay;
    this.payWay = payWay;
    this.payWayAlipay = payWayAlipay;
    this.payWayWechat = payWayWechat;
    this.text1 = text1;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so inflate returns the layout's own root rather than the
    // parent. The parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_vip_combo, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so bind below still receives the layout root and
      // not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipComboBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is set before each one, so the error names the
      // first absent view. For example, if both check and close are absent, only check is
      // reported.
      id = R.id.HorizontalScrollView_1;
      HorizontalScrollView HorizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (HorizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_pay_alipay;
      ImageView checkPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkPayAlipay == null) {
        break missingId;
      }

      id = R.id.check_pay_wechat;
      ImageView checkPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (checkPayWechat == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.combos;
      RecyclerView combos = ViewBindings.findChildViewById(rootView, id);
      if (combos == null) {
        break missingId;
      }

      // The root itself, not a child lookup. A root of another type fails here with
      // ClassCastException instead of the NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.member_service_agreement;
      TextView memberServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (memberServiceAgreement == null) {
        break missingId;
      }

      id = R.id.pay;
      ShadowLayout pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_way;
      LinearLayout payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.pay_way_alipay;
      ImageView payWayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (payWayAlipay == null) {
        break missingId;
      }

      id = R.id.pay_way_wechat;
      ImageView payWayWechat = ViewBindings.findChildViewById(rootView, id);
      if (payWayWechat == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned a view.
      return new ActivityVipComboBinding((ConstraintLayout) rootView, HorizontalScrollView1, check,
          checkPayAlipay, checkPayWechat, close, combos, main, memberServiceAgreement, pay,
          payWay, payWayAlipay, payWayWechat, text1, topBar);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, the name
    // ends in id/pay when the pay view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
