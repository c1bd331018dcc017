/*
 * Shows the user's charging session history in a RecyclerView backed by ChargingSessionsAdapter.
 * onCreate fetches the four formatters from Koin and builds the adapter with the saved state. When
 * the binding is created, it sets up the view model, the loading flag, the adapter's subscription
 * to the session LiveData and the list's item animator. The lifecycle callbacks then forward
 * start, resume, pause and stop to the adapter, which passes them on to the maps in its visible
 * rows.
 */
package com.elletra.app.feature.sessions

import android.os.Parcelable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.UserChargingSessionHistoryBinding
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatter.DoubleFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.mapLiveData
import com.xitaso.elletra.R
import org.koin.android.ext.android.getKoin

class ChargingSessionsFragment : BaseBindingFragment<UserChargingSessionHistoryBinding, Parcelable>() {
    /**
     * Built in onCreate, which the fragment lifecycle runs before any view or binding is created,
     * so setupBinding can use it.
     */
    private lateinit var adapter: ChargingSessionsAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): UserChargingSessionHistoryBinding {
        return UserChargingSessionHistoryBinding.inflate(inflater, container, attachToRoot)
    }

    private object NonEmptyListPredicate {
        fun isNullOrEmpty(list: List<DetailedChargingSession>?): Boolean {
            return list.isNullOrEmpty()
        }
    }

    private fun setupBinding(binding: UserChargingSessionHistoryBinding) {
        // Explicit super call: it reaches the base class implementation, not this class's
        // override, which would call setupBinding again.
        super.onBindingCreated(binding)

        val viewModel = createViewModel(ChargingSessionsHistoryViewModel::class)

        // Loading is true whenever the session list is null or empty, so an empty result also
        // keeps the loading state on.
        binding.setIsLoading(viewModel.getSessions().mapLiveData(NonEmptyListPredicate::isNullOrEmpty))

        adapter.observeLiveData(viewLifecycleOwner, viewModel.getSessions())

        binding.rvSessions.adapter = adapter

        // Turning off change animations lets notifyItemChanged from the expand toggle update the
        // row in place instead of cross-fading it; a non-simple animator is left as is.
        with(binding.rvSessions.itemAnimator as? SimpleItemAnimator) {
            this?.supportsChangeAnimations = false
        }
    }

    override fun onBindingCreated(binding: UserChargingSessionHistoryBinding) {
        this.setupBinding(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dateFormatter: DateFormatter = this.getKoin().get()
        val costFormatter: PriceFormatter = this.getKoin().get()
        val energyFormatter: DoubleFormatter = this.getKoin().get()
        val connectorFormatter: ConnectorFormatter = this.getKoin().get()
        adapter = ChargingSessionsAdapter(
            savedInstanceState,
            dateFormatter,
            costFormatter,
            energyFormatter,
            connectorFormatter
        )

    }

    override fun getTitle(context: Context): CharSequence =
        context.getString(R.string.action_my_sessions)

    /**
     * Each map callback runs after the fragment's own super call.
     */
    override fun onResume() {
        super.onResume()
        adapter.resumeMaps()
    }

    override fun onPause() {
        super.onPause()
        adapter.pauseMaps()
    }

    override fun onStart() {
        super.onStart()
        adapter.startMaps()
    }

    override fun onStop() {
        super.onStop()
        adapter.stopMaps()
    }
}
