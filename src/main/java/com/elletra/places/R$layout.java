/*
 * Declares int constants that name Android layout resources. They are held as compile-time
 * constants in a final class with a private constructor, so referencing code inlines the numbers.
 */
package com.elletra.places;

public final class R$layout {
    /**
     * custom_dialog at 0x7f0b0037 sits far below the notification_ block, which starts at
     * 0x7f0b00dd; the values follow the order of the names but not their spacing.
     */
    public static final int custom_dialog = 0x7f0b0037;
    public static final int notification_action = 0x7f0b00dd;
    public static final int notification_action_tombstone = 0x7f0b00de;
    public static final int notification_template_custom_big = 0x7f0b00e5;
    public static final int notification_template_icon_group = 0x7f0b00e6;
    public static final int notification_template_part_chronometer = 0x7f0b00ea;
    public static final int notification_template_part_time = 0x7f0b00eb;
    /**
     * The places_autocomplete_ layouts continue straight on from the last notification_ entry
     * (0x7f0b00eb to 0x7f0b00ec) and run one apart up to 0x7f0b00fa.
     */
    public static final int places_autocomplete_activity = 0x7f0b00ec;
    public static final int places_autocomplete_error_text = 0x7f0b00ed;
    public static final int places_autocomplete_fragment = 0x7f0b00ee;
    public static final int places_autocomplete_impl_error = 0x7f0b00ef;
    public static final int places_autocomplete_impl_fragment_fullscreen = 0x7f0b00f0;
    public static final int places_autocomplete_impl_fragment_overlay = 0x7f0b00f1;
    public static final int places_autocomplete_impl_powered_by_google = 0x7f0b00f2;
    public static final int places_autocomplete_impl_search_bar = 0x7f0b00f3;
    public static final int places_autocomplete_item_powered_by_google = 0x7f0b00f4;
    public static final int places_autocomplete_item_prediction = 0x7f0b00f5;
    public static final int places_autocomplete_main_fullscreen = 0x7f0b00f6;
    public static final int places_autocomplete_main_overlay = 0x7f0b00f7;
    public static final int places_autocomplete_prediction = 0x7f0b00f8;
    public static final int places_autocomplete_progress = 0x7f0b00f9;
    public static final int places_autocomplete_search_bar = 0x7f0b00fa;

    private R$layout() {
    }
}
