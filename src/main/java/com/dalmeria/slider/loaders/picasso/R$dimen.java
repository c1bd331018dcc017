/*
 * Holds a fixed table of named int constants, each declared public static final with a literal
 * value, in a class that can be neither instantiated nor subclassed. Callers read the values
 * directly as R$dimen.name. The class has no state, no working methods and no call order to
 * respect. Because every field is a constant expression, javac copies the number into each
 * caller's bytecode, so a changed value reaches only the callers that are recompiled. The values
 * are not declared in numeric order and have gaps, so code should use them only by name.
 */
package com.dalmeria.slider.loaders.picasso;

/**
 * The '$' is part of this top-level class name, so the class compiles to R$dimen.class. A nested
 * class dimen inside a class R in the same package would compile to that same file name, so the
 * two cannot sit side by side. Marking the class final together with the private constructor at
 * the end means it exists only to hold the static fields below.
 */
public final class R$dimen {

	/**
	 * Declaration order does not follow numeric order. This first field is 2131099669, two above
	 * the 2131099667 on the next constant, so nothing should assume a later field holds a larger
	 * value.
	 */
	public static final int abc_action_bar_default_height_material = 2131099669;

	public static final int abc_action_bar_content_inset_material = 2131099667;

	public static final int abc_action_bar_content_inset_with_nav = 2131099668;

	/**
	 * The order swaps here as well: padding_start is 2131099671 and the padding_end below it is
	 * 2131099670, one lower.
	 */
	public static final int abc_action_bar_default_padding_start_material = 2131099671;

	public static final int abc_action_bar_default_padding_end_material = 2131099670;

	/**
	 * Another local swap: 2131099673 is followed by 2131099675, and only then by 2131099674.
	 */
	public static final int abc_action_bar_icon_vertical_padding_material = 2131099673;

	public static final int abc_action_bar_overflow_padding_start_material = 2131099675;

	public static final int abc_action_bar_overflow_padding_end_material = 2131099674;

	/**
	 * From 2131099676 down to abc_text_size_medium_material at 2131099737, each field is exactly
	 * one above the previous. That run is 62 values, and it stops at the two menu entries below.
	 */
	public static final int abc_action_bar_stacked_max_height = 2131099676;

	public static final int abc_action_bar_stacked_tab_max_width = 2131099677;

	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099678;

	public static final int abc_action_bar_subtitle_top_margin_material = 2131099679;

	public static final int abc_action_button_min_height_material = 2131099680;

	public static final int abc_action_button_min_width_material = 2131099681;

	public static final int abc_action_button_min_width_overflow_material = 2131099682;

	public static final int abc_alert_dialog_button_bar_height = 2131099683;

	public static final int abc_alert_dialog_button_dimen = 2131099684;

	public static final int abc_button_inset_horizontal_material = 2131099685;

	public static final int abc_button_inset_vertical_material = 2131099686;

	public static final int abc_button_padding_horizontal_material = 2131099687;

	public static final int abc_button_padding_vertical_material = 2131099688;

	public static final int abc_cascading_menus_min_smallest_width = 2131099689;

	public static final int abc_config_prefDialogWidth = 2131099690;

	public static final int abc_control_corner_material = 2131099691;

	public static final int abc_control_inset_material = 2131099692;

	public static final int abc_control_padding_material = 2131099693;

	public static final int abc_dialog_corner_radius_material = 2131099694;

	public static final int abc_dialog_fixed_height_major = 2131099695;

	public static final int abc_dialog_fixed_height_minor = 2131099696;

	public static final int abc_dialog_fixed_width_major = 2131099697;

	public static final int abc_dialog_fixed_width_minor = 2131099698;

	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099699;

	public static final int abc_dialog_list_padding_top_no_title = 2131099700;

	public static final int abc_dialog_min_width_major = 2131099701;

	public static final int abc_dialog_min_width_minor = 2131099702;

	public static final int abc_dialog_padding_material = 2131099703;

	public static final int abc_dialog_padding_top_material = 2131099704;

	public static final int abc_dialog_title_divider_material = 2131099705;

	public static final int abc_disabled_alpha_material_dark = 2131099706;

	public static final int abc_disabled_alpha_material_light = 2131099707;

	public static final int abc_dropdownitem_icon_width = 2131099708;

	public static final int abc_dropdownitem_text_padding_left = 2131099709;

