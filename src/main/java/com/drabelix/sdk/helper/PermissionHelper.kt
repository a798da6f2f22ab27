/*
 * Wraps XXPermissions so an Activity can ask for a list of permissions, show an explanation first,
 * and get back whether all passed, with granted and denied lists. The first
 * checkAndRequestPermissions turns a text-returning tip callback into a confirm popup or a
 * PermissionWindow, then hands off to the second. The second finds what is still missing, requests
 * those not stored as do-not-ask-again, and sends stored ones to the settings page through
 * toSettingPermissions. Any permission denied in a request is recorded in BasePreferences, so
 * later calls skip the system dialog for it. permissionWindow is shared, and each result reached
 * after a request or the settings page dismisses it.
 */
package com.drabelix.sdk.helper

import android.Manifest
import android.app.Activity
import android.os.Build
import com.drabelix.sdk.component.dialog.PermissionWindow
import com.drabelix.sdk.config.BasePreferences
import com.drabelix.sdk.utils.ChannelUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup

/**
 * The Activity given here is used both for permission checks and to open the settings page.
 */
class PermissionHelper(val context: Activity) {

    /**
     * Logs what was granted or refused, named through getPermissionString.
     */
    val logHelper = LogHelper("PermissionHelper")

    /**
     * Holds the tip window from the non-popup mode so later result callbacks can dismiss it; it
     * stays null while the confirm popup mode is used.
     */
    private var permissionWindow: PermissionWindow? = null

    /**
     * 检查是否已获取权限
     */
    fun checkPermissions(requestPermissions: List<String>): Boolean =
        XXPermissions.isGranted(context, requestPermissions)

    /**
     * 检查并请求权限
     * @param requestPermissions 需要请求的权限列表
     * @param permissionTipCallback 权限提示信息callback
     * @param optionResult 返回权限,第一个List为已授权权限列表,第二个List是当前未授权权限列表
     */
    fun checkAndRequestPermissions(
        requestPermissions: List<String>,
        permissionTipCallback: (List<String>, doNotAskAgain: Boolean) -> Any,
        optionResult: (passAllPermission: Boolean, granted: List<String>, denied: List<String>) -> Unit,
        prePopupWindow: Boolean = ChannelUtils.allowPermissionPrePopupWindow()
    ) {
        // Adapts the text-returning tip into the three-argument form the second overload calls for
        // both the request step and the settings step.
        checkAndRequestPermissions(requestPermissions, { permissions, doNotAskAgain, isAgree ->
            // A callback that gives no text (returns Unit) gets the default tip.
            val msg = permissionTipCallback(permissions, doNotAskAgain) as? String ?: defaultPermissionTip(permissions)
            // In popup mode nothing proceeds until the user picks a button: confirm passes true,
            // cancel passes false. When doNotAskAgain is true, the confirm label points to
            // settings.
            if (prePopupWindow) {
                XPopup.Builder(context).asConfirm(
                    "请求权限说明",
                    msg,
                    "取消",
                    if (doNotAskAgain) "去设置" else "开启权限",
                    { isAgree(true) },
                    { isAgree(false) },
                    false
                ).show()
            } else {
                // A second tip (the settings step) replaces the first instead of leaving it shown.
                permissionWindow?.dismiss()
                permissionWindow = PermissionWindow(context, msg)
                permissionWindow?.showPopupWindow()
                // In window mode the tip stays on screen while the flow goes on at once, as if the
                // user had agreed.
                isAgree(true)
            }
        }, optionResult)
    }


