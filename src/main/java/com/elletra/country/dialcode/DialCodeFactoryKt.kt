/*
 * Supplies the default dial code factory, which is the Moshi-based one.
 */
package com.elletra.country.dialcode

fun DialCodeFactory.Companion.default(): DialCodeFactory = MoshiDialCodeFactory()
