package app.charging.station

/**
 * The Electric Vehicle Supply Equipment IDentifier
 */
data class EvseID(val stringValue: String) {
    /**
     * Tried in declaration order, so ISO wins over DIN when both could match.
     */
    private enum class EvseIdFormat(val regex: Regex) {

        /**
         * ISO-style EVSE-ID: two-letter country code, three-character operator ID, the letter "E" and 1 to 30
         * alphanumeric characters, with optional '*' separators.
         */
        ISO(Regex("[A-Za-z]{2}\\*?[A-Za-z0-9]{3}\\*?E[A-Za-z0-9*]{1,30}")),

        /**
         * DIN-style EVSE-ID: optional '+', a 1 to 3 digit country code, a 3 to 6 digit operator ID and 1 to 32
         * digits, with optional '*' separators.
         */
        DIN(Regex("\\+?[0-9]{1,3}\\*?[0-9]{3,6}\\*?[0-9*]{1,32}"))
        ;
    }

    init {
        // containsMatchIn accepts any string that merely contains a valid ID, so surrounding text
        // passes the check and is stored unchanged.
        require(EvseIdFormat.values().any { it.regex.containsMatchIn(stringValue) }) {
            "The provided string code `${stringValue}` is not a valid EVSE-ID"
        }
    }

    companion object {
        fun parse(rawInput: String): EvseID {
            // Returns the first ISO match if any, otherwise the first DIN match.
            EvseIdFormat.values().forEach { format ->
                val match = format.regex.find(rawInput)?.groups?.first()?.value
                if (match != null) {
                    return EvseID(match)
                }
            }
            // Reached only when neither format matches anywhere in the input.
            throw IllegalArgumentException("Could not extract any EVSE-ID from '$rawInput'")
        }
    }
}
