/*
 * Receives WeChat payment callbacks through handleIntent in onCreate and onNewIntent. Type-5
 * responses are forwarded to observers on the LiveDataBus key "wechatPayResp", and the activity
 * then closes without animation after any response.
 */
package com.camera.jzkq.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drabelix.sdk.helper.LiveDataBus
import com.drabelix.sdk.helper.WechatHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatHelper.wechatApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WechatHelper.wechatApi.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored here.
     */
    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        // 5 = pay response
        if (resp!=null&& resp.type == 5) {
            LiveDataBus.with<BaseResp>("wechatPayResp").postValue(resp)
        }
        // Zero resource ids suppress the transition, so the activity closes without a visible
        // animation.
        overridePendingTransition(0, 0);
        finish()

    }
}
