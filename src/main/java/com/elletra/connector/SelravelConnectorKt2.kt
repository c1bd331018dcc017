package com.elletra.connector

import com.elletra.selravel.SelravelClient
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.general.SelravelConnectorTypeInterface

/**
 * Builds the repository from a wrapper that the client's interface factory creates for
 * SelravelConnectorTypeInterface.
 */
fun LiveConnectorTypeSource.Companion.usingSelravel(
    selravelClient: SelravelClient,
): LiveConnectorTypeSource {
    val wrapper: SelravelInterfaceWrapper<SelravelConnectorTypeInterface> =
        selravelClient.createService(SelravelConnectorTypeInterface::class)
    return SelravelConnectorTypeRepository(wrapper)
}
