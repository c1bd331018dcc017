/*
 * Describes a PaymentMethod for display: a label, a brand name, and a brand image loaded into an
 * ImageView.
 */
package com.elletra.app.feature.formatter

import android.widget.ImageView
import app.payment.PaymentMethod

interface ImageFormatter {

    fun formatLabel(method: PaymentMethod): CharSequence

    fun loadBrandImage(method: PaymentMethod, imageView: ImageView)

    fun formatBrandName(method: PaymentMethod): CharSequence
}
