/*
 * Copies the watermarkTag string extra into WatermarkEditActivity.watermarkTag when ARouter's
 * inject runs on that activity. Any other target type makes the cast throw ClassCastException, and
 * the SerializationService is fetched on each call.
 */
package com.camera.jzkq.ui.camera

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `WatermarkEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WatermarkEditActivity
        // A missing bundle, key or null value keeps the field's current value.
        substitute.watermarkTag = substitute.intent.extras?.getString("watermarkTag", substitute.watermarkTag) ?: substitute.watermarkTag
    }
}
