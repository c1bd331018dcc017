/*
 * Runs a three-step shop flow (order, address, confirmation) as pages of a pager whose user input
 * is turned off, so the page changes only when ShoppingViewModel's step LiveData emits. The next
 * button calls advance, and back calls goBack or, on the first page, registerWithHost. The view
 * model is created in onActivityCreated and kept in a nullable field, so anything touching it
 * earlier does nothing. Its messages become long snackbars, and its events toggle the next button
 * and, on a Value, open a success dialog that also ends in registerWithHost.
 */
package com.elletra.app.feature.keys.shop

import android.os.Parcelable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.google.android.material.snackbar.Snackbar
import com.elletra.analytics.AnalyticsEvent.ShoppingScreenShown
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentShoppingBinding
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.Value
import com.elletra.app.feature.keys.shop.address.ShoppingAddressFragment
import com.elletra.app.feature.keys.shop.confirmation.ShoppingOverviewFragment
import com.elletra.app.feature.keys.shop.order.ShoppingOrderFragment
import com.elletra.utils.android.view.ArgFragmentStateAdapter
import com.elletra.utils.android.view.step.StepTabLayout
import com.xitaso.elletra.R

class ShoppingFragment : BaseBindingFragment<FragmentShoppingBinding, Parcelable>() {

    override fun isFullScreen() = true.also {
        viewModel?.goBack()
    }

    override fun isDialogMode(): Boolean {
        // The elvis binds before the comparison, so a missing binding counts as page 0; past the
        // first page this steps the view model back and reports true, otherwise it returns false.
        if (binding?.viewPagerShopping?.currentItem ?: 0 > 0) {
            viewModel?.goBack()
            return true
        }
        return false
    }

    override fun getTitle(context: Context): CharSequence? {
        return context.getString(R.string.label_my_keys)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentShoppingBinding {
        return FragmentShoppingBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: FragmentShoppingBinding) {
        super.onBindingCreated(binding)

        val adapter = ShoppingPagerAdapter(this)
        binding.viewPagerShopping.apply {

            // With swiping off, the pager and the view model's step cannot drift apart, since only
            // the step observer moves pages.
            isUserInputEnabled = false
            this.adapter = adapter

        }

        // Starts enabled; the events observer later disables it while the latest event is a
        // FloatOutcome.
        binding.nextEnabled = true
        binding.stepTabLayout.setupWithViewPager(binding.viewPagerShopping)

        binding.nextClickListener = View.OnClickListener {
            viewModel?.advance()
        }

        binding.backClickListener = View.OnClickListener {
            // On the first page there is no earlier step, so back leaves the flow through
            // registerWithHost instead.
            if (binding.viewPagerShopping.currentItem > 0) {
                viewModel?.goBack()
            } else {
                registerWithHost()
            }
        }

        analytics.logEvent(ShoppingScreenShown())
    }

    /**
     * Null until onActivityCreated assigns it, so clicks or isDialogMode calls before then leave
     * the flow untouched.
     */
    private var viewModel: ShoppingViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel = createViewModel(ShoppingViewModel::class, requireActivity())
        viewModel.step.observe(viewLifecycleOwner, { step ->
            binding?.viewPagerShopping?.let {
                with(it) {
                    // Maps each step to its page index, matching the adapter's positions, e.g.
                    // ADDRESS_SELECTION shows page 1; a null step throws here.
                    val itemPosition = when (step!!) {
                        ShoppingViewModel.ShoppingStep.PRODUCT_SELECTION -> 0
                        ShoppingViewModel.ShoppingStep.ADDRESS_SELECTION -> 1
                        ShoppingViewModel.ShoppingStep.OVERVIEW_PAYMENT_CONFIRMATION -> 2
                    }

                    setCurrentItem(itemPosition)
                }
            }


            binding?.let { binding ->
                binding.nextText = when (step) {
                    ShoppingViewModel.ShoppingStep.PRODUCT_SELECTION,
                    ShoppingViewModel.ShoppingStep.ADDRESS_SELECTION -> getString(R.string.action_next)
                    ShoppingViewModel.ShoppingStep.OVERVIEW_PAYMENT_CONFIRMATION -> getString(R.string.action_confirm)
                }
            }
        })

        viewModel.messages.observe(viewLifecycleOwner, {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG)
                    .show()
        })

        // The base handler and the observer below both watch the same events LiveData.
        observeEvents(viewModel.events)
        viewModel.events.observe(viewLifecycleOwner, {
            // Any event other than a FloatOutcome re-enables next.
            binding?.nextEnabled = it !is FloatOutcome

            // Dismissing the success dialog, whether by its OK button or otherwise, runs
            // registerWithHost.
            if (it is Value<*>) {
                MaterialDialog(requireContext()).show {
                    title(R.string.label_success)
                    positiveButton(R.string.action_ok)
                    customView(R.layout.dialog_order_success)
                    onDismiss {
                        registerWithHost()
                    }
                }

            }
        })


        // Stored only after every observer is registered.
        this.viewModel = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner so getStepTitle can use the fragment's getString.
     */
    inner class ShoppingPagerAdapter(baseFragment: ArgFragment<*>) : ArgFragmentStateAdapter(baseFragment),
            StepTabLayout.StepTitleProvider {

        override fun getItemCount(): Int {
            // Must agree with the three steps mapped in the step observer and the three cases of
            // createFragment.
            return 3
        }

        override fun getStepTitle(position: Int): String {
            // Any position other than 0 or 1, such as 2, falls to the confirmation title.
            val title = when (position) {
                0 -> R.string.title_shop_step_order
                1 -> R.string.title_shop_step_address
                else -> R.string.title_shop_step_confirmation
            }

            return getString(title)
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Each page gets a null FRAGMENT_ARG parcelable, as the activity does for this
                // fragment; positions outside 0 to 2 throw.
                0 -> ShoppingOrderFragment::class.java.newInstance().apply {
                    arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", null) }
                }
                1 -> ShoppingAddressFragment::class.java.newInstance().apply {
                    arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", null) }
                }
                2 -> ShoppingOverviewFragment::class.java.newInstance().apply {
                    arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", null) }
                }
                else -> throw IllegalArgumentException("Position $position is out of bounds")
            }
        }
    }


}
