package com.elletra.app.base

import com.elletra.app.feature.tariff.description.PaymentMethodFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for PaymentMethodFormatter. Its two dependencies are resolved by the type at each
 * position.
 */
object LocationFactory : (Scope, DefinitionParameters) -> PaymentMethodFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PaymentMethodFormatter =
        PaymentMethodFormatter(scope.get(), scope.get())
}
