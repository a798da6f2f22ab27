package com.drabelix.sdk.http

import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.helper.OptionSuccess

/**
 * Converts a request result to an option result, passing on either the success data or the error
 * code and message unchanged.
 */
fun <T> RequestResult<T>.toOptionResult(): OptionResult<T> = when (this) {
    is RequestSuccess ->OptionSuccess(this.data)
    is RequestError ->OptionError(this.code,this.msg)
}
