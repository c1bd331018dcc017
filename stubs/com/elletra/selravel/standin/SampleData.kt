// Data that the Selravel stand-in (SelravelStandInServer) starts with: charging stations, connector types,
// countries, the vehicle catalog, the RFID shop's items and the subscription plans.
package com.elletra.selravel.standin

internal object SampleData {

    private fun connector(id: Long, externalId: String, name: String, mode: String, speed: Double, price: String) =
        mutableMapOf<String, Any?>("id" to id, "externalId" to externalId, "name" to name, "mode" to mode,
            "speed" to speed, "status" to "Available", "tariff" to mapOf("currency" to "EUR", "elements" to listOf(
                mapOf("restriction" to emptyMap<String, Any?>(),
                    "pricesComponents" to listOf(mapOf("type" to "ENERGY", "price" to price, "stepSize" to 1000))))))

    private fun station(id: Long, name: String, company: String, lat: Double, lon: Double, street: String, number: String,
                        zip: String, city: String, notes: String?, openHours: List<Map<String, Any?>>, access: List<String>,
                        vararg connectors: MutableMap<String, Any?>) = mutableMapOf<String, Any?>(
        "id" to id, "name" to name, "latitude" to lat, "longitude" to lon,
        "address" to mapOf("street" to street, "streetNumber" to number, "zipCode" to zip, "city" to city, "countryCode" to "DE"),
        "companyName" to company, "isStoppable" to true, "isReservable" to false, "isRoofed" to false, "notes" to notes,
        "images" to mutableListOf<Any?>(), "openHourNotes" to openHours, "stationAccess" to access,
        "connectors" to connectors.toList())

    private fun hours(from: String, to: String, times: List<String>) = mapOf("days" to listOf(from, to), "times" to times)

    /**
     * The stations of the database that the app ships (build/poi_database.sql), with live status and tariffs and
     * its payability (stationAccess); the server adds their usage and rating.
     */
    fun stations() = listOf(
        station(1001, "Rathausplatz", "Stadtwerke", 48.3705, 10.8978, "Rathausplatz", "1", "86150", "Augsburg", null,
            listOf(hours("Mo", "Fr", listOf("07:00", "20:00")), hours("Sa", "Sa", listOf("08:00", "14:00"))),
            listOf("App", "Rfid"), connector(2001, "DE*ELT*E2001", "Type2", "AC", 22.0, "0.39"),
            connector(2002, "DE*ELT*E2002", "Combo", "DC", 50.0, "0.59")),
        station(1002, "Bahnhof", "Stadtwerke", 48.3656, 10.8860, "Viktoriastraße", "1", "86150", "Augsburg",
            "Parking level 2", listOf(hours("Mo", "Su", listOf("00:00", "23:59"))), listOf("App"),
            connector(2003, "DE*ELT*E2003", "Type2", "AC", 11.0, "0.35")),
        station(1003, "Marienplatz", "Energie Süd", 48.1374, 11.5755, "Marienplatz", "8", "80331", "München", null,
            emptyList(), listOf("Rfid"), connector(2004, "DE*ELT*E2004", "CHAdeMO", "DC", 50.0, "0.69"))
    )

    val connectorTypes = listOf(mapOf("id" to 1L, "name" to "Type2"), mapOf("id" to 2L, "name" to "Combo"),
        mapOf("id" to 3L, "name" to "CHAdeMO"))

    val countries = listOf(mapOf("id" to "1", "name" to "Germany", "code" to "DE"),
        mapOf("id" to "2", "name" to "Austria", "code" to "AT"), mapOf("id" to "3", "name" to "Netherlands", "code" to "NL"))

    val vehicleBrands = listOf(
        mapOf("id" to 1L, "name" to "Kia", "models" to listOf(mapOf("id" to 10L, "name" to "e-Niro", "defaultPicUrl" to null,
            "variants" to listOf(mapOf("id" to 100L, "name" to "64 kWh", "connectorTypeIds" to listOf(1L, 2L)))))),
        mapOf("id" to 2L, "name" to "Nissan", "models" to listOf(mapOf("id" to 20L, "name" to "Leaf", "defaultPicUrl" to null,
            "variants" to listOf(mapOf("id" to 200L, "name" to "40 kWh", "connectorTypeIds" to listOf(1L, 3L))))))
    )

    val orderItems = listOf(mapOf("id" to 1L, "code" to "RFID_CARD", "name" to "Charging card", "price" to 50000L,
        "currency" to "EUR"), mapOf("id" to 2L, "code" to "RFID_TAG", "name" to "Key fob", "price" to 70000L, "currency" to "EUR"))

    // Amounts in ten-thousandths of the currency unit, as the app reads them: 49900 is EUR 4.99.
    private fun component(discount: Int, energyPrice: Long) =
        mapOf("freeMinutes" to 0, "discountPercent" to discount, "energyPrice" to energyPrice)

    private fun plan(id: Long, name: String, description: String, price: Long, discount: Int, energyPrice: Long) =
        mapOf("id" to id, "localizedNames" to mapOf("en" to name), "localizedDescriptions" to mapOf("en" to description),
            "duration" to 1, "validFrom" to "2020-01-01T00:00:01Z", "currency" to "EUR", "monthlyPrice" to price,
            "acComponent" to component(discount, energyPrice), "dcComponent" to component(discount, energyPrice))

    val plans = listOf(plan(1, "Basic", "Ten percent off every session", 49900, 10, 3000),
        plan(2, "Plus", "Twenty percent off every session", 99900, 20, 2500))
}
