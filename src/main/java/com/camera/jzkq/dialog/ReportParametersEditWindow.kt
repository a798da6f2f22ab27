/*
 * A centered popup that edits one ReportParameter's value. show stores the parameter and callback,
 * fills the field, then displays the window. Confirm returns the edited text through the callback
 * without writing to the parameter itself.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drabelix.camera.reports.ReportParameter
import com.camera.jzkq.databinding.WindowReportParametersBinding
import razerdp.basepopup.BasePopupWindow

class ReportParametersEditWindow(context: Context) : BasePopupWindow(context) {

    private val binding: WindowReportParametersBinding by lazy {
        WindowReportParametersBinding.inflate(LayoutInflater.from(context))
    }

    private var confirmCallback: ((String) -> Unit)? = null

    /**
     * Set by show before initViews reads it, since reading an unset lateinit property throws.
     */
    private lateinit var reportParameter: ReportParameter

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupGravity = Gravity.CENTER

        setContentView(binding.root)

        setAutoShowKeyboard(binding.parameterEdit, true)
    }

    private fun initViews() {

        // The parameter's title becomes the input hint and its value the starting text, refreshed
        // on every show.
        binding.parameterInput.hint = reportParameter.title
        binding.parameterEdit.setText(reportParameter.value)

        binding.confirm.setOnClickListener {
            // The text is handed back unchanged, even if empty or identical to the old value.
            confirmCallback?.invoke(binding.parameterEdit.text.toString())
            dismiss()
        }

    }

    fun show(reportParameter: ReportParameter, confirmCallback: (String) -> Unit) {
        this.reportParameter = reportParameter
        this.confirmCallback = confirmCallback

        initViews()

        showPopupWindow()
    }

}
