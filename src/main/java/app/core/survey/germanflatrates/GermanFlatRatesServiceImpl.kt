package app.core.survey.germanflatrates

import app.core.preferences.flatrate.GermanFlatRatesRepository

/**
 * The popup is pending until the repository records that it was viewed.
 */
class GermanFlatRatesServiceImpl(private val repository: GermanFlatRatesRepository) : GermanFlatRatesService {
    /**
     * Reads the repository on every call; nothing is cached here, so a markAsViewed elsewhere
     * shows at once.
     */
    override fun isPending() = !repository.isPopupViewed

    override fun markHandled() = repository.markAsViewed()
}
