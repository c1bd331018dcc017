/*
 * Robolectric tests for device data collection. collect() builds a DeviceDataManager from a config
 * and warnings, then reads the V1_1 data as JSON. That JSON holds a version, a values object, an
 * errors object and an array of warning ids. Every key comes from a.a, so the checks compare
 * against its answers rather than literal keys. The tests change the package's declared and
 * granted permissions and a global setting, then check which keys land under values and which
 * error codes under errors.
 */
package com.adyen.threeds2.internal.devicedata

import android.app.Application
import android.os.Build
import android.provider.Settings
import com.adyen.threeds2.Warning
import com.adyen.threeds2.exception.SDKRuntimeException
import com.adyen.threeds2.parameters.ConfigParameters
import com.adyen.threeds2.util.AdyenConfigParameters
import d.a.a.a
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.internal.bytecode.InstrumentationConfiguration

// The names are the hidden-string placeholders that d.a.a.a answers, never the original strings.
@RunWith(DeviceDataTestRunner::class)
@Config(application = Application::class)
class DeviceDataManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * By default the config is empty and there are no warnings.
     */
    private fun collect(config: ConfigParameters = ConfigParameters(), warnings: List<Warning> = emptyList()) =
        DeviceDataManager.create(context, config, warnings).getData(DataVersion.V1_1)

    /**
     * In these tests, a key that fails appears under errors and not under values, and the reverse
     * holds for a key that succeeds.
     */
    private val JSONObject.values get() = getJSONObject(a.a(267))
    private val JSONObject.errors get() = getJSONObject(a.a(268))

    @Test
    fun collectsTheFactorysCollectorsRecordingFailuresBesideTheValues() {
        val warning = object : Warning {
            override fun getID() = "SW01"
            override fun getMessage() = "rooted"
            override fun getSeverity() = Warning.Severity.HIGH
        }
        // Only the warning's ID ends up in the array; its message and severity do not.
        val data = collect(warnings = listOf(warning))
        assertEquals(DataVersion.V1_1.version, data.getString(a.a(266)))
        assertEquals(Build.VERSION.SDK_INT, data.values.getInt(a.a(286)))
        assertEquals(Build.BRAND, data.values.getString(a.a(271)))
        assertEquals(a.a(265), data.values.getString(a.a(279))) // no radio version: the empty-value placeholder
        assertEquals("RE03", data.errors.getString(a.a(488))) // IMEI: permission not declared
        assertFalse(data.values.has(a.a(488)))
        assertEquals(JSONArray().put("SW01").toString(), data.getJSONArray(a.a(264)).toString())
        // A null collector type is rejected with SDKRuntimeException instead of yielding a
        // collector.
        assertThrows(SDKRuntimeException::class.java) { DeviceDataCollectorFactory.createCollector(null) }
    }

    @Test
    fun blockedParametersAreReportedAndNotCollected() {
        // Each blocked key is reported as RE01 and not collected. The key compared with SDK_INT is
        // still collected.
        val config = AdyenConfigParameters.Builder("F013371337", "key")
            .deviceParameterBlockList(setOf(a.a(271), a.a(488))).build()
        val data = collect(config)
        assertEquals("RE01", data.errors.getString(a.a(271)))
        assertEquals("RE01", data.errors.getString(a.a(488)))
        assertFalse(data.values.has(a.a(271)))
        assertEquals(Build.VERSION.SDK_INT, data.values.getInt(a.a(286)))
    }

    @Test
    fun permissionsMustBeDeclaredAndGranted() {
        val pm = shadowOf(context.packageManager)
        // Declaring the permission is not enough: without a grant the key still fails with RE03.
        pm.getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(a.a(483))
        assertEquals("RE03", collect().errors.getString(a.a(488)))
        shadowOf(context).grantPermissions(a.a(483))
        // past the check, the telephony service (a placeholder name here) is missing: unsupported
        assertEquals("RE02", collect().errors.getString(a.a(488)))
    }

    @Test
    fun aMissingSettingIsReportedByItsProbesModifier() {
        // Nothing is stored for these settings yet, so each key's result depends on its modifier
        // alone.
        var data = collect()
        assertEquals(a.a(265), data.values.getString(a.a(309))) // optional: empty
        assertEquals("RE02", data.errors.getString(a.a(311))) // required: unsupported
        assertEquals(0, data.values.getInt(a.a(315))) // withDefault: 0
        // The stored setting name a.a(312) differs from the output key a.a(311). Storing 7 makes
        // that required key report 7 and drop its error.
        Settings.Global.putInt(context.contentResolver, a.a(312), 7)
        data = collect()
        assertEquals(7, data.values.getInt(a.a(311)))
        assertFalse(data.errors.has(a.a(311)))
    }
}

/** Lets the sandbox take Build.VERSION_CODES unchanged: Robolectric adds an instance field to the classes it
 *  instruments, which no device has and on which the API level collector's scan of the version codes would fail. */
class DeviceDataTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Keeps the parent runner's configuration and only excludes that one class from
     * instrumentation.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("android.os.Build\$VERSION_CODES").build()
}
