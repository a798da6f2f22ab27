/*
 * Supplies one fixed rationale text for a permission prompt and ignores both arguments.
 */
package com.camera.jzkq.ui.camera

// 定位权限申请的说明文字
internal object LocationRationaleMessage : (List<String>, Boolean) -> String {
    override fun invoke(permissions: List<String>, doNotAskAgain: Boolean): String {
        return "定位权限以为水印提供位置信息"
    }
}
