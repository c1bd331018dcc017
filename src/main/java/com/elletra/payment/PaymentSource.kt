/*
 * Sealed base for payment sources, so the set of subclasses is closed to this module.
 */
package com.elletra.payment

sealed class PaymentSource
