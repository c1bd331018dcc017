/*
 * Exposes a single on/off state, which AppModule registers with Koin as a factory.
 */
package com.elletra.app.config

interface Toggle {
    val isOn: Boolean
}
