package com.skydoves.landscapist.glide

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.components.ImagePluginComponent

/**
 * Shared single instance, so callers reuse one lambda instead of allocating per use.
 */
internal object GlideImageComponentContent {

  /** An empty component block that adds no plugins. */
  val content: @Composable ImagePluginComponent.() -> Unit = {
  }
}
