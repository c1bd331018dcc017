/*
 * Defines a loadSetupData hook whose default body does nothing.
 */
package com.elletra.app

interface ActivityCallbacks {
    fun loadSetupData() {}
}
