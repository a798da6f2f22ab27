/*
 * Holds direct references to a layout whose root is a FrameLayout containing a GLSurfaceView, so
 * callers reach the preview surface without their own lookups. Either inflate the layout through
 * one of the inflate methods, which both end in bind, or call bind on an already inflated root;
 * bind fails fast if the surface view is absent.
 */
package com.drabelix.camera.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.camera.R;

public final class CameraviewGlViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * XML布局中的GL视图控件，用于显示相机的预览画面。
     */
    @NonNull
    public final GLSurfaceView glSurfaceView;

    private CameraviewGlViewBinding(@NonNull FrameLayout rootView, @NonNull GLSurfaceView glSurfaceView) {
        this.rootView = rootView;
        this.glSurfaceView = glSurfaceView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraviewGlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraviewGlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cameraview_gl_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraviewGlViewBinding bind(@NonNull View rootView) {

        int id = R.id.gl_surface_view;
        // Searches below rootView; a missing ID raises NullPointerException naming the resource,
        // before the FrameLayout cast further down can run.
        GLSurfaceView glSurfaceView = ViewBindings.findChildViewById(rootView, id);
        if (glSurfaceView == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CameraviewGlViewBinding((FrameLayout) rootView, glSurfaceView);
    }
}
