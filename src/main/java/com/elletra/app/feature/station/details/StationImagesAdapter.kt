/*
 * Shows a list of station images. Each String item and the row's image view are handed to the
 * injected ImageLoader. Each row reaches its views through an ItemStationImageBinding that is
 * bound once, when its ViewHolder is created.
 */
package com.elletra.app.feature.station.details

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StationImagesAdapter(
        private val imageViewLoader: com.elletra.app.feature.formatter.ImageLoader
) : BaseQuickAdapter<String, com.elletra.app.feature.station.details.StationImagesAdapter.ViewHolder>(com.xitaso.elletra.R.layout.item_station_image) {

    override fun convert(helper: com.elletra.app.feature.station.details.StationImagesAdapter.ViewHolder, item: String) {
        imageViewLoader.loadImage(item, helper.binding.ivStationImage)
    }

    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        public val binding = com.elletra.app.binding.ItemStationImageBinding.bind(rootView)!!
    }
}
