/*
 * Lists subscription plans and opens a plan's details when one is tapped. The base class creates
 * the binding through createBinding and then calls onBindingCreated, which hands off to
 * bindBinding. bindBinding attaches the adapter, gets the view model and observes its plans. It
 * also pushes the list's top padding down so the plans start below the description container.
 * planAdapter is built while the fragment is constructed and uses the injected formatter.
 */
package com.elletra.app.feature.subscription

import android.os.Parcelable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentSubscriptionsBinding
import com.elletra.app.feature.formatter.DetailFormatter
import com.elletra.app.feature.subscription.details.startSubscriptionPlanDetailsActivity
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

class SubscriptionFragment : BaseBindingFragment<FragmentSubscriptionsBinding, Parcelable>() {
    override fun onBindingCreated(binding: FragmentSubscriptionsBinding) {
        bindBinding(binding)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentSubscriptionsBinding {
        return FragmentSubscriptionsBinding.inflate(inflater, container, attachToRoot)
    }

    fun bindBinding(binding: FragmentSubscriptionsBinding) {
        // super reaches the base implementation, not the override that called this method, so base
        // setup runs once and there is no loop.
        super.onBindingCreated(binding)
        binding.recyclerView.adapter = planAdapter
        val viewModel = createViewModel(SubscriptionPlansViewModel::class)

        // Observing with the view lifecycle stops updates once the fragment's view is destroyed.
        planAdapter.observeLiveData(viewLifecycleOwner, viewModel.plans)

        // the plan list starts below the description container
        with(binding.flexboxLayout) {
            // When the container is already laid out with no pending layout, its height is final
            // and used now; otherwise the padding waits for the next layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // Height minus half the bottom padding, e.g. height 300 and paddingBottom 40 gives
                // a top padding of 280.
                val padding = height - paddingBottom / 2
                // Needs the fragment view to exist; the list is found by id rather than through
                // the binding.
                view!!.findViewById<RecyclerView>(com.elletra.app.R.id.rvSubscriptionPlans)!!.updatePadding(top = padding)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself, so the padding is applied on the first
                        // layout only.
                        view.removeOnLayoutChangeListener(this)
                        val padding =  binding.flexboxLayout.height - binding.flexboxLayout.paddingBottom / 2
                        this@SubscriptionFragment.view!!.findViewById<RecyclerView>(com.elletra.app.R.id.rvSubscriptionPlans)!!.updatePadding(top = padding)
                    }
                })
            }
        }
    }

    /**
     * Declared before planAdapter because property initializers run in order and planAdapter's
     * initializer reads this during construction.
     */
    private val subscriptionDisplayer: DetailFormatter by inject()

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_subscriptions)
    }

    private val planAdapter = SubscriptionPlanAdapter(subscriptionDisplayer).also {
        // Taps are ignored while the fragment has no context.
        it.setItemClickHandler { _, item ->
            context?.let { context -> context.startSubscriptionPlanDetailsActivity(item.subscriptionPlan.id) }
        }
    }
}
