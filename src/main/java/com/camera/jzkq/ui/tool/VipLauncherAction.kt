package com.camera.jzkq.ui.tool

/**
 * 显示会员购买页面操作:fun `() -> Unit`
 *
 * @param activity 活动上下文。
 */
class VipLauncherAction(
    private val activity: PuzzleActivity
) : () -> Unit {
    override fun invoke() {
        // This only opens the purchase page and does not change VIP state.
        activity.vipHelper.launcherVip()
    }
}
