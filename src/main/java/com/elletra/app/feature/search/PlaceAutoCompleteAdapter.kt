/*
 * Shows place autocomplete suggestions as card rows in a swipeable, draggable list. convert picks
 * an icon from the place type, fills the primary and secondary text, and then reshapes the card
 * corners according to the row's position. The shape of the first card bound is cached in
 * shapeModel, and each later row builds its corners from that cached model, so every row starts
 * from the same base shape. Row ids come from each item's hash code.
 */
package com.elletra.app.feature.search

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.shape.ShapeAppearanceModel
import com.elletra.app.binding.SearchSuggestionItemBinding
import com.elletra.app.feature.utils.PendingSwipeItemDraggableAdapter
import com.elletra.places.AutoCompletePlace
import com.xitaso.elletra.R

class PlaceAutoCompleteAdapter :
    PendingSwipeItemDraggableAdapter<AutoCompletePlace, PlaceAutoCompleteAdapter.ViewHolder>(
        ArrayList(),
        R.layout.item_search_suggestion
    ) {

    init {
        // Stable ids let the list match rows across updates by getItemId instead of by position.
        setHasStableIds(true)
    }

    /**
     * Base card shape, taken from the first holder passed to updateCardCorners; null until then.
     */
    private var shapeModel: ShapeAppearanceModel? = null

    /**
     * Rows that are not last get their top corners rewritten, and rows that are not first get
     * their bottom corners rewritten. With three items, position 0 changes only the top, position
     * 1 changes both, and position 2 changes only the bottom. A single item keeps the base shape.
     */
    private fun updateCardCorners(holder: ViewHolder) {
        val shapeModel = this.shapeModel ?: holder.binding.cardView.shapeAppearanceModel.also {
            this.shapeModel = it
        }
        val builder: ShapeAppearanceModel.Builder = shapeModel.toBuilder()

        val theShape = holder.binding.cardView.shapeAppearanceModel
        if (holder.adapterPosition < itemCount - 1) {
            builder
                .setTopLeftCornerSize(theShape.topLeftCornerSize)
                .setTopLeftCornerSize(0f)
                .setTopRightCornerSize(theShape.topRightCornerSize)
                .setTopRightCornerSize(1f)
        }

        if (holder.adapterPosition > 0) {

            builder
                .setBottomRightCornerSize(theShape.bottomRightCornerSize)
                .setBottomRightCornerSize(0f)
                .setBottomLeftCornerSize(theShape.bottomLeftCornerSize)
                .setBottomLeftCornerSize(0f)
        }

        holder.binding.cardView.shapeAppearanceModel = builder.build()
    }

    /**
     * The id is the item's hash code widened to Long, and a null item gives 0, so equal items
     * share an id.
     */
    override fun getItemId(position: Int): Long =
        getItem(position)?.hashCode()?.toLong() ?: 0L

    override fun convert(helper: ViewHolder, item: AutoCompletePlace) {


        // A null type maps to no icon. The enum cases each map to one drawable.
        val iconRes: Int? = when (item.placeType) {
            null -> null
            AutoCompletePlace.PlaceType.AIRPORT -> R.drawable.ic_airport
            AutoCompletePlace.PlaceType.BANK -> R.drawable.ic_bank
            AutoCompletePlace.PlaceType.CAR_FACILITY -> R.drawable.ic_car_location
            AutoCompletePlace.PlaceType.MEDICAL -> R.drawable.ic_hospital
            AutoCompletePlace.PlaceType.TRAIN -> R.drawable.ic_train
            AutoCompletePlace.PlaceType.STORE_MALL -> R.drawable.ic_shopping
            AutoCompletePlace.PlaceType.GROCERY -> R.drawable.ic_cart
        }
        if (iconRes != null) {
            helper.binding.imageView.setImageResource(iconRes)
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous item's icon.
            helper.binding.imageView.setImageDrawable(null)
        }
        helper.binding.tvSearchSuggestionPrimary.text = item.name
        helper.binding.tvSearchSuggestionSecondary.text = item.secondaryText

        // This runs on every bind because a row's corners depend on its current position and on
        // the item count.
        updateCardCorners(helper)
    }

    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        /**
         * The binding is made once per created view and reused by every later convert on that
         * holder.
         */
        val binding = SearchSuggestionItemBinding.bind(rootView)
    }

}
