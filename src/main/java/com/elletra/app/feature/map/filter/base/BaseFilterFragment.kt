package com.elletra.app.feature.map.filter.base

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.feature.map.DistanceFilterHost
import com.elletra.app.feature.utils.PeekHeightProvider

abstract class BaseFilterFragment<BINDING : ViewDataBinding> : BaseBindingFragment<BINDING, Parcelable>(), PeekHeightProvider,
    DistanceFilterHost {

    /**
     * The icon of this page's tab.
     */
    @get:DrawableRes
    abstract val iconResId: Int

    /**
     * A page's peek height is the height of its content.
     */
    override val peekHeight: Int
        get() = getDistanceLimit() ?: 0

    /**
     * Filter pages take no action on distance changes, so this required override is left empty.
     */
    override fun setDistance(meter: Float) {
    }

}
