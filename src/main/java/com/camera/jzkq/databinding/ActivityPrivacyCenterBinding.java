/*
 * Inflates the privacy centre layout and keeps typed references to its back button and three text
 * entries. Both inflate overloads end in bind. bind looks up each view by id under the root and
 * builds the object only when all four are found; otherwise it throws NullPointerException naming
 * the first missing id. The layout's root must be a ConstraintLayout, as the cast in bind
 * requires.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;

/**
 * Binding for R.layout.activity_privacy_center: back and the three entries of the privacy centre.
 */
public final class ActivityPrivacyCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView personalInformationCollectionList;

  @NonNull
  public final TextView privacySetting;

  @NonNull
  public final TextView thirdPartySharedSDK;

  /**
   * Private, so instances come only from bind, which checks every view first; the fields are
   * therefore never null.
   */
  private ActivityPrivacyCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView personalInformationCollectionList, @NonNull TextView privacySetting,
      @NonNull TextView thirdPartySharedSDK) {
    this.rootView = rootView;
    this.back = back;
    this.personalInformationCollectionList = personalInformationCollectionList;
    this.privacySetting = privacySetting;
    this.thirdPartySharedSDK = thirdPartySharedSDK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not measured against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below when asked. This way
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_privacy_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.personalInformationCollectionList;
      TextView personalInformationCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationCollectionList == null) {
        break missingId;
      }

      id = R.id.privacySetting;
      TextView privacySetting = ViewBindings.findChildViewById(rootView, id);
      if (privacySetting == null) {
        break missingId;
      }

      id = R.id.thirdPartySharedSDK;
      TextView thirdPartySharedSDK = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartySharedSDK == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPrivacyCenterBinding((ConstraintLayout) rootView, back,
          personalInformationCollectionList, privacySetting, thirdPartySharedSDK);
    }
    // getResourceName gives the full resource name, such as "com.camera.jzkq:id/privacySetting"
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
