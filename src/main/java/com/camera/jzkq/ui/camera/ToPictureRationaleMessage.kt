/*
 * Supplies one fixed rationale text for the file-access permission prompt and ignores both
 * arguments.
 */
package com.camera.jzkq.ui.camera

// 文件访问权限申请的说明文字
internal object ToPictureRationaleMessage : (List<String>, Boolean) -> String {
    override fun invoke(permissions: List<String>, doNotAskAgain: Boolean): String {
        return "需要您同意允许访问文件权限，以提供导入文件及图片的相关功能"
    }
}
