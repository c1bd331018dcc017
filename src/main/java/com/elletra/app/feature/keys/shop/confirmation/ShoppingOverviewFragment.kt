/*
 * Builds the order summary screen from a ShoppingViewModel: the selected products, the total, the
 * billing address and the chosen payment method. onActivityCreated wires each ShoppingViewModel
 * LiveData to the binding through observers tied to the view lifecycle. The selected method from
 * checkoutManager drives the title, subtitle, brand image and button icon. The click handler
 * either opens PaymentLauncher when no methods are known, or shows a bottom sheet of methods.
 * Picking a method closes the sheet and selects it by id in checkoutManager.
 */
package com.elletra.app.feature.keys.shop.confirmation

import android.os.Parcelable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.customListAdapter
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.ShoppingOverviewBinding
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.ImageFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.keys.shop.SelectableProduct
import com.elletra.app.feature.keys.shop.ShoppingViewModel
import com.elletra.app.feature.payment.PaymentLauncher
import com.elletra.app.feature.payment.PaymentMethodAdapter
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.formatter.ImageLoader
import app.payment.PaymentMethod
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

internal class ShoppingOverviewFragment : BaseBindingFragment<ShoppingOverviewBinding, Parcelable>() {
    private val paymentService by inject<AddressFormatter>()

    private val costDisplayer by inject<PriceFormatter>()
    private val costFormatter by inject<ImageFormatter>()
    private val imageLoader by inject<ImageLoader>()

    private var shoppingViewModel: ShoppingViewModel? = null

    private var paymentMethodDialog: MaterialDialog? = null

    /**
     * Created with the fragment and shared by every bottom sheet. A click dismisses the sheet
     * before selecting the method, and the selection is skipped while shoppingViewModel is still
     * null.
     */
    private val paymentMethodAdapter = PaymentMethodAdapter(false).also { adapter ->
        adapter.setOnItemClickListener { _, _, position ->
            dismissPaymentDialog()
            shoppingViewModel?.checkoutManager?.let {
                it.selectMethodById(adapter.getItem(position)!!.id)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ShoppingOverviewBinding {
        return ShoppingOverviewBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The footer row lets the user add a new method from inside the sheet. It does nothing if
        // the fragment no longer has a context.
        paymentMethodAdapter.addFooter(requireContext()) {
            context?.let {
                PaymentLauncher.launch(it)
            }
        }

        binding!!.also {
            val productListAdapter =
                ShoppingProductsOverviewAdapter(costDisplayer = costDisplayer, imageViewLoader = imageLoader)
            it.recyclerView.adapter = productListAdapter

            val model = createViewModel(ShoppingViewModel::class, requireActivity())
            // Keeps the product list in step with selectedProducts for as long as the view
            // lifecycle lasts.
            productListAdapter.observeLiveData(
                this@ShoppingOverviewFragment.viewLifecycleOwner,
                model.selectedProducts,
                dataListener = { data: List<SelectableProduct> ->
                    println(data.toString())
                }
            )

            // A null total writes an empty footer instead of leaving the previous price on screen.
            model.totals.observe(this@ShoppingOverviewFragment.viewLifecycleOwner, Observer { value ->
                it.setFooter(value?.let {
                    costDisplayer.getReadablePrice(it).toString()
                } ?: "")
            })

            // A null address is ignored, so the lines already shown stay in place. Otherwise each
            // formatted line becomes one entry.
            model.billingAddress.observe(this@ShoppingOverviewFragment.viewLifecycleOwner, Observer { value ->
                if (value == null) return@Observer
                val address = paymentService.formatAddressLines(value)
                it.sectionInfoView.setEntries(*address.toTypedArray())
            })

            // paymentMissing is handed over once here and is not observed by this fragment.
            it.setStatus(model.paymentMissing)

            it.setClickHandler(addPaymentClickListener)

            // A null value switches the header to the add-payment state, as handled in
            // onSelectedPaymentMethodChange.
            model.checkoutManager.selectedMethodData.observe(
                this@ShoppingOverviewFragment.viewLifecycleOwner,
                Observer(::onSelectedPaymentMethodChange)
            )

            paymentMethodAdapter.observeLiveData(
                viewLifecycleOwner,
                model.checkoutManager.methodsData
            )

            // Starts the info section with no entries. The billingAddress observer fills it once a
            // non-null address arrives.
            it.sectionInfoView.setEntries()
            // Assigned last. Until this runs, the click listeners see no model, and the
            // add-payment click treats the method list as empty.
            shoppingViewModel = model
        }
    }

    /**
     * With no known methods, an empty sheet would be useless, so PaymentLauncher opens instead.
     * The sheet is built once and reused, so paymentMethodAdapter is attached to only one dialog.
     */
    private val addPaymentClickListener = View.OnClickListener {
        val methods = shoppingViewModel?.checkoutManager?.methodsData?.value
        if (methods.isNullOrEmpty()) {
            context?.let {
                PaymentLauncher.launch(it)
            }
            return@OnClickListener
        }
        var dialog = paymentMethodDialog
        if (dialog == null) {
            dialog = MaterialDialog(
                requireContext(),
                BottomSheet(LayoutMode.WRAP_CONTENT)
            )
            dialog!!.customListAdapter(paymentMethodAdapter)
        }
        paymentMethodDialog = dialog!!
        dialog!!.show()
    }

    /**
     * Brand name, label and image all come from costFormatter. The chevron-down icon marks that a
     * method is already chosen and the list can be reopened.
     */
    private fun bindPaymentMethod(paymentMethod: PaymentMethod) {
        binding?.setTitle(costFormatter.formatBrandName(paymentMethod).toString())
        binding?.setSubtitle(costFormatter.formatLabel(paymentMethod).toString())
        binding?.imageView?.let {
            costFormatter.loadBrandImage(paymentMethod, it)
        }
        binding?.fabButton?.setImageResource(R.drawable.ic_chevron_down)
    }

    /**
     * When no method is set, the header shows the add-payment title with no subtitle and a plus
     * icon. The brand image is not reset here.
     */
    private fun onSelectedPaymentMethodChange(paymentMethod: PaymentMethod?) {
        paymentMethod?.let {
            bindPaymentMethod(it)
        } ?: run {
            binding?.setTitle(getString(R.string.action_add_payment_method))
            binding?.setSubtitle(null)
            binding?.fabButton?.setImageResource(R.drawable.ic_plus)
        }
    }

    /**
     * Does nothing if the sheet was never created.
     */
    private fun dismissPaymentDialog() {
        this.paymentMethodDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
