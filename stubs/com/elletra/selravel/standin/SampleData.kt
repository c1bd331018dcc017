// Data that the Selravel stand-in (SelravelStandInServer) starts with: charging stations, connector types,
// countries, the vehicle catalog, the RFID shop's items and the subscription plans.
package com.elletra.selravel.standin

internal object SampleData {

    private fun connector(id: Long, externalId: String, name: String, mode: String, speed: Double, price: String) =
        mutableMapOf<String, Any?>("id" to id, "externalId" to externalId, "name" to name, "mode" to mode,
            "speed" to speed, "status" to "Available", "tariff" to mapOf("currency" to "EUR", "elements" to listOf(
                mapOf("restriction" to emptyMap<String, Any?>(),
                    "pricesComponents" to listOf(mapOf("type" to "ENERGY", "price" to price, "stepSize" to 1000))))))

    private fun station(id: Long, name: String, lat: Double, lon: Double, street: String, zip: String, city: String,
                        vararg connectors: MutableMap<String, Any?>) = mutableMapOf<String, Any?>(
        "id" to id, "name" to name, "latitude" to lat, "longitude" to lon,
        "address" to mapOf("street" to street, "streetNumber" to "1", "zipCode" to zip, "city" to city, "countryCode" to "DE"),
        "companyName" to "Elletra", "isStoppable" to true, "isReservable" to false, "isRoofed" to false,
        "images" to mutableListOf<Any?>(), "openHourNotes" to listOf(mapOf("times" to listOf("00:00", "24:00"),
            "days" to listOf("Mo", "Su"))), "stationAccess" to listOf("App", "Rfid"),
        "stationUsage" to mapOf("last7DaysUsageCount" to 12, "last7DaysAvailabilityRate" to 80),
        "connectors" to connectors.toList(), "usersFeedback" to mapOf("weightedAverage" to 4.0))

    fun stations() = listOf(
        station(1, "Marienplatz", 48.1372, 11.5755, "Marienplatz", "80331", "München",
            connector(11, "DE*ELT*E0001*1", "Type 2", "AC", 22.0, "0.39"),
            connector(12, "DE*ELT*E0001*2", "CCS", "DC", 50.0, "0.59")),
        station(2, "Rathausplatz", 48.3689, 10.8978, "Rathausplatz", "86150", "Augsburg",
            connector(21, "DE*ELT*E0002*1", "Type 2", "AC", 11.0, "0.35")),
        station(3, "Hauptbahnhof", 52.5251, 13.3694, "Europaplatz", "10557", "Berlin",
            connector(31, "DE*ELT*E0003*1", "CCS", "DC", 150.0, "0.69"))
    )

    val connectorTypes = listOf(mapOf("id" to 1L, "name" to "Type 2"), mapOf("id" to 2L, "name" to "CCS"),
        mapOf("id" to 3L, "name" to "CHAdeMO"))

    val countries = listOf(mapOf("id" to "1", "name" to "Germany", "code" to "DE"),
        mapOf("id" to "2", "name" to "Austria", "code" to "AT"), mapOf("id" to "3", "name" to "Netherlands", "code" to "NL"))

    val vehicleBrands = listOf(
        mapOf("id" to 1L, "name" to "Kia", "models" to listOf(mapOf("id" to 10L, "name" to "e-Niro", "defaultPicUrl" to null,
            "variants" to listOf(mapOf("id" to 100L, "name" to "64 kWh", "connectorTypeIds" to listOf(1L, 2L)))))),
        mapOf("id" to 2L, "name" to "Nissan", "models" to listOf(mapOf("id" to 20L, "name" to "Leaf", "defaultPicUrl" to null,
            "variants" to listOf(mapOf("id" to 200L, "name" to "40 kWh", "connectorTypeIds" to listOf(1L, 3L))))))
    )

    val orderItems = listOf(mapOf("id" to 1L, "code" to "RFID_CARD", "name" to "Charging card", "price" to 500L,
        "currency" to "EUR"), mapOf("id" to 2L, "code" to "RFID_TAG", "name" to "Key fob", "price" to 700L, "currency" to "EUR"))

    private val component = mapOf("freeMinutes" to 0, "discountPercent" to 10, "energyPrice" to 30L)

    val plans = listOf(mapOf("id" to 1L, "localizedNames" to mapOf("en" to "Basic"),
        "localizedDescriptions" to mapOf("en" to "Ten percent off every session"), "duration" to 1,
        "validFrom" to "2020-01-01T00:00:01Z", "currency" to "EUR", "monthlyPrice" to 499L,
        "acComponent" to component, "dcComponent" to component))
}
