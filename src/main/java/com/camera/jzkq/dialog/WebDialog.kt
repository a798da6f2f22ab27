/*
 * Shows a web page in a dialog fragment. onCreateView inflates the binding, onViewCreated
 * configures the web view, loads the url from the arguments and makes the back button dismiss, and
 * onStart sizes and centers the window over a transparent background.
 */
package com.camera.jzkq.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.drabelix.sdk.component.dialog.BaseDialogFragment
import com.drabelix.sdk.utils.AppUtils
import com.drabelix.sdk.utils.DimensionUtil
import com.camera.jzkq.databinding.DialogWebBinding

class WebDialog() : BaseDialogFragment() {

    // The url goes in the arguments, so the system can re-create the dialog with no arguments to
    // its constructor after a rotation or a restore.
    constructor(url: String) : this() {
        arguments = bundleOf("url" to url)
    }

    /**
     * Read from the arguments on each access. It throws if the arguments or the "url" entry are
     * missing, so the dialog must be built with the url constructor.
     */
    private val url: String
        get() = requireArguments().getString("url")!!

    companion object {
        const val TAG = "PrivacyPolicyDialog"
    }

    lateinit var binding: DialogWebBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogWebBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings are applied before loadUrl so the first page already loads with them.
        binding.webContent.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = false
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = true
            textZoom = 100
            displayZoomControls = false
            supportMultipleWindows()
            allowFileAccess = true
        }
        binding.webContent.loadUrl(url)
        binding.back.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val screenDimensions = DimensionUtil.getScreenDimensions(AppUtils.getAppContext())
            // Width and height are 95% and 90% of the screen, truncated: a 1080 by 2340 screen
            // gives 1026 by 2106 pixels.
            setLayout((screenDimensions.widthPixels * 0.95f).toInt(), (screenDimensions.heightPixels * 0.9f).toInt())
            setGravity(Gravity.CENTER)
        }
    }

}
