/*
 * Shows the privacy center screen: a back button, a link to the permission settings route, and two
 * entries hidden at startup.
 */
package com.camera.jzkq.ui.mine

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.component.activity.BaseActivity
import com.camera.jzkq.databinding.ActivityPrivacyCenterBinding

class PrivacyCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityPrivacyCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Inflate before initViews runs, because initViews reads the lateinit binding and would
        // throw if it were unset.
        binding = ActivityPrivacyCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {


        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.privacySetting.setOnClickListener {
            ARouter.getInstance().build("/mine/permissionSetting").navigation()
        }

        // GONE rather than INVISIBLE, so these two entries take no layout space and the rows
        // around them close up.
        binding.thirdPartySharedSDK.visibility = View.GONE
        binding.personalInformationCollectionList.visibility = View.GONE
    }

}
