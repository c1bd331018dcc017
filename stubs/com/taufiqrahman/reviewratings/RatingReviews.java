// Stand-in for the RatingReviews view of android-ratingreviews (com.taufiqrahman.reviewratings), which no registry
// serves: a column of bars, one per star rating, each showing its label and how many ratings it holds against the
// largest count that the caller sets.
package com.taufiqrahman.reviewratings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RatingReviews extends LinearLayout {
    private int maxBarValue;

    public RatingReviews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The count at which a bar is full; bars added later are drawn against it. */
    public void setMaxBarValue(int maxBarValue) {
        this.maxBarValue = maxBarValue;
    }

    /** Adds a row: the bar's label, then its count as a horizontal bar. */
    public void addBar(Bar bar) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        TextView label = new TextView(getContext());
        label.setText(bar.getLabel());
        ProgressBar progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(maxBarValue);
        progress.setProgress(bar.getValue());
        row.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(progress, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
