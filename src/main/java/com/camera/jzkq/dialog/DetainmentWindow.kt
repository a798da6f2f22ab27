/*
 * Centered payment popup that lets the user pick one of two pay providers and shows a three-minute
 * countdown, dismissing itself when the time runs out. show records the chosen provider and
 * highlights its check view before displaying. The pay button only calls payCallback, which can
 * read payProvider, and it leaves the window open.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import com.camera.jzkq.databinding.WindowDetainmentBinding

class DetainmentWindow(context: Context) : OptionWindow(context) {

    var payCallback: (() -> Unit)? = null

    var payProvider: String = "ali_pay"
        private set

    private lateinit var countDownTimer: CountDownTimer

    private val binding by lazy {
        WindowDetainmentBinding.inflate(LayoutInflater.from(context))
    }

    init {
        contentView = binding.root
        popupGravity = Gravity.CENTER

        initListener()
        // 3 * 60 * 1000 is 180000 ms. The timer starts when the window is constructed, not when
        // show is called.
        startCountDown(3 * 60 * 1000L)
    }

    private fun setPayProvider(value: String) {
        payProvider = value
        binding.checkPayAlipay.isSelected = value == "ali_pay"
        binding.checkPayWechat.isSelected = value == "wx_pay"
    }

    fun show(payProvider: String) {
        setPayProvider(payProvider)
        showPopupWindow()
    }

    private fun initListener() {
        binding.checkPayAlipay.setOnClickListener { setPayProvider("ali_pay") }
        binding.checkPayWechat.setOnClickListener { setPayProvider("wx_pay") }
        binding.pay.setOnClickListener {
            payCallback?.invoke()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }

    private fun startCountDown(milliseconds: Long) {
        countDownTimer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms left gives 125 s, so minutes is 2 and seconds is 5, shown as
                // 02 and 05.
                val minutes = millisUntilFinished / 1000 / 60
                val seconds = millisUntilFinished / 1000 % 60
                binding.minute.text = String.format("%02d", minutes)
                binding.second.text = String.format("%02d", seconds)
            }

            override fun onFinish() {
                binding.minute.text = "00"
                binding.second.text = "00"
                dismiss()
            }
        }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the ticks once the window is gone, so that onTick and onFinish no longer touch its
        // views.
        countDownTimer.cancel()
    }
}
