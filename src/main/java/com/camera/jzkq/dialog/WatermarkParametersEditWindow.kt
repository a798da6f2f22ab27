/*
 * A centered popup for editing the value of one watermark parameter. show stores the parameter and
 * the callback, fills in the hint and the current text, then displays the popup. Confirm passes
 * the edited text to the callback and dismisses. initViews reads the lateinit parameter, so it
 * works only after show has set it.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.drabelix.camera.watermarks.WatermarkParameter
import com.camera.jzkq.databinding.WindowWatermarkParametersBinding
import razerdp.basepopup.BasePopupWindow

class WatermarkParametersEditWindow(context: Context) : BasePopupWindow(context) {

    private val binding by lazy {
        WindowWatermarkParametersBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Reading this before show has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var watermarkParameter: WatermarkParameter
    private var confirmCallback: ((String) -> Unit)? = null

    private fun initViews() {
        binding.parameterInput.hint = watermarkParameter.title
        binding.parameterEdit.setText(watermarkParameter.value)
        // The listener is set again on each show, so confirm always uses the latest callback.
        binding.confirm.setOnClickListener {
            confirmCallback?.invoke(binding.parameterEdit.text.toString())
            dismiss()
        }
    }

    fun show(
        watermarkParameter: WatermarkParameter,
        confirmCallback: (String) -> Unit,
    ) {
        this.watermarkParameter = watermarkParameter
        this.confirmCallback = confirmCallback
        initViews()
        showPopupWindow()
    }

    init {
        setWidth(MATCH_PARENT)
        setHeight(WRAP_CONTENT)
        setPopupGravity(Gravity.CENTER)
        setContentView(binding.root)
        // The keyboard opens for the input field when the popup appears.
        setAutoShowKeyboard(binding.parameterEdit, true)
    }
}
