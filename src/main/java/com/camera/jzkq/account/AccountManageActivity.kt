/*
 * Shows the account stored in Preferences and lets the user log out or call eliminate on it
 * through LoginViewModel. Avatar and name are read again in every onResume, so changes saved
 * elsewhere appear when the user comes back to this screen. Logout and a successful eliminate both
 * clear Preferences.account and then finish. A feed ad is loaded into feedContainer once, in
 * onCreate.
 */
package com.camera.jzkq.account

import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionSuccess
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.camera.jzkq.R
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.databinding.ActivityAccountManageBinding
import com.camera.jzkq.utils.AdSimpleHelper

class AccountManageActivity : BaseActivity() {

    lateinit var binding: ActivityAccountManageBinding

    private val loginViewModel by viewModels<LoginViewModel>()

    private val adSimpleHelper = AdSimpleHelper(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAccountManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        adSimpleHelper.loadAndShowTemplateFeedAdSimple(binding.feedContainer)
    }

    override fun onResume() {
        super.onResume()
        refreshAccount()
    }

    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.logout.setOnClickListener {
            Preferences.account = null
            finish()
        }

        binding.eliminate.setOnClickListener {
            val account = Preferences.account
            if (account != null) {
                val id = account.id
                if (id != null) {
                    // The request is sent only when an account with a non-null id is stored;
                    // otherwise the click does nothing.
                    loginViewModel.eliminate(id) {
                        // On a true answer the local account is cleared just like logout; on error
                        // the message is shown and the screen stays open.
                        if (it is OptionSuccess && it.data) {
                            Preferences.account = null
                            finish()
                        } else if (it is OptionError) {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun refreshAccount() {
        val account = Preferences.account
        // A null or failing avatar URL falls back to default_avatar, and both cases are cropped to
        // a circle.
        Glide.with(this)
            .load(account?.avatar)
            .error(R.drawable.default_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.avatar)
        // Falls back from nickname to phone number to fixed placeholder text. For example, an
        // empty nickname with phone "123" shows "123", and an empty nickname with an empty phone
        // shows the placeholder.
        binding.nickName.text = if (account?.nickName.isNullOrEmpty()) {
            account?.phoneNumber?.ifEmpty { "无昵称" } ?: "无昵称"
        } else {
            account?.nickName
        }
    }
}
