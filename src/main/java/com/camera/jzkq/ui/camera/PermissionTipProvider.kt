package com.camera.jzkq.ui.camera

class PermissionTipProvider(
    private val activity: CameraActivity
) : (List<String>, Boolean) -> String {
    /**
     * firstRequest is ignored, so every request gets the same default tip.
     */
    override fun invoke(permissions: List<String>, firstRequest: Boolean): String {
        return activity.permissionHelper.defaultPermissionTip(permissions)
    }
}
