/*
 * Moves or resizes this layout when the user drags one of two bound handle views, set either from
 * layout attributes or through the bind methods. A touch listener on each handle chooses a
 * TouchMode on down. On every move, and once more on up or cancel, it applies the delta from
 * lastPoint and then fires the matching callback. Moving shifts the view through x and y, while
 * resizing rewrites the width and height in layoutParams. Unless enableOutOfWindow is set, both
 * operations are clamped so the layout stays within the root view less the move margins.
 */
package com.drabelix.sdk.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.drabelix.sdk.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 1. 通过手动拖拽指定的 View 进行改变位置
 * 2. 通过手动拖拽指定的 View 进行改变大小
 */
open class DraggableLayout : FrameLayout {

    /**
     * 可以改变位置的 View 点
     */
    private var changePositionView: View? = null

    /**
     * 可以改变大小的 View 点
     */
    private var changeSizeView: View? = null

    /**
     * Stays NONE unless the gesture began on a bound handle; moves in NONE mode are not consumed.
     */
    private var currentTouchMode: TouchMode = TouchMode.NONE

    /** 上次触摸坐标 */
    private val lastPoint = PointF()

    /** 首次触摸坐标 */
    private val downPoint = PointF()


    /**
     * When true, moving and resizing ignore the root view bounds and the margins entirely.
     */
    var enableOutOfWindow = false

    /**
     * Distances in pixels kept from the root view edges while moving; the right and bottom margins
     * also cap the size while resizing.
     */
    var moveMarginLeft = 0f

    var moveMarginTop = 0f

    var moveMarginRight = 0f

    var moveMarginBottom = 0f

    /**
     * Called once per gesture, after the final position step on up or cancel.
     */
    var onChangePositionFinish: (() -> Unit)? = null

    /**
     * Called after every position step during a move, not on the final up step.
     */
    var onChangingPosition: (() -> Unit)? = null

    var onChangeSizeFinish: (() -> Unit)? = null

    /**
     * Lower bound in pixels for resizing; it is overwritten from attributes when those are
     * supplied.
     */
    private var minWidth = resources.getDimensionPixelSize(R.dimen.dp_10)

    private var minHeight = resources.getDimensionPixelSize(R.dimen.dp_10)

