/*
 * Carries the three credential values read from MainPreferences, any of which may be null.
 */
package com.elletra.thenewplugsurfing.service.preferences

data class UserCredentials(val identifier: String?, val token: String?, val email: String?)
