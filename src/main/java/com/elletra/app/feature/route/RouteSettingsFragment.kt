/*
 * Settings content for the route bottom sheet. It only inflates its layout through the base
 * binding class, which owns the binding's lifetime.
 */
package com.elletra.app.feature.route

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentRouteSettingsBinding

class RouteSettingsFragment : BaseBindingFragment<FragmentRouteSettingsBinding, Parcelable>() {

    /**
     * attachToRoot is passed through unchanged, so the base class decides whether the layout joins
     * the container.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentRouteSettingsBinding = FragmentRouteSettingsBinding.inflate(
        inflater, container, attachToRoot
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
