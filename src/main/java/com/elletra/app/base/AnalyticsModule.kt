/*
 * Registers an existing AnalyticsLogger as a Koin single in the module it is applied to, so every
 * lookup returns that same instance.
 */
package com.elletra.app.base

import com.elletra.analytics.AnalyticsLogger
import org.koin.core.module.Module
import org.koin.dsl.bind

internal class AnalyticsModule(
    private val logger: AnalyticsLogger
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.run {
            single<AnalyticsLogger> { logger } bind AnalyticsLogger::class
        }
    }
}