    /**
     * A reused buffer for getLocationInWindow, so moves do not allocate a new array on each event.
     */
    private val locationInWindow = IntArray(2)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs)
    }

    /**
     * 初始化属性
     */
    @SuppressLint("CustomViewStyleable")
    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DraggableLayout)
        // -1 marks an attribute that was not set. The children are not inflated yet, so the
        // handles are looked up and bound once attached.
        val changePositionViewId = typedArray.getResourceId(R.styleable.DraggableLayout_change_position_view, -1)
        if (changePositionViewId != -1) {
            post { bindChangePositionView(findViewById(changePositionViewId)) }
        }
        val changeSizeViewId = typedArray.getResourceId(R.styleable.DraggableLayout_change_size_view, -1)
        if (changeSizeViewId != -1) {
            post { bindChangeSizeView(findViewById(changeSizeViewId)) }
        }
        // Both minimums fall back to the dp_10 dimension when the attribute is absent.
        minWidth = typedArray.getDimensionPixelSize(
            R.styleable.DraggableLayout_minWidth, resources.getDimensionPixelSize(
                R.dimen.dp_10
            )
        )
        minHeight = typedArray.getDimensionPixelSize(
            R.styleable.DraggableLayout_minHeight, resources.getDimensionPixelSize(
                R.dimen.dp_10
            )
        )
        typedArray.recycle()
    }

    /**
     * 绑定可以改变位置的 View 点
     */
    fun bindChangePositionView(view: View?) {
        // Replacing a handle leaves the old view's touch listener in place, but its downs return
        // false because that view no longer matches either field.
        changePositionView = view
        if (view != null) {
            interceptViewTouchEvent(view)
        }
    }

    /**
     * 绑定可以改变大小的 View 点
     */
    fun bindChangeSizeView(view: View?) {
        changeSizeView = view
        if (view != null) {
            interceptViewTouchEvent(view)
        }
    }

    /**
     * 拦截指定的 View 点的触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun interceptViewTouchEvent(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The mode is chosen by identity. If one view is bound as both handles,
                    // position takes precedence.
                    currentTouchMode = if (v == changePositionView) {
                        TouchMode.CHANGE_POSITION
                    } else if (v == changeSizeView) {
                        TouchMode.CHANGE_SIZE
                    } else {
                        return@setOnTouchListener false
                    }
                    downPoint.set(event.rawX, event.rawY)
                    lastPoint.set(event.rawX, event.rawY)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    when (currentTouchMode) {
                        TouchMode.CHANGE_POSITION -> {
                            changePosition(event.rawX, event.rawY)
                            onChangingPosition?.invoke()
                        }

                        TouchMode.CHANGE_SIZE -> {
                            changeSize(event.rawX, event.rawY)
                        }

                        else -> {
                            return@setOnTouchListener false
                        }
                    }
                    // lastPoint advances after each step, so the next delta is relative to this
                    // event and not to the down.
                    lastPoint.set(event.rawX, event.rawY)
                    true
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    when (currentTouchMode) {
                        TouchMode.CHANGE_POSITION -> {
                            changePosition(event.rawX, event.rawY)
                            onChangePositionFinish?.invoke()
                        }

                        TouchMode.CHANGE_SIZE -> {
                            changeSize(event.rawX, event.rawY)
                            onChangeSizeFinish?.invoke()
                        }

                        else -> {}
                    }
                    // State is cleared after the last step, and the handle's click is performed at
                    // the end of every gesture, whether or not it moved.
                    currentTouchMode = TouchMode.NONE
                    downPoint.set(0f, 0f)
                    lastPoint.set(0f, 0f)
                    v.performClick()
                    true
                }

                else -> true
            }
        }
    }

    /**
     * The step is clamped to the room between the layout's window position and each root edge. For
     * example, with a root width of 1080, a right margin of 16, the layout at window x 900 and a
     * width of 150, the room is 1080 - 16 - 1050 = 14, so a drag of +30 moves only 14.
     */
    private fun changePosition(rawX: Float, rawY: Float) {
        getLocationInWindow(locationInWindow)
        val rootView = rootView
        val distanceX = rawX - lastPoint.x
        val distanceY = rawY - lastPoint.y
        if (enableOutOfWindow) {
            x += distanceX
            y += distanceY
        } else {
            val moveDistanceX = if (distanceX > 0) {
                // 向右移动
                val x = rootView.width - moveMarginRight - (locationInWindow[0] + width)
                min(x, distanceX)
            } else if (distanceX < 0) {
                // 向左移动
                val x = -locationInWindow[0] + moveMarginLeft
                max(x, distanceX)
            } else {
                0f
            }

            val moveDistanceY = if (distanceY > 0) {
                // 向下移动
                val y = rootView.height - moveMarginBottom - (locationInWindow[1] + height)
                min(y, distanceY)
            } else if (distanceY < 0) {
                // 向上移动
                val y = -locationInWindow[1] + moveMarginTop
                max(y, distanceY)
            } else {
                0f
            }

            if (moveDistanceX != 0f || moveDistanceY != 0f) {
                x += moveDistanceX
                y += moveDistanceY
            }
        }
    }

    /**
     * Changes the size in layoutParams by the drag delta, clamped between the minimums and the
     * space up to the root's right and bottom edges less the margins. It reads width and height as
     * plain numbers, so it expects the layout to have explicit pixel sizes.
     */
    private fun changeSize(rawX: Float, rawY: Float) {
        getLocationInWindow(locationInWindow)
        val rootView = rootView
        val distanceX = rawX - lastPoint.x
        val distanceY = rawY - lastPoint.y

        val maxWidth = if (enableOutOfWindow) {
            Int.MAX_VALUE
        } else {
            rootView.width - locationInWindow[0] - moveMarginRight.roundToInt()
        }
        val maxHeight = if (enableOutOfWindow) {
            Int.MAX_VALUE
        } else {
            rootView.height - locationInWindow[1] - moveMarginBottom.roundToInt()
        }
        val layoutParams = layoutParams
        val currentWidth = layoutParams.width
        val currentHeight = layoutParams.height

        // For example, a width of 300 with a drag of +25.6 becomes 325.6 and rounds to 326. If
        // maxWidth is 364, a drag of +80 gives 380, which is clamped to 364.
        val newWidth = currentWidth + distanceX
        layoutParams.width = when {
            newWidth <= minWidth -> {
                minWidth
            }

            newWidth >= maxWidth -> {
                maxWidth
            }

            else -> {
                newWidth.roundToInt()
            }
        }
        val newHeight = currentHeight + distanceY
        layoutParams.height = when {
            newHeight < minHeight -> {
                minHeight
            }

            newHeight >= maxHeight -> {
                maxHeight
            }

            else -> {
                newHeight.roundToInt()
            }
        }

        // Assigning layoutParams again requests a layout, so the new size takes effect.
        this.layoutParams = layoutParams
    }

    fun setMinWidth(minWidth: Int) {
        this.minWidth = minWidth
    }

    fun setMinHeight(minHeight: Int) {
        this.minHeight = minHeight
    }

    /**
     * 设置和窗口边缘的距离的外边距补丁
     */
    fun setMoveMargins(margin: Float) {
        this.moveMarginLeft = margin
        this.moveMarginTop = margin
        this.moveMarginRight = margin
        this.moveMarginBottom = margin
    }

    /**
     * Start maps to right in RTL and to left otherwise, resolved from layoutDirection at the time
     * of the call; a later change of direction does not remap it.
     */
    fun setMoveStartMargin(margin: Float) {
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            moveMarginRight = margin
        } else {
            moveMarginLeft = margin
        }
    }

    fun setMoveEndMargin(margin: Float) {
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            moveMarginLeft = margin
        } else {
            moveMarginRight = margin
        }
    }

    enum class TouchMode {
        NONE,
        CHANGE_POSITION,
        CHANGE_SIZE
    }

}
