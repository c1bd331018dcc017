/*
 * Shows vehicles as selectable cards in a RecyclerView adapter. Each row gets its photo from the
 * injected ImageLoader, with brand and model names bound as title and subtitle. A selected row is
 * marked by a green stroke on its card. Row ids come from the vehicle id, so they stay stable.
 */
package com.elletra.app.feature.car.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.vehicle.catalog.Vehicle
import com.elletra.app.binding.VehicleUserItemBinding
import com.elletra.app.feature.formatter.ImageLoader
import com.elletra.app.feature.utils.adapter.SelectableItemQuickAdapter
import com.elletra.app.feature.utils.adapter.SelectableViewHolder
import com.elletra.app.feature.utils.adapter.SelectionMode
import com.elletra.utils.android.dpToPx
import com.xitaso.elletra.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class CarListAdapter(
    val multiSelect: Boolean = false,
    selectionType: SelectionMode = SelectionMode.DISABLED
) :
    SelectableItemQuickAdapter<Vehicle, CarListAdapter.CarItemViewHolder>(R.layout.item_vehicle_user),
    KoinComponent {
    /**
     * Resolved lazily from Koin on first use, which is the first bind, so the ImageLoader must be
     * registered by then.
     */
    private val tracker by inject<ImageLoader>()

    init {
        // The default DISABLED mode leaves rows unselectable unless a caller passes another mode.
        setSelectionMode(selectionType)
        // Stable ids need each Vehicle id to be unique in the list.
        setHasStableIds(true)
    }


    override fun getItemId(position: Int): Long {
        // Throws if the base adapter has no item at this position.
        return getItem(position)!!.id
    }

    /**
     * A selected card gets a 2dp stroke in colorStatusOK; an unselected one gets zero width and a
     * transparent colour, so a recycled holder shows no leftover highlight.
     */
    override fun setItemChecked(helper: CarItemViewHolder, selected: Boolean) {
        helper.binding.cardUserVehicle.apply {
            strokeWidth = if (selected) 2.dpToPx() else 0
            setStrokeColor(
                if (selected) {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            helper.binding.root.context,
                            R.color.colorStatusOK
                        )
                    )
                } else ColorStateList.valueOf(Color.TRANSPARENT)
            )
        }
    }

    override fun convert(helper: CarItemViewHolder, item: Vehicle) {
        // The base class binds first, then the vehicle fields are bound.
        super.convert(helper, item)
        bindCar(item, helper)
    }

    private fun bindCar(vehicle: Vehicle, holder: CarItemViewHolder) {
        tracker.loadImage(vehicle.photoUrlOrDefault, holder.pictureView)
        holder.binding.run {
            setTitle(vehicle.spec.brand.name)
            setSubtitle(vehicle.spec.model.name)
            // A missing nickname is bound as an empty string rather than null.
            setIconUrl(vehicle.nickname ?: "")
        }
    }

    /**
     * An inner class, so it can read the adapter's multiSelect flag when it sizes the row.
     */
    inner class CarItemViewHolder(view: View) : SelectableViewHolder(view) {
        val binding = VehicleUserItemBinding.bind(view)!!
        val pictureView = binding.ivCarPicture!!

        init {
            // Full width when the list allows multiple selection, otherwise wrap the content
            view.layoutParams = view.layoutParams.apply {
                width = if (multiSelect) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
