/*
 * Keeps shadow settings in fields whose setters all go through update, which turns them into
 * padding and redraws; onDraw then paints the rounded background with a paint shadow inside that
 * padding before the children are drawn. cornerRadius only redraws, since it does not change the
 * padding.
 */
package com.drabelix.sdk.component.view.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout drawn as a rounded rectangle in layoutBackground with a shadow around it. The
 * shadow needs room, so shadowLimit is kept as padding on every side that shows a shadow.
 */
class FixShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var cornerRadius: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private var shadowHidden = false
    private var shadowHiddenLeft = false
    private var shadowHiddenRight = false
    private var shadowColor = 0x2A000000
    private var shadowLimit = 0F
    private var shadowOffsetX = 0F

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        // FrameLayout skips onDraw otherwise, and the rounded background would never appear.
        setWillNotDraw(false)
        paint.color = Color.WHITE
        // The shadow layer is drawn in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setShadowHidden(hidden: Boolean) {
        shadowHidden = hidden
        update()
    }

    fun setShadowHiddenLeft(hidden: Boolean) {
        shadowHiddenLeft = hidden
        update()
    }

    fun setShadowHiddenRight(hidden: Boolean) {
        shadowHiddenRight = hidden
        update()
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        update()
    }

    fun setShadowLimit(limit: Float) {
        shadowLimit = limit
        update()
    }

    fun setShadowOffsetX(offsetX: Float) {
        shadowOffsetX = offsetX
        update()
    }

    fun setLayoutBackground(color: Int) {
        paint.color = color
        update()
    }

    private fun update() {
        // toInt truncates, e.g. a limit of 12.7 gives 12 px of padding; hiding the shadow removes
        // the padding on all four sides.
        val limit = if (shadowHidden) 0 else shadowLimit.toInt()
        setPadding(
            if (shadowHiddenLeft) 0 else limit, limit,
            if (shadowHiddenRight) 0 else limit, limit
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (shadowHidden || shadowLimit <= 0F) {
            paint.clearShadowLayer()
        } else {
            paint.setShadowLayer(shadowLimit, shadowOffsetX, 0F, shadowColor)
        }
        // The rectangle fills the area inside the padding, leaving the padding as space for the
        // blurred edge.
        rect.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        super.onDraw(canvas)
    }
}