	public static final int abc_dropdownitem_text_padding_right = 2131099710;

	public static final int abc_edit_text_inset_bottom_material = 2131099711;

	public static final int abc_edit_text_inset_horizontal_material = 2131099712;

	public static final int abc_edit_text_inset_top_material = 2131099713;

	/**
	 * Reading any of these fields never triggers class initialization. A constant variable is
	 * inlined at the use site, so the class itself need not be loaded for callers to obtain the
	 * value.
	 */
	public static final int abc_floating_window_z = 2131099714;

	public static final int abc_list_item_height_large_material = 2131099715;

	public static final int abc_list_item_height_material = 2131099716;

	public static final int abc_list_item_height_small_material = 2131099717;

	public static final int abc_list_item_padding_horizontal_material = 2131099718;

	public static final int abc_panel_menu_list_width = 2131099719;

	public static final int abc_progress_bar_height_material = 2131099720;

	public static final int abc_search_view_preferred_height = 2131099721;

	public static final int abc_search_view_preferred_width = 2131099722;

	public static final int abc_seekbar_track_background_height_material = 2131099723;

	public static final int abc_seekbar_track_progress_height_material = 2131099724;

	public static final int abc_select_dialog_padding_start_material = 2131099725;

	public static final int abc_switch_padding = 2131099726;

	/**
	 * All the fields are constant expressions, so any of them can serve as a case label in a
	 * switch. Two labels with the same value would be a compile error in that switch.
	 */
	public static final int abc_text_size_body_1_material = 2131099727;

	public static final int abc_text_size_body_2_material = 2131099728;

	public static final int abc_text_size_button_material = 2131099729;

	public static final int abc_text_size_caption_material = 2131099730;

	public static final int abc_text_size_display_1_material = 2131099731;

	public static final int abc_text_size_display_2_material = 2131099732;

	public static final int abc_text_size_display_3_material = 2131099733;

	public static final int abc_text_size_display_4_material = 2131099734;

	public static final int abc_text_size_headline_material = 2131099735;

	public static final int abc_text_size_large_material = 2131099736;

	public static final int abc_text_size_medium_material = 2131099737;

	/**
	 * The menu field is 2131099739 and the menu_header field below it is 2131099738. That is the
	 * one break in the otherwise ascending abc_text_size run.
	 */
	public static final int abc_text_size_menu_material = 2131099739;

	public static final int abc_text_size_menu_header_material = 2131099738;

	public static final int abc_text_size_small_material = 2131099740;

	public static final int abc_text_size_subhead_material = 2131099741;

	public static final int abc_text_size_subtitle_material_toolbar = 2131099742;

	public static final int abc_text_size_title_material = 2131099743;

	public static final int abc_text_size_title_material_toolbar = 2131099744;

	/**
	 * The values skip ahead here, from 2131099744 on the field above to 2131099755, a jump of 11.
	 * A value for one name therefore cannot be worked out by adding an offset to another.
	 */
	public static final int cardview_compat_inset_shadow = 2131099755;

	public static final int cardview_default_elevation = 2131099756;

	public static final int cardview_default_radius = 2131099757;

	/**
	 * Another gap: cardview_default_radius is 2131099757 and this field is 2131099762, a jump of
	 * 5.
	 */
	public static final int compat_button_inset_horizontal_material = 2131099762;

	public static final int compat_button_inset_vertical_material = 2131099763;

	public static final int compat_button_padding_horizontal_material = 2131099764;

	public static final int compat_button_padding_vertical_material = 2131099765;

	public static final int compat_control_corner_material = 2131099766;

	public static final int compat_notification_large_icon_max_height = 2131099767;

	public static final int compat_notification_large_icon_max_width = 2131099768;

	/**
	 * The values jump by 2 here, from 2131099768 to 2131099770.
	 */
	public static final int default_circle_indicator_radius = 2131099770;

	public static final int default_circle_indicator_stroke_width = 2131099771;

	/**
	 * Within the default_indicators group, left, right and top take 2131099774, 2131099775 and
	 * 2131099776. Bottom, declared last, takes 2131099773, the lowest of the four.
	 */
	public static final int default_indicators_left_margin = 2131099774;

	public static final int default_indicators_right_margin = 2131099775;

	public static final int default_indicators_top_margin = 2131099776;

	public static final int default_indicators_bottom_margin = 2131099773;

