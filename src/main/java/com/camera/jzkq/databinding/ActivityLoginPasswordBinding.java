/*
 * Binds the activity_login_password layout to typed view references. inflate builds the tree from
 * that layout and hands its root to bind. bind looks up fourteen views by id and passes them, with
 * the root, to the private constructor. An instance therefore exists only when every listed view
 * was found, and the first absent id stops binding with an exception naming it. Each instance
 * holds nothing but these final references and the root, which getRoot returns.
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

public final class ActivityLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final EditText accountValue;

  @NonNull
  public final LinearLayout loginOther;

  @NonNull
  public final LinearLayout loginOtherWay;

  @NonNull
  public final ShadowLayout loginPassword;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final EditText passwordValue;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayout protocol;

  @NonNull
  public final CheckBox protocolCheck;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userPact;

  /**
   * Private, so bind is the only path to an instance. It stores the references without checking
   * them and relies on bind to have found each one.
   */
  private ActivityLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitle, @NonNull EditText accountValue,
      @NonNull LinearLayout loginOther, @NonNull LinearLayout loginOtherWay,
      @NonNull ShadowLayout loginPassword, @NonNull ImageView loginWechat,
      @NonNull TextView passwordTitle, @NonNull EditText passwordValue,
      @NonNull TextView privacyPolicy, @NonNull LinearLayout protocol,
      @NonNull CheckBox protocolCheck, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView userPact) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.accountValue = accountValue;
    this.loginOther = loginOther;
    this.loginOtherWay = loginOtherWay;
    this.loginPassword = loginPassword;
    this.loginWechat = loginWechat;
    this.passwordTitle = passwordTitle;
    this.passwordValue = passwordValue;
    this.privacyPolicy = privacyPolicy;
    this.protocol = protocol;
    this.protocolCheck = protocolCheck;
    this.subTitle = subTitle;
    this.title = title;
    this.userPact = userPact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and leaves it unattached, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params here and addView attaches afterwards, so bind gets the layout's own root instead of
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that after any break it holds the id that failed. The
      // order matters: with account_title and user_pact both absent, only account_title is
      // reported.
      id = R.id.account_title;
      // findChildViewById searches below the root, not the root itself, and returns the first
      // match. The result is assigned as a TextView, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.account_value;
      EditText accountValue = ViewBindings.findChildViewById(rootView, id);
      if (accountValue == null) {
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
      ShadowLayout loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.password_value;
      EditText passwordValue = ViewBindings.findChildViewById(rootView, id);
      if (passwordValue == null) {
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

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_pact;
      TextView userPact = ViewBindings.findChildViewById(rootView, id);
      if (userPact == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's top
      // element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityLoginPasswordBinding((ConstraintLayout) rootView, accountTitle,
          accountValue, loginOther, loginOtherWay, loginPassword, loginWechat, passwordTitle,
          passwordValue, privacyPolicy, protocol, protocolCheck, subTitle, title, userPact);
    }
    // getResourceName turns the numeric id into its full package:type/name, ending for example in
    // id/password_value, so the message names the view. The failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
