/*
 * Shows one fragment at a time inside a bottom sheet that it adds to a CoordinatorLayout and
 * drives through its own BottomSheetBehavior. attachToCoordinator must run first: it inflates the
 * sheet, builds the FrameLayout container with a unique id and hooks the behavior onto the sheet
 * root, and until then notifyFragmentChanged does nothing. notifyFragmentChanged puts
 * currentFragment into the container, and once the container lays out, syncSheetWithFragment
 * adjusts peek height and state. A lifecycle callback hands this object to each ArgFragment whose
 * view lands in the container, and the slide callback resizes the app bar and reports the offset
 * to DistanceFilterHost fragments.
 */
package com.elletra.app.feature.utils

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.R as AppR
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.binding.BottomSheetContainerBinding
import com.elletra.app.feature.map.DistanceFilterHost
import com.elletra.app.feature.map.MapCallbacks
import com.elletra.utils.android.getCalculatedActionBarSize
import com.xitaso.elletra.R
import kotlin.math.roundToInt
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Container for [BottomSheetBehavior].
 */
abstract class BottomSheetContainer(
    private val fragmentManager: FragmentManager,
    private val layoutInflater: LayoutInflater
) :
    KoinComponent, MapCallbacks {

    protected val context by inject<Context>()

    private val analytics by inject<AnalyticsLogger>()

    /**
     * Registered on fragmentManager in init without recursion, so it only sees that manager's own
     * fragments; the parent check keeps fragments shown elsewhere from getting this container as
     * their callback.
     */
    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            Timber.d("Fragment ${f.javaClass.simpleName} observed in lifecycleCallback")
            if (f.view?.parent == container) {
                // this fragment belongs to this container
                Timber.d("Fragment ${f.javaClass.simpleName} belongs to this container")
                if (f is ArgFragment<*>) {
                    Timber.d("Fragment ${f.javaClass.simpleName} is a BaseFragment =)")
                    f.setCallback(this@BottomSheetContainer)
                }
            }
        }
    }

    protected var container: FrameLayout? = null
        private set

    /**
     * Stays View.NO_ID until attachToCoordinator, and notifyFragmentChanged returns early while it
     * does.
     */
    private var containerId: Int = View.NO_ID

    private var binding: BottomSheetContainerBinding? = null

    /**
     * Put on the toolbar only when notifyFragmentChanged commits a replacement, not when the
     * fragment is already shown.
     */
    protected open val title: CharSequence = ""

    protected abstract val isContentScalable: Boolean

    /**
     * App bar height reached when the slide offset is 1 in the slide callback.
     */
    private val sheetMaxHeight = context.getCalculatedActionBarSize()

    private val behavior = BottomSheetBehavior<View>()

    var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    val toolbar: MaterialToolbar?
        get() = binding?.root?.findViewById(AppR.id.default_toolbar)

    /**
     * True for every state but hidden, including collapsed, dragging and settling.
     */
    val isSheetVisible
        get() = behavior.state != BottomSheetBehavior.STATE_HIDDEN

    var currentFragment: Fragment? = null
        private set

    /**
     * The sheet starts hidden and hideable with automatic peek height, so nothing shows until a
     * sync collapses it or expandSheet runs.
     */
    init {
        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
        behavior.apply {
            peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            state = BottomSheetBehavior.STATE_HIDDEN
            isHideable = true
        }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                sheetCallback?.onSlide(bottomSheet, slideOffset)
                if (isContentScalable) {
                    // Offsets up to 0.1 keep the app bar at zero height, and the rest is stretched
                    // to 0..1. For example, slideOffset 0.55 gives offset 0.45, scaleFactor 0.5
                    // and half of sheetMaxHeight; slideOffset 1 gives the full height, and
                    // negative offsets while hiding give 0.
                    val offset = slideOffset.minus(0.1)
                    val scaleFactor = offset.let { if (it <= 0) 0.0 else it.div(0.9) }.toFloat()
                    val appBarHeight = sheetMaxHeight * scaleFactor
                    binding?.root?.let { container ->
                        container.findViewById<AppBarLayout>(AppR.id.default_appbarLayout)?.apply {
                            visibility = View.VISIBLE
                            val params = this.layoutParams
                            params.height = appBarHeight.roundToInt()
                            layoutParams = params
                        }
                    }


                    // The fragment gets the raw offset, not the scale factor, so the value can be
                    // negative while the sheet moves towards hidden.
                    val childFragment = fragmentManager.findFragmentById(containerId)
                    (childFragment as? DistanceFilterHost)?.setDistance(offset.toFloat())

                } else {
                    binding?.root?.findViewById<AppBarLayout>(AppR.id.default_appbarLayout)?.let { bar ->
                        bar.visibility = View.GONE
                    }

                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                sheetCallback?.onStateChanged(bottomSheet, newState)
            }
        })
    }

    override fun expandSheet() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun setPeekHeight(peekHeight: Int) {
        behavior.peekHeight = peekHeight
    }

    fun attachToCoordinator(coordinatorLayout: CoordinatorLayout) {
        // Attached to the coordinator at once, so the root gets CoordinatorLayout.LayoutParams,
        // which the cast below relies on.
        val binder = BottomSheetContainerBinding.inflate(layoutInflater, coordinatorLayout, true)
        binding = binder
        val root = binder.root
        setupToolbar(root.findViewById(AppR.id.default_toolbar))

        container = FrameLayout(context)
        binder.container.addView(container, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Regenerate the id until it resolves to this container within the whole view hierarchy.
        do {
            // replace and findFragmentById look the container up by this id, so it must not
            // resolve to any other view.
            containerId = View.generateViewId()
            container?.id = containerId
        } while (coordinatorLayout.rootView.findViewById<View>(container?.id!!) != container!!)
        val layoutParams = root.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.gravity = Gravity.BOTTOM
        // The behavior in the layout params makes the coordinator treat the root as a bottom
        // sheet, and reassigning layoutParams applies it.
        layoutParams.behavior = behavior
        root.layoutParams = layoutParams

        // Shows a fragment set before attach, which was skipped while containerId was NO_ID,
        // without syncing; toggleSheetState then hides or collapses the sheet.
        notifyFragmentChanged(false)
        toggleSheetState()

        onSetupComplete()
    }

    private fun setupToolbar(toolbar: MaterialToolbar?) {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_chevron_down)
            navigationIcon?.setTint(
                ContextCompat.getColor(
                    context,
                    R.color.colorToolbarIcon
                )
            )
            setNavigationOnClickListener { toggleSheetState() }
        }
    }

    /**
     * Runs the lambda on the shared behavior right away; changing isHideable here changes what
     * toggleSheetState picks.
     */
    fun configureBehavior(customization: BottomSheetBehavior<View>.() -> Unit) {
        behavior.customization()
    }

    /**
     * Method to sync the peek height and state of [BottomSheetBehavior] with the fragment inside the container.
     */
    fun syncSheetWithFragment() {
        // Peek height is set before the state change, so a collapse uses the new value; a distance
        // limit of 120.7 gives a peek height of 120. In any state but settling or expanded,
        // including hidden, the sheet collapses and the distance filter resets to 0.
        val childFragment = currentFragment
        (childFragment as? DistanceFilterHost)?.getDistanceLimit()?.toInt()?.let { limit ->
            behavior.peekHeight = limit
        }
        if (behavior.state != BottomSheetBehavior.STATE_SETTLING &&
            behavior.state != BottomSheetBehavior.STATE_EXPANDED
        ) {

            (childFragment as? DistanceFilterHost)?.setDistance(0f)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        onFragmentSynced()
    }

    open fun onFragmentSynced() {
    }

    /**
     * Never expands: it picks hidden when the behavior is hideable and collapsed otherwise,
     * whatever the current state.
     */
    fun toggleSheetState() {
        behavior.state = (
            if (behavior.isHideable) {
                BottomSheetBehavior.STATE_HIDDEN
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
        )

    }

    protected fun notifyFragmentChanged(syncSheet: Boolean = true) {

        if (containerId == View.NO_ID) {
            return
        }
        currentFragment?.let {
            val attachedFragment = fragmentManager.findFragmentById(containerId)
            // When the fragment is already in the container, only the optional sync runs and the
            // title is left as it is.
            if (attachedFragment === it) {
                if (syncSheet) {
                    syncSheetWithFragment()
                }
                return
            } else {
                // The sync waits for the container's next layout, after the transaction has added
                // the new view, and the listener removes itself so it runs once per replacement.
                container?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        if (syncSheet) {
                            syncSheetWithFragment()
                        }
                    }
                })
                fragmentManager.beginTransaction().apply {
                    replace(containerId, it)
                }.commit()
            }

            binding?.root?.findViewById<Toolbar>(AppR.id.default_toolbar)?.apply {
                setTitle(this@BottomSheetContainer.title)

            }

        }
    }

    open fun onSetupComplete() {}

    /**
     * Method to handle a back press.
     *
     * The event is left to [currentFragment] first when it is an [ArgFragment]; if it isn't handled there,
     * a visible bottom sheet is toggled.
     *
     * @return [Boolean.true] if the fragment handled the event via [ArgFragment.handleBackAction] or the sheet was toggled,
     * [Boolean.false] if the sheet is hidden and the event wasn't handled.
     * @see ArgFragment.handleBackAction
     */
    fun handleBackPress(): Boolean {
        // A fragment that is not an ArgFragment counts as not handling the event.
        val fragment = currentFragment as? ArgFragment<*>
        if (fragment == null || !fragment.handleBackAction()) {
            if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                toggleSheetState()
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Method to update fragment being managed by [BottomSheetContainer].
     *
     * @param [nextFragment] the new [Fragment] to be managed by container.
     */
    fun replaceFragment(nextFragment: Fragment?) {
        // A null fragment also moves the sheet to hidden or collapsed.
        if (nextFragment == null) {
            toggleSheetState()
        }

        // notifyFragmentChanged works on the fragment held before this call and does no sheet
        // sync; nextFragment is stored only afterwards.
        notifyFragmentChanged(false)
        currentFragment = nextFragment

    }

}
