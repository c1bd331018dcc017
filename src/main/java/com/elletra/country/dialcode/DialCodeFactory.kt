/*
 * Marker interface whose empty companion lets extension functions such as default() attach to it.
 */
package com.elletra.country.dialcode

interface DialCodeFactory {

    companion object
}
