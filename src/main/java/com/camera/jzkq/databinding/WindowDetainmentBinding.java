/*
 * Binds the six required children of the window_detainment layout: the cancel and pay TextViews,
 * the checkPayAlipay and checkPayWechat ImageViews, and the minute and second TextViews. inflate
 * creates the view tree and passes its root to bind. bind fetches each child by id in a fixed
 * order and returns a fully populated binding, or throws NullPointerException naming the first id
 * it could not find. Nothing here links the views to each other; callers read the public fields.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.window_detainment: the countdown, the two payment choices, pay and
 * cancel.
 */
public final class WindowDetainmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView checkPayAlipay;

  @NonNull
  public final ImageView checkPayWechat;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView second;

  private WindowDetainmentBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView checkPayAlipay, @NonNull ImageView checkPayWechat,
      @NonNull TextView minute, @NonNull TextView pay, @NonNull TextView second) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkPayAlipay = checkPayAlipay;
    this.checkPayWechat = checkPayWechat;
    this.minute = minute;
    this.pay = pay;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowDetainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root unattached while the parent still shapes its layout params; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.window_detainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowDetainmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is cancel, check_pay_alipay, check_pay_wechat, minute, pay, second; the value
    // left in id when the block breaks is the one reported.
    missingId: {
      id = R.id.cancel;
      // The search covers the root's descendants, not the root itself.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new WindowDetainmentBinding((LinearLayout) rootView, cancel, checkPayAlipay,
          checkPayWechat, minute, pay, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
