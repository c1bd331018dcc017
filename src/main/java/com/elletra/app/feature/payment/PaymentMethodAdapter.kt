/*
 * Renders stored payment methods as list rows and offers one "add" footer. The constructor flag
 * picks both the row layout (card-wrapped or plain) and which footer binding addFooter inflates.
 * With cards, the footer also gets an 8dp margin on every side. Rows arrive through the base
 * adapter's data list, which starts empty, and convert fills each recycled holder from one
 * PaymentMethod.
 */
package com.elletra.app.feature.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.payment.PaymentMethod
import app.payment.PaymentMethodType as PaymentType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.PaymentMethodAddFooterBinding
import com.elletra.app.binding.PaymentMethodFooterBinding
import com.elletra.utils.android.dpToPx
import com.xitaso.elletra.R

/**
 * Wraps a Kotlin lambda so it can be passed as a View.OnClickListener; the clicked view is
 * ignored.
 */
private class FooterClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) = action()
}

class PaymentMethodAdapter(private val wrapItemsInCards: Boolean) : BaseQuickAdapter<PaymentMethod, PaymentMethodAdapter.ViewHolder>(
    if (wrapItemsInCards) R.layout.item_payment_method_cardwrapped else R.layout.item_payment_method,
    mutableListOf()
) {

    private var footerAdded = false

    override fun convert(helper: ViewHolder, item: PaymentMethod) {
        // Types other than these four get no icon.
        val iconDrawable = when (item.type) {
            PaymentType.CARD -> R.drawable.ic_payment_card
            PaymentType.PAYPAL -> R.drawable.ic_payment_paypal
            PaymentType.SEPA -> R.drawable.ic_payment_sepa
            PaymentType.BANK -> R.drawable.ic_payment_bank
            else -> null
        }
        // Setting a null drawable clears an icon left over from a recycled row.
        when (iconDrawable) {
            null -> helper.icon.setImageDrawable(null)
            else -> helper.icon.setImageResource(iconDrawable)
        }
        // The title is the enum constant's name as it stands, for example CARD, not a string
        // resource.
        helper.title.text = item.type.name

        if (item.type == PaymentType.CARD) {
            helper.secondaryText.text = item.name
            helper.secondaryText.visibility = View.VISIBLE
        } else {
            // Hiding the text here also resets recycled rows that last showed a card name.
            helper.secondaryText.visibility = View.GONE
        }

        helper.defaultStatus.visibility = if (item.isDefault) View.VISIBLE else View.GONE
    }

    fun addFooter(context: Context, onClick: () -> Unit) {
        // Later calls do nothing, so binding the view again does not stack footers, and the first
        // onClick stays in effect.
        if (footerAdded) return

        val view = when (wrapItemsInCards) {
            // The adapter's recyclerView is passed as the parent only to produce layout params;
            // the fragment attaches this adapter before calling addFooter.
            true -> PaymentMethodFooterBinding.inflate(LayoutInflater.from(context), recyclerView, false).root
            false -> PaymentMethodAddFooterBinding.inflate(LayoutInflater.from(context), recyclerView, false).root
        }
        view.setOnClickListener(FooterClickListener(onClick))
        addFooterView(view)

        if (wrapItemsInCards) {
            // Margins are set after the view is added; if the params are not MarginLayoutParams,
            // the stack trace is printed and the footer stays without margins.
            try {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                val margin = 8.dpToPx()
                params.setMargins(margin, margin, margin, margin)
                view.layoutParams = params
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        footerAdded = true
    }

    /**
     * Views are looked up once per holder; the !! makes a missing id fail when the holder is
     * built.
     */
    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        val icon = rootView.findViewById<ImageView>(com.elletra.app.R.id.ivPaymentMethodIcon)!!
        val title = rootView.findViewById<TextView>(com.elletra.app.R.id.tvPaymentMethodTitle)!!
        val secondaryText = rootView.findViewById<TextView>(com.elletra.app.R.id.tvPaymentMethodSecondaryText)!!
        val defaultStatus = rootView.findViewById<TextView>(com.elletra.app.R.id.tvPaymentMethodDefaultStatus)!!
    }
}
