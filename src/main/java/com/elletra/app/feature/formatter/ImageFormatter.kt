package com.elletra.app.feature.formatter

import android.widget.ImageView
import app.payment.PaymentMethod2

/**
 * Provides the label, brand name and brand image for a payment method.
 */
interface ImageFormatter {

    fun formatLabel(method: PaymentMethod2): CharSequence

    fun loadBrandImage(method: PaymentMethod2, imageView: ImageView)

    fun formatBrandName(method: PaymentMethod2): CharSequence
}
