/*
 * Implements Toggle with isOn fixed at true on every read.
 */
package com.elletra.app

import com.elletra.app.config.Toggle

class AlwaysEnabledFeature : Toggle {
    override val isOn: Boolean
        get() = true
}
