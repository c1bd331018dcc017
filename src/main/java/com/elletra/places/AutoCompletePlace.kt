/*
 * Holds an autocomplete result's name, secondary text and optional category; PlaceType folds raw
 * type strings into a few coarse groups.
 */
package com.elletra.places

sealed class AutoCompletePlace(
    val name: String,
    val secondaryText: String,
    val placeType: PlaceType?
) {

    enum class PlaceType(vararg val stringRepresentations: String) {
        AIRPORT("airport"),
        BANK("bank"),
        CAR_FACILITY("car_dealer", "car_rental", "car_wash"),
        MEDICAL("hospital", "doctor"),
        TRAIN("subway_station", "train_station"),
        STORE_MALL("store", "shopping_mall", "shoe_store", "clothing_store", "electronics_store", "department_store"),
        GROCERY("supermarket");

        companion object {
            /**
             * Matches case-insensitively against each constant's strings in declaration order,
             * e.g. "Train_Station" gives TRAIN; null or unmatched input gives null.
             */
            fun fromString(s: String?): PlaceType? {
                if (s == null) return null

                for (type in values()) {
                    type.stringRepresentations.forEach {
                        if (it.equals(s, true)) {
                            return type
                        }
                    }
                }
                return null
            }
        }
    }
}
