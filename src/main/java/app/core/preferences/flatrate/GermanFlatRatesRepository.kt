package app.core.preferences.flatrate

/**
 * Remembers whether the German flat-rate popup has been shown.
 */
interface GermanFlatRatesRepository {
    /**
     * GermanFlatRatesServiceImpl.isPending returns the negation of isPopupViewed, so calling this
     * ends the pending state.
     */
    fun markAsViewed()

    val isPopupViewed: Boolean
}
