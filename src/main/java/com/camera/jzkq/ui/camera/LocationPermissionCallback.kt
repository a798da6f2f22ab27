/*
 * Handles the result of a location permission request for one watermark row. When everything is
 * granted, it enables location and shows a toast. It then opens the location picker at once if a
 * location is cached, or otherwise asks for a location first through LocationResultCallback. On
 * denial it only logs the denied permissions. showLocationWindow stores the picked place in the
 * watermark info, then refreshes the row and the watermark view.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.camera.location.LocationHelper
import com.drabelix.camera.watermarks.WatermarkInfo
import com.drabelix.camera.watermarks.WatermarkView
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.dialog.LocationWindow

/**
 * 定位权限申请结果回调
 */
internal class LocationPermissionCallback(private val activity: WatermarkEditActivity,
                                         private val adapter: WatermarkParameterAdapter,
                                         private val watermarkInfo: WatermarkInfo,
                                         private val position: Int,
                                         private val watermarkView: WatermarkView,
) : (Boolean, List<String>, List<String>) -> Unit {
  override fun invoke(
    allGranted: Boolean,
    granted: List<String>,
    deniedPermissions: List<String>,
  ) {
    if (allGranted) {
      LocationHelper.allowLocation = true
      ToastUtils.makeTextShort("正在定位中")
      val currentAMapLocation = LocationHelper.currentAMapLocation
      // With no cached location, a location attempt runs first, and its callback carries the same
      // activity, row and view.
      if (currentAMapLocation == null) {
        activity.locationHelper.tryLocation(
          callback = LocationResultCallback(
            activity, adapter, watermarkInfo, position,
            watermarkView
          )
        )
      } else {
          showLocationWindow(adapter, watermarkInfo, position,
            watermarkView)
      }
    } else {
      activity.logHelper.d(
        activity.permissionHelper.getPermissionString(deniedPermissions) + "权限未获取",
      )
    }
  }

}

internal fun showLocationWindow(adapter: WatermarkParameterAdapter,
                               watermarkInfo: WatermarkInfo,
                               position: Int,
                               watermarkView: WatermarkView,
                               ) {
  val window = LocationWindow(adapter.context)
  // The picked place replaces customLocation before the row at position and the preview are
  // refreshed, so both show the new place.
  window.poiItemV2Callback = {
    window.dismiss()
    watermarkInfo.customLocation = it
    adapter.notifyItemChanged(position)
    watermarkView.refreshInfo()
  }
  window.showPopupWindow()
}
