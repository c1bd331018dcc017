/*
 * Checks that ResponseMessage.parse accepts or rejects JSON built from Strings keys, and checks
 * the JSON that ErrorRequest and ChallengeRequest write. response() gives every message the same
 * identifiers, and challenge() adds the fields a challenge in progress needs. Each test then adds,
 * removes or breaks one field. The change picks either the parsed subtype or the ErrorCode that
 * parse throws inside an SdkException. code() reduces each rejection to its ErrorCode, so one test
 * can compare many cases.
 */
package com.adyen.threeds2.internal.messages

import android.app.Application
import com.adyen.threeds2.internal.errors.SdkException
import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode
import com.adyen.threeds2.internal.http.protocol.messages.types.MessageType
import com.adyen.threeds2.internal.http.protocol.messages.types.UiType
import com.adyen.threeds2.internal.http.protocol.request.ChallengeData
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import util.text.encoded.Strings

// Field names are the hidden-string placeholders that Strings answers, never the original strings.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesTest {

    /**
     * Every JSON key comes from Strings.get by index, so a key is known here only by its index and
     * by what the assertions show it carries.
     */
    private fun s(index: Int) = Strings.get(index)
    /**
     * These identifiers are written by response() and read back by the assertions, so parsing must
     * return each one unchanged.
     */
    private val sdkId = "8a880dc0-d2d2-4067-bcb1-b08d1690b26e"
    private val serverId = "a7e2b0d4-3c55-4bf1-9a4b-5d7c2a1e6f90"
    private val acsId = "0f3c7c68-9a3b-4b59-8e1c-8e0b6b0a2d11"

    /**
     * The type string is written under both s(123) and s(126). Removing s(123) makes parse throw
     * MESSAGE_RECEIVED_INVALID, and so does the type "CReq".
     */
    private fun response(type: String) = JSONObject()
        .put(s(123), type).put(s(126), type).put(s(127), sdkId).put(s(128), serverId).put(s(129), acsId)
        .put(s(130), sdkId)

    /**
     * A challenge still in progress. The HTML under s(99) becomes HtmlUiElement.htmlContent with
     * uiType HTML_UI, as the first test checks.
     */
    private fun challenge() = response("CRes").put(s(81), 1).put(s(82), "CHALLENGE").put(s(85), "05")
        .put(s(75), 5).put(s(78), 5).put(s(79), "CHALLENGE").put(s(99), "<p/>")

    /**
     * assertThrows fails the test if parse returns normally, so every case passed here must be
     * rejected, and only the thrown errorCode is compared.
     */
    private fun code(json: JSONObject) =
        assertThrows(SdkException::class.java) { ResponseMessage.parse(json) }.errorCode

    @Test
    fun parsesAChallengeResponseWithItsUiElement() {
        // The cast fails the test if parse picks another subtype, so a "CRes" type must yield a
        // ChallengeResponse.
        val message = ResponseMessage.parse(challenge()) as ChallengeResponse
        assertEquals(MessageType.CHALLENGE_RESPONSE, message.messageType)
        assertEquals(acsId, message.acsTransactionId)
        val element = message.uiElement as HtmlUiElement
        assertEquals(UiType.HTML_UI, element.uiType)
        assertEquals("<p/>", element.htmlContent)
        // No format field is given, so htmlFormat is expected to be null.
        assertNull(element.htmlFormat)

        // A message marked "COMPLETED" with none of the UI fields still parses: the value under
        // s(84) comes back as transactionId and uiElement is null.
        val done = response("CRes").put(s(81), 2).put(s(82), "COMPLETED").put(s(84), "Y")
        val completed = ResponseMessage.parse(done) as ChallengeResponse
        assertEquals("Y", completed.transactionId)
        assertNull(completed.uiElement)
    }

    @Test
    fun parsesAnErrorResponseWhoseAcsIdMayBeAbsent() {
        val json = response("Erro").put(s(93), "A").put(s(94), "detail").put(s(95), "CReq").put(s(96), "2.1.0")
            .put(s(97), sdkId)
        // An error response without the key that carries acsId still parses. The same removal from
        // a challenge throws DATA_ELEMENT_MISSING.
        json.remove(s(129))
        val message = ResponseMessage.parse(json) as ErrorResponse
        assertEquals("A", message.errorComponent)
        assertEquals("CReq", message.errorMessageType)
        assertNull(message.acsTransactionId)
    }

    @Test
    fun rejectsMessagesThatBreakTheProtocol() {
        assertEquals(ErrorCode.MESSAGE_RECEIVED_INVALID, code(challenge().apply { remove(s(123)) }))
        assertEquals(ErrorCode.MESSAGE_RECEIVED_INVALID, code(response("CReq")))
        assertEquals(ErrorCode.DATA_ELEMENT_MISSING, code(challenge().apply { remove(s(129)) }))
        // A value holding only a blank counts as missing, not as a format error.
        assertEquals(ErrorCode.DATA_ELEMENT_MISSING, code(challenge().put(s(127), " ")))
        // The server id with one extra character is DATA_ELEMENT_INVALID_FORMAT, so parse checks
        // that field's form, not only its presence.
        assertEquals(ErrorCode.DATA_ELEMENT_INVALID_FORMAT, code(challenge().put(s(128), serverId + "0")))
        // An empty string under s(100) is a format error rather than a missing element.
        assertEquals(ErrorCode.DATA_ELEMENT_INVALID_FORMAT, code(challenge().put(s(100), "")))
        val extension = JSONObject().put(s(107), "n").put(s(109), "id").put(s(111), false).put(s(113), JSONObject())
        // Eleven copies of one non-critical extension are rejected as a format error, so the
        // extension list has an upper bound of ten or fewer.
        val eleven = JSONArray().apply { repeat(11) { put(extension) } }
        assertEquals(ErrorCode.DATA_ELEMENT_INVALID_FORMAT, code(challenge().put(s(131), eleven)))
        // Copying through toString leaves extension unchanged. With s(111) set to true, the same
        // extension gives MESSAGE_EXTENSION_MISSING.
        val critical = JSONArray().put(JSONObject(extension.toString()).put(s(111), true))
        assertEquals(ErrorCode.MESSAGE_EXTENSION_MISSING, code(challenge().put(s(131), critical)))
        // An image object with none of the image keys is a format error. One with a URI under
        // s(104) gives that URI back as mediumUri.
        val noImage = JSONObject().put("i", JSONObject())
        assertEquals(ErrorCode.DATA_ELEMENT_INVALID_FORMAT,
            assertThrows(SdkException::class.java) { ImageUris.parse(noImage, "i") }.errorCode)
        assertEquals("https://acs.test/logo.png",
            ImageUris.parse(JSONObject().put("i", JSONObject().put(s(104), "https://acs.test/logo.png")), "i")
                .mediumUri.toString())
    }

    @Test
    fun writesRequestsWithTheirFields() {
        // toJson writes the error type, the version, the acs id, ErrorCode.code and the
        // description, each under its own key.
        val error = ErrorRequest("2.1.0", sdkId, serverId, acsId, ErrorCode.DATA_ELEMENT_MISSING, "no acsTransID")
            .toJson()
        assertEquals(MessageType.ERROR.value, error.getString(s(116)))
        assertEquals("2.1.0", error.getString(s(117)))
        assertEquals(acsId, error.getString(s(120)))
        assertEquals(ErrorCode.DATA_ELEMENT_MISSING.code, error.getString(s(88)))
        assertEquals("no acsTransID", error.getString(s(92)))

        // The fields of the ChallengeData object appear at the top level of the request's JSON,
        // next to the type and the sdk id.
        val request = ChallengeRequest("2.1.0", sdkId, serverId, acsId, ChallengeData(JSONObject().put("x", 1)))
        val json = request.toJson()
        assertEquals(MessageType.CHALLENGE_REQUEST.value, json.getString(s(116)))
        assertEquals(1, json.getInt("x"))
        assertEquals(sdkId, json.getString(s(118)))
    }
}
