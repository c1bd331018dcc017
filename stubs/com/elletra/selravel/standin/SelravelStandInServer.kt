// Stand-in for the Selravel backend, which can't be had (it signs users in, commands charge points and takes
// payments). It runs on loopback with its state in memory and serves the token endpoint and the `selravel/`
// endpoints that the app's client calls. Payments answer unpaid unless a test's own call sets `paymentsApproved`.
package com.elletra.selravel.standin

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

class SelravelStandInServer {

    private class Reply(val status: Int, val body: Any? = null, val bytes: ByteArray? = null, val type: String = "application/pdf")

    private class User(var email: String, var password: String, var locale: String) {
        val profile = mutableMapOf<String, Any?>("email" to email, "oemDataSharing" to 0)
        val favourites = linkedSetOf<Long>()
        val paymentMethods = mutableListOf<MutableMap<String, Any?>>()
        val sessions = mutableListOf<MutableMap<String, Any?>>()
        val bills = mutableListOf<MutableMap<String, Any?>>()
        val keys = mutableListOf<MutableMap<String, Any?>>()
        val vehicles = mutableListOf<MutableMap<String, Any?>>()
        val orders = mutableListOf<Any?>()
        var subscription: MutableMap<String, Any?>? = null
        var credit = 0.0
        var image: String? = null
    }

    private class Token(val user: User?, val expiresAt: OffsetDateTime)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val ids = AtomicLong(1000)
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, Token>()
    private val refreshTokens = mutableMapOf<String, User>()
    private val legacySessions = mutableMapOf<String, User>()
    private val vouchers = mutableMapOf<String, Double>()
    private val rfidCards = mutableMapOf<String, Pair<String, String>>()
    private val stations = SampleData.stations()
    private val runningSessions = mutableMapOf<Long, Pair<User, MutableMap<String, Any?>>>()
    /** The pictures it was sent (stations', cars', users'), by the path of the address it answers for each. */
    private val pictures = mutableMapOf<String, ByteArray>()
    /** Payment methods awaiting the details step (an iDEAL redirect, a 3DS2 fingerprint), by the paymentData it names. */
    private val redirects = mutableMapOf<String, Any?>()
    /** The key that the 3DS2 fingerprint tokens name as the directory server's (a JWK, base64). */
    private val directoryServerKey by lazy {
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public as RSAPublicKey
        fun base64Url(value: BigInteger) =
            Base64.getUrlEncoder().withoutPadding().encodeToString(value.toByteArray().dropWhile { it == 0.toByte() }.toByteArray())
        val jwk = mapOf("kty" to "RSA", "e" to base64Url(key.publicExponent), "n" to base64Url(key.modulus))
        Base64.getEncoder().encodeToString(json.toJson(jwk).toByteArray())
    }

    /** Received station reviews, issue reports and app feedback, in order. */
    val reviews = mutableListOf<Map<String, Any?>>()
    val issues = mutableListOf<Map<String, Any?>>()
    val feedback = mutableListOf<Map<String, Any?>>()

    /** The addresses that password resets were sent to, in order. */
    val passwordResets = mutableListOf<String>()

    /** Lifetime of the tokens it issues, in seconds. */
    var tokenLifetime = 3600L

    /** Payments are refused unless a test's own call sets this. */
    var paymentsApproved = false

