/*
 * Makes a ConstraintLayout that the user can drag, either by itself or by a drag-point child. On
 * release it snaps to the nearest of four sides of a bounding area, and it turns a quarter turn
 * counter-clockwise when it rests on the top or bottom side. The bounding area is the parent, or a
 * view passed to setParentView, and computeRootTopPoint measures it. getBoundary lets optional
 * boundary views, found by id in the root view, replace single sides. touchEvent moves the view
 * with the finger, selectEdge picks the closest side, and getXPosition and getYPosition turn that
 * side into resting coordinates. They store these in viewX and viewY, which show, onLayout and
 * updateConfig restore. While the user drags, a translucent placeholder in the parent previews
 * where the view will land.
 */
package com.drabelix.sdk.component.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.drabelix.sdk.R
import com.drabelix.sdk.component.view.shadow.FixShadowLayout
import com.drabelix.sdk.helper.LogHelper
import kotlin.math.sqrt

/**
 * The drag and snap switches and the boundary ids come from the AdsorptionEdgeLayout styleable.
 * When the view is built from code without attributes, both switches stay false, so it neither
 * drags nor snaps until they are set.
 */
open class AdsorptionEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Side of the bounding area the view rests on. TOP and BOTTOM mean the view is drawn rotated
     * by -90 degrees.
     */
    enum class EDGE {
        LEFT, TOP, RIGHT, BOTTOM;
    }

    val logHelper = LogHelper("AdsorptionEdgeLayout")

    /**
     * Default duration for show, hide and updatePositionWithAnimation. The drag, release, layout
     * and updateConfig paths pass 0 instead, so the view snaps at once.
     */
    private var animationTime: Long = 300 // 默认动画持续时间（毫秒）

    /**
     * Saved resting position in parent coordinates. getXPosition and getYPosition overwrite it
     * with every result, including the preview positions computed for the drag placeholder.
     */
    var viewX: Float = 0F
        private set

    var viewY: Float = 0F
        private set

    /**
     * Besides the resting side, this decides whether selectEdge measures the rotated footprint and
     * which side gets the tie-breaking bias.
     */
    var selectEdge: EDGE = EDGE.LEFT
        private set

    /**
     * When set, the drag placeholder takes its size instead of this layout's size on the next size
     * change.
     */
    var contentView: View? = null

    /**
     * When set, this replaces the direct parent as the bounding area in computeRootTopPoint.
     */
    private var parentView: View? = null

    /**
     * Gates touchEvent. With it off, touches only get the plain View handling.
     */
    var customIsDrag: Boolean = false

    /**
     * Gates the placeholder preview and the snap on release. With it off, a dragged view stays
     * where it was dropped.
     */
    var customIsAttach: Boolean = false

    /**
     * Ids are looked up in rootView, so boundary views may sit outside this layout. -1 means there
     * is no boundary view on that side.
     */
    var leftViewId: Int = -1
        private set
    private var leftView: View? = null

    var topViewId: Int = -1
        private set
    private var topView: View? = null

    var rightViewId: Int = -1
        private set
    private var rightView: View? = null

    var bottomViewId: Int = -1
        private set
    private var bottomView: View? = null

    /**
     * When a drag point is set, only touches on it move the layout.
     */
    private var dragPointId: Int = -1
    private var dragPoint: View? = null


    /**
     * Last pointer position relative to the bounding area's screen origin. Each MOVE is turned
     * into a delta from it.
     */
    private var mLastRawX = 0f
    private var mLastRawY = 0f
    /**
     * Size of the bounding area. The MOVE range check uses it, so until the area is measured these
     * are 0 and nearly every move is ignored.
     */
    private var mRootMeasuredWidth = 0
    private var mRootMeasuredHeight = 0
    /**
     * Window location of the bounding area, used as the default boundaries.
     */
    private var mRootTopX = 0
    private var mRootTopY = 0
    /**
     * Screen location of the bounding area, subtracted from the raw MotionEvent coordinates.
     */
    private var mRootScreenTopX = 0
    private var mRootScreenTopY = 0

    /**
     * Turns true once a single MOVE step covers at least 2 px. Slow moves under 2 px per event
     * never start a drag, though x and y still follow them.
     */
    private var isDrag = false

    /**
     * Snap limits filled by getBoundary in window coordinates.
     */
    private var startBoundary: Float = 0F
    private var topBoundary: Float = 0F
    private var endBoundary: Float = 0F
    private var bottomBoundary: Float = 0F

    private var shadowOffset = 0F

    private var dragShadowViewGroup: FixShadowLayout? = null
    private var dragShadowView: View? = null

    /**
     * The attribute defaults (true for both switches, -1 for every id) only apply when an
     * AttributeSet is given.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdsorptionEdgeLayout)
            customIsAttach = typedArray.getBoolean(R.styleable.AdsorptionEdgeLayout_customIsAttach, true)
            customIsDrag = typedArray.getBoolean(R.styleable.AdsorptionEdgeLayout_customIsDrag, true)
            dragPointId = typedArray.getResourceId(R.styleable.AdsorptionEdgeLayout_dragPoint, -1)
            leftViewId = typedArray.getResourceId(R.styleable.AdsorptionEdgeLayout_leftView, -1)
            topViewId = typedArray.getResourceId(R.styleable.AdsorptionEdgeLayout_topView, -1)
            rightViewId = typedArray.getResourceId(R.styleable.AdsorptionEdgeLayout_rightView, -1)
            bottomViewId = typedArray.getResourceId(R.styleable.AdsorptionEdgeLayout_bottomView, -1)
            typedArray.recycle()
        }

        shadowOffset = context.resources.getDimension(R.dimen.dp_0)

        // setWillNotDraw(false) lets this ViewGroup run its own draw pass. Being clickable makes
        // View.onTouchEvent consume touches, so MOVE and UP events keep arriving.
        setWillNotDraw(false)
        isClickable = true
    }

    init {
        initAttrs(context, attrs)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // The drag point is resolved at once because its touch listener is attached at the end of
        // this method.
        dragPoint = rootView.findViewById(dragPointId)

        // Boundary lookups and the first readings of x, y and the bounding area are posted, so
        // they run later than inflation.
        post {
            leftView = rootView.findViewById(leftViewId)
            topView = rootView.findViewById(topViewId)
            rightView = rootView.findViewById(rightViewId)
            bottomView = rootView.findViewById(bottomViewId)

            viewX = x
            viewY = y
            computeRootTopPoint()
            // In right-to-left layouts the starting side is RIGHT. Later show calls place the view
            // there.
            if (shouldUseRtlLayout()) {
                this.selectEdge = EDGE.RIGHT
            }
        }
        initDragPoint()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Once a position has been saved, every layout pass snaps the view back to it with the
        // current side and rotation. A saved position of exactly 0,0 counts as no position.
        if (viewX != 0F || viewY != 0F) {
            show(0) { }
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post {
            var width = w
            var height = h
            if (null != contentView) {
                width = contentView!!.width
                height = contentView!!.height
            }

            // The placeholder is created once: a rounded, translucent shadow frame around an empty
            // child sized like the content. Later size changes only resize that child.
            if (dragShadowViewGroup == null) {
                dragShadowViewGroup = FixShadowLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    cornerRadius =
                        resources.getDimensionPixelSize(R.dimen.dp_30)
                    setShadowHidden(false)
                    setShadowColor(Color.TRANSPARENT)
                    setShadowLimit(resources.getDimension(R.dimen.dp_12))
                    setLayoutBackground(0x1A000000)
                }

                dragShadowView = View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(width, height)
                    background = null
                }

                dragShadowViewGroup?.addView(dragShadowView)
                (this@AdsorptionEdgeLayout.parent as ViewGroup).let {
                    // Inserting at this view's index puts the placeholder just before it among the
                    // parent's children, so it is drawn beneath this view. The parent must be a
                    // ViewGroup.
                    val index = it.indexOfChild(this@AdsorptionEdgeLayout)
                    it.addView(dragShadowViewGroup, index)
                }
                dragShadowViewGroup?.visibility = View.GONE
            } else {
                dragShadowView?.let {
                    (it.layoutParams).apply {
                        this.width = width
                        this.height = height
                        it.layoutParams = this
                    }
                }

            }

            // Re-snaps the view so the edge clamps use the new size.
            show(0) {

            }

        }
    }

    /**
     * Re-anchors the view to its boundary views after they have moved or been translated, then
     * refreshes the boundaries.
     */
    fun updateLocation() {
        if (selectEdge == EDGE.LEFT) {
            leftView?.run {
                this@AdsorptionEdgeLayout.x = right + translationX
                // A hidden view's x is not saved at the end of this method, so the new LEFT
                // position is written to viewX here for the next show.
                if (this@AdsorptionEdgeLayout.visibility != View.VISIBLE) {
                    viewX = right + translationX
                }
            }

            val isVisible = visibility == View.VISIBLE
            logHelper.e("leftView:$leftView;isVisible:$isVisible,x:$x")
        }

        if (selectEdge == EDGE.TOP || selectEdge == EDGE.BOTTOM) {
            leftView?.let {
                // Example: width 200, height 80, left view edge at 300, offset 0. x becomes 300 +
                // 40 - 100 = 240, and the visual left is 240 - 40 + 100 = 300.
                val maxXPosition = it.right + it.translationX
                // height/2 and width/2 are Int divisions, so odd sizes lose half a pixel. The test
                // uses the rotated footprint's left edge, as in rotatedFootprint.
                if (x - height / 2 + width / 2 + shadowOffset < maxXPosition) {
                    x = (maxXPosition + height / 2) - width / 2 - shadowOffset
                }
            }
        }

        // On the RIGHT side, the view sits flush against the right boundary view's left side.
        if (selectEdge == EDGE.RIGHT) {
            rightView?.let {
                x = (it.left + it.translationX) - width
            }
        }

        if (selectEdge == EDGE.TOP || selectEdge == EDGE.BOTTOM) {
            rightView?.let {
                val maxXPosition = it.left + it.translationX
                // The rotated visual right edge is the visual left edge plus height.
                if ((x - height / 2 + width / 2) + height - shadowOffset > maxXPosition) {
                    // If the gap between the start boundary and the right view is narrower than
                    // the rotated view, the view is aligned to the start instead. startBoundary
                    // here still holds the value from the previous getBoundary call.
                    if (maxXPosition - height + shadowOffset * 2 < startBoundary) {
                        x = (startBoundary + height / 2) - width / 2 - shadowOffset
                    } else {
                        x = maxXPosition - height / 2 - width / 2 + shadowOffset
                    }

                }
            }
        }


        // Only a visible view's position becomes the saved one.
        if (this@AdsorptionEdgeLayout.visibility == View.VISIBLE) {
            viewX = this@AdsorptionEdgeLayout.x
            viewY = this@AdsorptionEdgeLayout.y
        }

        getBoundary()
    }

    /**
     * Replaces one side's boundary view without moving the layout. The change takes effect at the
     * next boundary or position calculation.
     */
    fun changeBoundaryView(viewId: Int, edge: EDGE) {
        when (edge) {
            EDGE.LEFT -> {
                this.leftViewId = viewId
                this.leftView = rootView.findViewById(leftViewId)
            }

            EDGE.TOP -> {
                this.topViewId = viewId
                this.topView = rootView.findViewById(topViewId)
            }

            EDGE.RIGHT -> {
                this.rightViewId = viewId
                this.rightView = rootView.findViewById(rightViewId)
            }

            EDGE.BOTTOM -> {
                this.bottomViewId = viewId
                this.bottomView = rootView.findViewById(bottomViewId)
            }

            else -> {

            }
        }
    }

    /**
     * Measures the new area at once, so the view should already be laid out when it is passed in.
     */
    fun setParentView(view: View) {
        this.parentView = view
        computeRootTopPoint()
    }

    private fun initDragPoint() {
        // Sends drag-point touches through touchEvent. While no drag is under way, View's own
        // onTouchEvent runs on this layout and skips the override below, so clicks still work.
        // During a drag the event is consumed.
        dragPoint?.setOnTouchListener { _, event ->
            touchEvent(event)
            if (!isDrag) super@AdsorptionEdgeLayout.onTouchEvent(event) else isDrag
        }
    }

    /**
     * Claims every gesture that reaches this layout, even when nothing consumed it. This keeps
     * MOVE and UP events coming and keeps touches from reaching views behind it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        super.dispatchTouchEvent(event)
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With a drag point set, the rest of the layout behaves as a plain clickable view and
        // cannot be dragged.
        if (dragPoint != null) return super.onTouchEvent(event)

        touchEvent(event)
        return if (!isDrag) super.onTouchEvent(event) else isDrag
    }

    /**
     * DOWN anchors the pointer, MOVE shifts x and y by the pointer delta and previews the snap,
     * and UP either snaps the view or saves where it was dropped.
     */
    private fun touchEvent(event: MotionEvent?) {
        val event = event ?: return
        if (!customIsDrag) {
            return
        }

        var curRawX = event.rawX - mRootScreenTopX
        var curRawY = event.rawY - mRootScreenTopY
        val rawX = curRawX
        val rawY = curRawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDrag = false
                mLastRawX = rawX
                mLastRawY = rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves outside the bounding area are dropped without updating the last position,
                // so after re-entry the first delta covers the whole distance travelled outside.
                if (0f <= curRawX && curRawX <= mRootMeasuredWidth && 0f <= curRawY && curRawY <= mRootMeasuredHeight) {
                    curRawX = rawX - mLastRawX
                    curRawY = rawY - mLastRawY
                    // Example: a step of 1 px right and 1 px down gives about 1.41, which is not a
                    // drag yet. A step of 3 and 4 gives 5 and starts one.
                    if (!isDrag) isDrag = sqrt((curRawX * curRawX + curRawY * curRawY).toDouble()) >= 2

                    x += curRawX
                    y += curRawY

                    mLastRawX = rawX
                    mLastRawY = rawY

                    // Here the placeholder is moved, not this view. The position methods read this
                    // view's x, y and size, so the preview shows where this view would land.
                    if (customIsAttach && isDrag) {
                        dragShadowViewGroup?.run {
                            visibility = View.VISIBLE
                            val edge = selectEdge()
                            updatePositionWithAnimation(
                                view = this,
                                duration = 0,
                                edge = edge
                            )
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                dragShadowViewGroup?.visibility = View.GONE
                if (customIsAttach && isDrag) {
                    // 根据当前位置计算最近的吸附边
                    selectEdge = selectEdge()
                    // The listener hears the chosen side even when it equals the previous one.
                    switchEdgeListener?.invoke(selectEdge)
                    changeShadowOffset(selectEdge)
                    updatePositionWithAnimation(
                        view = this@AdsorptionEdgeLayout,
                        duration = 0,
                        edge = selectEdge
                    )

                } else if (isDrag) {
                    // Without snapping the view stays where it was dropped, so later layout passes
                    // restore this spot.
                    viewX = x
                    viewY = y
                }
            }

            else -> {

            }
        }
    }

    /**
     * Turns both side shadows of the placeholder back on, then hides the left one for LEFT and
     * BOTTOM and the right one for TOP and RIGHT.
     */
    private fun changeDragShadowViewGroupHidden(edge: EDGE = this.selectEdge) {
        dragShadowViewGroup?.let { dragShadowViewGroup ->
            dragShadowViewGroup.setShadowHiddenLeft(false)
            dragShadowViewGroup.setShadowHiddenRight(false)
            when (edge) {
                EDGE.LEFT, EDGE.BOTTOM -> {
                    dragShadowViewGroup.setShadowHiddenLeft(true)
                }

                else -> {
                    dragShadowViewGroup.setShadowHiddenRight(true)
                }
            }
        }

    }

    /**
     * Only TOP shifts the placeholder's shadow horizontally, by minus dp_5. Every other side
     * resets the shift to 0.
     */
    private fun changeShadowOffset(edge: EDGE) {
        when (edge) {
            EDGE.LEFT, EDGE.RIGHT, EDGE.BOTTOM -> {
                dragShadowViewGroup?.setShadowOffsetX(0F)
            }

            else -> {
                dragShadowViewGroup?.setShadowOffsetX(-resources.getDimension(R.dimen.dp_5))
            }
        }
    }

    /**
     * 使用动画更新位置
     */
    private fun updatePositionWithAnimation(
        view: View = this@AdsorptionEdgeLayout,
        duration: Long = animationTime, // 默认动画持续时间
        edge: EDGE = this.selectEdge
    ) {
        // Rotation is set as an absolute value, so moving between TOP and BOTTOM keeps -90 and
        // animates no extra turn.
        val rotationAngle = when (edge) {
            EDGE.LEFT, EDGE.RIGHT -> 0f
            EDGE.TOP, EDGE.BOTTOM -> -90f
        }

        // getXPosition and getYPosition also store the target in viewX and viewY before the
        // animation runs.
        view.animate()
            .setDuration(duration)
            .rotation(rotationAngle)
            .x(getXPosition(edge))
            .y(getYPosition(edge))
            .start()
    }

    /**
     * Boundaries are refreshed first, so moved boundary views count. Distances are positive inside
     * the area and negative past a side.
     */
    private fun selectEdge(): EDGE {
        getBoundary()
        var w = width
        var h = height
        var curX = x
        var curY = y
        // The footprint is used only when the current side is TOP or BOTTOM, because only then is
        // the view drawn rotated.
        rotatedFootprint()?.let {
            w = it.width
            h = it.height
            curX = it.x
            curY = it.y
        }

        val leftDistance = curX - startBoundary
        val topDistance = curY - topBoundary
        val rightDistance = endBoundary - (curX + w)
        val bottomDistance = bottomBoundary - (curY + h)

        // Every side except the current one gets shadowOffset added, which favours staying put by
        // that amount. Example with offset 0: x 100, width 200 and an area from 0 to 1080 give
        // LEFT 100 and RIGHT 780.
        val distanceMap = mapOf(
            EDGE.LEFT to (leftDistance + shadowOffset - (if (EDGE.LEFT == selectEdge) shadowOffset else 0F)),
            EDGE.TOP to topDistance + shadowOffset - (if (EDGE.TOP == selectEdge) shadowOffset else 0F),
            EDGE.RIGHT to rightDistance + shadowOffset - (if (EDGE.RIGHT == selectEdge) shadowOffset else 0F),
            EDGE.BOTTOM to bottomDistance + shadowOffset - (if (EDGE.BOTTOM == selectEdge) shadowOffset else 0F),
        )

        // mapOf keeps insertion order, so ties go first to LEFT, then TOP, RIGHT and BOTTOM.
        return distanceMap.minByOrNull { it.value }?.key ?: selectEdge
    }

    /**
     * 旋转吸附在上下边时，计算旋转后的位置与宽高
     */
    private fun rotatedFootprint(): Footprint? {
        // Returns null for LEFT and RIGHT. Example: x 100, width 200, height 80, offset 0. The
        // centre is at 200, so the turned footprint starts at 160 and is 80 wide.
        if (selectEdge == EDGE.LEFT || selectEdge == EDGE.RIGHT) {
            return null
        }

        // Under the -90 quarter turn about the centre, width and height swap, the visual left
        // edge becomes x - height/2 + width/2 and the visual top y + height/2 - width/2.
        return Footprint(
            x - height / 2 + width / 2 + shadowOffset,
            y + height / 2 - width / 2,
            height,
            width
        )
    }

    /**
     * Defaults to the bounds area in window coordinates; start is the left side and end the right
     * one in RTL too, as x is. Each boundary view, including its current translation, then
     * overrides its side.
     */
    private fun getBoundary() {
        startBoundary = mRootTopX.toFloat()

        topBoundary = mRootTopY.toFloat()
        endBoundary = (mRootTopX + mRootMeasuredWidth).toFloat()

        bottomBoundary = (mRootTopY + mRootMeasuredHeight).toFloat()

        leftView?.let {
            startBoundary = it.right + it.translationX
        }

        topView?.let {
            topBoundary = it.bottom + it.translationY
        }

        rightView?.let {
            endBoundary = it.left + it.translationX
        }

        // The parent's bottom padding only counts when no bottom view sets that side.
        if (bottomView == null && this@AdsorptionEdgeLayout.parent is ViewGroup) {
            //减去父布局的底部内边距
            bottomBoundary -= (this@AdsorptionEdgeLayout.parent as ViewGroup).paddingBottom

        }

        bottomView?.let {
            bottomBoundary = it.top + it.translationY
        }

    }


    /**
     * Starts from initialX and stores the result in viewX. For TOP and BOTTOM it keeps x but
     * clamps the rotated footprint between the start and end boundaries.
     */
    private fun getXPosition(
        edge: EDGE = this.selectEdge,
        initialX: Float = this@AdsorptionEdgeLayout.x
    ): Float {
        var mX = initialX
        // x uses the same left-to-right coordinates in both layout directions.
        if (shouldUseRtlLayout()) {
            when (edge) {
                EDGE.LEFT -> {
                    mX = leftView?.run {
                        right + translationX
                    } ?: 0f
                }

                EDGE.TOP, EDGE.BOTTOM -> {
                    // Example: width 200, height 80, end 1080, offset 0 and x 950. The visual
                    // right is 1090, so x becomes 940. The start check runs second and wins when
                    // the area is too narrow.
                    if ((mX + height / 2 + width / 2 - shadowOffset) > endBoundary) {
                        mX = endBoundary - height / 2 - width / 2 + shadowOffset
                    }

                    if ((mX - height / 2 + width / 2 + shadowOffset) < startBoundary) {
                        mX = startBoundary - shadowOffset + height / 2 - width / 2
                    }
                }

                // Without a right boundary view, the view's right edge meets endBoundary.
                EDGE.RIGHT -> {
                    mX = rightView?.run {
                        (left + translationX) - this@AdsorptionEdgeLayout.width
                    } ?: (endBoundary - width)
                }
            }
        } else {
            when (edge) {
                EDGE.LEFT -> {
                    mX = leftView?.run {
                        right + translationX
                    } ?: 0f
                }

                EDGE.TOP, EDGE.BOTTOM -> {
                    if ((mX + height / 2 + width / 2 - shadowOffset) > endBoundary) {
                        mX = endBoundary - height / 2 - width / 2 + shadowOffset
                    }

                    if ((mX - height / 2 + width / 2 + shadowOffset) < startBoundary) {
                        mX = startBoundary - shadowOffset + height / 2 - width / 2
                    }
                }

                EDGE.RIGHT -> {
                    mX = rightView?.run {
                        (left + translationX) - this@AdsorptionEdgeLayout.width
                    } ?: (endBoundary - width)
                }
            }
        }

        viewX = mX
        return mX
    }

    /**
     * Starts from initialY and stores the result in viewY. For LEFT and RIGHT it keeps y but
     * clamps it between the top and bottom boundaries, each loosened by shadowOffset.
     */
    private fun getYPosition(
        edge: EDGE = this.selectEdge,
        initialY: Float = this@AdsorptionEdgeLayout.y
    ): Float {
        var mY = initialY

        when (edge) {
            EDGE.LEFT, EDGE.RIGHT -> {
                if ((mY - shadowOffset) < topBoundary) {
                    mY = topBoundary - shadowOffset
                }

                // The bottom check runs second, so a view taller than the area is aligned to the
                // bottom.
                if ((mY - shadowOffset + height) > bottomBoundary) {
                    mY = bottomBoundary - height + shadowOffset
                }
            }

            EDGE.TOP -> {
                // Without a top view, the rotated footprint's top lands at 0. Example: for 200 by
                // 80, y = -40 + 100 = 60, and the visual top is 60 + 40 - 100 = 0.
                mY = if (topView == null) {
                    0f - height / 2 + width / 2
                } else topView?.let {
                    //根据顶部view的下部，作为安全距离
                    it.bottom.toFloat() - height / 2 + width / 2 + it.translationY
                } ?: 0F
            }

            EDGE.BOTTOM -> {
                // Without a bottom view, the rotated bottom lands on the area height minus the
                // parent's padding. Example: height 1920, view 200 by 80, no padding: y = 1780,
                // and the visual bottom is 1780 + 140 = 1920.
                mY = if (bottomView == null) {
                    //底部
                    var bottomY = mRootMeasuredHeight.toFloat() - height / 2 - width / 2
                    //减去父布局的底部内边距
                    if (this@AdsorptionEdgeLayout.parent is ViewGroup) {
                        bottomY -= (this@AdsorptionEdgeLayout.parent as ViewGroup).paddingBottom.toFloat()
                    }
                    bottomY
                } else bottomView?.let {
                    //根据底部view的上部，作为安全距离
                    it.translationY + (it.top.toFloat() - height / 2 - width / 2)
                } ?: 0F

            }
        }
        viewY = mY
        return mY
    }

    /**
     * 移动到起始边界与底部边界的隐藏动画
     */
    fun hide(duration: Long = animationTime, onAnimationEnd: () -> Unit) {
        // Moves the top-left corner to the start and bottom boundaries and leaves the rotation as
        // it is.
        getBoundary()
        // The flag makes the callback run once, on the first frame past 80% of the duration: for
        // 300 ms, after 240 ms. animate() hands back the view's one shared animator, so
        // setListener(null) removes the end listener a previous show left on it.
        var ended = false
        this.animate()
            .setDuration(duration)
            .x(startBoundary)
            .y(bottomBoundary)
            .setUpdateListener {
                if (ended || it.currentPlayTime <= duration * 0.8) {
                    return@setUpdateListener
                } else {
                    ended = true
                    onAnimationEnd()
                }
            }
            .setListener(null)
            .start()

    }

    /**
     * Restores viewX and viewY for the current side, clamped to the current boundaries, and calls
     * back when the animation ends. The update listener is cleared because a hide call may have
     * left one on the shared animator.
     */
    fun show(duration: Long = animationTime, onAnimationEnd: () -> Unit) {
        getBoundary()

        val rotationAngle = when (selectEdge) {
            EDGE.LEFT, EDGE.RIGHT -> 0f
            EDGE.TOP, EDGE.BOTTOM -> -90f
        }

        this.animate().setDuration(duration).rotation(rotationAngle)
            .x(getXPosition(initialX = this.viewX))
            .y(getYPosition(initialY = this.viewY))
            .setUpdateListener(null)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            .start()
    }

    /**
     * Called on each snapping release with the chosen side.
     */
    private var switchEdgeListener: ((EDGE) -> Unit)? = null
    fun setSwitchEdgeListener(listener: (EDGE) -> Unit) {
        this.switchEdgeListener = listener
    }

    /**
     * Any argument left out resets that setting to its default, so callers pass the full saved
     * state. -1 clears a boundary view.
     */
    fun updateConfig(
        viewX: Float = 0F, viewY: Float = 0F, selectEdge: EDGE = EDGE.LEFT,
        leftViewId: Int = -1, topViewId: Int = -1, rightViewId: Int = -1, bottomViewId: Int = -1,
    ) {
        // Only when something changed are the area and boundaries measured again and the view
        // snapped without animation.
        var needChange = false
        if (this.viewX != viewX) {
            this.viewX = viewX
            this.x = viewX
            needChange = true
        }

        if (this.viewY != viewY) {
            this.viewY = viewY
            this.y = viewY
            needChange = true
        }

        if (this.selectEdge != selectEdge) {
            this.selectEdge = selectEdge
            needChange = true
        }

        if (this.leftViewId != leftViewId) {
            this.leftViewId = leftViewId
            this.leftView = rootView.findViewById(leftViewId)
            needChange = true
        }

        if (this.topViewId != topViewId) {
            this.topViewId = topViewId
            this.topView = rootView.findViewById(topViewId)
            needChange = true
        }

        if (this.rightViewId != rightViewId) {
            this.rightViewId = rightViewId
            this.rightView = rootView.findViewById(rightViewId)
            needChange = true
        }

        if (this.bottomViewId != bottomViewId) {
            this.bottomViewId = bottomViewId
            this.bottomView = rootView.findViewById(bottomViewId)
            needChange = true
        }

        if (needChange) {
            computeRootTopPoint()
            getBoundary()
            updatePositionWithAnimation(this@AdsorptionEdgeLayout, 0, selectEdge)
        }
    }


    /**
     * A view set through setParentView takes precedence over the direct parent. With neither, the
     * previous values stay.
     */
    private fun computeRootTopPoint() {
        if (parentView != null) {
            val location = IntArray(2)
            val locationOnScreen = IntArray(2)
            parentView!!.getLocationInWindow(location)
            parentView!!.getLocationOnScreen(locationOnScreen)
            mRootMeasuredHeight = parentView!!.height
            mRootMeasuredWidth = parentView!!.width
            mRootTopX = location[0]
            mRootTopY = location[1]
            mRootScreenTopX = locationOnScreen[0]
            mRootScreenTopY = locationOnScreen[1]
        } else if (this@AdsorptionEdgeLayout.parent is ViewGroup) {
            val parent = this@AdsorptionEdgeLayout.parent as ViewGroup
            val location = IntArray(2)
            val locationOnScreen = IntArray(2)
            parent.getLocationInWindow(location)
            parent.getLocationOnScreen(locationOnScreen)
            mRootMeasuredHeight = parent.height
            mRootMeasuredWidth = parent.width
            mRootTopX = location[0]
            mRootTopY = location[1]
            mRootScreenTopX = locationOnScreen[0]
            mRootScreenTopY = locationOnScreen[1]
        }
    }

    private fun shouldUseRtlLayout() = View.LAYOUT_DIRECTION_RTL == layoutDirection

    /**
     * Visual bounds of the rotated view: its turned top-left corner plus its swapped width and
     * height.
     */
    private data class Footprint(val x: Float, val y: Float, val width: Int, val height: Int)
}
