/*
 * Shows a full-width popup pinned to the top of the screen that displays the tip text given to the
 * constructor. It slides down from the top when shown and moves back up to the top when dismissed.
 * The init block sizes and positions the window, sets the inflated binding as its content, and
 * then fills in the tip, so the views exist before any text is written.
 */
package com.drabelix.sdk.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import com.drabelix.sdk.databinding.WindowPermissionBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class PermissionWindow(
    private val context: Context,
    private val tip: String
) : BasePopupWindow(context) {

    /**
     * Inflated on first access, which happens in init when the root is passed to setContentView.
     */
    private val binding: WindowPermissionBinding by lazy {
        WindowPermissionBinding.inflate(LayoutInflater.from(context))
    }

    init {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setPopupGravity(Gravity.TOP)

        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        // initViews runs from init, so the tip is set once at construction and is not refreshed
        // later.
        binding.tip.text = tip
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .from(Direction.TOP)
                    .to(Direction.IDLE)
            )
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .from(Direction.IDLE)
                    .to(Direction.TOP)
            )
            .toShow()
    }

}