	public static final int description_horizontal_padding = 2131099777;

	public static final int design_appbar_elevation = 2131099778;

	public static final int design_bottom_navigation_active_item_max_width = 2131099779;

	public static final int design_bottom_navigation_active_item_min_width = 2131099780;

	public static final int design_bottom_navigation_active_text_size = 2131099781;

	public static final int design_bottom_navigation_elevation = 2131099782;

	public static final int design_bottom_navigation_height = 2131099783;

	public static final int design_bottom_navigation_icon_size = 2131099784;

	public static final int design_bottom_navigation_item_max_width = 2131099785;

	public static final int design_bottom_navigation_item_min_width = 2131099786;

	public static final int design_bottom_navigation_margin = 2131099787;

	public static final int design_bottom_navigation_shadow_height = 2131099788;

	public static final int design_bottom_navigation_text_size = 2131099789;

	/**
	 * The numbering skips one here: the text size above is 2131099789 and this field is
	 * 2131099791, so no field here holds 2131099790.
	 */
	public static final int design_bottom_sheet_modal_elevation = 2131099791;

	public static final int design_bottom_sheet_peek_height_min = 2131099792;

	public static final int design_fab_border_width = 2131099793;

	public static final int design_fab_elevation = 2131099794;

	public static final int design_fab_image_size = 2131099795;

	public static final int design_fab_size_mini = 2131099796;

	public static final int design_fab_size_normal = 2131099797;

	public static final int design_fab_translation_z_hovered_focused = 2131099798;

	public static final int design_fab_translation_z_pressed = 2131099799;

	public static final int design_navigation_elevation = 2131099800;

	public static final int design_navigation_icon_padding = 2131099801;

	public static final int design_navigation_icon_size = 2131099802;

	public static final int design_navigation_item_horizontal_padding = 2131099803;

	public static final int design_navigation_item_icon_padding = 2131099804;

	public static final int design_navigation_max_width = 2131099805;

	public static final int design_navigation_padding_bottom = 2131099806;

	public static final int design_navigation_separator_vertical_padding = 2131099807;

	public static final int design_snackbar_action_inline_max_width = 2131099808;

	public static final int design_snackbar_action_text_color_alpha = 2131099809;

	public static final int design_snackbar_background_corner_radius = 2131099810;

	public static final int design_snackbar_elevation = 2131099811;

	public static final int design_snackbar_extra_spacing_horizontal = 2131099812;

	public static final int design_snackbar_max_width = 2131099813;

	public static final int design_snackbar_min_width = 2131099814;

	public static final int design_snackbar_padding_horizontal = 2131099815;

	public static final int design_snackbar_padding_vertical = 2131099816;

	public static final int design_snackbar_padding_vertical_2lines = 2131099817;

	public static final int design_snackbar_text_size = 2131099818;

	public static final int design_tab_max_width = 2131099819;

	public static final int design_tab_scrollable_min_width = 2131099820;

	public static final int design_tab_text_size = 2131099821;

	public static final int design_tab_text_size_2line = 2131099822;

	public static final int design_textinput_caption_translate_y = 2131099823;

	public static final int disabled_alpha_material_dark = 2131099824;

	public static final int disabled_alpha_material_light = 2131099825;

	/**
	 * The values jump by 12 here, from 2131099825 on the alpha field above to 2131099837.
	 */
	public static final int fastscroll_default_thickness = 2131099837;

	/**
	 * The next two fields also leave holes: 2131099837 goes to 2131099841, then 2131099842. After
	 * that, highlight_alpha_material_colored starts at 2131099848.
	 */
	public static final int fastscroll_margin = 2131099841;

	public static final int fastscroll_minimum_range = 2131099842;

	public static final int highlight_alpha_material_colored = 2131099848;

	public static final int highlight_alpha_material_dark = 2131099849;

	public static final int highlight_alpha_material_light = 2131099850;

	public static final int hint_alpha_material_dark = 2131099851;

	public static final int hint_alpha_material_light = 2131099852;

	public static final int hint_pressed_alpha_material_dark = 2131099853;

	public static final int hint_pressed_alpha_material_light = 2131099854;

