/*
 * Adapts the POI search listener to a single result callback. It turns the search status code and
 * result into OptionSuccess or OptionError and ignores single-item searches.
 */
package com.drabelix.camera.location

import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.helper.OptionSuccess

class PoiSearchResultListener(
    private val optionCallback: (optionResult: OptionResult<PoiResultV2>) -> Unit,
) : PoiSearchV2.OnPoiSearchListener {


    override fun onPoiSearched(poiResultV2: PoiResultV2?, code: Int) {
        // 1000 为搜索成功
        if (code == 1000) {
            // A null result still counts as an error, even when the status code reports success.
            if (poiResultV2 == null) {
                optionCallback(OptionError(message = "获取内容为空"))
            } else {
                optionCallback(OptionSuccess(poiResultV2))
            }
        } else {
            // Any code other than 1000 ends up in the message. For example, code 1802 gives
            // "定位错误，错误码：1802".
            optionCallback(OptionError(code, "定位错误，错误码：$code"))
        }

    }

    /**
     * Single-item search results never reach optionCallback.
     */
    override fun onPoiItemSearched(poiItemV2: PoiItemV2?, code: Int) {
    }

}
