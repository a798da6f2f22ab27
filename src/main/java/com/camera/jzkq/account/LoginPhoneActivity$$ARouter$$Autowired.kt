/*
 * Copies the "option" intent extra into LoginPhoneActivity.option when that activity calls
 * ARouter's inject from onCreate.
 */
package com.camera.jzkq.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `LoginPhoneActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target, so this injector serves
    // LoginPhoneActivity only.
    val substitute = target as LoginPhoneActivity
    // A missing bundle or key keeps the field's current value, OPTION_LOGIN.
    substitute.option = substitute.intent.extras?.getInt("option", substitute.option) ?: substitute.option
  }
}
