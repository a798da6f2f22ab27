/*
 * Binds the window_reward layout's two ShadowLayout children, to_reward and to_vip, to final
 * fields under a FrameLayout root. inflate creates the tree and passes its root to bind. bind
 * requires both ids to resolve before it builds the object, and otherwise throws
 * NullPointerException naming the first absent one.
 */
package com.camera.jzkq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.lihang.ShadowLayout;

public final class WindowRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout toReward;

  @NonNull
  public final ShadowLayout toVip;

  private WindowRewardBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout toReward,
      @NonNull ShadowLayout toVip) {
    this.rootView = rootView;
    this.toReward = toReward;
    this.toVip = toVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root; passing parent still lets
    // inflate create layout params for that root.
    View root = inflater.inflate(R.layout.window_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // to_reward is checked before to_vip, so if both are missing the message names to_reward.
    missingId: {
      id = R.id.to_reward;
      ShadowLayout toReward = ViewBindings.findChildViewById(rootView, id);
      if (toReward == null) {
        break missingId;
      }

      id = R.id.to_vip;
      ShadowLayout toVip = ViewBindings.findChildViewById(rootView, id);
      if (toVip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new WindowRewardBinding((FrameLayout) rootView, toReward, toVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
