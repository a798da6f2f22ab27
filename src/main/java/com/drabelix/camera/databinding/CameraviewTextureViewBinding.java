/*
 * Wraps a layout whose root is itself a TextureView, so no child lookup is needed and the binding
 * only casts and stores that root. Both inflate methods end in bind, which can also wrap a root
 * inflated elsewhere.
 */
package com.drabelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabelix.camera.R;

public final class CameraviewTextureViewBinding implements ViewBinding {
    @NonNull
    private final TextureView rootView;

    /**
     * Always the same object as rootView; both fields point at the layout root.
     */
    @NonNull
    public final TextureView textureView;

    private CameraviewTextureViewBinding(@NonNull TextureView rootView, @NonNull TextureView textureView) {
        this.rootView = rootView;
        this.textureView = textureView;
    }

    @Override
    @NonNull
    public TextureView getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraviewTextureViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraviewTextureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cameraview_texture_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraviewTextureViewBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly with a NullPointerException whose message names the
        // parameter; a non-null root that is not a TextureView throws ClassCastException on the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextureView textureView = (TextureView) rootView;
        return new CameraviewTextureViewBinding((TextureView) rootView, textureView);
    }
}
