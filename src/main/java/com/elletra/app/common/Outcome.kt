/*
 * Sealed base for results; Value, Failure and FloatOutcome extend it.
 */
package com.elletra.app.common

sealed class Outcome<T>
