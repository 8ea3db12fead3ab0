/*
 * Covers the lower part of the image with a vertical gradient that runs from transparent to black.
 * The height of the covered band is a percentage set through setProgress, and each new value
 * triggers a redraw.
 */
package com.teldevo.web.app.carpettechnician

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class AnimatedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint().apply { isAntiAlias = true }
    private var progress: Float = 0f

    fun setProgress(value: Float) {
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // محاسبه محدوده پر شده بر اساس درصد پیشرفت
        val progressTop = height - (height * (progress / 100f))
        val gradientShader = LinearGradient(
            0f, progressTop, 0f, height.toFloat(),
            intArrayOf(Color.TRANSPARENT, Color.BLACK), null, Shader.TileMode.CLAMP
        )
        paint.shader = gradientShader
        canvas.drawRect(0f, progressTop, width.toFloat(), height.toFloat(), paint)
    }
}
