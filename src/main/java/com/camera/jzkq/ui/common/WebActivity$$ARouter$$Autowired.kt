/*
 * Copies the "url" and "title" string extras of the launching intent into a WebActivity when
 * ARouter injects it. Each field keeps its current value when the extras or that key are absent.
 */
package com.camera.jzkq.ui.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `WebActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws if target is null or not a WebActivity.
    val substitute = target as WebActivity
    substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url
    substitute.title=substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
  }
}
