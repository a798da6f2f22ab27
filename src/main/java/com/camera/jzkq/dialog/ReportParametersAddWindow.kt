/*
 * A centered popup with a text field that raises the keyboard when shown and hands the entered
 * text to a caller-supplied callback on confirm. Click listeners are attached only in show, so the
 * window should be opened through show rather than showPopupWindow.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.camera.jzkq.databinding.WindowReportAddParameterBinding
import razerdp.basepopup.BasePopupWindow

class ReportParametersAddWindow(context: Context) : BasePopupWindow(context) {

    private val binding: WindowReportAddParameterBinding by lazy {
        WindowReportAddParameterBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Replaced on each show call and kept after dismissal.
     */
    private var confirmCallback: ((String) -> Unit)? = null

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupGravity = Gravity.CENTER

        setContentView(binding.root)

        setAutoShowKeyboard(binding.parameterAdd, true)
    }

    private fun initViews() {

        binding.cancel.setOnClickListener {
            dismiss()
        }

        // The callback gets the field's text as typed, possibly empty, before the popup dismisses.
        binding.confirm.setOnClickListener {
            confirmCallback?.invoke(binding.parameterAdd.text.toString())
            dismiss()
        }

    }

    fun show(confirmCallback: (String) -> Unit) {
        this.confirmCallback = confirmCallback

        initViews()

        showPopupWindow()
    }

}
