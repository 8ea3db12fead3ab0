/*
 * Keeps finger strokes in an offscreen bitmap that matches the view's size. The stroke in progress
 * stays in a Path and is drawn over the bitmap until the finger lifts. At that point the stroke is
 * painted into the bitmap and the path is cleared. clearCanvas empties both.
 */
package com.teldevo.web.app.carpettechnician.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Signature pad: the finger's strokes are drawn into a bitmap of the view's size, which draw()
 * shows (and so renders into any canvas the view is drawn on).
 */
class CanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // Four density-independent pixels. For example, on a display with density 2.0 the stroke
        // is 8 px wide.
        strokeWidth = 4f * resources.displayMetrics.density
    }
    private val path = Path()
    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private var lastX = 0f
    private var lastY = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // createBitmap rejects zero or negative dimensions, so the view keeps its old bitmap until
        // it has a real size.
        if (w <= 0 || h <= 0) return
        val old = bitmap
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bitmapCanvas = Canvas(it) }
        // Copies the earlier strokes into the top-left of the new bitmap. When the view grows they
        // are kept, and when it shrinks whatever falls outside the new bounds is cut off.
        old?.let { bitmapCanvas!!.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        // Drawn after the bitmap, so the live stroke appears on top of strokes that are already
        // committed.
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                path.moveTo(x, y)
            }
            // Smooths the line by using the previous point as the control point and ending at the
            // midpoint. For example, a last point of (10,10) and a current point of (20,30) end
            // the curve at (15,20).
            MotionEvent.ACTION_MOVE -> path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            MotionEvent.ACTION_UP -> {
                path.lineTo(x, y)
                // Commits the stroke to the bitmap. If the view was never given a size, there is
                // no bitmapCanvas and the stroke disappears when the path is reset.
                bitmapCanvas?.drawPath(path, paint)
                path.reset()
            }
            else -> return false
        }
        // Recorded only for the three handled actions. The next MOVE curves from this point.
        lastX = x
        lastY = y
        invalidate()
        return true
    }

    /** Wipes the signature. */
    fun clearCanvas() {
        path.reset()
        bitmap?.eraseColor(Color.TRANSPARENT)
        invalidate()
    }
}
