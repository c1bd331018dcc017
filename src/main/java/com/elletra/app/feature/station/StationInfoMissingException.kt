/*
 * IllegalStateException subtype that carries only a message, named for absent station information.
 */
package com.elletra.app.feature.station

class StationInfoMissingException(message: String) : IllegalStateException(message)
