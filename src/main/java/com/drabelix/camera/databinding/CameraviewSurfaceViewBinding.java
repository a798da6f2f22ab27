/*
 * Binds a FrameLayout root that contains a SurfaceView for the camera preview, exposing the
 * surface and the root as fields. Both inflate methods finish in bind, which checks that the child
 * exists before it casts the root.
 */
package com.drabelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.camera.R;

public final class CameraviewSurfaceViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 用于显示相机的预览画面。
     */
    @NonNull
    public final SurfaceView surfaceView;

    /**
     * 自身
     */
    @NonNull
    public final FrameLayout surfaceViewRoot;

    /**
     * surfaceViewRoot and rootView always end up as the same FrameLayout, both taken from the one
     * root passed to bind.
     */
    private CameraviewSurfaceViewBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView surfaceView, @NonNull FrameLayout surfaceViewRoot) {
        this.rootView = rootView;
        this.surfaceView = surfaceView;
        this.surfaceViewRoot = surfaceViewRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraviewSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraviewSurfaceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.cameraview_surface_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraviewSurfaceViewBinding bind(@NonNull View rootView) {

        int id = R.id.surface_view;
        SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
        if (surfaceView == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookup, so a missing surface_view is reported by name even when
        // the root is not a FrameLayout; with the child present, a wrong root type throws
        // ClassCastException here.
        FrameLayout surfaceViewRoot = (FrameLayout) rootView;

        return new CameraviewSurfaceViewBinding((FrameLayout) rootView, surfaceView, surfaceViewRoot);
    }
}