    /**
     * 检查并请求权限,需要自己实现前置权限说明
     * @param requestPermissions 需要请求的权限列表
     * @param permissionTipCallback 权限提示信息callback
     * @param optionResult 返回权限,第一个List为已授权权限列表,第二个List是当前未授权权限列表
     */
    fun checkAndRequestPermissions(
        requestPermissions: List<String>,
        permissionTipCallback: (List<String>, doNotAskAgain: Boolean, (Boolean) -> Unit) -> Unit,
        optionResult: (passAllPermission: Boolean, granted: List<String>, denied: List<String>) -> Unit
    ) {
        // Only permissions still missing right now go forward, so ones granted earlier are never
        // requested again; if none are missing, the result is reported at once and nothing is
        // shown.
        // Android 13+ never grants the legacy write permission, and the saves that ask for it
        // write into the app's own folder, which needs none: there it is not counted as missing.
        val deniedPermissions = XXPermissions.getDenied(context, requestPermissions.filter {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || it != Manifest.permission.WRITE_EXTERNAL_STORAGE
        })
        if (deniedPermissions.isNullOrEmpty()) {
            optionResult(true, deniedPermissions, listOf())
            return
        }

        // 不在询问的权限
        val doNotAskAgainPermissions =
            deniedPermissions.filter { it in BasePreferences.doNotAskAgainPermissions }


        // 待申请的权限
        val toRequestPermissions = deniedPermissions.filter { it !in doNotAskAgainPermissions }

        // If every missing permission is already stored as do-not-ask-again, the system dialog is
        // skipped and the else branch goes straight to the settings step.
        if (toRequestPermissions.isNotEmpty()) {
            permissionTipCallback(toRequestPermissions, false) { preSetting ->
                if (preSetting) {
                    // Every permission to request is added to one request, so the system handles
                    // them together.
                    XXPermissions.with(context).apply {
                        for (p in toRequestPermissions) this.permission(p)
                    }.request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>, allGranted: Boolean
                        ) {
                            if (allGranted) {
                                logHelper.d("获取${getPermissionString(permissions)}全部权限成功")
                                // Permissions stored as do-not-ask-again were left out of the
                                // request, so they still need the settings step. That step also
                                // reports the final result.
                                if (doNotAskAgainPermissions.isEmpty()) {
                                    permissionWindow?.dismiss()
                                    optionResult(true, deniedPermissions, listOf())
                                } else {
                                    toSettingPermissions(
                                        permissionTipCallback,
                                        doNotAskAgainPermissions,
                                        this@PermissionHelper,
                                        deniedPermissions,
                                        optionResult
                                    )
                                }
                            } else {
                                logHelper.d("获取${getPermissionString(permissions)}部分权限成功")
                                // Example: missing [CAMERA, RECORD_AUDIO], granted [CAMERA], no
                                // stored ones, gives finalDenied [RECORD_AUDIO].
                                val finalDenied = deniedPermissions.filter { it !in permissions }
                                if (doNotAskAgainPermissions.isEmpty()) {
                                    permissionWindow?.dismiss()
                                    optionResult(false, permissions, finalDenied)
                                } else {
                                    toSettingPermissions(
                                        permissionTipCallback,
                                        doNotAskAgainPermissions,
                                        this@PermissionHelper,
                                        deniedPermissions,
                                        optionResult
                                    )
                                }
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>, doNotAskAgain: Boolean
                        ) {
                            // Every permission denied here is stored as do-not-ask-again, whatever
                            // the doNotAskAgain flag says. A later call then sends it to the
                            // settings step instead of requesting it.
                            for (p in permissions) setDoNotAskAgainPermission(p)
                            // Only a full denial is reported here; when some were granted, the
                            // partial-grant branch of onGranted gives the result.
                            if (permissions.containsAll(toRequestPermissions)) {
                                if (doNotAskAgainPermissions.isEmpty()) {
                                    permissionWindow?.dismiss()
                                    optionResult(false, listOf(), permissions)
                                } else {
                                    toSettingPermissions(
                                        permissionTipCallback,
                                        doNotAskAgainPermissions,
                                        this@PermissionHelper,
                                        deniedPermissions,
                                        optionResult
                                    )
                                }
                            }
                        }
                    })
                } else {
                    // The user declined the tip, so nothing was requested. The present state is
                    // read again and reported as not passed.
                    val currentDeniedList = XXPermissions.getDenied(context, deniedPermissions)
                    val currentGrantedList = deniedPermissions.filter { it !in currentDeniedList }
                    optionResult(false, currentGrantedList, currentDeniedList)
                }
            }
        } else {
            toSettingPermissions(
                permissionTipCallback,
                doNotAskAgainPermissions,
                this@PermissionHelper,
                deniedPermissions,
                optionResult
            )
        }
    }

    /**
     * The helper is passed in, so helper.context is the Activity that opens the settings page.
     */
    private fun toSettingPermissions(
        permissionTipCallback: (List<String>, doNotAskAgain: Boolean, (Boolean) -> Unit) -> Unit,
        doNotAskAgainPermissions: List<String>,
        helper: PermissionHelper,
        deniedPermissions: MutableList<String>,
        optionResult: (passAllPermission: Boolean, granted: List<String>, denied: List<String>) -> Unit
    ) {
        // The same tip callback is called with doNotAskAgain true, so the caller can word it as a
        // trip to settings.
        permissionTipCallback(doNotAskAgainPermissions, true) { preSetting ->
            if (preSetting) {
                // The settings page is opened for all missing permissions, not only the stored
                // ones.
                XXPermissions.startPermissionActivity(
                    helper.context, deniedPermissions, object : OnPermissionPageCallback {
                        override fun onGranted() {
                            // Returning from the settings page does not tell which permissions
                            // changed, so the state is read again. Example: missing [CAMERA,
                            // RECORD_AUDIO], still denied [RECORD_AUDIO], reports granted
                            // [CAMERA].
                            val newDeniedList = XXPermissions.getDenied(
                                helper.context, deniedPermissions
                            )
                            permissionWindow?.dismiss()
                            if (newDeniedList.isNullOrEmpty()) {
                                optionResult(true, deniedPermissions, listOf())
                            } else {
                                val newGranted = deniedPermissions.filter { p ->
                                    p !in newDeniedList
                                }
                                logHelper.d("获取${getPermissionString(newGranted)}部分权限成功")
                                optionResult(false, newGranted, newDeniedList)
                            }
                        }

                        override fun onDenied() {
                            // Keeps whatever the library's default onDenied does before the state
                            // is read again.
                            super.onDenied()
                            val newDeniedList = XXPermissions.getDenied(
                                helper.context, deniedPermissions
                            )
                            logHelper.d("获取${getPermissionString(newDeniedList)}权限失败")
                            permissionWindow?.dismiss()
                            // Also reached on a partial grant, so what was granted is reported
                            // with the denial.
                            val newGranted = deniedPermissions.filter { p -> p !in newDeniedList }
                            optionResult(false, newGranted, newDeniedList)
                        }
                    })
            } else {
                // helper is this instance, so context here is the same Activity as helper.context.
                val currentDeniedList = XXPermissions.getDenied(context, deniedPermissions)
                val currentGrantedList = deniedPermissions.filter { it !in currentDeniedList }
                optionResult(false, currentGrantedList, currentDeniedList)
            }
        }
    }

    /**
     * Only the camera gets a label. A list without CAMERA gives an empty string, and [CAMERA,
     * RECORD_AUDIO] gives "[相机]".
     */
    fun getPermissionString(permissionList: List<String>): String {
        val stringBuilder = StringBuilder()
        permissionList.forEach {
            when (it) {
                Manifest.permission.CAMERA -> {
                    stringBuilder.append("[相机]")

                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Adds one line per matched permission group, each ending with a newline. Either storage
     * permission adds the same single line. A list with no known permission gives an empty string.
     */
    fun defaultPermissionTip(permissions: List<String>): String {
        val sb = StringBuilder()
        if (permissions.contains(Manifest.permission.CAMERA)) {
            sb.append("同意相机权限以用于拍摄").append('\n')
        }
        if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
            sb.append("同意录音权限以用于录音").append('\n')
        }
        if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
            permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            sb.append("同意存储权限以用于读取保存文件").append('\n')
        }
        if (permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
            sb.append("需要开启存储空间权限，访问本地相册视频，图片提取文本").append('\n')
        }
        return sb.toString()
    }

    /**
     * The stored collection is read, extended and then assigned back as a whole, so the change
     * goes through the property's setter.
     */
    fun setDoNotAskAgainPermission(permission: String) {
        val doNotAskAgainPermissions = BasePreferences.doNotAskAgainPermissions
        doNotAskAgainPermissions.add(permission)
        BasePreferences.doNotAskAgainPermissions = doNotAskAgainPermissions
    }

}
