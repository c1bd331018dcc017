/*
 * Treats a connector type name as DC when equalsAnyIgnoringCase matches chademo, ccs or combo.
 */
package app.charging.station

import com.elletra.utils.equalsAnyIgnoringCase

fun isDcConnectorType(connectorTypeName: String): Boolean {
    return connectorTypeName.equalsAnyIgnoringCase("chademo", "ccs", "combo")
}
