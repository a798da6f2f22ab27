package com.camera.jzkq.ui.camera

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CameraResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any object other than CameraResultActivity.
        val substitute = `object` as CameraResultActivity
        // If the extras or the key are missing, the current value stays, which is an empty string
        // unless already set.
        substitute.filePath = substitute.getIntent().getExtras()?.getString("filePath", substitute.filePath) ?: substitute.filePath
        substitute.watermarkTag = substitute.getIntent().getExtras()?.getString("watermarkTag", substitute.watermarkTag) ?: substitute.watermarkTag
    }
}
