package com.teldevo.web.app.carpettechnician

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.teldevo.web.app.c.databinding.ActivitySplashBinding
import com.teldevo.web.app.carpettechnician.viewModel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var binding: ActivitySplashBinding

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Initialize a ColorMatrix to control the saturation
        val saturationMatrix = ColorMatrix()
        saturationMatrix.setSaturation(0f) // Start with a fully desaturated image

        // Apply the matrix to a ColorMatrixColorFilter
        val colorFilter = ColorMatrixColorFilter(saturationMatrix)
        binding.logoGif.colorFilter = colorFilter

        // Start an animator that tints the logo with a gray that gradually darkens
        val animator = ValueAnimator.ofInt(100, 0) // From light gray to black
        animator.duration = 2500 // Animation duration in milliseconds
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val color = calculateColor(value)
            // setColorFilter(Int) tints with SRC_ATOP and replaces the grayscale matrix filter set
            // above.
            binding.logoGif.setColorFilter(color)
        }
        animator.start()
        // Login opens after 1.5 s, before the 2.5 s animation ends. finish() keeps the splash off
        // the back stack.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }, 1500)
    }


    // Calculate gray tint color based on animation progress
    private fun calculateColor(progress: Int): Int {
        // Maps progress 0–100 onto 0–255. For example, 0 gives black, and 50 gives 127 because the
        // fraction is truncated.
        val brightnessLevel =
            (progress * 2.55).toInt() // Calculate brightness level based on progress
        return Color.rgb(brightnessLevel, brightnessLevel, brightnessLevel) // Set grayscale RGB value
    }


}
