package com.elletra.app.feature.utils.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Adapter view holder providing the views that toggle and show the selected/checked state (bound by a [SelectableItemQuickAdapter])
 */
open class SelectableViewHolder(
    rootView: View
) : BaseViewHolder(rootView) {

    /**
     * Defaults to the whole row; override to limit which view toggles selection.
     */
    open val clickableView: View? = rootView

    /**
     * Receives the checked and selected state; null turns off the visual state.
     */
    open val containerView: View? = rootView

}
