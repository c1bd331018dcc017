package com.elletra.app.base.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.Failure
import com.elletra.app.common.ForwardingLocationCallback
import com.elletra.app.common.Outcome
import com.elletra.app.livedata.EventLiveData
import com.elletra.app.feature.map.MapCallbacks
import com.elletra.app.feature.utils.BaseBottomSheetContainerFragment
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import org.koin.android.ext.android.inject
import kotlin.reflect.KClass

/**
 * Common base for fragments that take a generic [Parcelable] argument.
 * These fragments can optionally create a ViewModel through [createViewModel].
 */
abstract class ArgFragment<ARG: Parcelable> : Fragment() {

    /**
     * Resolved through Koin on first access; the init block below touches it during construction,
     * so injection must work before the fragment is attached.
     */
    protected val analytics: AnalyticsLogger by inject()
    private var ready = false
    private var locationClient: FusedLocationProviderClient? = null
    private var locationRequested = false
    private var dimensions: Rect? = null

    private val locationRequest = LocationRequest.create().apply {
        // The values are passed as given to the location request; smallestDisplacement suppresses
        // updates for moves under 20 metres.
        setPriority(100)
        setInterval(2500L)
        smallestDisplacement = 20f
    }

    private var callback: MapCallbacks? = null
    private var fragmentArg: ARG? = null
    /**
     * Throws until onCreate has copied the argument from the bundle, and also when no
     * "FRAGMENT_ARG" entry was supplied.
     */
    val arg: ARG
        get() = fragmentArg!!
    /**
     * Only direct children that are added and not detached; returns an empty list while this
     * fragment is itself not added or detached.
     */
    val childArgFragments: List<ArgFragment<*>>
        get() = if (isAdded && !isDetached) {
            childFragmentManager.fragments.filterIsInstance<ArgFragment<*>>()
                .filter { !it.isDetached && it.isAdded }
        } else {
            emptyList()
        }
    /**
     * Conflated, so a late collector of loadingFlow sees only the most recent loading value, not
     * the full history.
     */
    private val loadingChannel = ConflatedBroadcastChannel<Boolean>()
    val loadingFlow: Flow<Boolean> = loadingChannel.asFlow()

    init {
        analytics.logMessage("Fragment '${javaClass.name}' initialized")
    }

    /**
     * Whether this fragment should run in full screen mode.
     */
    open fun isFullScreen() = false

    /**
     * Whether this fragment should run in dialog mode.
     */
    open fun isDialogMode() = false

    open fun getTitle(context: Context): CharSequence? = null

    /**
     * Whether this fragment is ready to be shown to the user.
     */
    open val isReady: Boolean
        get() = ready

    /**
     * Starts receiving location updates on [locationCallback].
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(locationCallback: ForwardingLocationCallback) {
        // Guards against registering a second request while one is active; a later call with
        // another callback is ignored until stopLocationUpdates runs.
        if (locationRequested) return
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            .apply { requestLocationUpdates(locationRequest, locationCallback, null) }
        locationRequested = true
        onLocationStateChanged(true)
    }

    /**
     * Clears the flag and notifies subclasses even if no client was ever created, so it is safe to
     * call repeatedly.
     */
    protected fun stopLocationUpdates(locationCallback: ForwardingLocationCallback) {
        locationClient?.removeLocationUpdates(locationCallback)
        locationRequested = false
        onLocationStateChanged(false)
    }

    /**
     * Callback for asynchronous processing of location state on subclasses.
     *
     * @param locationEnabled whether location updates are enabled on client side
     */
    open fun onLocationStateChanged(locationEnabled: Boolean) = Unit

    /**
     * Callback that notifies a parent [ArgFragment] of a nested fragment registering with it.
     *
     * @param nestedFragment the nested fragment.
     */
    open fun onNestedFragmentAttached(nestedFragment: ArgFragment<*>) = Unit

    /**
     * This is the generic callback for handling intent actions.
     * Might be ignored if irrelevant for the given fragment.
     *
     * @param intent the intent to dispatch
     */
    open fun dispatchIntent(intent: Intent?) {
        // Forwards to every attached child regardless of whether this fragment handled it, so the
        // intent reaches the whole nested tree.
        childArgFragments.forEach { it.dispatchIntent(intent) }
    }

    /**
     * The value is stored before the attached check so children created later can copy it in
     * onCreate.
     */
    open fun setDimensions(dimensions: Rect) {
        this.dimensions = dimensions
        if (!isAdded || isDetached) return
        childArgFragments.forEach { it.setDimensions(dimensions) }
    }

