/*
 * A location state carrying a known position as latitude and longitude.
 */
package com.elletra.app.location

import app.geo.LatitudeLongitude

class Located(val location: LatitudeLongitude) : LocationState()
