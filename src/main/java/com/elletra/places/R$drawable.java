/*
 * Declares int constants that name Android drawable resources, giving each image or background a
 * symbolic field in place of its number. Like the other resource classes, it is final, has a
 * private constructor and holds only compile-time constants, whose values Java inlines into each
 * class that references them.
 */
package com.elletra.places;

public final class R$drawable {
    /**
     * Values rise with the ASCII order of the names. common_full_open_on_phone (0x7f070080) sorts
     * before every common_google_signin_btn_ entry because 'f' comes before 'g', and those entries
     * then run one apart from 0x7f070081 to 0x7f070092.
     */
    public static final int common_full_open_on_phone = 0x7f070080;
    public static final int common_google_signin_btn_icon_dark = 0x7f070081;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070082;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070083;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070084;
    public static final int common_google_signin_btn_icon_disabled = 0x7f070085;
    public static final int common_google_signin_btn_icon_light = 0x7f070086;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f070087;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f070088;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070089;
    public static final int common_google_signin_btn_text_dark = 0x7f07008a;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f07008b;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f07008c;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07008d;
    public static final int common_google_signin_btn_text_disabled = 0x7f07008e;
    public static final int common_google_signin_btn_text_light = 0x7f07008f;
    public static final int common_google_signin_btn_text_light_focused = 0x7f070090;
    public static final int common_google_signin_btn_text_light_normal = 0x7f070091;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f070092;
    /**
     * After the common_ block the values jump from 0x7f070092 to 0x7f0700a5, so the ranges are not
     * contiguous and no entry can be reached by counting from another.
     */
    public static final int googleg_disabled_color_18 = 0x7f0700a5;
    public static final int googleg_standard_color_18 = 0x7f0700a6;
    public static final int notification_action_background = 0x7f07013c;
    public static final int notification_bg = 0x7f07013d;
    public static final int notification_bg_low = 0x7f07013e;
    public static final int notification_bg_low_normal = 0x7f07013f;
    public static final int notification_bg_low_pressed = 0x7f070140;
    public static final int notification_bg_normal = 0x7f070141;
    public static final int notification_bg_normal_pressed = 0x7f070142;
    public static final int notification_icon_background = 0x7f070143;
    public static final int notification_template_icon_bg = 0x7f070144;
    public static final int notification_template_icon_low_bg = 0x7f070145;
    public static final int notification_tile_bg = 0x7f070146;
    /**
     * notify_panel_notification_icon_bg sorts after every notification_ entry because 'y' comes
     * after 'i' at the sixth letter, which is why its value, 0x7f070147, is the last of that run.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f070147;
    public static final int places_autocomplete_toolbar_shadow = 0x7f070148;
    public static final int places_powered_by_google_dark = 0x7f070149;
    public static final int places_powered_by_google_light = 0x7f07014a;
    public static final int quantum_ic_arrow_back_grey600_24 = 0x7f07014c;
    public static final int quantum_ic_clear_grey600_24 = 0x7f07014d;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 0x7f07014e;
    public static final int quantum_ic_search_grey600_24 = 0x7f07014f;

    private R$drawable() {
    }
}
