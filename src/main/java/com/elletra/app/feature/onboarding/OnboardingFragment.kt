/*
 * Shows the configured onboarding steps in a ViewPager2 with a dots indicator. Steps from the
 * injected OnboardingFlow become items for the adapter, and page changes are pushed back to it so
 * only the selected page's animation plays. Next advances through the pages and completes
 * onboarding on the last one, while Skip ends it at once. Both end in an EmptySuccess event, which
 * opens authentication for a logged-out user and then calls registerWithHost.
 */
package com.elletra.app.feature.onboarding

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.OnboardingBinding
import com.elletra.app.common.EmptySuccess
import com.elletra.app.feature.authentication.startAuthenticationActivity
import com.elletra.app.config.OnboardingFlow
import androidx.viewpager2.widget.ViewPager2
import com.elletra.authentication.AuthenticationService
import org.koin.android.ext.android.inject

/**
 * Fragment responsible for showing the onboarding pages with its [OnboardingPageAdapter]
 *
 */
internal class OnboardingFragment : BaseBindingFragment<OnboardingBinding, Parcelable>() {

    private val onboardingContent: OnboardingFlow by inject()
    private val navigator: AuthenticationService by inject()

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?,
                               attachToRoot: Boolean): OnboardingBinding =
        OnboardingBinding.inflate(inflater, container, attachToRoot)

    override fun onBindingCreated(binding: OnboardingBinding) {
        super.onBindingCreated(binding)

        // Pages
        val items = onboardingContent.steps.map { OnboardingPageItem(it) }
        val adapter = OnboardingPageAdapter()
        adapter.setNewData(items)

        binding.pager.adapter = adapter
        // Keeps the adapter's selected position in step with the pager, which decides which
        // animation page plays.
        binding.pager.registerOnPageChangeCallback(PageChangeListener(binding, adapter))
        binding.dotsIndicator.setViewPager2(binding.pager)

        // Observed with viewLifecycleOwner, so the observer goes away with the fragment's view,
        // not with the fragment.
        val viewModel: OnboardingViewModel = createViewModel(OnboardingViewModel::class)
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer { outcome ->
            if (outcome is EmptySuccess) {
                // Authentication opens only when no user is logged in, but registerWithHost runs
                // in both cases.
                if (!navigator.isLoggedIn()) {
                    requireContext().startAuthenticationActivity()
                }
                registerWithHost()
            }
        })

        binding.setNextClickListener(NextClickListener(binding, items, viewModel))
        binding.setSkipClickListener(SkipClickListener(viewModel))
    }

    /**
     * [View.OnClickListener] implementation to navigate the onboarding pages and conclude the onboarding
     *
     */
    class NextClickListener(private val binding: OnboardingBinding, private val items: List<OnboardingPageItem>, private val viewModel: OnboardingViewModel) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Example: with 3 items, from index 1 the pager moves to index 2, and from index 2 the
            // check 3 < 3 fails, so onboarding completes.
            if (binding.pager.currentItem + 1 < items.size) binding.pager.currentItem += 1
            else viewModel.completeOnboarding()
        }
    }

    /**
     * [ViewPager2.OnPageChangeCallback] implementation to trigger page changes on the adapter
     *
     */
    class PageChangeListener(private val binding: OnboardingBinding, private val adapter: OnboardingPageAdapter) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Posted to the pager's queue, so the adapter's refresh runs after this callback
            // returns rather than inside it.
            binding.pager.post { adapter.setSelectedPosition(position) }
        }
    }

    /**
     * [View.OnClickListener] implementation to complete onboarding
     *
     */
    class SkipClickListener(private val viewModel: OnboardingViewModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            viewModel.skipOnboarding()
        }
    }

}
