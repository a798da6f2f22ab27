/*
 * Lays every item on one baseline at a fixed spacing, offset from the centre by its index distance
 * from the selection, so changing selectedIndex and redrawing is all a move takes. Taps and flings
 * go through the GestureDetector into select, which clamps, redraws and notifies; setItems and
 * selectIndex change the state without the listener.
 */
package com.drabelix.sdk.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A row of text items with the selected one centred and highlighted. A tap on an item or a fling
 * moves the selection; selectIndex sets it from code without calling the listener. Ignores touch
 * while disabled.
 */
class HorizontalWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * select calls onWheelItemChanged and then onWheelItemSelected, both with the same clamped
     * position.
     */
    interface OnWheelItemSelectedListener {
        fun onWheelItemSelected(wheelView: HorizontalWheelView?, position: Int)

        fun onWheelItemChanged(wheelView: HorizontalWheelView?, position: Int)
    }

    private var items: List<String> = emptyList()
    private var selectedIndex = 0
    private var listener: OnWheelItemSelectedListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }
    private val normalColor = Color.WHITE
    private val selectedColor = Color.parseColor("#FFFFC107")

    /**
     * Every item gets the width of the widest one plus this gap.
     */
    private val itemGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24F, resources.displayMetrics)

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event is what lets the detector see the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // E.g. width 400, item width 100, tap at x 330: (330 - 200) / 100 = 1.3 rounds to 1,
            // one item right of the selection.
            select(selectedIndex + ((e.x - width / 2F) / itemWidth()).roundToInt())
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling to the left brings the next item to the centre.
            select(if (velocityX < 0) selectedIndex + 1 else selectedIndex - 1)
            return true
        }
    })

    fun setItems(items: List<String>) {
        this.items = items
        // Keeps the selection inside the new list without notifying: index 5 with 3 items becomes
        // 2, and an empty list gives 0.
        selectedIndex = selectedIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    fun selectIndex(index: Int) {
        if (index !in items.indices) return
        selectedIndex = index
        invalidate()
    }

    fun setOnWheelItemSelectedListener(listener: OnWheelItemSelectedListener) {
        this.listener = listener
    }

    private fun select(index: Int) {
        val target = index.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        // An empty list, or a target equal to the current one after clamping, returns without
        // calling the listener.
        if (items.isEmpty() || target == selectedIndex) return
        selectedIndex = target
        invalidate()
        listener?.onWheelItemChanged(this, target)
        listener?.onWheelItemSelected(this, target)
    }

    /**
     * With no items only the gap is left, which is positive, so the tap division stays finite.
     */
    private fun itemWidth(): Float = (items.maxOfOrNull { paint.measureText(it) } ?: 0F) + itemGap

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textHeight = paint.fontMetrics.let { it.descent - it.ascent }
        val wantedHeight = (textHeight + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wantedHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemWidth = itemWidth()
        val centreX = width / 2F
        // Centres the text vertically: ascent is negative, so height 60, ascent -30 and descent 8
        // give a baseline of 41.
        val baseline = (height - paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2F
        items.forEachIndexed { index, text ->
            paint.color = if (index == selectedIndex) selectedColor else normalColor
            paint.isFakeBoldText = index == selectedIndex
            canvas.drawText(text, centreX + (index - selectedIndex) * itemWidth, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while disabled leaves the touch to the parent.
        if (!isEnabled) return false
        return gestureDetector.onTouchEvent(event)
    }
}
