/*
 * Holds named int constants under the drawable name and has no behavior of its own: a caller reads
 * a field and passes the number on, and nothing here keeps state or needs calls in a set order.
 * The values rise by exactly one per line, from 0x7f070006 to 0x7f070175, which gives 368 distinct
 * numbers that all share the upper half 0x7f07. Every field is a static final int with a constant
 * initializer, so Java copies each value into the classes that read it. An edit here therefore
 * reaches those classes only after they are compiled again.
 */
package com.elletra.app;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so its fields are reached statically as R$drawable.name. The dollar sign is an
 * ordinary identifier character in Java, so the class name needs no escaping in source.
 */
public final class R$drawable {
    /**
     * First and lowest value, with low half 0x0006. The field at zero-based position k has the
     * value 0x7f070006 + k. For example, the tenth field (k = 9) is 0x7f07000f, which is what the
     * declaration four lines down holds.
     */
    public static final int a3ds2_ic_arrow_down_24 = 0x7f070006;
    public static final int a3ds2_ic_error_outline_24 = 0x7f070007;
    public static final int a3ds2_toolbar_background = 0x7f070008;
    /**
     * Starts the abc_ run, which fills 86 adjacent values from 0x7f070009 through 0x7f07005e. In
     * decimal, 0x7f070000 is 2130706432 + 458752 = 2131165184, so this field is 2131165184 + 9 =
     * 2131165193. Every value in the class stays below 0x80000000, so none turns negative in a
     * signed 32-bit int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070009;
    public static final int abc_action_bar_item_background_material = 0x7f07000a;
    public static final int abc_btn_borderless_material = 0x7f07000b;
    public static final int abc_btn_check_material = 0x7f07000c;
    public static final int abc_btn_check_material_anim = 0x7f07000d;
    /**
     * These two fields differ only in their numeric suffix and sit on the adjacent values
     * 0x7f07000e and 0x7f07000f. Nothing in the class ties them together beyond that declared
     * order, so code that needs both has to name both.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f;
    public static final int abc_btn_colored_material = 0x7f070010;
    public static final int abc_btn_default_mtrl_shape = 0x7f070011;
    public static final int abc_btn_radio_material = 0x7f070012;
    public static final int abc_btn_radio_material_anim = 0x7f070013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070015;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070017;
    public static final int abc_cab_background_internal_bg = 0x7f070018;
    public static final int abc_cab_background_top_material = 0x7f070019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001a;
    public static final int abc_control_background_material = 0x7f07001b;
    public static final int abc_dialog_material_background = 0x7f07001c;
    public static final int abc_edit_text_material = 0x7f07001d;
    public static final int abc_ic_ab_back_material = 0x7f07001e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001f;
    public static final int abc_ic_clear_material = 0x7f070020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_go_search_api_material = 0x7f070022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_overflow_material = 0x7f070025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070028;
    public static final int abc_ic_search_api_material = 0x7f070029;
    public static final int abc_ic_star_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_black_48dp = 0x7f07002c;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002d;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002e;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002f;
    public static final int abc_ic_voice_search_api_material = 0x7f070030;
    public static final int abc_item_background_holo_dark = 0x7f070031;
    public static final int abc_item_background_holo_light = 0x7f070032;
    /**
     * A read of a constant variable like this one does not trigger initialization of this class,
     * because the value is already held in the reading class's own constant pool. Since the class
     * has no static initializer or mutable state, no start-up order matters.
     */
    public static final int abc_list_divider_material = 0x7f070033;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070034;
    public static final int abc_list_focused_holo = 0x7f070035;
    public static final int abc_list_longpressed_holo = 0x7f070036;
    public static final int abc_list_pressed_holo_dark = 0x7f070037;
    public static final int abc_list_pressed_holo_light = 0x7f070038;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070039;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07003a;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003b;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003c;
    public static final int abc_list_selector_holo_dark = 0x7f07003d;
    public static final int abc_list_selector_holo_light = 0x7f07003e;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003f;
    public static final int abc_popup_background_mtrl_mult = 0x7f070040;
    public static final int abc_ratingbar_indicator_material = 0x7f070041;
    public static final int abc_ratingbar_material = 0x7f070042;
    public static final int abc_ratingbar_small_material = 0x7f070043;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070045;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070046;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070047;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070048;
    public static final int abc_seekbar_thumb_material = 0x7f070049;
    public static final int abc_seekbar_tick_mark_material = 0x7f07004a;
    public static final int abc_seekbar_track_material = 0x7f07004b;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004c;
    public static final int abc_spinner_textfield_background_material = 0x7f07004d;
    public static final int abc_switch_thumb_material = 0x7f07004e;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004f;
    public static final int abc_tab_indicator_material = 0x7f070050;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070051;
    public static final int abc_text_cursor_material = 0x7f070052;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070053;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070054;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070055;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070056;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070057;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070058;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07005a;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005b;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005c;
    public static final int abc_textfield_search_material = 0x7f07005d;
    public static final int abc_vector_test = 0x7f07005e;
    public static final int amu_bubble_mask = 0x7f07005f;
    public static final int amu_bubble_shadow = 0x7f070060;
    /**
     * Compile-time constants like this one can serve as case labels in a switch. If two fields
     * shared a value, a switch that listed both would fail to compile with a duplicate label. The
     * strictly rising sequence here keeps every value unique.
     */
    public static final int avd_hide_password = 0x7f070061;
    public static final int avd_show_password = 0x7f070062;
    public static final int bg_map_cluster_icon = 0x7f070063;
    public static final int brvah_sample_footer_loading = 0x7f070064;
    public static final int brvah_sample_footer_loading_progress = 0x7f070065;
    public static final int btn_checkbox_checked_mtrl = 0x7f070066;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070067;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070068;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070069;
    public static final int btn_google_dark_disabled = 0x7f07006a;
    public static final int btn_google_dark_focus = 0x7f07006b;
    public static final int btn_google_dark_normal = 0x7f07006c;
    public static final int btn_google_dark_pressed = 0x7f07006d;
    public static final int btn_google_light_disabled = 0x7f07006e;
    public static final int btn_google_light_focus = 0x7f07006f;
    public static final int btn_google_light_normal = 0x7f070070;
    public static final int btn_google_light_pressed = 0x7f070071;
    public static final int btn_google_signin_dark_disabled = 0x7f070072;
    public static final int btn_google_signin_dark_focus = 0x7f070073;
    public static final int btn_google_signin_dark_normal = 0x7f070074;
    public static final int btn_google_signin_dark_pressed = 0x7f070075;
    public static final int btn_google_signin_light_disabled = 0x7f070076;
    public static final int btn_google_signin_light_focus = 0x7f070077;
    public static final int btn_google_signin_light_normal = 0x7f070078;
    public static final int btn_google_signin_light_pressed = 0x7f070079;
    public static final int btn_radio_off_mtrl = 0x7f07007a;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007b;
    public static final int btn_radio_on_mtrl = 0x7f07007c;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007d;
    public static final int button_rect_normal = 0x7f07007e;
    public static final int color_account_tab_text = 0x7f07007f;
    /**
     * The common_ block runs from here through 0x7f070092, 19 adjacent values in all.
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
    public static final int dark_theme_google_icon_selector = 0x7f070093;
    public static final int default_indicator = 0x7f070094;
    public static final int design_bottom_navigation_item_background = 0x7f070095;
    public static final int design_fab_background = 0x7f070096;
    /**
     * The fields are public but final, so no caller can reassign them. Even a changed value would
     * not reach callers that were already compiled, since each holds its own copy of the number.
     */
    public static final int design_ic_visibility = 0x7f070097;
    public static final int design_ic_visibility_off = 0x7f070098;
    public static final int design_password_eye = 0x7f070099;
    public static final int design_snackbar_background = 0x7f07009a;
    public static final int divider_big = 0x7f07009b;
    public static final int divider_form = 0x7f07009c;
    public static final int divider_horizontal_big = 0x7f07009d;
    public static final int divider_light_contrast = 0x7f07009e;
    public static final int divider_small = 0x7f07009f;
    public static final int dot_background = 0x7f0700a0;
    public static final int fastscroll_bubble = 0x7f0700a1;
    public static final int fastscroll_bubble_small = 0x7f0700a2;
    public static final int fastscroll_handle = 0x7f0700a3;
    public static final int fastscroll_track = 0x7f0700a4;
    public static final int googleg_disabled_color_18 = 0x7f0700a5;
    public static final int googleg_standard_color_18 = 0x7f0700a6;
    public static final int ic_access_method_app = 0x7f0700a7;
    public static final int ic_access_method_rfid = 0x7f0700a8;
    public static final int ic_account = 0x7f0700a9;
    public static final int ic_account_badge = 0x7f0700aa;
    public static final int ic_airport = 0x7f0700ab;
    public static final int ic_bank = 0x7f0700ac;
    public static final int ic_battery_charging = 0x7f0700ad;
    public static final int ic_bmwi8 = 0x7f0700ae;
    public static final int ic_bulletpoint = 0x7f0700af;
    public static final int ic_camera = 0x7f0700b0;
    public static final int ic_camera_plus = 0x7f0700b1;
    public static final int ic_car = 0x7f0700b2;
    public static final int ic_car_location = 0x7f0700b3;
    public static final int ic_car_side = 0x7f0700b4;
    public static final int ic_car_success_star = 0x7f0700b5;
    public static final int ic_card = 0x7f0700b6;
    public static final int ic_cart = 0x7f0700b7;
    public static final int ic_cash_multiple = 0x7f0700b8;
    public static final int ic_charge_from_map = 0x7f0700b9;
    public static final int ic_charge_near = 0x7f0700ba;
    public static final int ic_charge_scan = 0x7f0700bb;
    public static final int ic_charge_type = 0x7f0700bc;
    public static final int ic_charging_cord = 0x7f0700bd;
    public static final int ic_charging_key = 0x7f0700be;
    public static final int ic_check_circle_24dp = 0x7f0700bf;
    public static final int ic_chevron_down = 0x7f0700c0;
    public static final int ic_chevron_left = 0x7f0700c1;
    public static final int ic_chevron_right = 0x7f0700c2;
    public static final int ic_chevron_up = 0x7f0700c3;
    public static final int ic_close = 0x7f0700c4;
    public static final int ic_connector_all = 0x7f0700c5;
    public static final int ic_connector_chademo = 0x7f0700c6;
    public static final int ic_connector_combo = 0x7f0700c7;
    public static final int ic_connector_domestic = 0x7f0700c8;
    public static final int ic_connector_other = 0x7f0700c9;
    public static final int ic_connector_type1 = 0x7f0700ca;
    public static final int ic_connector_type2 = 0x7f0700cb;
    public static final int ic_connector_type3 = 0x7f0700cc;
    public static final int ic_credit_card = 0x7f0700cd;
    public static final int ic_currency_euro = 0x7f0700ce;
    public static final int ic_document_outline = 0x7f0700cf;
    public static final int ic_dots_horizontal = 0x7f0700d0;
    public static final int ic_electricity = 0x7f0700d1;
    public static final int ic_email = 0x7f0700d2;
    public static final int ic_evco_card_logo = 0x7f0700d3;
    public static final int ic_facebook = 0x7f0700d4;
    public static final int ic_favourite = 0x7f0700d5;
    public static final int ic_filter = 0x7f0700d6;
    public static final int ic_focus_location = 0x7f0700d7;
    public static final int ic_google = 0x7f0700d8;
    public static final int ic_heart = 0x7f0700d9;
    public static final int ic_heart_outline = 0x7f0700da;
    public static final int ic_help = 0x7f0700db;
    public static final int ic_hospital = 0x7f0700dc;
    public static final int ic_info = 0x7f0700dd;
    public static final int ic_kia_app_icon = 0x7f0700de;
    public static final int ic_launcher_foreground = 0x7f0700df;
    public static final int ic_list = 0x7f0700e0;
    public static final int ic_magnify = 0x7f0700e1;
    public static final int ic_map_legend = 0x7f0700e2;
    public static final int ic_map_marker = 0x7f0700e3;
    public static final int ic_microphone = 0x7f0700e4;
    public static final int ic_minus = 0x7f0700e5;
    public static final int ic_mtrl_checked_circle = 0x7f0700e6;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700e7;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700e8;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700e9;
    public static final int ic_payment_bank = 0x7f0700ea;
    public static final int ic_payment_card = 0x7f0700eb;
    public static final int ic_payment_ideal = 0x7f0700ec;
    public static final int ic_payment_paypal = 0x7f0700ed;
    public static final int ic_payment_sepa = 0x7f0700ee;
    public static final int ic_payment_sofort = 0x7f0700ef;
    public static final int ic_person = 0x7f0700f0;
    public static final int ic_photo_black_48dp = 0x7f0700f1;
    public static final int ic_photo_camera_black_48dp = 0x7f0700f2;
    public static final int ic_placeholder_image = 0x7f0700f3;
    public static final int ic_plug = 0x7f0700f4;
    /**
     * Declaration order and alphabetical order of names part ways here: this field and the next
     * come after ic_plug although their names sort earlier. The values still rise by one down the
     * lines, so a value follows a field's position in the file, not the spelling of its name.
     */
    public static final int ic_elletra = 0x7f0700f5;
    public static final int ic_elletra_subscription = 0x7f0700f6;
    /**
     * Worked check of the offset rule: 0xf7 − 0x06 = 241, so this is the 242nd field. Its decimal
     * value is 2131165184 + 247 = 2131165431.
     */
    public static final int ic_plus = 0x7f0700f7;
    public static final int ic_plus_circle_outline = 0x7f0700f8;
    public static final int ic_ps_logo = 0x7f0700f9;
    public static final int ic_rfid_scan = 0x7f0700fa;
    public static final int ic_route = 0x7f0700fb;
    public static final int ic_route_favourite = 0x7f0700fc;
    public static final int ic_route_planning = 0x7f0700fd;
    public static final int ic_settings = 0x7f0700fe;
    public static final int ic_share = 0x7f0700ff;
    public static final int ic_shopping = 0x7f070100;
    public static final int ic_signout = 0x7f070101;
    public static final int ic_station = 0x7f070102;
    public static final int ic_station_marker = 0x7f070103;
    public static final int ic_train = 0x7f070104;
    public static final int ic_trash = 0x7f070105;
    public static final int ic_tune = 0x7f070106;
    public static final int ic_vouchers = 0x7f070107;
    public static final int ic_warning = 0x7f070108;
    public static final int ic_waypoint_destination = 0x7f070109;
    public static final int ic_waypoint_marker_destination = 0x7f07010a;
    public static final int ic_waypoint_marker_origin = 0x7f07010b;
    public static final int ic_waypoint_marker_stop = 0x7f07010c;
    public static final int ic_waypoint_origin = 0x7f07010d;
    public static final int ic_waypoint_stop = 0x7f07010e;
    public static final int image_charging_key_buy_success = 0x7f07010f;
    public static final int image_charging_key_example = 0x7f070110;
    public static final int image_charging_key_promo = 0x7f070111;
    public static final int image_session_started = 0x7f070112;
    public static final int image_session_stopped = 0x7f070113;
    public static final int image_vehicle_promo = 0x7f070114;
    public static final int indicator_selector = 0x7f070115;
    public static final int light_theme_google_icon_selector = 0x7f070116;
    public static final int logo_brand_horizontal = 0x7f070117;
    /**
     * The map_mark_ run takes five adjacent values, 0x7f070118 through 0x7f07011c. The
     * selected_map_mark_ run further down has four. The class itself pairs none of these fields
     * with another; each is just its own number.
     */
    public static final int map_mark_available = 0x7f070118;
    public static final int map_mark_occupied = 0x7f070119;
    public static final int map_mark_out_of_order = 0x7f07011a;
    public static final int map_mark_unknown = 0x7f07011b;
    public static final int map_mark_visited = 0x7f07011c;
    public static final int material_ic_calendar_black_24dp = 0x7f07011d;
    public static final int material_ic_clear_black_24dp = 0x7f07011e;
    public static final int material_ic_edit_black_24dp = 0x7f07011f;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070120;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070121;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070122;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070123;
    public static final int md_btn_selected = 0x7f070124;
    public static final int md_btn_selected_dark = 0x7f070125;
    public static final int md_btn_selector = 0x7f070126;
    public static final int md_btn_selector_dark = 0x7f070127;
    public static final int md_btn_shape = 0x7f070128;
    public static final int md_item_selected = 0x7f070129;
    public static final int md_item_selected_dark = 0x7f07012a;
    public static final int md_item_selector = 0x7f07012b;
    public static final int md_item_selector_dark = 0x7f07012c;
    /**
     * Offset check midway: 0x12d − 0x006 = 295, which makes this the 296th field, in line with the
     * one-per-line rule.
     */
    public static final int md_item_shape = 0x7f07012d;
    public static final int md_nav_back = 0x7f07012e;
    public static final int md_transparent = 0x7f07012f;
    public static final int mrb_star_border_icon_black_36dp = 0x7f070130;
    public static final int mrb_star_icon_black_36dp = 0x7f070131;
    public static final int mtrl_dialog_background = 0x7f070132;
    public static final int mtrl_dropdown_arrow = 0x7f070133;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070134;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070135;
    public static final int mtrl_ic_cancel = 0x7f070136;
    public static final int mtrl_ic_error = 0x7f070137;
    public static final int mtrl_popupmenu_background = 0x7f070138;
    public static final int mtrl_popupmenu_background_dark = 0x7f070139;
    public static final int mtrl_tabs_default_indicator = 0x7f07013a;
    public static final int navigation_empty_icon = 0x7f07013b;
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
    public static final int notify_panel_notification_icon_bg = 0x7f070147;
    public static final int places_autocomplete_toolbar_shadow = 0x7f070148;
    public static final int places_powered_by_google_dark = 0x7f070149;
    public static final int places_powered_by_google_light = 0x7f07014a;
    public static final int progress_bar_horizontal_indeterminate_thick = 0x7f07014b;
    public static final int quantum_ic_arrow_back_grey600_24 = 0x7f07014c;
    public static final int quantum_ic_clear_grey600_24 = 0x7f07014d;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 0x7f07014e;
    public static final int quantum_ic_search_grey600_24 = 0x7f07014f;
    public static final int rotate = 0x7f070150;
    public static final int roundrect = 0x7f070151;
    public static final int selected_indicator = 0x7f070152;
    public static final int selected_map_mark_available = 0x7f070153;
    public static final int selected_map_mark_occupied = 0x7f070154;
    public static final int selected_map_mark_out_of_order = 0x7f070155;
    public static final int selected_map_mark_unknown = 0x7f070156;
    public static final int spring_dot_background = 0x7f070157;
    public static final int spring_dot_stroke_background = 0x7f070158;
    public static final int test_custom_background = 0x7f070159;
    public static final int tooltip_frame_dark = 0x7f07015a;
    public static final int tooltip_frame_light = 0x7f07015b;
    /**
     * The ucrop_ run fills nineteen unbroken values, 0x7f07015c through 0x7f07016e.
     */
    public static final int ucrop_crop = 0x7f07015c;
    public static final int ucrop_ic_angle = 0x7f07015d;
    public static final int ucrop_ic_crop = 0x7f07015e;
    public static final int ucrop_ic_crop_unselected = 0x7f07015f;
    public static final int ucrop_ic_cross = 0x7f070160;
    public static final int ucrop_ic_done = 0x7f070161;
    public static final int ucrop_ic_next = 0x7f070162;
    public static final int ucrop_ic_reset = 0x7f070163;
    public static final int ucrop_ic_rotate = 0x7f070164;
    public static final int ucrop_ic_rotate_unselected = 0x7f070165;
    public static final int ucrop_ic_scale = 0x7f070166;
    public static final int ucrop_ic_scale_unselected = 0x7f070167;
    public static final int ucrop_rotate = 0x7f070168;
    public static final int ucrop_scale = 0x7f070169;
    public static final int ucrop_shadow_upside = 0x7f07016a;
    public static final int ucrop_vector_ic_crop = 0x7f07016b;
    public static final int ucrop_vector_loader = 0x7f07016c;
    public static final int ucrop_vector_loader_animated = 0x7f07016d;
    public static final int ucrop_wrapper_controls_shape = 0x7f07016e;
    public static final int wireframing_connector = 0x7f07016f;
    public static final int wireframing_flag = 0x7f070170;
    public static final int wireframing_shopping_item = 0x7f070171;
    public static final int wireframing_shopping_item_2 = 0x7f070172;
    public static final int wireframing_station_picture = 0x7f070173;
    public static final int worm_dot_background = 0x7f070174;
    /**
     * Last and highest value: 0x7f070175 = 2131165184 + 373 = 2131165557. A field appended after
     * this one keeps the one-per-line sequence only if it takes 0x7f070176.
     */
    public static final int worm_dot_stroke_background = 0x7f070175;

    /**
     * Empty and private, so no code outside the class can create an instance.
     */
    private R$drawable() {
    }
}
