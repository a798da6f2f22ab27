/*
 * Binds the activity_login_phone layout to sixteen typed view references plus its ConstraintLayout
 * root. inflate creates the tree and passes its root to bind, which resolves each view by id in a
 * fixed order and only then calls the private constructor. The first id not found ends binding
 * with a NullPointerException that names it. Apart from the final references there is no state,
 * and getRoot returns the same root that bind received.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly like its class and bound to the id ShadowLayout. Inside bind, the local of the
   * same name still lets ShadowLayout be used as a type, as in the loginPhone declaration.
   */
  @NonNull
  public final ShadowLayout ShadowLayout;

  @NonNull
  public final LinearLayout loginOther;

  @NonNull
  public final LinearLayout loginOtherWay;

  /**
   * An ImageView here, unlike the loginPassword field of the password layout binding, which is a
   * ShadowLayout. Code touching both fields must go through their common View type.
   */
  @NonNull
  public final ImageView loginPassword;

  @NonNull
  public final ShadowLayout loginPhone;

  @NonNull
  public final ImageView loginPhoneIcon;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final EditText phoneValue;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayout protocol;

  @NonNull
  public final CheckBox protocolCheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView userPact;

  @NonNull
  public final TextView verifyTip;

  @NonNull
  public final EditText verifyValue;

  /**
   * Only bind calls this, passing views it has already checked for null. Arguments follow the
   * field order, and the two ShadowLayout parameters and the two EditText parameters differ only
   * by position. Swapping same-typed arguments would still compile but would cross the references.
   */
  private ActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout ShadowLayout, @NonNull LinearLayout loginOther,
      @NonNull LinearLayout loginOtherWay, @NonNull ImageView loginPassword,
      @NonNull ShadowLayout loginPhone, @NonNull ImageView loginPhoneIcon,
      @NonNull ImageView loginWechat, @NonNull EditText phoneValue, @NonNull TextView privacyPolicy,
      @NonNull LinearLayout protocol, @NonNull CheckBox protocolCheck, @NonNull TextView title,
      @NonNull TextView title2, @NonNull TextView userPact, @NonNull TextView verifyTip,
      @NonNull EditText verifyValue) {
    this.rootView = rootView;
    this.ShadowLayout = ShadowLayout;
    this.loginOther = loginOther;
    this.loginOtherWay = loginOtherWay;
    this.loginPassword = loginPassword;
    this.loginPhone = loginPhone;
    this.loginPhoneIcon = loginPhoneIcon;
    this.loginWechat = loginWechat;
    this.phoneValue = phoneValue;
    this.privacyPolicy = privacyPolicy;
    this.protocol = protocol;
    this.protocolCheck = protocolCheck;
    this.title = title;
    this.title2 = title2;
    this.userPact = userPact;
    this.verifyTip = verifyTip;
    this.verifyValue = verifyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the layout's root rather than the
    // parent. Attaching, when requested, happens next via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Every lookup writes id first, so a break leaves id pointing at the missing view. Since
      // ShadowLayout is checked first, its absence is reported even if later views are also gone.
      id = R.id.ShadowLayout;
      // The lookup searches the root's descendants and takes the first view with this id. A view
      // of another class with this id fails with ClassCastException on assignment rather than
      // reaching the missing-id message.
      ShadowLayout ShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShadowLayout == null) {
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

      id = R.id.login_password;
      ImageView loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_phone;
      ShadowLayout loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_phone_icon;
      ImageView loginPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneIcon == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.phone_value;
      EditText phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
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
      CheckBox protocolCheck = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.verify_tip;
      TextView verifyTip = ViewBindings.findChildViewById(rootView, id);
      if (verifyTip == null) {
        break missingId;
      }

      id = R.id.verify_value;
      EditText verifyValue = ViewBindings.findChildViewById(rootView, id);
      if (verifyValue == null) {
        break missingId;
      }

      // All sixteen views were found at this point. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityLoginPhoneBinding((ConstraintLayout) rootView, ShadowLayout, loginOther,
          loginOtherWay, loginPassword, loginPhone, loginPhoneIcon, loginWechat, phoneValue,
          privacyPolicy, protocol, protocolCheck, title, title2, userPact, verifyTip, verifyValue);
    }
    // Converts the stored id to its resource name for the exception text, for example one ending
    // in id/verify_value when that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
