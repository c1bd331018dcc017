/*
 * Declares int constants that name Android string resources, so callers can refer to a piece of
 * text by field instead of by number. The class is final with a private constructor. Each field is
 * a compile-time constant, so a changed value reaches a caller only when that caller is
 * recompiled.
 */
package com.elletra.places;

public final class R$string {
    /**
     * The common_ strings run one apart from 0x7f10007d to 0x7f10008e, in ASCII order, so
     * update_title comes before updating_text because 'e' sorts below 'i'.
     */
    public static final int common_google_play_services_enable_button = 0x7f10007d;
    public static final int common_google_play_services_enable_text = 0x7f10007e;
    public static final int common_google_play_services_enable_title = 0x7f10007f;
    public static final int common_google_play_services_install_button = 0x7f100080;
    public static final int common_google_play_services_install_text = 0x7f100081;
    public static final int common_google_play_services_install_title = 0x7f100082;
    public static final int common_google_play_services_notification_channel_name = 0x7f100083;
    public static final int common_google_play_services_notification_ticker = 0x7f100084;
    public static final int common_google_play_services_unknown_issue = 0x7f100085;
    public static final int common_google_play_services_unsupported_text = 0x7f100086;
    public static final int common_google_play_services_update_button = 0x7f100087;
    public static final int common_google_play_services_update_text = 0x7f100088;
    public static final int common_google_play_services_update_title = 0x7f100089;
    public static final int common_google_play_services_updating_text = 0x7f10008a;
    public static final int common_google_play_services_wear_update_text = 0x7f10008b;
    public static final int common_open_on_phone = 0x7f10008c;
    public static final int common_signin_button_text = 0x7f10008d;
    public static final int common_signin_button_text_long = 0x7f10008e;
    /**
     * The places_ strings jump to 0x7f1007d3 and then run one apart to 0x7f1007da, and
     * status_bar_notification_info_overflow jumps again, to 0x7f1007f9, so gaps separate each
     * group.
     */
    public static final int places_autocomplete_clear_button = 0x7f1007d3;
    public static final int places_autocomplete_label = 0x7f1007d4;
    public static final int places_autocomplete_no_results_for_query = 0x7f1007d5;
    public static final int places_autocomplete_search_hint = 0x7f1007d6;
    public static final int places_cancel = 0x7f1007d7;
    public static final int places_powered_by_google = 0x7f1007d8;
    public static final int places_search_error = 0x7f1007d9;
    public static final int places_try_again = 0x7f1007da;
    public static final int status_bar_notification_info_overflow = 0x7f1007f9;

    private R$string() {
    }
}
