// Stand-in for a bar of android-ratingreviews' RatingReviews view (see RatingReviews.java): its label and the
// number of ratings it counts.
package com.taufiqrahman.reviewratings;

public class Bar {
    private String label;
    private int value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
