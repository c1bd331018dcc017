/*
 * Shows the connector groups in a list and lets the user pick which ones to filter by. The adapter
 * exists from construction and passes each selection change to the view model, which is only
 * attached once the binding is created. The view model's group list and saved selection then flow
 * back into the adapter.
 */
package com.elletra.app.feature.connector.selection

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.ConnectorSelectionBinding
import com.elletra.app.feature.connector.ConnectorGroup
import com.elletra.app.feature.connector.ConnectorTypeAdapter
import com.elletra.app.feature.utils.adapter.SelectionListener
import com.elletra.app.feature.utils.adapter.observeLiveData

class ConnectorTypeSelectionFragment : BaseBindingFragment<ConnectorSelectionBinding, Parcelable>() {

	private var viewModel: ConnectorTypeSelectionViewModel? = null
	/**
	 * Changes made before bindView assigns viewModel are dropped by the safe call, because no view
	 * model exists yet.
	 */
	private val adapter = ConnectorTypeAdapter().apply {
		setSelectionListener(object : SelectionListener<ConnectorGroup> {
			override fun onSelectionChanged(item: ConnectorGroup, selected: Boolean) {
				viewModel?.userChangedConnectorTypeSelection(selectedItems)
			}
		})
	}

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		attachToRoot: Boolean,
	) = ConnectorSelectionBinding.inflate(inflater, container, attachToRoot)

	override fun onBindingCreated(binding: ConnectorSelectionBinding) {
		bindView(binding = binding)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun bindView(binding: ConnectorSelectionBinding) {
		super.onBindingCreated(binding)

		binding.rvConnectors.adapter = adapter

		val vm = createViewModel(ConnectorTypeSelectionViewModel::class)
		val lifecycleOwner = viewLifecycleOwner

		adapter.observeLiveData(lifecycleOwner, vm.groupingsData)
		// Each emission replaces the adapter's selection with a mutable copy of the saved groups,
		// so choices the view model rewrites, such as collapsing to ALL, show on screen.
		vm.selectedGroupings.observe(lifecycleOwner) { selectedGroupings ->
			adapter.selectedItems = selectedGroupings.toMutableList()
		}

		this.viewModel = vm
	}
}
