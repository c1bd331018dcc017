/*
 * Shows a station's ratings in an inflated layout: an average score, a five-bar histogram of star
 * counts, and a list of the first few reviews. The init block finds the views and attaches the
 * adapter. Only after that can bindRatings run. Each call to bindRatings replaces the bars and the
 * list contents from the previous call rather than adding to them.
 */
package com.elletra.app.feature.station.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taufiqrahman.reviewratings.Bar
import com.taufiqrahman.reviewratings.RatingReviews
import com.xitaso.elletra.R
import kotlin.math.max
import kotlin.math.min

class StationReviewsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val commentsList: RecyclerView
    private val ratingBars: RatingReviews
    private val averageText: TextView
    private val commentAdapter = UserCommentAdapter()
    /**
     * Caps how many reviews are handed to the list (5 by default); no shown code changes it.
     */
    private var maxComments = 5

    /**
     * The histogram counts a review only when rating is 1 to 5, but every review can still appear
     * in the list.
     */
    open class Review(
            val userName: String,
            val avatarUrl: String?,
            val comment: String?,
            val date: String,
            val rating: Int
    )

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_station_rating, this, true)
        /**
         * The !! makes inflation fail fast if the layout lacks this id.
         */
        commentsList = view.findViewById(R.id.rvUserComments)!!
        ratingBars = view.findViewById(R.id.ratingBars)!!
        averageText = view.findViewById(R.id.tvRatingsAverage)!!
        commentsList.adapter = commentAdapter
    }

    fun bindRatings(average: Float?, ratings: List<Review>) {
        // A given average wins; otherwise each rating is divided by the count before summing, e.g.
        // 4, 5, 3 gives 4/3+5/3+3/3 = 4.0, and an empty list yields 0 instead of dividing by zero.
        val usedAverage = average ?: if (ratings.isNotEmpty()) {
            ratings.sumByDouble { it.rating.toDouble() / ratings.size }.toFloat()
        } else {
            0f
        }
        // Formats with the default locale, so the decimal separator may be a comma.
        averageText.text = String.format("%.1f", usedAverage)

        // one bar per star rating, labelled 1 to 5
        val bars = (1..5).map { rating ->
            Bar().apply {
                label = rating.toString()
            }
        }

        ratings.forEach { rating ->
            bars.getOrNull(rating.rating - 1)?.let {
                it.value = it.value + 1
            }
        }

        // Largest per-star count, seeded with 0 so it is never negative.
        val maxBarValue = bars.fold(0) { acc, value -> max(value.value, acc) }
        ratingBars.setMaxBarValue(maxBarValue)
        // Bars are added in order from one star to five stars, in place of those of an earlier call.
        ratingBars.removeAllViews()
        bars.forEach { ratingBars.addBar(it) }

        if (ratings.isEmpty()) {
            commentAdapter.setNewData(emptyList())
        } else {
            // Takes the first maxComments reviews in input order; subList is a view backed by the
            // caller's list.
            commentAdapter.setNewData(ratings.subList(0, min(maxComments, ratings.size)))
        }
    }
}
