/*
 * Renders the payment types offered in the add sheet as rows with an icon and a name. Both when
 * expressions have no else branch, so each must name every PaymentMethodType constant, and a new
 * constant needs a branch in both.
 */
package com.elletra.app.feature.payment

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.PaymentMethodTypeItemBinding
import com.elletra.app.feature.payment.addition.SelectablePaymentMethod
import com.elletra.payment.PaymentMethodType
import com.xitaso.elletra.R

class SelectablePaymentMethodAdapter : BaseQuickAdapter<SelectablePaymentMethod, SelectablePaymentMethodAdapter.ViewHolder>(
    R.layout.item_selectable_payment_method_type
) {

    /**
     * The lint check is suppressed because toLowerCase is called without a locale.
     */
    @SuppressLint("DefaultLocale")
    override fun convert(helper: ViewHolder, item: SelectablePaymentMethod) {
        val iconSource = when (item.paymentMethod) {
            PaymentMethodType.CARD -> R.drawable.ic_credit_card
            PaymentMethodType.PAYPAL -> R.drawable.ic_payment_paypal
            PaymentMethodType.SEPA -> R.drawable.ic_payment_sepa
            PaymentMethodType.SOFORT -> R.drawable.ic_payment_sofort
            PaymentMethodType.IDEAL -> R.drawable.ic_payment_ideal
        }
        helper.binding.icon.setImageResource(iconSource)

        val context = helper.itemView.context
        val name = when (item.paymentMethod) {
            PaymentMethodType.CARD -> context.getString(R.string.payment_method_card)
            PaymentMethodType.PAYPAL -> context.getString(R.string.payment_method_paypal)
            PaymentMethodType.SEPA -> context.getString(R.string.payment_method_sepa)
            // SOFORT becomes "sofort" and then "Sofort"; these two names come from the constant,
            // not from string resources.
            PaymentMethodType.SOFORT -> item.paymentMethod.name.toLowerCase().capitalize()
            PaymentMethodType.IDEAL -> item.paymentMethod.name.toLowerCase().capitalize()
        }
        // The name goes to the data binding variable, which the layout displays.
        helper.binding.paymentMethodName = name
    }

    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        /**
         * Bound once per holder and reused for every item shown in it.
         */
        val binding = PaymentMethodTypeItemBinding.bind(rootView)!!
    }
}
