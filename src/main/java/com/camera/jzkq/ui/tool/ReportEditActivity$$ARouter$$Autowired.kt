/*
 * ARouter calls inject with a ReportEditActivity, which fills its reportTag from the extras of the
 * intent that started it.
 */
package com.camera.jzkq.ui.tool

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `ReportEditActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a ReportEditActivity, null included, fails at this cast.
    val substitute = target as ReportEditActivity
    // A missing bundle, key or null value keeps the field's current value.
    substitute.reportTag = substitute.intent.extras?.getString("reportTag", substitute.reportTag) ?: substitute.reportTag
  }
}