	/**
	 * The numbering skips again here, from 2131099854 to 2131099857.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099857;

	public static final int item_touch_helper_swipe_escape_max_velocity = 2131099858;

	public static final int item_touch_helper_swipe_escape_velocity = 2131099859;

	/**
	 * The largest jump so far appears here: from 2131099859 on the field above to 2131099900, a
	 * difference of 41.
	 */
	public static final int mtrl_alert_dialog_background_inset_bottom = 2131099900;

	public static final int mtrl_alert_dialog_background_inset_end = 2131099901;

	public static final int mtrl_alert_dialog_background_inset_start = 2131099902;

	public static final int mtrl_alert_dialog_background_inset_top = 2131099903;

	public static final int mtrl_alert_dialog_picker_background_inset = 2131099904;

	/**
	 * The numbering skips again, from 2131099904 to 2131099911.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131099911;

	public static final int mtrl_bottomappbar_fab_bottom_margin = 2131099912;

	public static final int mtrl_bottomappbar_fab_cradle_margin = 2131099913;

	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131099914;

	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131099915;

	public static final int mtrl_bottomappbar_height = 2131099916;

	public static final int mtrl_btn_corner_radius = 2131099917;

	public static final int mtrl_btn_dialog_btn_min_width = 2131099918;

	public static final int mtrl_btn_disabled_elevation = 2131099919;

	public static final int mtrl_btn_disabled_z = 2131099920;

	public static final int mtrl_btn_elevation = 2131099921;

	public static final int mtrl_btn_focused_z = 2131099922;

	public static final int mtrl_btn_hovered_z = 2131099923;

	public static final int mtrl_btn_icon_btn_padding_left = 2131099924;

	public static final int mtrl_btn_icon_padding = 2131099925;

	public static final int mtrl_btn_inset = 2131099926;

	public static final int mtrl_btn_letter_spacing = 2131099927;

	public static final int mtrl_btn_padding_bottom = 2131099928;

	public static final int mtrl_btn_padding_left = 2131099929;

	public static final int mtrl_btn_padding_right = 2131099930;

	public static final int mtrl_btn_padding_top = 2131099931;

	public static final int mtrl_btn_pressed_z = 2131099932;

	public static final int mtrl_btn_stroke_size = 2131099933;

	public static final int mtrl_btn_text_btn_icon_padding = 2131099934;

	public static final int mtrl_btn_text_btn_padding_left = 2131099935;

	public static final int mtrl_btn_text_btn_padding_right = 2131099936;

	public static final int mtrl_btn_text_size = 2131099937;

	public static final int mtrl_btn_z = 2131099938;

	/**
	 * The values jump by 42 here, from mtrl_btn_z at 2131099938 to 2131099980.
	 */
	public static final int mtrl_card_checked_icon_margin = 2131099980;

	public static final int mtrl_card_checked_icon_size = 2131099981;

	public static final int mtrl_card_corner_radius = 2131099982;

	public static final int mtrl_card_dragged_z = 2131099983;

	public static final int mtrl_card_elevation = 2131099984;

	public static final int mtrl_card_spacing = 2131099985;

	public static final int mtrl_chip_pressed_translation_z = 2131099986;

	public static final int mtrl_chip_text_size = 2131099987;

	/**
	 * The values jump by 5 here, from 2131099987 to 2131099992. From here to
	 * mtrl_fab_translation_z_pressed, each field steps up by one.
	 */
	public static final int mtrl_extended_fab_bottom_padding = 2131099992;

	public static final int mtrl_extended_fab_corner_radius = 2131099993;

	public static final int mtrl_extended_fab_disabled_elevation = 2131099994;

	public static final int mtrl_extended_fab_disabled_translation_z = 2131099995;

	public static final int mtrl_extended_fab_elevation = 2131099996;

	public static final int mtrl_extended_fab_end_padding = 2131099997;

	public static final int mtrl_extended_fab_end_padding_icon = 2131099998;

	public static final int mtrl_extended_fab_icon_size = 2131099999;

	/**
	 * The ascending run carries on past a round number, from 2131099999 to 2131100000, with no
	 * change in step.
	 */
	public static final int mtrl_extended_fab_icon_text_spacing = 2131100000;

	public static final int mtrl_extended_fab_min_height = 2131100001;

	public static final int mtrl_extended_fab_min_width = 2131100002;

	public static final int mtrl_extended_fab_start_padding = 2131100003;

	public static final int mtrl_extended_fab_start_padding_icon = 2131100004;

	public static final int mtrl_extended_fab_top_padding = 2131100005;

