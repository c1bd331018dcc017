/*
 * Abstraction exposing a single Locale for callers to read.
 */
package com.elletra.utils

import java.util.Locale

interface LocaleProvider {
    val locale: Locale
}
