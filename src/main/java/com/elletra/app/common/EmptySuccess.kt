/*
 * A shared Value holding Unit, for outcomes that succeed without data.
 */
package com.elletra.app.common

object EmptySuccess : Value<Unit>(Unit)
