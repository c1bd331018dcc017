/*
 * Declares int constants that name Android dimension resources, one public static final field per
 * dimension, so callers can refer to a size by name instead of by number. The class is final and
 * has a private constructor, so it is used only through its static fields and is never
 * instantiated or extended. Each field is a compile-time constant set from a literal, so Java
 * copies its value into every class that reads it. A changed value therefore reaches a caller only
 * after that caller is recompiled.
 */
package com.elletra.places;

public final class R$dimen {
    /**
     * Names are in ASCII order and the values rise with them, but not always by one. For example,
     * cardview_default_radius is 0x7f06006d and the next entry,
     * compat_button_inset_horizontal_material, jumps to 0x7f060072, so no ID can be derived from a
     * neighbour by arithmetic.
     */
    public static final int cardview_compat_inset_shadow = 0x7f06006b;
    public static final int cardview_default_elevation = 0x7f06006c;
    public static final int cardview_default_radius = 0x7f06006d;
    public static final int compat_button_inset_horizontal_material = 0x7f060072;
    public static final int compat_button_inset_vertical_material = 0x7f060073;
    public static final int compat_button_padding_horizontal_material = 0x7f060074;
    public static final int compat_button_padding_vertical_material = 0x7f060075;
    public static final int compat_control_corner_material = 0x7f060076;
    public static final int compat_notification_large_icon_max_height = 0x7f060077;
    public static final int compat_notification_large_icon_max_width = 0x7f060078;
    /**
     * The fastscroll_ and item_touch_helper_ groups follow the same rule:
     * fastscroll_default_thickness at 0x7f0600bd is followed by fastscroll_margin at 0x7f0600c1, a
     * gap of four.
     */
    public static final int fastscroll_default_thickness = 0x7f0600bd;
    public static final int fastscroll_margin = 0x7f0600c1;
    public static final int fastscroll_minimum_range = 0x7f0600c2;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600d1;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600d2;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600d3;
    public static final int notification_action_icon_size = 0x7f06019f;
    public static final int notification_action_text_size = 0x7f0601a0;
    public static final int notification_big_circle_margin = 0x7f0601a1;
    public static final int notification_content_margin_start = 0x7f0601a2;
    public static final int notification_large_icon_height = 0x7f0601a3;
    public static final int notification_large_icon_width = 0x7f0601a4;
    public static final int notification_main_column_padding_top = 0x7f0601a5;
    public static final int notification_media_narrow_margin = 0x7f0601a6;
    public static final int notification_right_icon_size = 0x7f0601a7;
    public static final int notification_right_side_padding_top = 0x7f0601a8;
    public static final int notification_small_icon_background_padding = 0x7f0601a9;
    public static final int notification_small_icon_size_as_large = 0x7f0601aa;
    public static final int notification_subtext_size = 0x7f0601ab;
    public static final int notification_top_pad = 0x7f0601ac;
    public static final int notification_top_pad_large_text = 0x7f0601ad;
    /**
     * Every value in this class must stay unique, since a lookup by int has only the number to go
     * by, and two fields sharing one would name the same dimension.
     */
    public static final int places_autocomplete_button_padding = 0x7f0601af;
    public static final int places_autocomplete_overlay_padding = 0x7f0601b0;
    public static final int places_autocomplete_powered_by_google_height = 0x7f0601b1;
    public static final int places_autocomplete_powered_by_google_separator_start = 0x7f0601b2;
    public static final int places_autocomplete_powered_by_google_start = 0x7f0601b3;
    public static final int places_autocomplete_prediction_height = 0x7f0601b4;
    public static final int places_autocomplete_prediction_horizontal_margin = 0x7f0601b5;
    public static final int places_autocomplete_prediction_primary_text = 0x7f0601b6;
    public static final int places_autocomplete_prediction_secondary_text = 0x7f0601b7;
    public static final int places_autocomplete_progress_horizontal_margin = 0x7f0601b8;
    public static final int places_autocomplete_progress_size = 0x7f0601b9;
    public static final int places_autocomplete_search_bar_button_padding = 0x7f0601ba;
    public static final int places_autocomplete_search_bar_margin = 0x7f0601bb;
    public static final int places_autocomplete_search_bar_padding = 0x7f0601bc;
    public static final int places_autocomplete_search_input_padding = 0x7f0601bd;
    public static final int places_autocomplete_search_input_text = 0x7f0601be;
    public static final int places_autocomplete_toolbar_inset_end = 0x7f0601bf;
    public static final int places_autocomplete_toolbar_inset_start = 0x7f0601c0;
    public static final int places_autocomplete_vertical_dropdown = 0x7f0601c1;

    /**
     * Private, so the class cannot be instantiated; it serves only as a holder for the static
     * constants above.
     */
    private R$dimen() {
    }
}
