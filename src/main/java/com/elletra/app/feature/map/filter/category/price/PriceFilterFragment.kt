/*
 * Shows the price filter section: it inflates its layout binding and creates a
 * PriceFilterViewModel. It passes the view model's loading state into the layout's mapExploration
 * variable and exposes the view model to data binding for the tariff switches. The title and euro
 * icon label the section, and getDistanceLimit reports the height of the price container, or null
 * when no binding or container is present.
 */
package com.elletra.app.feature.map.filter.category.price

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.elletra.app.binding.PriceFilterBinding
import com.elletra.app.feature.map.filter.base.BaseFilterFragment
import com.xitaso.elletra.R

/**
 * Fragment for price filter section
 */
class PriceFilterFragment :
    BaseFilterFragment<PriceFilterBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): PriceFilterBinding {
        return PriceFilterBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: PriceFilterBinding) {
        val viewModel = createViewModel(PriceFilterViewModel::class)
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so the binding is never written after teardown.
        viewModel.priceFilterState.observe(viewLifecycleOwner, Observer { binding.mapExploration = it })
        binding.viewModel = viewModel
    }

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_filter_price)
    }

    @get:DrawableRes
    override val iconResId: Int
        get() = R.drawable.ic_currency_euro

    override fun getDistanceLimit(): Int? {
        // Until the view has been laid out, height is 0, not null.
        return binding?.root?.findViewById<ConstraintLayout>(com.elletra.app.R.id.containerFilterPrice)?.height
    }
}
