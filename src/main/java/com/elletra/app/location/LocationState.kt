/*
 * Sealed base for location states; Located and Unavailable extend it.
 */
package com.elletra.app.location

sealed class LocationState
