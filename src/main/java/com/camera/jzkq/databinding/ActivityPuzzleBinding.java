/*
 * Inflates the puzzle screen layout and keeps typed references to its fourteen child views. Both
 * inflate overloads end in bind. bind finds each view by id under the root, in the same
 * alphabetical order as the fields, and throws NullPointerException naming the first id it cannot
 * find. A layout change that drops or renames an id therefore fails at inflation and not later.
 * The layout's root must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.jzkq.R;
import com.camera.jzkq.ui.custom.SwitchButton;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binding for activity_puzzle: the camera, its switches with the front/back indicator, the preview
 * grid of shots and the bottom bar (typesetting, watermark, shutter, undo, save).
 */
public final class ActivityPuzzleBinding implements ViewBinding {
  /**
   * The layout root itself; getRoot returns it, and bind does not look it up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final ImageView btnVibration;

  @NonNull
  public final CameraView camera;

  /**
   * If the layout declares another view class under R.id.combo, the assignment in bind throws
   * ClassCastException, because the lookup is typed as SwitchButton.
   */
  @NonNull
  public final SwitchButton combo;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView photograph;

  @NonNull
  public final RecyclerView puzzlePreview;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView typesetting;

  @NonNull
  public final TextView undo;

  @NonNull
  public final TextView watermark;

  /**
   * The parameters follow the same alphabetical order as the fields and the lookups in bind. A
   * view added to the layout needs a field, a parameter, a lookup and a place in the final
   * constructor call.
   */
  private ActivityPuzzleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnFlash, @NonNull ImageView btnSound, @NonNull ImageView btnSwitch,
      @NonNull ImageView btnVibration, @NonNull CameraView camera, @NonNull SwitchButton combo,
      @NonNull TextView count, @NonNull ImageView photograph, @NonNull RecyclerView puzzlePreview,
      @NonNull TextView save, @NonNull TextView typesetting, @NonNull TextView undo,
      @NonNull TextView watermark) {
    this.rootView = rootView;
    this.back = back;
    this.btnFlash = btnFlash;
    this.btnSound = btnSound;
    this.btnSwitch = btnSwitch;
    this.btnVibration = btnVibration;
    this.camera = camera;
    this.combo = combo;
    this.count = count;
    this.photograph = photograph;
    this.puzzlePreview = puzzlePreview;
    this.save = save;
    this.typesetting = typesetting;
    this.undo = undo;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not measured against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below when asked. This way
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The ids in this layout use underscores and the fields drop them: R.id.btn_flash becomes
      // btnFlash, and R.id.puzzle_preview becomes puzzlePreview.
      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_sound;
      ImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_vibration;
      ImageView btnVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnVibration == null) {
        break missingId;
      }

      // bind only finds the CameraView; it neither opens nor configures the camera.
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.combo;
      SwitchButton combo = ViewBindings.findChildViewById(rootView, id);
      if (combo == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.photograph;
      ImageView photograph = ViewBindings.findChildViewById(rootView, id);
      if (photograph == null) {
        break missingId;
      }

      id = R.id.puzzle_preview;
      RecyclerView puzzlePreview = ViewBindings.findChildViewById(rootView, id);
      if (puzzlePreview == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.typesetting;
      TextView typesetting = ViewBindings.findChildViewById(rootView, id);
      if (typesetting == null) {
        break missingId;
      }

      id = R.id.undo;
      TextView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.watermark;
      TextView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPuzzleBinding((ConstraintLayout) rootView, back, btnFlash, btnSound,
          btnSwitch, btnVibration, camera, combo, count, photograph, puzzlePreview, save,
          typesetting, undo, watermark);
    }
    // For example, a layout without the flash button gives "Missing required view with ID:
    // com.camera.jzkq:id/btn_flash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
