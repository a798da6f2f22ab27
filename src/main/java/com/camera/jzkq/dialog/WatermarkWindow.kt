/*
 * A bottom popup with tabs and pages of watermark groups, plus a container that previews the
 * selected watermark. init sets size, gravity and content, then initViews loads the groups from
 * WatermarkHelper and connects the pager adapter and tabs. refreshCurrentWatermarkInfo moves the
 * helper's view for the chosen tag into the container, then passes the tag to the page adapter so
 * the selection masks update. The popup slides in from the bottom and slides back out to the
 * bottom.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.drabelix.camera.watermarks.WatermarkHelper
import com.drabelix.camera.watermarks.WatermarkInfo
import com.camera.jzkq.R
import com.camera.jzkq.databinding.WindowWatermarkBinding
import com.google.android.material.tabs.TabLayoutMediator
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class WatermarkWindow(
    context: Context,
    private val watermarkInfoCallback: (WatermarkInfo) -> Unit,
    private val watermarkEditCallback: (WatermarkInfo) -> Unit,
) : BasePopupWindow(context) {

    private val binding by lazy { WindowWatermarkBinding.inflate(LayoutInflater.from(context)) }
    private val watermarkHelper = WatermarkHelper(context)

    private fun initViews() {
        // The same list supplies the pages and the tab titles, so tab index i always names page i.
        val watermarkGroups = watermarkHelper.getAllWatermarkGroup()
        binding.watermarkGroupPages.adapter =
            WatermarkPageAdapter(
                context,
                watermarkGroups,
                watermarkInfoCallback,
                watermarkEditCallback,
            )
        // attach() creates the tabs, so tabCount is filled in before the margin loop below runs.
        TabLayoutMediator(binding.watermarkGroupTabs, binding.watermarkGroupPages) { tab, position ->
            tab.text = watermarkGroups[position].title
        }.attach()

        // 设置边距
        for (i in 0 until binding.watermarkGroupTabs.tabCount) {
            // The tab views are taken from the TabLayout's first child and cast to ViewGroup, so
            // the cast depends on that child layout. The margin values are raw pixels, not dp.
            val tabs = binding.watermarkGroupTabs.getChildAt(0) as ViewGroup
            val tab = tabs.getChildAt(i)
            val lp = tab.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(8, 8, 8, 8)
            tab.layoutParams = lp
            tab.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.watermark_group_tab_bg
                )
        }
        // A tap on the preview container closes the popup.
        binding.container.setOnClickListener {
            dismiss()
        }
    }

    fun refreshCurrentWatermarkInfo(watermarkInfo: WatermarkInfo?) {
        if (watermarkInfo == null) {
            // A null selection clears the preview, and the page adapter below still clears the
            // mask.
            binding.container.removeAllViews()
        } else {
            // When the helper returns no view, the preview stays as it was, but the selection
            // below is still updated.
            val watermarkView = watermarkHelper.getWatermarkView(watermarkInfo.tag)
            if (watermarkView != null) {
                // A view can have only one parent, and addView throws IllegalStateException if it
                // still has one, so the view is detached from its old parent first.
                if (watermarkView.parent != null) {
                    (watermarkView.parent as ViewGroup).removeView(watermarkView)
                }
                binding.container.removeAllViews()
                val params =
                    FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        gravity = Gravity.BOTTOM or Gravity.CENTER
                    }
                binding.container.addView(watermarkView, params)
                // The view's info is refreshed after it is added to the container.
                watermarkView.refreshInfo()
            }
        }
        (binding.watermarkGroupPages.adapter as? WatermarkPageAdapter)
            ?.refreshSelectedWatermark(watermarkInfo?.tag)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()
    }

    init {
        setWidth(MATCH_PARENT)
        setHeight(WRAP_CONTENT)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(binding.root)
        initViews()
    }


}
