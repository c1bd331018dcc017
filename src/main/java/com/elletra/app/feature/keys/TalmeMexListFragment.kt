/*
 * Shows the user's charging keys in a list, with actions to add a key and open the shop. When the
 * binding is created, it wires the adapter and click listeners, creates ChargingKeyListViewModel
 * and binds its keys and hasKeys LiveData to the layout. The key list feeds both the adapter and
 * the showFab flag.
 */
package com.elletra.app.feature.keys

import android.os.Parcelable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentTalmeMexListBinding
import com.elletra.app.feature.keys.add.startChargingKeyAddActivity
import com.elletra.app.feature.keys.details.startChargingKeyDetailsActivity
import com.elletra.app.feature.keys.shop.startShoppingActivity
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.app.feature.utils.mapLiveData
import com.elletra.utils.android.supportsNFC
import com.xitaso.elletra.R

class TalmeMexListFragment : BaseBindingFragment<FragmentTalmeMexListBinding, Parcelable>() {

    private val adapter = TalmeMexListAdapter()

    /**
     * Registered once at construction. A tap opens the details screen for the tapped key's id, and
     * nothing happens if the fragment has no context.
     */
    init {
        adapter.setItemClickHandler { _, item ->
            context?.startChargingKeyDetailsActivity(item.id)
        }
    }

    private val shopClickListener = View.OnClickListener {
        context?.startShoppingActivity()
    }

    private val addKeyClickListener = View.OnClickListener {
        // With NFC, a bottom sheet asks whether to type or scan the key; without it, the manual
        // add screen opens directly.
        if (activity?.supportsNFC() == true) {
            val context = requireContext()
            val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.listItems(items = listOf(
                getString(R.string.action_charging_key_type_manually),
                getString(R.string.action_charging_key_scan)
            ), waitForPositiveButton = false) { dialog, index, _ ->
                dialog.hide()
                // Position 0 is the typed entry and passes false; any other position is the scan
                // entry and passes true.
                if (index == 0) {
                    requireContext().startChargingKeyAddActivity(false)
                } else {
                    requireContext().startChargingKeyAddActivity(true)
                }
            }
            dialog.show()
        } else {
            context?.startChargingKeyAddActivity(false)
        }
    }

    override fun onBindingCreated(binding: FragmentTalmeMexListBinding) {
        binding.rvKeysList.adapter = adapter
        binding.setFabListener(addKeyClickListener)
        binding.setButtonListener(shopClickListener)
        // Needed so the LiveData passed to setShowFab and setHasKeys updates the layout.
        binding.lifecycleOwner = this


        val viewModel = createViewModel(ChargingKeyListViewModel::class)

        observeLoading(viewModel.loading)

        // showFab is true only while the key list is null or empty; for example, zero keys gives
        // true and one key gives false.
        binding.setShowFab(viewModel.keys.mapLiveData {
            it.isNullOrEmpty()
        })
        binding.setHasKeys(viewModel.hasKeys)

        adapter.observeLiveData(viewLifecycleOwner, viewModel.keys)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentTalmeMexListBinding {
        return FragmentTalmeMexListBinding.inflate(inflater, container, attachToRoot)
    }

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_account_charging_keys)
    }
}
