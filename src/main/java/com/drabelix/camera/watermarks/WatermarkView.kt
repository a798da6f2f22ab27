/*
 * Serves as a base frame for watermark layouts whose first child holds the content. Single-pointer
 * touches that start on a child go to a ViewDragHelper, which moves the child within the padded
 * area, and a release close to the start point counts as a click. setWatermarkScale scales the
 * content and sets padding so that the drag limits follow the scaled size. Subclasses fill the
 * content in refreshInfo, using the text-color and visibility helpers.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import com.drabelix.camera.R
import com.drabelix.camera.config.CameraPreferences
import com.drabelix.sdk.utils.AppUtils
import kotlin.math.abs

abstract class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Turned off so that content scaled past its own bounds, or into the padding set by
     * setWatermarkScale, is still drawn.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    var clickCallback: (() -> Unit)? = null

    /**
     * True while the current gesture started on a child and its events go to dragHelper. It is
     * cleared on release, on cancel or when a second pointer arrives.
     */
    private var isDrag = false
    private val dragHelper =
        ViewDragHelper.create(this, 1.0F, object : ViewDragHelper.Callback() {
            // Keeps the child inside the padding. With a width of 1000, a child of 300 and padding
            // of 50 on each side, left stays within 50..650. If the child is wider than the space,
            // the upper bound wins.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return left.coerceAtLeast(paddingLeft)
                    .coerceAtMost(width - child.width - paddingRight)
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return top.coerceAtLeast(paddingTop)
                    .coerceAtMost(height - child.height - paddingBottom)
            }

            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return true
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            }
        })

    /**
     * Set on ACTION_DOWN and compared with the release point to decide whether the gesture was a
     * click.
     */
    var downPoint: Pair<Float, Float> = 0F to 0F

    /**
     * Throws if the frame has no children, so the content must be added before this is read.
     */
    val watermarkContentView: View
        get() = children.first()

    abstract fun refreshInfo()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = event.pointerCount
        // A second pointer ends any drag in progress and hands the events to the default handling,
        // so multi-touch never moves a child.
        if (count > 1) {
            if (isDrag) {
                isDrag = false
                dragHelper.cancel()
            }
            return super.onTouchEvent(event)
        }
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The hit test uses layout bounds, which ignore scale, and only a hit starts a
                // drag. Returning true keeps the rest of the gesture coming to this method.
                val child = getChildAt(event.x.toInt(), event.y.toInt())
                downPoint = event.x to event.y
                isDrag = child != null
                return if (isDrag) {
                    dragHelper.processTouchEvent(event)
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                return if (isDrag) {
                    dragHelper.processTouchEvent(event)
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                return if (isDrag) {
                    isDrag = false
                    dragHelper.processTouchEvent(event)
                    // A release within 8 px Manhattan distance counts as a click; for example, dx
                    // 5 plus dy 3 gives 8. ACTION_CANCEL is no click.
                    if (event.actionMasked == MotionEvent.ACTION_UP && calculateDistance(
                            downPoint.first,
                            downPoint.second,
                            event.x,
                            event.y
                        ) <= 8
                    ) {
                        clickCallback?.invoke()
                    }
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * Edges count as inside, and where children overlap the lowest index wins.
     */
    private fun getChildAt(x: Int, y: Int): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.left <= x && child.right >= x && child.top <= y && child.bottom >= y) {
                return child
            }
        }
        return null
    }

    private fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return abs(x2 - x1) + abs(y2 - y1)
    }

    fun refreshTextColor() {
        changeTextColor(watermarkContentView as ViewGroup)
    }

    /**
     * Walks the tree depth first. A TextView whose tag equals the no-change string keeps its
     * color, and every other TextView gets the preferred text color.
     */
    private fun changeTextColor(view: View) {
        val noChangeTag = AppUtils.getString(R.string.tag_no_color_change)
        if (view is TextView && (view.tag as? String) != noChangeTag) {
            view.setTextColor(CameraPreferences.textColor)
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childAt = view.getChildAt(i)
                changeTextColor(childAt)
            }
        }
    }

    /**
     * Uses INVISIBLE, so hidden views keep their layout space; isGone uses GONE instead.
     */
    fun isInvisible(watermarkParameter: WatermarkParameter, vararg views: View) {
        for (view in views) {
            view.visibility = if (watermarkParameter.visible) View.VISIBLE else View.INVISIBLE
        }
    }

    fun isGone(watermarkParameter: WatermarkParameter, vararg views: View) {
        for (view in views) {
            view.visibility = if (watermarkParameter.visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The same as isGone(parameter, views), called on the parameter.
     */
    @JvmName("isGoneFor")
    fun WatermarkParameter.isGone(vararg views: View) = isGone(this, *views)

    /**
     * With the default center pivot, each side is padded by half the growth so the drag limits
     * keep the scaled edges in view. For example, a 200 x 100 content at scale 1.5 gives offsets
     * of 50 and 25, and a scale below 1 gives negative padding.
     */
    fun setWatermarkScale(scale: Float) {
        watermarkContentView.scaleX = scale
        watermarkContentView.scaleY = scale
        val offsetX = (scale - 1) * watermarkContentView.width / 2
        val offsetY = (scale - 1) * watermarkContentView.height / 2
        val left = offsetX.toInt()
        val top = offsetY.toInt()
        val right = offsetX.toInt()
        val bottom = offsetY.toInt()
        // Each padding is capped at half the frame's size. With a width of 80 and an offset of 50,
        // 100 is not below 80, so 40 is used.
        val resultLeft = if (left * 2 < width) left else width / 2
        val resultTop = if (top * 2 < height) top else height / 2
        val resultRight = if (right * 2 < width) right else width / 2
        val resultBottom = if (bottom * 2 < height) bottom else height / 2
        setPadding(resultLeft, resultTop, resultRight, resultBottom)
    }
}
