package com.camera.jzkq.ui.tool

/**
 * 权限提示提供者。
 * 根据请求的权限列表返回默认的权限提示文本。
 */
class PermissionTipProvider(
    private val activity: PuzzleActivity
) : (List<String>, Boolean) -> String {

    /**
     * 提供提示。
     *
     * @param permissions 请求的权限列表。
     * @param doNotAskAgain 未使用。
     * @return 默认的权限提示。
     */
    override fun invoke(permissions: List<String>, doNotAskAgain: Boolean): String {
        // The doNotAskAgain flag is ignored, and the tip depends only on the permission list.
        return activity.permissionHelper.defaultPermissionTip(permissions)
    }
}
