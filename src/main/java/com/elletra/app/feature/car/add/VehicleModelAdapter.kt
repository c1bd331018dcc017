/*
 * Lists vehicle models with a name and a picture. Each row's default picture is loaded through the
 * injected image loader, and fast-scroll sections are labelled by model name.
 */
package com.elletra.app.feature.car.add

import android.view.View
import app.vehicle.catalog.VehicleModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.l4digital.fastscroll.FastScroller
import com.elletra.app.binding.ItemVehicleModelBinding
import com.elletra.app.feature.formatter.ImageLoader
import com.xitaso.elletra.R

class VehicleModelAdapter(private val imageViewLoader: ImageLoader) :
    BaseQuickAdapter<VehicleModel, VehicleModelAdapter.ViewHolder>(R.layout.item_vehicle_model),
    FastScroller.SectionIndexer {
    override fun convert(helper: VehicleModelAdapter.ViewHolder, item: VehicleModel) {
        helper.binding.modelName = item.name
        // Runs on each bind, so a recycled row starts a load for the model it now shows.
        imageViewLoader.load(item.defaultPicUrl).into(helper.binding.ivCarPicture)
    }

    /**
     * Returns the model name at index i as the label shown while fast scrolling.
     */
    override fun getSectionText(i: Int) = (data[i] as VehicleModel).name

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Binds the row view once per holder and keeps the binding for convert.
         */
        val binding = ItemVehicleModelBinding.bind(view)!!
    }
}
