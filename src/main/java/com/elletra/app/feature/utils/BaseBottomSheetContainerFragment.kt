package com.elletra.app.feature.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elletra.app.base.fragment.ArgFragment
import com.xitaso.elletra.R

/**
 * Bottom sheet dialog fragment hosting a single nested [ArgFragment].
 */
abstract class BaseBottomSheetContainerFragment : BottomSheetDialogFragment() {
    /**
     * Subclasses may override this to point at another container in their layout.
     */
    @IdRes
    open val containerId = R.id.containerFragment

    abstract val nestedFragment: ArgFragment<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the dialog adds the view itself.
        return inflater.inflate(
            R.layout.fragment_modal_bottom_sheet_container,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the nested fragment replaces whatever the child manager
        // held in the container.
        childFragmentManager.beginTransaction().apply {
            replace(containerId, nestedFragment)
        }.commit()
    }

    /**
     * Method to match caller fragment with nested fragment and call [dismiss] if they are the same.
     *
     * @param [nestedFragment][ArgFragment] the fragment reporting the change.
     * @see dismiss
     */
    open fun onNestedFragmentChanged(nestedFragment: ArgFragment<*>) {
        // Uses equals, so only changes reported by this dialog's own nested fragment trigger the
        // call.
        if (nestedFragment == this.nestedFragment) {
            dismiss()
        }
    }
}
