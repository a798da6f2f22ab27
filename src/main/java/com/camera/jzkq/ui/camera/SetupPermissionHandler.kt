/*
 * Logs the denied permissions when any are refused; once all are granted it makes the controllers
 * view in the binding non-clickable.
 */
package com.camera.jzkq.ui.camera

class SetupPermissionHandler(private val activity: CameraActivity) : (Boolean, List<String>, List<String>) -> Unit {
    override fun invoke(
        allGranted: Boolean,
        granted: List<String>,
        denyPermissions: List<String>
    ) {
        if (!allGranted) {
            activity.logHelper.d(activity.permissionHelper.getPermissionString(denyPermissions) + "权限未获取")
        } else {
            activity.binding.controllers.isClickable = false
        }
    }
}
