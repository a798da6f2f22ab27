/*
 * Returns the default permission tip for the given permissions; the alwaysDenied flag is not used.
 */
package com.camera.jzkq.ui.camera

class SetupPermissionTipProvider(private val activity: CameraActivity) : (List<String>, Boolean) -> String {
    override fun invoke(
        allPermissions: List<String>,
        alwaysDenied: Boolean
    ): String = activity.permissionHelper.defaultPermissionTip(allPermissions)
}
