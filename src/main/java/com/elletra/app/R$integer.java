/*
 * Holds 25 named int constants under the integer name, running from 0x7f090000 through 0x7f090018
 * and rising by one per line with no gaps. Their upper half, 0x7f09, differs from the drawable
 * constants' 0x7f07, so no value here can equal one there. Like those, each value is copied into
 * the classes that read it.
 */
package com.elletra.app;

/**
 * Final with only a private constructor, so it is used purely through its static fields.
 */
public final class R$integer {
    /**
     * Offsets count from zero here: this first field is 0x7f090000 = 2130706432 + 589824 =
     * 2131296256, and the field at zero-based position k is 2131296256 + k.
     */
    public static final int abc_config_activityDefaultDur = 0x7f090000;
    public static final int abc_config_activityShortDur = 0x7f090001;
    public static final int app_bar_elevation_anim_duration = 0x7f090002;
    public static final int bottom_sheet_slide_duration = 0x7f090003;
    public static final int cancel_button_image_alpha = 0x7f090004;
    public static final int config_tooltipAnimTime = 0x7f090005;
    public static final int default_circle_indicator_orientation = 0x7f090006;
    public static final int design_snackbar_text_max_lines = 0x7f090007;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f090008;
    public static final int google_play_services_version = 0x7f090009;
    public static final int hide_password_duration = 0x7f09000a;
    public static final int md_grid_width = 0x7f09000b;
    public static final int mtrl_badge_max_character_count = 0x7f09000c;
    public static final int mtrl_btn_anim_delay_ms = 0x7f09000d;
    public static final int mtrl_btn_anim_duration_ms = 0x7f09000e;
    public static final int mtrl_calendar_header_orientation = 0x7f09000f;
    public static final int mtrl_calendar_selection_text_lines = 0x7f090010;
    public static final int mtrl_calendar_year_selector_span = 0x7f090011;
    public static final int mtrl_card_anim_delay_ms = 0x7f090012;
    public static final int mtrl_card_anim_duration_ms = 0x7f090013;
    public static final int mtrl_chip_anim_duration = 0x7f090014;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f090015;
    public static final int show_password_duration = 0x7f090016;
    public static final int status_bar_notification_info_maxnum = 0x7f090017;
    /**
     * Last value: 2131296256 + 24 = 2131296280, which matches the 25 fields declared.
     */
    public static final int ucrop_progress_loading_anim_time = 0x7f090018;

    private R$integer() {
    }
}
