package address

import java.util.Locale

data class Country(
    val code: String,
    val name: String? = null,
) {
    // Keeps the current name when the locale has no real display name for the code.
    fun localize(targetLocale: Locale): Country =
        Locale("", code).run {
            // When the locale lacks a name, getDisplayCountry returns the code itself, for example
            // "XK", which is rejected.
            copy(
                name = getDisplayCountry(targetLocale)
                    .takeIf { it.isNotBlank() && it != country }
                    ?: name
            )
        }

    companion object {
        /**
         * Gives null for a null code, so callers can chain without checks.
         */
        fun ofCode(code: String?): Country? = code?.let { Country(code) }
    }
}
