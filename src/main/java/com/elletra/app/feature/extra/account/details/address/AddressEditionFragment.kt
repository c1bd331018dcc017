/*
 * Builds the address edit screen and keeps a country dropdown in step with an AddressFormData,
 * showing the chosen country's flag as the street field's start icon. Subclasses decide once, when
 * the binding is created, whether the VAT and name inputs show. bindViewModel stores the form
 * data, hands it to the binding and observes both the country list and the loaded country, so the
 * dropdown re-selects whichever arrives last. A dropdown click writes countryPick, never
 * selectedCountry.
 */
package com.elletra.app.feature.extra.account.details.address

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.country.flags.CountryFlagProvider
import address.Country
import com.elletra.app.binding.AddressEditionBinding
import com.elletra.app.feature.utils.adapter.CountryAdapter
import com.elletra.app.feature.utils.ui.form.BindingFragment
import com.elletra.utils.android.toVisibility
import org.koin.core.inject

abstract class AddressEditionFragment :
    BindingFragment<AddressEditionBinding>() {

    var viewModel: AddressFormData? = null
        private set

    private val adapter = AddressAdapter()

    abstract fun isVatVisible(): Boolean

    abstract fun isNameVisible(): Boolean

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): AddressEditionBinding {
        return AddressEditionBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: AddressEditionBinding) {
        super.onBindingCreated(binding)
        binding.containerInputVat.visibility = isVatVisible().toVisibility()
        binding.containerInputFirstName.visibility = isNameVisible().toVisibility()
        binding.containerInputLastName.visibility = isNameVisible().toVisibility()
        // The adapter starts empty; it is filled only by the countries observer in bindViewModel.
        binding.countryDropdown.setAdapter(adapter)
        // DST keeps the flag icon's own colours
        binding.streetLayout.setStartIconTintMode(PorterDuff.Mode.DST)
        // With no view model bound yet, a click still updates the text and flag but is not stored
        // anywhere.
        binding.countryDropdown.setOnItemClickListener { _, _, pos, _ ->
            val country = adapter.getItem(pos)
            viewModel?.countryPick?.value = country
            selectCountry(country)
        }
    }

    fun bindViewModel(viewModel: AddressFormData?) {
        this.viewModel = viewModel
        binding?.setAddressDetails(viewModel)
        // findByCode can only match entries in the current list, so when the list arrives after
        // the selected country, this observer does the selection the other one could not.
        viewModel?.countries?.observe(this, Observer { countries ->
            adapter.countries = countries
            viewModel.selectedCountry.value?.let { selected ->
                adapter.findByCode(selected.code)?.let { c ->
                    selectCountry(c)
                }
            }
        })
        viewModel?.selectedCountry?.observe(this, Observer { selectedCountry ->
            if (selectedCountry == null) {
                return@Observer
            }
            adapter.findByCode(selectedCountry.code)?.let { c ->
                selectCountry(c)
            }
        })
    }

    /**
     * The flag loads through a callback and may land after the text is set; binding is rechecked
     * there in case the view is gone. Passing false to setText stops the dropdown filtering on the
     * new text.
     */
    private fun selectCountry(c: Country) {
        adapter.loadDrawable(c) { drawable ->
            binding?.streetLayout?.setStartIconDrawable(drawable)
        }
        binding?.countryDropdown?.setText(c.name, false)
    }

    internal class AddressAdapter : CountryAdapter(listOf()) {

        private val formatter: CountryFlagProvider by inject()

        override fun getImageUrl(country: Country): String {
            return formatter.getFlagUrl(country.code)
        }

        override fun getCountryName(country: Country): String {
            // A country with a null name is listed as "Unknown".
            return country.name ?: "Unknown"
        }
    }
}
