/*
 * Maps true to 1 and false to 0 for SQL parameters.
 */
package com.elletra.poi.database

fun Boolean.toLong(): Long = if(this) 1L else 0L
