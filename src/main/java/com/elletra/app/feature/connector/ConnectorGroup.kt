/*
 * Sorts connector names into filter categories, each holding a predicate tested against one name.
 * ALL accepts any name, while the others compare against the listed names via
 * equalsAnyIgnoringCase, and DOMESTIC lists several.
 */
package com.elletra.app.feature.connector

import app.charging.station.ConnectorType
import com.elletra.utils.equalsAnyIgnoringCase

enum class ConnectorGroup(val doesConnectorBelongToGrouping: (String) -> Boolean)  {

    ALL({ true }),
    TYPE1({ it.equalsAnyIgnoringCase("Type1") }),
    TYPE2({ it.equalsAnyIgnoringCase("Type2") }),
    TYPE3({ it.equalsAnyIgnoringCase("Type3") }),
    COMBO({ it.equalsAnyIgnoringCase("Combo") }),
    CHADEMO({ it.equalsAnyIgnoringCase("Chademo") }),
    DOMESTIC({ it.equalsAnyIgnoringCase("Schuko", "3PinSquare", "TypeE", "T13", "T15", "T23") });

    companion object {

        /**
         * Keeps declaration order and always drops ALL; an empty name list gives an empty result.
         */
        fun fromConnectorNames(connectorNames: List<String>) = values().filter {
            it != ALL && connectorNames.any { name -> it.doesConnectorBelongToGrouping(name) }
        }

        fun fromConnectors(connectors: List<ConnectorType>) = fromConnectorNames(connectors.map { it.name })
    }
}
