package com.camera.jzkq.ui.camera

class PermissionTipProvider(
    private val activity: CameraActivity
) : (List<String>, Boolean) -> String {
    /**
     * doNotAskAgain is ignored, so every request gets the same default tip.
     */
    override fun invoke(permissions: List<String>, doNotAskAgain: Boolean): String {
        return activity.permissionHelper.defaultPermissionTip(permissions)
    }
}