    /**
     * Obtains the view model and binds its loading state, error messages and
     * retriable actions to this fragment.
     */
    fun <T: BaseViewModel> createViewModel(
        viewModelClass: KClass<T>,
        viewModelStoreOwner: ViewModelStoreOwner = this
    ): T = ViewModelProvider(viewModelStoreOwner)[viewModelClass.java].apply {
        // Uses viewLifecycleOwner, so this must be called after onCreateView has returned a view,
        // otherwise it throws.
        observeLoading(loading)
        // Runs on every call, so calling createViewModel again for a shared owner asks for the
        // initial data again.
        loadInitialData()
        errorMessages.observe(viewLifecycleOwner, Observer { errorMessage -> showMessage(errorMessage) })
        retriableActions.observe(viewLifecycleOwner, Observer {
            it?.let(::showErrorSnackbar)
        })
    }

    /**
     * Notifies the hosting activity or parent fragment about this fragment.
     */
    fun registerWithHost() {
        // A single-fragment container activity takes precedence; parents are consulted only for
        // other hosts.
        when (val container = activity) {
            is SingleFragmentContainerActivity -> container.finishIfCurrent(this)
            else -> {
                when (val parent = parentFragment) {
                    is ArgFragment<*> -> parent.onNestedFragmentAttached(this)
                    is BaseBottomSheetContainerFragment -> parent.onNestedFragmentChanged(this)
                }
            }
        }
    }

    /**
     * Publishes the loading state to [loadingFlow].
     */
    protected fun setLoading(loading: Boolean){
        // Publishes to the conflated channel, overwriting any value not yet collected.
        loadingChannel.trySend(loading)
    }

    /**
     * Observes [liveData] with the view lifecycle of this fragment.
     */
    protected fun <T> observeLiveData(liveData: LiveData<T>, onLiveDataValueUpdate: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, Observer(onLiveDataValueUpdate))
    }

    fun observeLoading(isLoadingLiveData: LiveData<Boolean>) {
        isLoadingLiveData.observe(viewLifecycleOwner, Observer { setLoading(it) })
    }

    fun setCallback(callback: MapCallbacks) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before parent dimensions are copied; the argument stays null when no arguments
        // bundle exists.
        arguments?.apply { fragmentArg = getParcelable("FRAGMENT_ARG") }
        (parentFragment as? ArgFragment<*>)?.let { dimensions = it.dimensions }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dispatches to the location permission extension so a pending location start can resume.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun showMessage(message: String) {
        // Inside a bottom-sheet dialog a toast is used instead of a snackbar, and nothing is shown
        // without a context.
        if (parentFragment is BottomSheetDialogFragment) {
            context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
            return
        }
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).apply {
                val messageView = arrayListOf<View>()
                // Looks up the text view by its text so the message can wrap to 4 lines instead of
                // the snackbar default.
                view.findViewsWithText(messageView, message, View.FIND_VIEWS_WITH_TEXT)
                messageView.forEach { v ->
                    if (v is TextView) {
                        v.maxLines = 4
                    }
                }
            }.show()
        }
    }

    fun <T> observeEvents(vararg events: EventLiveData<Outcome<T>>) {
        events.forEach {
            // Only Failure outcomes with a non-null message are surfaced; other outcomes are
            // ignored here.
            it.observe(viewLifecycleOwner, Observer { event ->
                (event as? Failure)?.message?.let { msg -> showMessage(msg) }
            })
        }
    }

    private fun showErrorSnackbar(message: BaseViewModel.RetriableFailedAction) {
        val container: View? =
            activity?.findViewById(android.R.id.content)
        if (container != null) {
            // Anchored to the activity content view rather than the fragment view, and given a
            // 4000 ms duration; nothing is shown if the fragment has no activity.
            val snackbar = Snackbar.make(container, message.readableMessage, 4000)
                .setAction(message.actionTitleResId) { message.retryAction.invoke() }
            val messageView = arrayListOf<View>()
            snackbar.view.findViewsWithText(messageView, message.readableMessage, View.FIND_VIEWS_WITH_TEXT)
            messageView.forEach { v ->
                if (v is TextView) {
                    v.maxLines = 4
                }
            }
            snackbar.show()
        }
    }

    fun getCallback() = callback

    /**
     * Whether this fragment handled a back press itself (BottomSheetContainer asks first); by default it doesn't.
     */
    open fun handleBackAction(): Boolean = false

    protected fun getDimensions(): Rect? = dimensions

    protected fun isLocationRequested() = locationRequested
}

/**
 * The fragment's view model, as [ArgFragment.createViewModel] obtains and binds it.
 */
fun <T : BaseViewModel> ArgFragment<*>.obtainViewModel(viewModelClass: KClass<T>): T = createViewModel(viewModelClass)
