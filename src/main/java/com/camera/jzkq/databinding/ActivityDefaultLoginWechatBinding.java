/*
 * Binds the views of the activity_default_login_wechat layout to typed fields. The inflate
 * overloads build the tree from that layout, and bind can also be applied to a tree that already
 * exists. bind looks up twelve children by id in field order and stops at the first absent one,
 * throwing with its resource name. Unlike several other bindings, there is no main field here, so
 * the root is reachable only through getRoot. All references are final and are set only by the
 * private constructor, which bind calls.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class ActivityDefaultLoginWechatBinding implements ViewBinding {
  /**
   * The only handle on the root view, returned by getRoot, since no separate field exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout loginOther;

  @NonNull
  public final LinearLayout loginOtherWay;

  @NonNull
  public final ImageView loginPhone;

  @NonNull
  public final ImageView loginPhoneIcon;

  @NonNull
  public final ShadowLayout loginWechat;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayout protocol;

  /**
   * Bound as an ImageView. Any checked state has to be kept elsewhere, because this binding stores
   * only the view reference.
   */
  @NonNull
  public final ImageView protocolCheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView userPact;

  /**
   * Parameters are matched by position. title and title2 are both TextViews, as are privacyPolicy
   * and userPact, so a swap in the call from bind would compile and silently bind the wrong views.
   */
  private ActivityDefaultLoginWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout loginOther,
      @NonNull LinearLayout loginOtherWay, @NonNull ImageView loginPhone,
      @NonNull ImageView loginPhoneIcon, @NonNull ShadowLayout loginWechat,
      @NonNull TextView privacyPolicy, @NonNull LinearLayout protocol,
      @NonNull ImageView protocolCheck, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView userPact) {
    this.rootView = rootView;
    this.close = close;
    this.loginOther = loginOther;
    this.loginOtherWay = loginOtherWay;
    this.loginPhone = loginPhone;
    this.loginPhoneIcon = loginPhoneIcon;
    this.loginWechat = loginWechat;
    this.privacyPolicy = privacyPolicy;
    this.protocol = protocol;
    this.protocolCheck = protocolCheck;
    this.title = title;
    this.title2 = title2;
    this.userPact = userPact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultLoginWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_default_login_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Construction is finished by bind, which either returns a binding with all twelve views or
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultLoginWechatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Every step stores the id before searching, so after a break the variable names the first
      // absent view. For example, if both title and title2 are missing, only title is reported,
      // because it is checked first.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.login_other;
      LinearLayout loginOther = ViewBindings.findChildViewById(rootView, id);
      if (loginOther == null) {
        break missingId;
      }

      id = R.id.login_other_way;
      LinearLayout loginOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherWay == null) {
        break missingId;
      }

      id = R.id.login_phone;
      ImageView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_phone_icon;
      ImageView loginPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneIcon == null) {
        break missingId;
      }

      // Bound as com.lihang.ShadowLayout. If the layout uses another class for this id, the
      // binding expects the wrong type.
      id = R.id.login_wechat;
      ShadowLayout loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.protocol;
      LinearLayout protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.protocol_check;
      ImageView protocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheck == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.user_pact;
      TextView userPact = ViewBindings.findChildViewById(rootView, id);
      if (userPact == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityDefaultLoginWechatBinding((ConstraintLayout) rootView, close, loginOther,
          loginOtherWay, loginPhone, loginPhoneIcon, loginWechat, privacyPolicy, protocol,
          protocolCheck, title, title2, userPact);
    }
    // Resolves the failing id to a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException, so callers of bind or inflate see that type
    // for a layout that does not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
