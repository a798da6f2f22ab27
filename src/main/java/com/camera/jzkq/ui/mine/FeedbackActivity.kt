/*
 * Feedback form. While the user types, the content field's length is shown as a counter. The
 * confirm button sends the content and the contact field to the server's feedback endpoint, shows
 * the reply and closes the screen on success.
 */
package com.camera.jzkq.ui.mine

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.AntiShakeClickListener
import com.drabelix.sdk.http.RequestError
import com.drabelix.sdk.http.RequestSuccess
import com.drabelix.sdk.service.Service
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }

        binding.contactContent.doAfterTextChanged {
            // A null Editable counts as 0; typing five characters shows 5/200.
            binding.statistics.text = "${it?.length ?: 0}/200"
        }

        binding.confirm.setOnClickListener(AntiShakeClickListener {
            submit()
        })
    }

    /**
     * The server keeps the feedback and refuses an empty one; its message is shown either way.
     */
    private fun submit() {
        // Both fields are read and trimmed here on the main thread, before the coroutine moves to
        // IO, so a field holding only spaces is sent as empty.
        val form = hashMapOf(
            "content" to binding.contactContent.text.toString().trim(),
            "contact" to binding.contactWay.text.toString().trim()
        )
        // lifecycleScope cancels the work when the screen is destroyed, so a reply that arrives
        // after that shows no toast and calls no finish.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = Service.request<Boolean>("${AppConfig.baseUrl}/api/v1/feedback/pub/add", form = form)
            // The result is handled back on the main thread. A RequestError whose msg is null
            // falls back to a fixed failure text.
            withContext(Dispatchers.Main) {
                when (result) {
                    is RequestSuccess -> {
                        ToastUtils.makeTextShort("提交成功，感谢您的反馈")
                        finish()
                    }
                    is RequestError -> ToastUtils.makeTextShort(result.msg ?: "提交失败")
                }
            }
        }
    }
}
