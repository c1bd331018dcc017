/*
 * Adds a factory to the service companion that builds a DefaultVoucherService backed by a
 * SelravelVoucherRepository.
 */
package com.elletra.payment.voucher

import com.elletra.payment.voucher.selravel.SelravelVoucherRepository
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.user.SelravelVoucherInterface

fun VoucherService.Companion.usingSelravel(selravelClient: SelravelOAuthClient): VoucherService {
    // The repository wraps a voucher interface created from the OAuth client's underlying client.
    val repository = SelravelVoucherRepository(
        selravelVoucherInterfaceWrapper = selravelClient.getSelravelClient().createService(SelravelVoucherInterface::class)
    )
    return DefaultVoucherService(repository)
}
