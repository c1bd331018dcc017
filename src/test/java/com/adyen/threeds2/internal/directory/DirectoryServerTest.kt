/*
 * Tests the input rules of the directory server loader under Robolectric. A null id with a config
 * whose key is base64url-encoded JSON yields a server. An empty id, a missing config and an
 * unknown id each throw. Certificates for a null id are refused even with that config.
 */
package com.adyen.threeds2.internal.directory

import android.app.Application
import android.util.Base64
import com.adyen.threeds2.exception.InvalidInputException
import com.adyen.threeds2.exception.SDKRuntimeException
import com.adyen.threeds2.util.AdyenConfigParameters
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectoryServerTest {

    private fun config(key: String) = AdyenConfigParameters.Builder("F000000000", key).build()

    @Test
    fun loadsTheConfiguredServerAndRefusesBadKeysAndUnknownIds() {
        // The key is a minimal JSON object, encoded URL-safe and without line wraps, and the
        // loader accepts it.
        val key = Base64.encodeToString("{\"kty\":\"RSA\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        assertNotNull(DirectoryServerLoader.getDirectoryServer(null, config(key)))
        // Bad input, such as an empty id or a missing config, gives InvalidInputException, while
        // an unknown id gives SDKRuntimeException.
        assertThrows(InvalidInputException::class.java) { DirectoryServerLoader.getDirectoryServer("", config("A")) }
        assertThrows(InvalidInputException::class.java) { DirectoryServerLoader.getDirectoryServer(null, null) }
        assertThrows(SDKRuntimeException::class.java) { DirectoryServerLoader.getDirectoryServer("unknown", null) }
        assertThrows(SDKRuntimeException::class.java) { DirectoryServerCertificates.getCertificates(null, config(key)) }
    }
}
