/*
 * Country list adapter for AdapterView widgets that shows a flag image and a name in each row,
 * with subclasses supplying the name and image URL for each Country. It is also its own Picasso
 * Target, so loadDrawable can fetch a single flag as a Drawable outside any row. Filtering does
 * not narrow the list; it republishes the current countries and refreshes the views.
 */
package com.elletra.app.feature.utils.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import address.Country
import com.elletra.app.binding.ItemCountryBinding
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import org.koin.core.KoinComponent
import org.koin.core.get
import timber.log.Timber

abstract class CountryAdapter(
        items: List<Country>) : BaseAdapter(), KoinComponent, Filterable, Target {

    /**
     * Assigning a new list redraws every row.
     */
    var countries = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Resolved from the Koin container on first use, not at construction, and without locking.
     */
    private val context by lazy(LazyThreadSafetyMode.NONE) {
        get<Context>()
    }

    abstract fun getCountryName(country: Country): String

    abstract fun getImageUrl(country: Country): String

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
        // Delivers to whichever callback loadDrawable set last; a failed load or a placeholder
        // never calls it.
        drawableCallback?.invoke(BitmapDrawable(context.resources, bitmap))
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    /**
     * Only one pending callback is kept, so a second loadDrawable call replaces the earlier one.
     */
    private var drawableCallback: ((Drawable) -> Unit)? = null

    override fun getItem(position: Int): Country {
        return countries[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return countries.size
    }

    private val countryFilter = object : Filter() {

        override fun convertResultToString(resultValue: Any?): CharSequence? {
            return (resultValue as? Country)?.let {
                getCountryName(it)
            } ?: ""
        }

        // The constraint is ignored: results always hold the full current list and its size, so
        // typing "Fr" still yields every country.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {

                values = countries
                count = this@CountryAdapter.count
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }

    }

    override fun getFilter(): Filter {
        return countryFilter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        Timber.d("GETTING COUNTRY VIEW")

        // Reuses the binding stored in a recycled view's tag; otherwise inflates a new row and
        // tags its root with that binding.
        val binding = (convertView?.tag as? ItemCountryBinding) ?: run {

            Timber.d("Binding inflating")

            ItemCountryBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).apply {
                root.tag = this
            }
        }

        val country = getItem(position)

        // Picasso loads the flag asynchronously into the row's ImageView.
        Picasso.get().load(getImageUrl(country)).into(binding.countryFlag)
        binding.countryName.text = getCountryName(country)

        return binding.root
    }

    /**
     * Linear search returning the first country whose code equals countryCode, or null.
     */
    fun findByCode(countryCode: String): Country? {
        return countries.find { country ->
            country.code == countryCode
        }
    }

    fun loadDrawable(item: Country, onDrawableLoaded: (Drawable) -> Unit) {
        drawableCallback = onDrawableLoaded
        Picasso.get().load(getImageUrl(item)).into(this)
    }

}
