/*
 * Binds the focus marker layout, a FrameLayout root holding an ImageView fill, so callers get both
 * views as fields after a single lookup. The inflate methods create the layout and hand it to
 * bind, which can also wrap a root inflated elsewhere.
 */
package com.drabelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.camera.R;

public final class CameraviewLayoutFocusMarkerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself rather than looking up a child, so this
     * field always exists once the cast succeeds.
     */
    @NonNull
    public final FrameLayout focusMarkerContainer;

    @NonNull
    public final ImageView focusMarkerFill;

    private CameraviewLayoutFocusMarkerBinding(@NonNull FrameLayout rootView,
                                               @NonNull FrameLayout focusMarkerContainer, @NonNull ImageView focusMarkerFill) {
        this.rootView = rootView;
        this.focusMarkerContainer = focusMarkerContainer;
        this.focusMarkerFill = focusMarkerFill;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cameraview_layout_focus_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraviewLayoutFocusMarkerBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a FrameLayout throws ClassCastException before
        // the fill lookup is tried.
        FrameLayout focusMarkerContainer = (FrameLayout) rootView;

        int id = R.id.focusMarkerFill;
        ImageView focusMarkerFill = ViewBindings.findChildViewById(rootView, id);
        if (focusMarkerFill == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CameraviewLayoutFocusMarkerBinding((FrameLayout) rootView, focusMarkerContainer, focusMarkerFill);
    }
}
