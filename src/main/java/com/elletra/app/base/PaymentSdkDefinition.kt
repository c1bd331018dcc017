/*
 * Koin definition returning a VoucherService built by its usingSelravel factory from one
 * dependency that the scope resolves by type; parameters are ignored.
 */
package com.elletra.app.base

import com.elletra.payment.voucher.VoucherService
import com.elletra.payment.voucher.usingSelravel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentSdkDefinition : (Scope, DefinitionParameters) -> VoucherService {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): VoucherService =
        VoucherService.usingSelravel(scope.get())
}
