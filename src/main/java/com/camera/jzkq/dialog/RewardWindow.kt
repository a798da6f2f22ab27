/*
 * A centered popup over a blurred background offering two choices. Each button closes the window
 * and then runs its callback if one was registered. The listeners read the callback fields at
 * click time, so the setters work before or after the window is shown.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.camera.jzkq.databinding.WindowRewardBinding
import razerdp.basepopup.BasePopupWindow

class RewardWindow(context: Context) : BasePopupWindow(context) {

    val windowContext: Context = context

    val binding: WindowRewardBinding by lazy {
        WindowRewardBinding.inflate(LayoutInflater.from(windowContext))
    }

    /**
     * Each stays null until its setter runs; a click then only dismisses the popup.
     */
    private var rewardCallback: (() -> Unit)? = null
    private var vipCallback: (() -> Unit)? = null

    fun setRewardCallback(callback: () -> Unit) { rewardCallback = callback }
    fun setVipCallback(callback: () -> Unit) { vipCallback = callback }

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupGravity = Gravity.CENTER

        setContentView(binding.root)

        setBlurBackgroundEnable(true)

        initViews()
    }

    private fun initViews() {
        binding.toReward.setOnClickListener {
            // Dismissal starts before the callback runs, so any screen the callback opens appears
            // with this popup already closing.
            dismiss()
            rewardCallback?.invoke()
        }
        binding.toVip.setOnClickListener {
            dismiss()
            vipCallback?.invoke()
        }
    }

}
