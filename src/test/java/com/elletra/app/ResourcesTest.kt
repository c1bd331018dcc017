/*
 * Checks that fixed numeric resource ids still resolve to the expected names and text, so code
 * holding these numbers keeps finding the same resources.
 */
package com.elletra.app

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application is enough, since only resources are read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun resourcePackageKeepsTheFirstCommitsIds() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Values from com/elletra/app/R$string.java and R$color.java.
        assertEquals("com.xitaso.elletra:string/app_name", resources.getResourceName(0x7f100064))
        assertEquals("Elletra", resources.getString(0x7f100064))
        assertEquals("com.xitaso.elletra:color/abc_background_cache_hint_selector_material_dark", resources.getResourceName(0x7f050000))
    }
}
