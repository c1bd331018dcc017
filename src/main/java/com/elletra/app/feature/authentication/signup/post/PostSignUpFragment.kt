package com.elletra.app.feature.authentication.signup.post

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.PostSignUpBinding
import com.elletra.app.feature.payment.PaymentMethodListFragment
import com.elletra.app.feature.startMainActivity
import com.elletra.utils.android.view.ArgFragmentStateAdapter
import com.elletra.utils.android.view.step.StepTabLayout
import com.xitaso.elletra.R

/**
 * The screen after sign-up, on fragment_post_sign_up: its steps in a pager, shown by the step tabs. The one step is
 * adding a payment method on the payment screens, whose redirect returns to this screen's activity (its
 * ReturnUrlProvider). Back and Next move through the steps; Next on the last leads to the main screen.
 */
class PostSignUpFragment : BaseBindingFragment<PostSignUpBinding, Parcelable>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        PostSignUpBinding.inflate(inflater, container, attachToParent)

    override fun onBindingCreated(binding: PostSignUpBinding) {
        binding.pager.adapter = object : ArgFragmentStateAdapter(this), StepTabLayout.StepTitleProvider {
            // There is one step; createFragment and getStepTitle ignore the position, so adding a
            // step means changing all three.
            override fun getItemCount() = 1

            override fun createFragment(position: Int) = PaymentMethodListFragment()

            override fun getStepTitle(position: Int) = getString(R.string.title_payment_methods)
        }
        binding.stepTabs.setupWithViewPager(binding.pager)
        // On the first step this asks for -1, and ViewPager2 clamps that to the first page.
        binding.backButton.setOnClickListener { binding.pager.currentItem -= 1 }
        binding.nextButton.setOnClickListener {
            // Before the last step this moves on; on the last step it leaves the screen.
            if (binding.pager.currentItem < binding.pager.adapter!!.itemCount - 1) {
                binding.pager.currentItem += 1
            } else {
                // The main screen may already be under this one (the authentication went on to it).
                if (requireActivity().isTaskRoot) requireContext().startMainActivity()
                // Finishes whether or not the main screen was started, so the user lands on that
                // screen either way.
                activity?.finish()
            }
        }
    }
}
