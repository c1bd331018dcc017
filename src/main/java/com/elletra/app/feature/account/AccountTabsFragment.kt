/*
 * Builds the account tab: a header bound to the account state, title and avatar click, above a
 * pager of three child fragments with matching tabs. The binding is kept in a field from
 * onCreateView until onDestroyView. The view model's state, observed from onViewCreated, writes
 * into that binding. A tap on the avatar starts the image picker, and its result comes back
 * through onActivityResult to the view model's picture editing.
 */
package com.elletra.app.feature.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.base.fragment.BaseFragment
import com.elletra.app.binding.AccountTabsBinding
import com.elletra.app.feature.extra.account.AccountMenuFragment
import com.elletra.app.feature.extra.account.details.AccountDetailsViewModel
import com.elletra.app.feature.help.HelpFragment
import com.elletra.app.feature.subscription.SubscriptionFragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.xitaso.elletra.R

/**
 * The main screen's account tab: the user's picture and name above the account menu, the subscriptions and help.
 */
class AccountTabsFragment : BaseFragment() {

    /**
     * Created once per fragment instance and reused for each new view. getItem hands out these
     * same instances.
     */
    private val tabs: List<ArgFragment<*>> by lazy { listOf(AccountMenuFragment(), SubscriptionFragment(), HelpFragment()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AccountTabsBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setTitle(getString(R.string.title_main_account))
            // Only the page in view is resumed. FragmentPagerAdapter calls getItem only for pages
            // that the child fragment manager does not already hold.
            binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = tabs.size
                override fun getItem(position: Int) = tabs[position]
                override fun getPageTitle(position: Int) = tabs[position].getTitle(requireContext())
            }
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // The avatar lets the user choose a new picture, which is uploaded once chosen.
            binding.setClickListener(View.OnClickListener {
                ImagePicker.with(this).cropSquare().compress(1024).start(PICK_PROFILE_PICTURE)
            })
            view = binding
        }.root

    private var view: AccountTabsBinding? = null
    private var viewModel: AccountDetailsViewModel? = null

    override fun onDestroyView() {
        super.onDestroyView()
        view = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(AccountDetailsViewModel::class).also { model ->
            model.state.observe(viewLifecycleOwner, Observer {
                // this.view is the stored binding, not the parameter. It is null after
                // onDestroyView, so a late update is dropped.
                this.view?.setAccountState(AccountState(it.fullName, it.profilePictureUrl))
            })
            observeEvents(model.pictureEditing.pictureResult)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the picker's own request code with a successful result. A null file, or a
        // view model not yet created, skips the update.
        if (requestCode == PICK_PROFILE_PICTURE && resultCode == Activity.RESULT_OK) {
            ImagePicker.getFile(data)?.let { viewModel?.pictureEditing?.updateProfilePicture(it) }
        }
    }

    companion object {
        private const val PICK_PROFILE_PICTURE = 425
    }
}
