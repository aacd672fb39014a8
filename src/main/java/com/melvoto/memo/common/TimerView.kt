/*
 * Draws a countdown ring: a pie wedge swept clockwise from the top with its middle erased, so only
 * a band shows. setProgress turns a fraction into the sweep angle, passes the play time of
 * animator, when one is set, to the time-left callback, and redraws. onSizeChanged must run before
 * onDraw, because it creates the offscreen bitmap, its canvas and both rectangles that drawing
 * dereferences.
 */
package com.melvoto.memo.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.memo.ui.ThemeAttributes

class TimerView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private val arcPaint: Paint
    private val clearPaint: Paint
    /**
     * Offscreen target that stays null until onSizeChanged, so an onDraw before sizing would
     * throw.
     */
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var outerRect: RectF? = null
    private var innerRect: RectF? = null
    private var sweepAngle: Float = DEFAULT_VALUE.toFloat()
    internal var animator: ValueAnimator? = null
    internal var callBack: (() -> Unit)? = null
    private var timeLeftCallBack: ((Float) -> Unit)? = null

    init {
        var colorValue = Color.RED
        attrs?.let {
            // The arc color comes from index 0 of ThemeAttributes.attrs, and is red when attrs is
            // null or the value is unset.
            val typedArray = context.obtainStyledAttributes(it, ThemeAttributes.attrs)
            colorValue = typedArray.getColor(0, Color.RED)
            typedArray.recycle()
        }
        arcPaint = Paint().apply {
            isAntiAlias = true
            color = colorValue
        }
        clearPaint = Paint().apply {
            isAntiAlias = true
            color = Color.TRANSPARENT
            // CLEAR erases the pixels this paint covers, punching the inner oval out of the wedge
            // on the offscreen bitmap.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

    }

    /**
     * Set the timer animation progress
     *
     * @param progress
     */
    fun setProgress(progress: Float) {
        animator?.let {
            timeLeftCallBack?.invoke(it.currentPlayTime.toFloat())
        }

        // A progress of 0.25 gives 90 degrees, a quarter wedge, and 1 gives a full ring.
        sweepAngle = progress * 360
        invalidate()
    }

    /**
     * Stop the timer animation
     */
    fun stopAnimation() {
        animator?.let { animatorVl ->
            if (!animatorVl.isRunning) return@let
            animator?.cancel()
            // Cleared before setProgress(0f) so the reset does not report a play time to the
            // time-left callback.
            animator = null
            setProgress(0f)
            callBack?.invoke()
        }
    }

    /**
     * End a running timer at once; the end listener then runs the callback a single time
     */
    fun toggle() {
        if (animator?.isRunning == true) animator?.end()
    }

    override fun onDraw(canvas: Canvas) {
        // Draw into the offscreen bitmap, then copy it onto the view
        this.canvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        if (sweepAngle > 0) {
            // Start angle 270 is twelve o'clock, and useCenter true fills the wedge to the center
            // before the oval is cleared.
            this.canvas!!.drawArc(outerRect!!, 270f, sweepAngle, true, arcPaint)
            this.canvas!!.drawOval(innerRect!!, clearPaint)
        }
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is used for both dimensions, so the view is as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap!!.eraseColor(Color.TRANSPARENT)
            canvas = Canvas(bitmap!!)
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // Ring thickness is 9% of width: at width 200 the inner oval spans 18 to 182.
        val padding = width * 0.09f
        outerRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        innerRect = RectF(
            outerRect!!.left + padding,
            outerRect!!.top + padding,
            outerRect!!.right - padding, outerRect!!.bottom - padding
        )
        invalidate()
    }

    /**
     * Set the callback invoked when the animation is stopped
     */
    fun setCallBack(callback: () -> Unit) {
        callBack = callback
    }

    /**
     * Set the callback receiving the elapsed play time on each progress update
     */
    fun setTimeLeftCallBack(callback: (Float) -> Unit) {
        timeLeftCallBack = callback
    }

}
