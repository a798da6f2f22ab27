/*
 * Provides the shared base popup for the option windows. It sizes itself to its content and uses
 * bottom, horizontally centered gravity with a vertical offset taken from a dimension resource. It
 * slides in from the top when shown and slides back toward the top when dismissed. Subclasses only
 * supply content and call showPopupWindow.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import com.drabelix.sdk.utils.AppUtils
import com.camera.jzkq.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

open class OptionWindow(context: Context) : BasePopupWindow(context) {

    init {
        popupGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        offsetY = AppUtils.getDimensionPixelSize(R.dimen.dp_26)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .toDismiss()
    }
}
