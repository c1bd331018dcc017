/*
 * Lists vehicle variants by name for the last add-car stage and supplies each variant's name as
 * its fast-scroll section label.
 */
package com.elletra.app.feature.car.add

import android.view.View
import app.vehicle.catalog.VehicleVariant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.l4digital.fastscroll.FastScroller
import com.elletra.app.binding.VehicleVariantItemBinding
import com.xitaso.elletra.R

class VehicleVariantAdapter :
    BaseQuickAdapter<VehicleVariant, VehicleVariantAdapter.ViewHolder>(R.layout.item_vehicle_variant),
    FastScroller.SectionIndexer {
    override fun convert(helper: VehicleVariantAdapter.ViewHolder, item: VehicleVariant) {
        helper.binding.variantName = item.name
    }

    /**
     * Index i reads straight from data, so it must lie within the current list.
     */
    override fun getSectionText(i: Int) = (data[i] as VehicleVariant).name

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is created once per view holder and reused on every convert call.
         */
        val binding = VehicleVariantItemBinding.bind(view)!!
    }
}
