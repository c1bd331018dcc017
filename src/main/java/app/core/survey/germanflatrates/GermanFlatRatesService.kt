package app.core.survey.germanflatrates

/**
 * Whether the German flat-rate popup is still to be shown; once handled, it stays handled.
 */
interface GermanFlatRatesService {
    fun isPending(): Boolean

    fun markHandled()

    /**
     * Empty, so callers can declare extension members on GermanFlatRatesService.Companion.
     */
    companion object
}
