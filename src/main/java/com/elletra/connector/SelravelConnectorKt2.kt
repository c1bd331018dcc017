package com.elletra.connector

import com.elletra.selravel.SelravelClient2
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.general.SelravelConnectorTypeInterface

/**
 * Builds the repository from a wrapper that the client's interface factory creates for
 * SelravelConnectorTypeInterface.
 */
fun LiveConnectorTypeSource.CompanionHolder.usingSelravel(
    selravelClient: SelravelClient2,
): LiveConnectorTypeSource {
    val wrapper: SelravelInterfaceWrapper<SelravelConnectorTypeInterface> =
        selravelClient.interfaceFactory().createInstance(SelravelConnectorTypeInterface::class)
    return SelravelConnectorTypeRepository(wrapper)
}
