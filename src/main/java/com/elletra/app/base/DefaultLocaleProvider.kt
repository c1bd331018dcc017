/*
 * Exposes the JVM default locale, read afresh on every access.
 */
package com.elletra.app.base

import com.elletra.utils.LocaleProvider
import java.util.Locale

class DefaultLocaleProvider : LocaleProvider {
    override val locale: Locale get() = Locale.getDefault()
}
