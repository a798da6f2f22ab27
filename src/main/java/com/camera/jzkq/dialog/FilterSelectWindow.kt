/*
 * Full-width popup anchored at the bottom that shows the given filters through FilterAdapter. It
 * slides up from the bottom edge when shown and back down when dismissed. A tap on a cell reaches
 * filterCallback through the adapter, so the caller sets filterCallback on this window to receive
 * the chosen filter. The window does not dismiss itself when a filter is selected.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.view.animation.Animation
import com.camera.jzkq.databinding.WindowFilterBinding
import com.otaliastudios.cameraview.filter.Filters
import com.otaliastudios.cameraview.filter.Filters.*
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class FilterSelectWindow(context: Context, val filters: List<Filters>) :
        BasePopupWindow(context) {

    companion object {
        private var allFilters = listOf(
                NONE,
                AUTO_FIX,
                BLACK_AND_WHITE,
                CROSS_PROCESS,
                DOCUMENTARY,
                FILL_LIGHT,
                GRAIN,
                GRAYSCALE,
                HUE,
                INVERT_COLORS,
                LOMOISH,
                POSTERIZE,
                SATURATION,
                SEPIA,
                SHARPNESS,
                TEMPERATURE,
                TINT,
                VIGNETTE
        )
    }

    /**
     * Holds the constructor's context for the lazy binding, which is first inflated inside init
     * when contentView is assigned.
     */
    val popupContext: Context = context

    private val binding by lazy {
        WindowFilterBinding.inflate(LayoutInflater.from(popupContext))
    }

    var filterCallback: ((Filters) -> Unit)? = null

    init {
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.WRAP_CONTENT
        popupGravity = Gravity.BOTTOM
        contentView = binding.root

        // The adapter's lambda reads this window's filterCallback at tap time, so a callback
        // assigned after construction still receives selections.
        binding.filters.adapter =
                FilterAdapter(context, filters).apply { filterCallback = { this@FilterSelectWindow.filterCallback?.invoke(it) } }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE))
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
                .toShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Logs each dismissal under the CameraActivity tag.
        Log.d("CameraActivity", "onDismiss: ")
    }
}
