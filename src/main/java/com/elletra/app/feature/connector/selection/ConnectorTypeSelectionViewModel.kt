/*
 * Turns the saved connector-type filter and the known connector types into groups for the
 * selection screen, and writes the user's group choices back as type names. Saved names and known
 * types are combined, so the selection follows the preferences. A separate job publishes ALL plus
 * the groups built from the known types. User changes are normalised around ALL, matched against
 * the current known types, and stored through the preferences service, which feeds the selection
 * flow again.
 */
package com.elletra.app.feature.connector.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.charging.station.ConnectorType
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.feature.connector.ConnectorGroup
import com.elletra.app.livedata.DistinctLiveData
import com.elletra.connector.ConnectorTypeService
import com.elletra.preferences.PreferencesService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.inject

class ConnectorTypeSelectionViewModel : BaseViewModel() {

	private val preferences: PreferencesService by inject()
	private val connectorRepository: ConnectorTypeService by inject()

	val groupingsData = DistinctLiveData<List<ConnectorGroup>>()

	val selectedGroupings: LiveData<List<ConnectorGroup>>

	private val connectorTypesFlow: Flow<List<ConnectorGroup>>
	private val selectionFlow: Flow<List<ConnectorType>>

	init {
		val parametersFlow = preferences.getPreferencesFlow()
		connectorTypesFlow = combine(
			parametersFlow.map { it.connectorTypes.orEmpty() },
			connectorRepository.observeConnectorTypes()
		) { selectedTypes, types ->
			if (selectedTypes.size != types.size && selectedTypes.isNotEmpty()) {
				ConnectorGroup.fromConnectorNames(selectedTypes)
			} else {
				listOf(ConnectorGroup.ALL)
			}
		}.distinctUntilChanged()
		selectedGroupings = connectorTypesFlow.asLiveData()
		selectionFlow = connectorRepository.observeConnectorTypes()
			.distinctUntilChanged()

		launchQuietIoJob {
			connectorRepository.observeConnectorTypes().collect { list ->
				val list =
					listOf(ConnectorGroup.ALL) + ConnectorGroup.fromConnectors(list)
				groupingsData.value = list
			}
		}
	}

	override suspend fun onLoadInitialRetriableData() {
		super.onLoadInitialRetriableData()
		connectorRepository.requestAllConnectorTypesUpdate()
	}

	fun userChangedConnectorTypeSelection(newSelection: List<ConnectorGroup>) {
		val currentSelection = selectedGroupings.value.orEmpty()
		var selection = newSelection
		// Tapping a group while ALL is on drops ALL, so [ALL] becoming [ALL, X] gives [X].
		// Otherwise, picking ALL or clearing everything collapses the selection to ALL.
		if (currentSelection.contains(ConnectorGroup.ALL) && newSelection.size > currentSelection.size) {
			selection = selection - ConnectorGroup.ALL
		} else if (newSelection.contains(ConnectorGroup.ALL) || newSelection.isEmpty()) {
			selection = listOf(ConnectorGroup.ALL)
		}

		launchIoJob {
			val types = selectionFlow.first()
				.filter { type ->
					selection.any { it.doesConnectorBelongToGrouping(type.name) }
				}
				.map { it.name }
			preferences.updateSearchParameters {
				it.copy(connectorTypes = types)
			}
		}
	}
}
