/*
 * Lists vehicle brands by name for the first add-car stage. It also gives the fast scroller each
 * brand's name as the section label for that position.
 */
package com.elletra.app.feature.car.add

import android.view.View
import app.vehicle.catalog.VehicleBrand
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.l4digital.fastscroll.FastScroller
import com.elletra.app.binding.ItemVehicleBrandBinding
import com.xitaso.elletra.R

class VehicleBrandAdapter :
    BaseQuickAdapter<VehicleBrand, VehicleBrandAdapter.ViewHolder>(R.layout.item_vehicle_brand),
    FastScroller.SectionIndexer {
    override fun convert(helper: VehicleBrandAdapter.ViewHolder, item: VehicleBrand) {
        helper.binding.brandName = item.name
    }

    /**
     * Casts the raw entry at i, so i must be a valid index into data.
     */
    override fun getSectionText(i: Int) = (data[i] as VehicleBrand).name

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Bound once per holder, so convert only sets the brand name.
         */
        val binding = ItemVehicleBrandBinding.bind(view)!!
    }
}
