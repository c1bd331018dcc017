/*
 * Exposes the same StationService endpoints under ClientConnectionPreset, adding no members.
 */
package com.elletra.selravel.repository.station

import com.elletra.selravel.ClientConnectionPreset

@ClientConnectionPreset
interface ChargingStationMapInterface : StationService
