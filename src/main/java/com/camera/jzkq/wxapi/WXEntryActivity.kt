/*
 * Receives WeChat SDK callbacks. Both onCreate and onNewIntent pass the current intent to
 * WechatHelper.wechatApi.handleIntent, which calls back onReq or onResp on this activity. A
 * successful auth response stores its code in the companion's wechatCode for other code to read,
 * and every response path finishes the activity.
 */
package com.camera.jzkq.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drabelix.sdk.helper.LogHelper
import com.drabelix.sdk.helper.WechatHelper
import com.drabelix.sdk.utils.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object {
        /**
         * Shared across instances. It is set only by a successful SendAuth response and left
         * unchanged on cancel, denial or error, so a value from an earlier login can remain.
         */
        var wechatCode: String? = null
        val logHelper = LogHelper("WXEntryActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatHelper.wechatApi.handleIntent(intent, this)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() in step with the newest delivery before it is handled.
        setIntent(intent)
        WechatHelper.wechatApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        logHelper.d("openid = ${req.openId}")
    }

    override fun onResp(resp: BaseResp) {
        // Only auth responses are examined; any other response type just closes the activity.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // The cast relies on COMMAND_SENDAUTH responses being SendAuth.Resp instances.
                    wechatCode = (resp as SendAuth.Resp).code
                    logHelper.d("code=${wechatCode}")
                    finish()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ToastUtils.makeTextShort("授权操作取消")
                    finish()
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    ToastUtils.makeTextShort("微信授权失败")
                    finish()
                }
                else -> {
                    ToastUtils.makeTextShort("微信登录错误")
                    finish()
                }
            }
        } else {
            finish()
        }
    }
}
