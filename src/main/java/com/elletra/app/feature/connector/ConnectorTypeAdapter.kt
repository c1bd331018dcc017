/*
 * Shows connector groups as selectable cards, with clicks taken on the card. Each bind sets the
 * icon and label through a ConnectorFormatter taken lazily from Koin. It also swaps background and
 * icon tint by selection state and sets the corner radius. The ALL card becomes a circle, and
 * other cards get the radius recorded in cachedRadius, which all holders share. That radius is
 * applied at once if the card is laid out, or otherwise from a one-shot layout listener.
 */
package com.elletra.app.feature.connector

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.card.MaterialCardView
import com.elletra.app.binding.ItemConnectorTypeBinding
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.utils.adapter.SelectableItemQuickAdapter
import com.elletra.app.feature.utils.adapter.SelectableViewHolder
import com.xitaso.elletra.R
import org.koin.core.KoinComponent

class ConnectorTypeAdapter : SelectableItemQuickAdapter<ConnectorGroup, ConnectorTypeAdapter.ConnectorViewHolder>(
    R.layout.item_connector_type
), KoinComponent {

    inner class ConnectorViewHolder(view: View) : SelectableViewHolder(view) {
        /**
         * This holder exposes no containerView; selection is toggled through clickableView.
         */
        override val containerView: Nothing? = null

        /**
         * The binding is created once per holder and reused on every bind.
         */
        val binding: ItemConnectorTypeBinding = ItemConnectorTypeBinding.bind(view)!!

        override val clickableView: View
            get() = binding.cardConnectorContainer
    }

    private val displayerLazy = lazy(LazyThreadSafetyMode.NONE) {
        this.getKoin().get<ConnectorFormatter>()
    }

    private val displayer by displayerLazy

    /**
     * Holds the radius first read from a card, so cards rebound after showing ALL can return to
     * the normal radius.
     */
    private var cachedRadius: Float? = null

    override fun convert(helper: ConnectorViewHolder, item: ConnectorGroup) {
        super.convert(helper, item)

        val binding = helper.binding
        val card: MaterialCardView = binding.cardConnectorContainer

        // The card's radius is only known once it is laid out; the ALL card is drawn as a circle
        if (ViewCompat.isLaidOut(card) && !card.isLayoutRequested) {
            if (card is MaterialCardView) {
                // Only the first card that reaches this point sets the value; later binds reuse
                // it.
                if (cachedRadius == null) {
                    cachedRadius = card.radius
                }
                @Suppress("SenselessComparisonWithNull")
                if (cachedRadius != null) {
                    val radius = cachedRadius!!.toFloat()

                    // Half the width as radius turns a square card into a circle; for example, a
                    // 96 px wide card gets radius 48.
                    if (item == ConnectorGroup.ALL) card.radius = card.width / 2f
                    else card.radius = radius
                }
            }
        } else {
            // Before layout the card's width is not yet known, so the radius is set once the card
            // has been sized.
            card.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the listener runs only once, not on every later layout of a
                    // recycled card.
                    view.removeOnLayoutChangeListener(this)

                    if (view is MaterialCardView) {
                        if (cachedRadius == null) {
                            cachedRadius = view.radius
                        }

                        @Suppress("SenselessComparisonWithNull")
                        if (cachedRadius != null) {
                            val radius = cachedRadius!!.toFloat()

                            if (item == ConnectorGroup.ALL) (view as MaterialCardView).radius = view.width / 2f
                            else (view as MaterialCardView).radius = radius
                        }
                    }
                }
            })
        }

        displayer.run {
            setConnectorIcon(binding.ivConnectorPicture, item)

            binding.tvConnectorName.text = this.formatConnectorGroup(item)
        }

        // Selected cards invert the palette: a textContrast2 background with a colorSurface icon
        // tint, and the reverse when unselected.
        val isSelected = isSelected(item)

        @ColorRes val backgroundColorRes = if (isSelected) R.color.textContrast2 else R.color.colorSurface
        @ColorRes val  tintColorRes = if (isSelected) R.color.colorSurface else R.color.textContrast2

        card.setCardBackgroundColor(ContextCompat.getColor(card.context, backgroundColorRes))
        binding.ivConnectorPicture.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(card.context, tintColorRes))

        // SRC_ATOP paints the tint only over the icon's own pixels, keeping its transparent areas
        // clear.
        binding.ivConnectorPicture.imageTintMode = PorterDuff.Mode.SRC_ATOP
    }
}
