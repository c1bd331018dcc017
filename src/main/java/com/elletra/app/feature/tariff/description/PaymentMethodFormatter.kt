/*
 * Supplies display text and a brand icon for a PaymentMethod. The label is the method's own name.
 * The icon depends on the type. The brand name is the type's enum name, lower-cased in the
 * provider's locale and then capitalized.
 */
package com.elletra.app.feature.tariff.description

import android.content.Context
import android.widget.ImageView
import app.payment.PaymentMethod
import app.payment.PaymentMethodType
import com.elletra.app.feature.formatter.ImageFormatter
import com.elletra.utils.LocaleProvider
import com.xitaso.elletra.R

class PaymentMethodFormatter(
    context: Context,
    private val localeProvider: LocaleProvider
) : ImageFormatter {

    override fun formatLabel(paymentMethod: PaymentMethod): CharSequence = paymentMethod.name

    override fun loadBrandImage(paymentMethod: PaymentMethod, imageView: ImageView) {

        val res: Int? = when (paymentMethod.type) {
            PaymentMethodType.CARD -> {
                R.drawable.ic_credit_card
            }
            PaymentMethodType.PAYPAL -> {
                R.drawable.ic_payment_paypal
            }
            else -> {
                null
            }
        }

        // Types other than CARD and PAYPAL clear the drawable, so the view does not keep an icon
        // set earlier.
        if (res != null) {
            imageView.setImageResource(res)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    /**
     * For example, CARD becomes Card and PAYPAL becomes Paypal.
     */
    override fun formatBrandName(paymentMethod: PaymentMethod): CharSequence = paymentMethod
        .type.name
        .toLowerCase(localeProvider.locale)
        .capitalize()
}
