/*
 * A no-argument callback that forwards to the application's onLogoutAndWipe.
 */
package com.elletra.app.base

internal class LogoutAndWipeAction(private val app: BaseApplication) : () -> Unit {

    override fun invoke() = app.onLogoutAndWipe()
}
