/*
 * Composes GlideImageComponentContent.content once, with a no-op applier and a Recomposer, then
 * checks that the content ran and left the ImagePluginComponent's plugin list empty.
 */
package com.skydoves.landscapist.glide

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import com.skydoves.landscapist.components.ImagePluginComponent
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class GlideImageComponentContentTest {
    @Test
    fun contentComposesOnAComponentAndAddsNoPlugin() {
        val component = ImagePluginComponent()
        var composed = false
        // Every tree operation does nothing, so composition can run with no UI host.
        val applier = object : AbstractApplier<Unit>(Unit) {
            override fun insertTopDown(index: Int, instance: Unit) {}
            override fun insertBottomUp(index: Int, instance: Unit) {}
            override fun remove(index: Int, count: Int) {}
            override fun move(from: Int, to: Int, count: Int) {}
            override fun onClear() {}
        }
        // With Dispatchers.Unconfined the recomposer runs its work in place. setContent composes
        // the initial content synchronously, so composed is already set when dispose is called.
        val composition = Composition(applier, Recomposer(Dispatchers.Unconfined))
        composition.setContent {
            GlideImageComponentContent.content(component)
            composed = true
        }
        composition.dispose()
        assertTrue(composed)
        assertTrue(component.plugins.isEmpty())
    }
}
