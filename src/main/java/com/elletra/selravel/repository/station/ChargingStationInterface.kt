/*
 * Exposes the StationService endpoints under the UserConnectionPreset annotation, adding no
 * members.
 */
package com.elletra.selravel.repository.station

import com.elletra.selravel.UserConnectionPreset

@UserConnectionPreset
interface ChargingStationInterface : StationService
