/*
 * Supplies a formatted link string from resources and reports itself as always enabled.
 */
package com.elletra.app

import android.app.Application
import com.elletra.app.config.StringProvider
import com.xitaso.elletra.R

class AppStringProvider(private val application: Application) : StringProvider {
    override val isEnabled: Boolean
        get() = true

    override fun getString(type: Int): String {
        // Formats link_nps_survey with the caller's type as the first argument and a fixed literal
        // as the second.
        return application.getString(R.string.link_nps_survey, type, "6.0.14-[31/07/21.16:19]")
    }
}
