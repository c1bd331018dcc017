package com.elletra.app.feature.map.filter.base

import androidx.databinding.ViewDataBinding
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.feature.map.PeekableContent
import com.elletra.app.feature.utils.PeekHeightProvider

abstract class BaseFilterFragment<BINDING : ViewDataBinding> : BaseBindingFragment<BINDING>(), PeekHeightProvider,
    PeekableContent {

    /**
     * Filter pages take no action on distance changes, so this required override is left empty.
     */
    override fun setDistance(meter: Float) {
    }

}
