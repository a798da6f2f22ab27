/*
 * Sets PictureActivity.pictureUri from the picture_uri Parcelable extra of its intent when
 * ARouter's inject runs on it. The cast throws for any other target, and for a null one.
 */
package com.camera.jzkq.ui.camera

import android.net.Uri
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `PictureActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PictureActivity
        // A missing bundle or key keeps the field's current value.
        substitute.pictureUri = substitute.intent.getParcelableExtra<Uri>("picture_uri") ?: substitute.pictureUri
    }
}