	public static final int mtrl_extended_fab_translation_z_base = 2131100006;

	public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131100007;

	public static final int mtrl_extended_fab_translation_z_pressed = 2131100008;

	public static final int mtrl_fab_elevation = 2131100009;

	public static final int mtrl_fab_min_touch_target = 2131100010;

	public static final int mtrl_fab_translation_z_hovered_focused = 2131100011;

	public static final int mtrl_fab_translation_z_pressed = 2131100012;

	/**
	 * The values jump by 10 here, from 2131100012 to 2131100022.
	 */
	public static final int mtrl_min_touch_target_size = 2131100022;

	public static final int mtrl_navigation_elevation = 2131100023;

	public static final int mtrl_navigation_item_horizontal_padding = 2131100024;

	public static final int mtrl_navigation_item_icon_padding = 2131100025;

	/**
	 * The values jump by 4 here, from 2131100025 to 2131100029.
	 */
	public static final int mtrl_shape_corner_size_large_component = 2131100029;

	public static final int mtrl_shape_corner_size_medium_component = 2131100030;

	public static final int mtrl_shape_corner_size_small_component = 2131100031;

	/**
	 * The values jump by 11 here, from 2131100031 to 2131100042.
	 */
	public static final int mtrl_snackbar_action_text_color_alpha = 2131100042;

	public static final int mtrl_snackbar_background_corner_radius = 2131100043;

	public static final int mtrl_snackbar_background_overlay_color_alpha = 2131100044;

	public static final int mtrl_snackbar_margin = 2131100045;

	public static final int mtrl_switch_thumb_elevation = 2131100046;

	public static final int mtrl_textinput_box_corner_radius_medium = 2131100047;

	public static final int mtrl_textinput_box_corner_radius_small = 2131100048;

	public static final int mtrl_textinput_box_label_cutout_padding = 2131100049;

	public static final int mtrl_textinput_box_stroke_width_default = 2131100050;

	public static final int mtrl_textinput_box_stroke_width_focused = 2131100051;

	/**
	 * The values jump by 3 here, from 2131100051 to 2131100054. The toolbar field below then skips
	 * 2131100055.
	 */
	public static final int mtrl_textinput_outline_box_expanded_padding = 2131100054;

	public static final int mtrl_toolbar_default_height = 2131100056;

	/**
	 * The values jump by 7 here, from 2131100056 to 2131100063. After that they rise by one
	 * through notification_top_pad_large_text.
	 */
	public static final int notification_action_icon_size = 2131100063;

	public static final int notification_action_text_size = 2131100064;

	public static final int notification_big_circle_margin = 2131100065;

	public static final int notification_content_margin_start = 2131100066;

	public static final int notification_large_icon_height = 2131100067;

	public static final int notification_large_icon_width = 2131100068;

	public static final int notification_main_column_padding_top = 2131100069;

	public static final int notification_media_narrow_margin = 2131100070;

	public static final int notification_right_icon_size = 2131100071;

	public static final int notification_right_side_padding_top = 2131100072;

	public static final int notification_small_icon_background_padding = 2131100073;

	public static final int notification_small_icon_size_as_large = 2131100074;

	public static final int notification_subtext_size = 2131100075;

	public static final int notification_top_pad = 2131100076;

	public static final int notification_top_pad_large_text = 2131100077;

	/**
	 * The values jump by 34 here, from 2131100077 to 2131100111. The tooltip fields then run
	 * consecutively to the end.
	 */
	public static final int tooltip_corner_radius = 2131100111;

	public static final int tooltip_horizontal_padding = 2131100112;

	public static final int tooltip_margin = 2131100113;

	public static final int tooltip_precise_anchor_extra_offset = 2131100114;

	public static final int tooltip_precise_anchor_threshold = 2131100115;

	public static final int tooltip_vertical_padding = 2131100116;

	public static final int tooltip_y_offset_non_touch = 2131100117;

	/**
	 * This last field holds the largest value in the class, 2131100118. It is still 16383529 below
	 * Integer.MAX_VALUE (2147483647), so every value here is positive and fits in an int without
	 * overflow.
	 */
	public static final int tooltip_y_offset_touch = 2131100118;

	/**
	 * The private constructor stops other classes from creating instances, so the fields can be
	 * reached only through the class name.
	 */
	private R$dimen() {}
}
