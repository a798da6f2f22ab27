/*
 * Centered popup offering a coupon. The close button only dismisses it. The coupon button runs
 * couponCallback if one is set, then shows a success toast, then dismisses, in that order.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.databinding.WindowCouponBinding

class CouponWindow(context: Context) : OptionWindow(context) {

    var couponCallback: (() -> Unit)? = null

    private val binding by lazy {
        WindowCouponBinding.inflate(LayoutInflater.from(context))
    }

    init {
        contentView = binding.root
        popupGravity = Gravity.CENTER

        initListener()
    }

    private fun initListener() {
        binding.close.setOnClickListener { dismiss() }
        binding.coupon.setOnClickListener {
            couponCallback?.invoke()
            ToastUtils.makeTextShort("领取成功")
            dismiss()
        }
    }
}
