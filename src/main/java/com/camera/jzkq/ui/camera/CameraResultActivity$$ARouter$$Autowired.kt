/*
 * Fills a CameraResultActivity's filePath and watermarkTag from its launching intent's extras when
 * ARouter's inject runs on that activity; ARouter locates this ISyringe by its class name.
 */
package com.camera.jzkq.ui.camera

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CameraResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // The SerializationService is fetched anew on every inject.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any object other than CameraResultActivity.
        val substitute = target as CameraResultActivity
        // If the extras or the key are missing, the current value stays, which is an empty string
        // unless already set.
        substitute.filePath = substitute.intent.extras?.getString("filePath", substitute.filePath) ?: substitute.filePath
        substitute.watermarkTag = substitute.intent.extras?.getString("watermarkTag", substitute.watermarkTag) ?: substitute.watermarkTag
    }
}