    /** A card addition answers with a 3DS2 fingerprint action, completed by the details call, when a test sets this. */
    var threeDS2 = false

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Base URL for the app's client, with the trailing slash. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): SelravelStandInServer = apply {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
    }

    fun stop() = server.stop(0)

    /** A voucher code that users can redeem once for [amount] of credit. */
    fun addVoucher(code: String, amount: Double) = synchronized(this) { vouchers[code] = amount }

    /** An RFID card that users can add as a charging key. */
    fun addRfidCard(rfid: String, instance: String, checkDigit: String) =
        synchronized(this) { rfidCards[rfid] = instance to checkDigit }

    /** A session token of the legacy app for a registered user, to be imported with the legacy login. */
    fun addLegacySession(email: String): String = synchronized(this) {
        UUID.randomUUID().toString().also { legacySessions[it] = users.getValue(email) }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.rawPath.trimStart('/')
            val query = parseForm(exchange.requestURI.rawQuery ?: "")
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (path == "oauth/v2/token") {
                token(parseForm(text))
            } else if (path.startsWith("images/")) {
                pictures[path]?.let { Reply(200, bytes = it, type = "image/jpeg") } ?: error(404, 404, "No picture")
            } else if (path.startsWith("selravel/")) {
                val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                val token = tokens[bearer]?.takeIf { it.expiresAt.isAfter(OffsetDateTime.now()) }
                val body = if (text.isBlank()) null else json.fromJson(text)
                route(exchange.requestMethod, path.removePrefix("selravel/"), query, body, token)
            } else {
                error(404, 404, "No route")
            }
        } catch (e: Exception) {
            error(400, 100, e.toString())
        }
        val bytes = reply.bytes ?: reply.body?.let { json.toJson(it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", if (reply.bytes != null) reply.type else "application/json")
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong()?.takeIf { it > 0 } ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun parseForm(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        val (key, value) = it.split('=', limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    private fun error(status: Int, code: Int?, message: String, name: String? = null) =
        Reply(status, mapOf("code" to code, "message" to message, "error" to name))

    private fun issue(user: User?): Map<String, Any?> {
        val access = UUID.randomUUID().toString()
        tokens[access] = Token(user, OffsetDateTime.now().plusSeconds(tokenLifetime))
        // The answer carries no token_type, unlike an OAuth 2.0 token response, which must include
        // one.
        val answer = mutableMapOf<String, Any?>("access_token" to access, "expires_in" to tokenLifetime)
        if (user != null) {
            val refresh = UUID.randomUUID().toString()
            refreshTokens[refresh] = user
            answer["refresh_token"] = refresh
        }
        return answer
    }

    /** A user who asks for a password reset is sent one (noted in [passwordResets]); an unknown address is refused. */
    private fun passwordReset(email: String?): Reply = users[email]
        ?.let { passwordResets += it.email; Reply(204) } ?: error(400, 180, "Invalid email")

    private fun token(form: Map<String, String>): Reply {
        // Client credentials are read only from the form body, and any non-empty id and secret
        // pass. An OAuth 2.0 token endpoint, by contrast, must authenticate the client and must
        // also accept its credentials by HTTP Basic.
        if (form["client_id"].isNullOrEmpty() || form["client_secret"].isNullOrEmpty()) {
            return error(400, null, "Client credentials missing", "invalid_client")
        }
        val invalidGrant = error(400, 140, "Invalid username and password combination", "invalid_grant")
        return when (form["grant_type"]) {
            "client_credentials" -> Reply(200, issue(null))
            "password", "urn:mijn_kia" -> users[form["username"]]?.takeIf { it.password == form["password"] }
                ?.let { Reply(200, issue(it)) } ?: invalidGrant
            "refresh_token" -> refreshTokens.remove(form["refresh_token"])?.let { Reply(200, issue(it)) } ?: invalidGrant
            "urn:oioi_session_import" -> legacySessions.remove(form["oioi_session_token"])
                ?.let { Reply(200, issue(it)) } ?: invalidGrant
            else -> error(400, null, "Unsupported grant type", "unsupported_grant_type")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun route(method: String, path: String, query: Map<String, String>, body: Any?, token: Token?): Reply {
        val input = body as? Map<String, Any?> ?: emptyMap()
        val part = path.split('/')
        val user = token?.user
        fun id(index: Int) = part[index].toLong()
        if (token == null) return error(401, null, "Access token missing or expired", "invalid_token")
        // Endpoints that a client token may call.
        when {
            method == "POST" && path == "users" -> return signUp(input)
            method == "POST" && path == "users/password/reset" -> return passwordReset(input["email"] as? String)
            method == "POST" && path == "map-charging-stations" -> return Reply(200, stationMap(input))
            method == "GET" && part[0] == "chargingstations" -> return stations.find { it["id"] == id(1) }
                ?.let { Reply(200, station(it, user)) } ?: error(404, 404, "Station not found")
            method == "GET" && path == "charging-stations-by-ids" -> {
                val wanted = query["ids"].orEmpty().split(',').mapNotNull { it.toLongOrNull() }
                return Reply(200, mapOf("stations" to stations.filter { it["id"] in wanted }.map { station(it, user) }))
            }
            method == "GET" && path == "internal/connectors/get-by-api-identifier" -> {
                val station = stations.find { s -> connectors(s).any { it["externalId"] == query["apiIdentifier"] } }
                    ?: return error(404, 404, "Connector not found")
                val connector = connectors(station).first { it["externalId"] == query["apiIdentifier"] }
                return Reply(200, mapOf("id" to connector["id"], "chargingStationId" to station["id"]))
            }
            method == "GET" && path == "connector-types" -> return Reply(200, SampleData.connectorTypes)
            method == "GET" && path == "countries" -> return Reply(200, SampleData.countries)
            method == "GET" && path == "vehicle-brands" -> return Reply(200, SampleData.vehicleBrands)
            method == "GET" && path == "order-items" -> return Reply(200, SampleData.orderItems)
            method == "GET" && path == "subscription-plans" ->
                return Reply(200, mapOf("_embedded" to mapOf("subscription-plans" to SampleData.plans)))
        }
        if (user == null) return error(401, null, "User token needed", "access_denied")
        return when {
            method == "POST" && part[0] == "charging-stations" && part.getOrNull(2) == "image" -> {
                (stations.find { it["id"] == id(1) } ?: return error(404, 404, "Station not found"))
                    .let { (it["images"] as MutableList<Any?>).add(picture(input["image"])) }
                Reply(204)
            }
            method == "GET" && path == "me/favorite-stations" -> Reply(200, mapOf("_embedded" to mapOf(
                "favorite_stations" to stations.filter { it["id"] in user.favourites }.map { station(it, user) })))
            part[0] == "me" && part.getOrNull(1) == "favorite-stations" -> {
                if (method == "POST") user.favourites.add(id(2)) else user.favourites.remove(id(2))
                Reply(204)
            }
            method == "POST" && part.getOrNull(1) == "charging-stations" -> {
                val report = input + ("stationId" to id(2)) + ("user" to user.email)
                if (part[3] == "review") reviews.add(report) else issues.add(report)
                Reply(204)
            }
            method == "POST" && path == "feedback" -> Reply(204).also { feedback.add(input + ("user" to user.email)) }
            method == "POST" && path == "charge-sessions" -> startSession(user, input)
            method == "POST" && part[0] == "charge-sessions" -> stopSession(user, id(1))
            method == "GET" && path == "me/charge-sessions" ->
                Reply(200, mapOf("_embedded" to mapOf("charge-sessions" to user.sessions)))
            method == "GET" && path == "me/bills" -> Reply(200, mapOf("_embedded" to mapOf("bills" to user.bills)))
            method == "GET" && part.getOrNull(1) == "bills" -> user.bills.find { it["id"] == id(2) }
                ?.let { Reply(200, bytes = pdf("${it["name"]}: ${it["price"]} ${it["currency"]}")) }
                ?: error(404, 404, "Bill not found")
            else -> profileRoute(method, path, part, input, user)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun profileRoute(method: String, path: String, part: List<String>, input: Map<String, Any?>, user: User): Reply {
        fun id(index: Int) = part[index].toLong()
        return when {
            method == "GET" && path == "me/payment-methods" -> Reply(200, user.paymentMethods)
            method == "GET" && path == "me/payment-methods/available-payment-methods" -> Reply(200, mapOf(
                "raw_response" to json.toJson(mapOf("paymentMethods" to listOf(mapOf("name" to "Card", "type" to "scheme"),
                    mapOf("name" to "iDEAL", "type" to "ideal", "details" to listOf(mapOf("key" to "issuer", "type" to "select",
                        "items" to listOf(mapOf("id" to "1121", "name" to "Test Issuer"),
                            mapOf("id" to "1154", "name" to "Test Issuer 5"))))))))))
            // iDEAL sends the shopper to the issuer's page, which sends them back to the returnUrl; the app then posts the
            // details with the paymentData.
            method == "POST" && path == "me/payment-methods" && (input["paymentMethod"] as? Map<*, *>)?.get("type") == "ideal" -> {
                val paymentData = UUID.randomUUID().toString()
                redirects[paymentData] = input["paymentMethod"]
                val returnUrl = URLEncoder.encode(input["returnUrl"] as? String ?: "", "UTF-8")
                Reply(200, mapOf("is_success" to false, "is_challenge" to true, "raw_response" to json.toJson(mapOf(
                    "resultCode" to "RedirectShopper", "action" to mapOf("type" to "redirect", "method" to "GET",
                        "paymentMethodType" to "ideal", "url" to "${url}issuer/$paymentData?returnUrl=$returnUrl",
                        "paymentData" to paymentData)))))
            }
            // A card is identified by 3DS2 when a test asks for it: the app posts the fingerprint with the paymentData.
            method == "POST" && path == "me/payment-methods" && threeDS2 &&
                (input["paymentMethod"] as? Map<*, *>)?.get("type") == "scheme" -> {
                val paymentData = UUID.randomUUID().toString()
                redirects[paymentData] = input["paymentMethod"]
                val token = json.toJson(mapOf("directoryServerId" to "F013371337",
                    "directoryServerPublicKey" to directoryServerKey, "threeDSServerTransID" to UUID.randomUUID().toString()))
                Reply(200, mapOf("is_success" to false, "is_challenge" to true, "raw_response" to json.toJson(mapOf(
                    "resultCode" to "IdentifyShopper", "action" to mapOf("type" to "threeDS2Fingerprint",
                        "paymentMethodType" to "scheme", "token" to Base64.getEncoder().encodeToString(token.toByteArray()),
                        "paymentData" to paymentData)))))
            }
            // Details that name no paymentData issued above are refused.
            method == "POST" && path == "me/payment-methods/details" && input["paymentData"] !in redirects ->
                Reply(200, mapOf("is_success" to false, "is_challenge" to false,
                    "raw_response" to json.toJson(mapOf("resultCode" to "Refused"))))
            method == "POST" && (path == "me/payment-methods" || path == "me/payment-methods/details") -> {
                val pending = redirects.remove(input["paymentData"])
                if (paymentsApproved) {
                    val method = mapOf("type" to "scheme") +
                        ((input["paymentMethod"] ?: pending) as? Map<String, Any?> ?: emptyMap())
                    user.paymentMethods.forEach { it["isDefault"] = false }
                    // Stored under the backend's own type names (card, sepa), not Adyen's (scheme, sepadirectdebit); an
                    // iDEAL payment sets up a SEPA direct debit mandate, which is what later payments use.
                    val type = when (val adyenType = method["type"]) { "scheme" -> "card"; "sepadirectdebit", "ideal" -> "sepa"; else -> adyenType }
                    user.paymentMethods.add(mutableMapOf("id" to ids.incrementAndGet(), "type" to type,
                        "recurring_detail_reference" to UUID.randomUUID().toString(), "number" to "1111",
                        "valid_until" to "03/2030", "isDefault" to true))
                }
                val result = if (paymentsApproved) "Authorised" else "Refused"
                Reply(200, mapOf("is_success" to paymentsApproved, "is_challenge" to false,
                    "raw_response" to json.toJson(mapOf("resultCode" to result))))
            }
            method == "PUT" && path == "me/payment-methods/default" -> {
                val chosen = (input["paymentMethodId"] as Number).toLong()
                if (user.paymentMethods.none { it["id"] == chosen }) return error(400, 233, "Payment method is not valid")
                user.paymentMethods.forEach { it["isDefault"] = it["id"] == chosen }
                Reply(204)
            }
            method == "DELETE" && part.getOrNull(1) == "payment-methods" ->
                if (user.paymentMethods.removeIf { it["id"] == id(2) }) Reply(204) else error(404, 404, "Not found")
            method == "GET" && path == "me/credit" -> Reply(200, mapOf("currency" to "EUR", "amount" to user.credit))
            method == "POST" && path == "me/vouchers" -> {
                val code = input["code"] as? String
                when {
                    code in used -> error(400, 702, "Voucher already used")
                    code !in vouchers -> error(404, 703, "Voucher code not found")
                    else -> Reply(204).also { user.credit += vouchers.remove(code)!!; used.add(code!!) }
                }
            }
            method == "GET" && part[0] == "charging-keys" -> rfidCards[part[2]]
                ?.let { Reply(200, mapOf("instance" to it.first, "checkDigit" to it.second)) }
                ?: error(404, 163, "RFID object with passed rfid not found")
            method == "GET" && path == "me/charging-keys" -> Reply(200, user.keys)
            method == "POST" && path == "me/charging-keys" -> {
                val evcoId = "${input["instance"]}${input["checkDigit"]}"
                when {
                    users.values.any { other -> other != user && other.keys.any { it["evcoId"] == evcoId } } ->
                        error(400, 195, "RFID belongs to another user")
                    rfidCards.values.none { "${it.first}${it.second}" == evcoId } -> error(400, 380, "EVCOID unknown")
                    else -> Reply(204).also {
                        val uid = rfidCards.entries.first { "${it.value.first}${it.value.second}" == evcoId }.key
                        user.keys.add(mutableMapOf("id" to ids.incrementAndGet(), "uid" to uid, "evcoId" to evcoId,
                            "status" to "active", "visualId" to null))
                    }
                }
            }
            part[0] == "me" && part.getOrNull(1) == "charging-keys" -> {
                val key = user.keys.find { it["id"] == id(2) } ?: return error(404, 404, "Key not found")
                when (part[3]) {
                    "visual-id" -> key["visualId"] = input["visualId"]
                    "activate" -> key["status"] = "active"
                    else -> key["status"] = "inactive"
                }
                Reply(204)
            }
            method == "POST" && path == "me/rfid-orders" -> when {
                input["deliveryAddress"] == null -> error(400, 262, "Delivery address is not valid")
                user.paymentMethods.none { it["recurring_detail_reference"] == input["paymentMethod"] } ->
                    error(400, 265, "User has no payment method")
                else -> Reply(204).also { user.orders.add(input) }
            }
            method == "GET" && path == "me/subscriptions/active" -> {
                // A cancelled subscription stays active until the end of its paid period.
                user.subscription?.takeIf { it["cancelledAt"] != null && !OffsetDateTime.parse(it["expiredAt"] as String)
                    .isAfter(OffsetDateTime.now()) }?.let { user.subscription = null }
                user.subscription?.let { Reply(200, it) } ?: Reply(204)
            }
            method == "POST" && part[0] == "subscription-plans" -> {
                if (user.subscription != null) return error(400, 383, "Another subscription is active")
                val plan = SampleData.plans.find { it["id"] == id(1) } ?: return error(404, 404, "Plan not found")
                val now = OffsetDateTime.now()
                user.subscription = mutableMapOf("id" to ids.incrementAndGet(), "subscribedAt" to now.toString(),
                    "expiredAt" to now.plusMonths((plan["duration"] as Int).toLong()).toString(), "subscriptionPlan" to plan)
                Reply(204)
            }
            method == "DELETE" && path == "me/subscriptions" ->
                Reply(204).also { user.subscription?.set("cancelledAt", OffsetDateTime.now().toString()) }
            method == "GET" && path == "me/vehicles" -> Reply(200, user.vehicles)
            method == "POST" && path == "me/vehicles" -> {
                val vehicle = vehicle(input) ?: return error(400, 271, "Unknown variant")
                user.vehicles.add(vehicle)
                Reply(200, mapOf("vehicle_id" to vehicle["id"]))
            }
            part[0] == "me" && part.getOrNull(1) == "vehicles" -> {
                val index = user.vehicles.indexOfFirst { it["id"] == id(2) }
                if (index < 0) return error(404, 404, "Vehicle not found")
                when {
                    method == "DELETE" -> user.vehicles.removeAt(index)
                    part.getOrNull(3) == "photo" -> user.vehicles[index]["photoUrl"] = picture(input["photo"])
                    else -> user.vehicles[index] = vehicle(input, id(2)) ?: return error(400, 271, "Unknown variant")
                }
                Reply(204)
            }
            method == "GET" && path == "me/user-profile" -> Reply(200, user.profile)
            method == "GET" && path == "me/user-profile/security-info" ->
                Reply(200, mapOf("evcoId" to (user.keys.firstOrNull()?.get("evcoId") ?: "")))
            method == "GET" && path == "me/user-profile/image" -> user.image?.let { Reply(200, mapOf("image" to it)) }
                ?: error(404, 404, "No image")
            method == "POST" && path == "me/user-profile/image" ->
                Reply(204).also { user.image = picture(input["image"]) }
            method == "PUT" && path == "me/user-profile/passwords" -> {
                val new = input["plainPassword"] as Map<String, Any?>
                when {
                    input["current_password"] != user.password -> error(400, 140, "Wrong password", "invalid_grant")
                    new["first"] != new["second"] -> error(400, 275, "Passwords do not match")
                    (new["first"] as String).length < 8 -> error(400, 143, "Password too weak")
                    else -> Reply(204).also { user.password = new["first"] as String }
                }
            }
            method == "PUT" && path.startsWith("me/user-profile/") -> {
                input.forEach { (key, value) ->
                    user.profile[key] = if (key == "oemDataSharing") (if (value == true) 1 else 0) else value
                }
                user.profile["email"]?.let { user.email = it as String }
                Reply(204)
            }
            else -> error(404, 404, "No route")
        }
    }

    private val used = mutableSetOf<String>()

    /** Keeps a picture sent in Base64 and gives the address where it is served. */
    private fun picture(base64: Any?): String {
        val path = "images/${ids.incrementAndGet()}.jpg"
        pictures[path] = Base64.getDecoder().decode(base64 as String)
        return "$url$path"
    }

    private fun signUp(input: Map<String, Any?>): Reply {
        val email = input["email"] as? String ?: ""
        val password = input["password"] as? String ?: ""
        return when {
            !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> error(400, 141, "Email is not valid")
            email in users -> error(400, 144, "Email already used")
            password.length < 8 -> error(400, 143, "Password too weak")
            else -> Reply(201).also {
                users[email] = User(email, password, input["locale"] as? String ?: "en").apply {
                    profile["locale"] = locale
                    profile["oemDataSharing"] = if (input["oemDataSharing"] == true) 1 else 0
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun connectors(station: Map<String, Any?>) = station["connectors"] as List<MutableMap<String, Any?>>

    /** A station as answered: its usage in the last seven days and its rating from the sessions and reviews held. */
    private fun station(station: Map<String, Any?>, user: User?): Map<String, Any?> {
        val ratings = reviews.filter { it["stationId"] == station["id"] }.map { (it["rating"] as Number).toDouble() }
        val weekAgo = LocalDate.now().minusDays(7)
        val sessions = (users.values.flatMap { it.sessions } + runningSessions.values.map { it.second })
            .count { it["stationId"] == station["id"] && LocalDate.parse(it["sessionStartDate"] as String).isAfter(weekAgo) }
        val free = connectors(station).count { it["status"] == "Available" }
        return station + mapOf("isFavorite" to (user?.favourites?.contains(station["id"]) ?: false),
            "stationUsage" to mapOf("last7DaysUsageCount" to sessions,
                "last7DaysAvailabilityRate" to 100 * free / connectors(station).size.coerceAtLeast(1)),
            "usersFeedback" to mapOf("weightedAverage" to if (ratings.isEmpty()) 0.0 else ratings.average()))
    }

    private fun stationMap(filters: Map<String, Any?>): List<Map<String, Any?>> {
        fun bound(key: String) = (filters[key] as Number).toDouble()
        return stations.filter {
            (it["latitude"] as Double) in bound("min-lat")..bound("max-lat") &&
                    (it["longitude"] as Double) in bound("min-lon")..bound("max-lon") &&
                    (filters["isAvailable"] != true || connectors(it).any { c -> c["status"] == "Available" })
        }.map {
            val free = connectors(it).count { c -> c["status"] == "Available" }
            mapOf("id" to it["id"], "name" to it["name"], "latitude" to it["latitude"], "longitude" to it["longitude"],
                "dynamicStatusSummary" to if (free > 0) "AVAILABLE" else "OCCUPIED")
        }
    }

    private fun startSession(user: User, input: Map<String, Any?>): Reply {
        val connectorId = (input["connectorId"] as Number).toLong()
        val station = stations.find { s -> connectors(s).any { it["id"] == connectorId } }
            ?: return error(404, 404, "Connector not found")
        val connector = connectors(station).first { it["id"] == connectorId }
        return when {
            user.paymentMethods.none { it["recurring_detail_reference"] == input["paymentMethodReference"] } ->
                error(400, 430, "User has no payment method")
            connector["status"] != "Available" -> error(400, 349, "Evse Error")
            else -> {
                val sessionId = ids.incrementAndGet()
                connector["status"] = "Occupied"
                val now = OffsetDateTime.now()
                val session = mutableMapOf<String, Any?>("sessionStartDate" to now.toLocalDate().toString(),
                    "sessionStartTime" to now.toLocalTime().truncatedTo(ChronoUnit.SECONDS).toString(),
                    "address" to station["name"], "stationId" to station["id"], "connectorId" to connectorId.toString(),
                    "started" to now)
                runningSessions[sessionId] = user to session
                Reply(200, mapOf("isStoppable" to true, "sessionId" to sessionId))
            }
        }
    }

    private fun stopSession(user: User, sessionId: Long): Reply {
        val (owner, session) = runningSessions[sessionId]?.takeIf { it.first == user }
            ?: return error(400, 349, "Evse Error")
        runningSessions.remove(sessionId)
        val station = stations.first { it["id"] == session["stationId"] }
        val connector = connectors(station).first { it["id"].toString() == session["connectorId"] }
        connector["status"] = "Available"
        val end = OffsetDateTime.now()
        val minutes = ChronoUnit.SECONDS.between(session.remove("started") as OffsetDateTime, end) / 60.0
        // The connector's power over the session's time, at its tariff's energy price.
        val energy = (connector["speed"] as Double) * minutes / 60
        val cost = Math.round(energy * energyPrice(connector) * 100) / 100.0
        session.putAll(mapOf("sessionEndDate" to end.toLocalDate().toString(),
            "sessionEndTime" to LocalTime.from(end).truncatedTo(ChronoUnit.SECONDS).toString(),
            "costAmount" to cost.toString(), "costCurrency" to "EUR", "timeCharged" to minutes, "energyConsumed" to energy))
        owner.sessions.add(session)
        val billId = ids.incrementAndGet()
        owner.bills.add(mutableMapOf("id" to billId, "date" to LocalDate.now().toString(), "name" to "bill-$billId.pdf",
            "price" to cost, "currency" to "EUR", "url" to "${url}selravel/me/bills/$billId/pdf"))
        return Reply(204)
    }

    /** The price per kWh of the connector's tariff. */
    @Suppress("UNCHECKED_CAST")
    private fun energyPrice(connector: Map<String, Any?>) = ((connector["tariff"] as Map<String, Any?>)["elements"]
        as List<Map<String, Any?>>).flatMap { it["pricesComponents"] as List<Map<String, Any?>> }
        .first { it["type"] == "ENERGY" }["price"].toString().toDouble()

    @Suppress("UNCHECKED_CAST")
    private fun vehicle(input: Map<String, Any?>, id: Long = ids.incrementAndGet()): MutableMap<String, Any?>? {
        val variantId = (input["variant"] as Number).toLong()
        for (brand in SampleData.vehicleBrands) for (model in brand["models"] as List<Map<String, Any?>>) {
            val variant = (model["variants"] as List<Map<String, Any?>>).find { it["id"] == variantId } ?: continue
            return mutableMapOf("id" to id, "variant" to variant, "model" to mapOf("id" to model["id"],
                "name" to model["name"], "photoUrl" to model["defaultPicUrl"]),
                "brand" to mapOf("id" to brand["id"], "name" to brand["name"]), "vin" to input["vin"],
                "year" to input["year"], "nickname" to input["nickname"], "color" to input["color"], "photoUrl" to null)
        }
        return null
    }

    /** A one-page PDF that shows [text]. */
    private fun pdf(text: String): ByteArray {
        val content = "BT /F1 12 Tf 50 750 Td (${text.replace("(", "").replace(")", "")}) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
