/*
 * Provides the views of the window_privacy_agreement layout as typed fields: ShadowLayout
 * containers named agree and cancel, an ImageView check_agree and four TextViews. Instances come
 * from bind, either directly on an existing view or through the inflate overloads, which first
 * create the tree from the layout resource. bind checks seven ids in a fixed order and stops at
 * the first absent one, so either all fields are set or no object exists. The FrameLayout returned
 * by getRoot is the same view that was passed to bind.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class WindowPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout agree;

  @NonNull
  public final ShadowLayout cancel;

  @NonNull
  public final ImageView checkAgree;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView userPact;

  /**
   * Private, so every instance passes through bind's null checks; those checks are what back the
   * NonNull annotations on the public fields.
   */
  private WindowPrivacyAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout agree, @NonNull ShadowLayout cancel, @NonNull ImageView checkAgree,
      @NonNull TextView content, @NonNull TextView privacyPolicy, @NonNull TextView tvContent,
      @NonNull TextView userPact) {
    this.rootView = rootView;
    this.agree = agree;
    this.cancel = cancel;
    this.checkAgree = checkAgree;
    this.content = content;
    this.privacyPolicy = privacyPolicy;
    this.tvContent = tvContent;
    this.userPact = userPact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_privacy_agreement, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on addView with NullPointerException; the
      // one-argument inflate avoids this by always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run agree, cancel, check_agree, content, privacy_policy, tv_content, user_pact; if
      // tv_content and user_pact were both missing, the exception would name tv_content only.
      id = R.id.agree;
      ShadowLayout agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShadowLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check_agree;
      ImageView checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.user_pact;
      TextView userPact = ViewBindings.findChildViewById(rootView, id);
      if (userPact == null) {
        break missingId;
      }

      return new WindowPrivacyAgreementBinding((FrameLayout) rootView, agree, cancel, checkAgree,
          content, privacyPolicy, tvContent, userPact);
    }
    // getResourceName yields package:type/entry, so the message reads like Missing required view
    // with ID: com.camera.jzkq:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
