/*
 * Groups integer request and result codes as compile-time constants. Every value here is distinct,
 * so callers can compare them directly.
 */
package com.drabelix.sdk.config

object CodeConfig {

    /**支付成功*/
    const val RESULT_CODE_PAY_SUCCESS = 32
    /**支付失败*/
    const val RESULT_CODE_PAY_FAIL = 33

    /**登录成功*/
    const val RESULT_CODE_LOGIN_SUCCESS = 1

    const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1000

    const val RESULT_CODE_BAIDU_LOGIN = 10003

    const val REQUEST_CODE_CHOOSER_FILE = 51

}
