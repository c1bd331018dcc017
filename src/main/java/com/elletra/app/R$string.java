/*
 * Holds one int constant for each string resource, so other code can name a string by a fixed id
 * instead of carrying its text. There is no logic and no mutable state: every member is a public
 * static final int set from a hex literal. The values run without a gap from 0x7f100000 up to
 * 0x7f100132, each field one more than the field before it in declaration order, so no two fields
 * share an id.
 */
package com.elletra.app;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance holds nothing because every field is static. Each field
 * is a constant expression, so the compiler copies its literal value into every class that reads
 * it. Changing a value here therefore has no effect on callers compiled earlier until they are
 * rebuilt. The same property lets any field be used directly as a case label in a switch.
 */
public final class R$string {
    /**
     * This is the first entry, at offset zero from the base 0x7f100000 that every field here
     * builds on. In Android's resource id layout the top byte 0x7f marks the app's own package and
     * the next byte marks the resource type. So every id in this class begins with 0x7f10 and
     * differs only in its low 16-bit entry index. As a decimal int the base is 2131755008, which
     * is positive because the sign bit is clear.
     */
    public static final int SettingsKeyAppAccessPossible=0x7f100000;
    public static final int SettingsKeyKeyAccessPossible=0x7f100001;
    public static final int SettingsKeyMinChargingSpeed=0x7f100002;
    /**
     * Worked example of the numbering: this is the fourth field, so its id is the base plus 3,
     * giving 0x7f100003.
     */
    public static final int SettingsKeyMyCars=0x7f100003;
    public static final int SettingsKeyMyConnectors=0x7f100004;
    public static final int SettingsKeyShowQuickRoute=0x7f100005;
    /**
     * The count carries straight on when the name prefix changes from SettingsKey to a3ds2. A new
     * prefix does not start a new range, so this field takes the next index, 0x7f100006.
     */
    public static final int a3ds2_content_description_info_text_indicator=0x7f100006;
    public static final int a3ds2_content_description_issuer_logo=0x7f100007;
    public static final int a3ds2_content_description_scheme_logo=0x7f100008;
    public static final int a3ds2_content_description_state_indicator_icon=0x7f100009;
    /**
     * The twenty-seven fields with the abc_ prefix take 0x7f10000a through 0x7f100024. For every
     * run of fields here, the last id minus the first id, plus one, equals the number of fields:
     * 0x24 minus 0x0a is 26, and 26 plus one is 27. A reused or skipped id would break that
     * equality.
     */
    public static final int abc_action_bar_home_description=0x7f10000a;
    public static final int abc_action_bar_up_description=0x7f10000b;
    public static final int abc_action_menu_overflow_description=0x7f10000c;
    public static final int abc_action_mode_done=0x7f10000d;
    public static final int abc_activity_chooser_view_see_all=0x7f10000e;
    public static final int abc_activitychooserview_choose_application=0x7f10000f;
    public static final int abc_capital_off=0x7f100010;
    public static final int abc_capital_on=0x7f100011;
    public static final int abc_menu_alt_shortcut_label=0x7f100012;
    public static final int abc_menu_ctrl_shortcut_label=0x7f100013;
    public static final int abc_menu_delete_shortcut_label=0x7f100014;
    public static final int abc_menu_enter_shortcut_label=0x7f100015;
    public static final int abc_menu_function_shortcut_label=0x7f100016;
    public static final int abc_menu_meta_shortcut_label=0x7f100017;
    public static final int abc_menu_shift_shortcut_label=0x7f100018;
    public static final int abc_menu_space_shortcut_label=0x7f100019;
    public static final int abc_menu_sym_shortcut_label=0x7f10001a;
    public static final int abc_prepend_shortcut_label=0x7f10001b;
    public static final int abc_search_hint=0x7f10001c;
    public static final int abc_searchview_description_clear=0x7f10001d;
    public static final int abc_searchview_description_query=0x7f10001e;
    public static final int abc_searchview_description_search=0x7f10001f;
    public static final int abc_searchview_description_submit=0x7f100020;
    public static final int abc_searchview_description_voice=0x7f100021;
    public static final int abc_shareactionprovider_share_with=0x7f100022;
    public static final int abc_shareactionprovider_share_with_application=0x7f100023;
    public static final int abc_toolbar_collapse_description=0x7f100024;
    public static final int aboutlibrary_lib_version=0x7f100025;
    /**
     * The action_ run covers sixty-one fields, from 0x7f100026 to 0x7f100062. The span 0x62 minus
     * 0x26 is 0x3c, which is 60, plus one gives 61, matching the field count.
     */
    public static final int action_activate=0x7f100026;
    public static final int action_add_key=0x7f100027;
    public static final int action_add_new_car=0x7f100028;
    public static final int action_add_payment_method=0x7f100029;
    public static final int action_apple_auth=0x7f10002a;
    public static final int action_apple_maps=0x7f10002b;
    public static final int action_authenticate=0x7f10002c;
    public static final int action_call_operator=0x7f10002d;
    public static final int action_cancel=0x7f10002e;
    public static final int action_charging_key_scan=0x7f10002f;
    public static final int action_charging_key_type_manually=0x7f100030;
    public static final int action_charging_station_start=0x7f100031;
    public static final int action_check_faq=0x7f100032;
    public static final int action_choose_photo=0x7f100033;
    public static final int action_confirm=0x7f100034;
    public static final int action_connectors_near_you=0x7f100035;
    public static final int action_continue=0x7f100036;
    public static final int action_delete=0x7f100037;
    public static final int action_facebook_auth=0x7f100038;
    public static final int action_faq=0x7f100039;
    public static final int action_go_back=0x7f10003a;
    public static final int action_google_maps=0x7f10003b;
    public static final int action_iap_buy_montly_access=0x7f10003c;
    public static final int action_iap_restore=0x7f10003d;
    public static final int action_key_lock=0x7f10003e;
    public static final int action_key_unlock=0x7f10003f;
    public static final int action_learn_more=0x7f100040;
    public static final int action_legal=0x7f100041;
    public static final int action_log_in=0x7f100042;
    public static final int action_my_bills=0x7f100043;
    public static final int action_my_favorites=0x7f100044;
    public static final int action_my_sessions=0x7f100045;
    public static final int action_navigate=0x7f100046;
    public static final int action_next=0x7f100047;
    public static final int action_no=0x7f100048;
    public static final int action_no_thanks=0x7f100049;
    public static final int action_nps_dont_ask=0x7f10004a;
    public static final int action_ok=0x7f10004b;
    public static final int action_password_reset=0x7f10004c;
    public static final int action_privacy_policy=0x7f10004d;
    public static final int action_rate_session=0x7f10004e;
    public static final int action_report_an_issue=0x7f10004f;
    public static final int action_reset=0x7f100050;
    public static final int action_retry=0x7f100051;
    public static final int action_scan_qr=0x7f100052;
    public static final int action_send=0x7f100053;
    public static final int action_sign_out=0x7f100054;
    public static final int action_sign_up=0x7f100055;
    public static final int action_sign_up_email=0x7f100056;
    public static final int action_sign_up_google=0x7f100057;
    public static final int action_skip=0x7f100058;
    public static final int action_start_charge=0x7f100059;
    public static final int action_stop=0x7f10005a;
    public static final int action_submit=0x7f10005b;
    public static final int action_submit_new_location=0x7f10005c;
    public static final int action_support_chat=0x7f10005d;
    public static final int action_take_photo=0x7f10005e;
    public static final int action_terms_of_use=0x7f10005f;
    public static final int action_type_connectors_number=0x7f100060;
    public static final int action_upgrade_now=0x7f100061;
    public static final int action_waze=0x7f100062;
    public static final int alert_text_copied=0x7f100063;
    /**
     * This id sits at offset 0x64, which is decimal 100 from the base, so this is the 101st field
     * declared.
     */
    public static final int app_name=0x7f100064;
    public static final int appbar_scrolling_view_behavior=0x7f100065;
    public static final int bottom_sheet_behavior=0x7f100066;
    /**
     * These four brvah_ fields use 0x7f100067 through 0x7f10006a, continuing the single shared
     * sequence.
     */
    public static final int brvah_app_name=0x7f100067;
    public static final int brvah_load_end=0x7f100068;
    public static final int brvah_load_failed=0x7f100069;
    public static final int brvah_loading=0x7f10006a;
    public static final int card_number_4digit=0x7f10006b;
    public static final int character_counter_content_description=0x7f10006c;
    public static final int character_counter_overflowed_content_description=0x7f10006d;
    public static final int character_counter_pattern=0x7f10006e;
    /**
     * The eleven checkout_ fields run from 0x7f10006f to 0x7f100079, since 0x79 minus 0x6f is 10,
     * plus one is 11.
     */
    public static final int checkout_card_expiry_date_hint=0x7f10006f;
    public static final int checkout_card_holder_hint=0x7f100070;
    public static final int checkout_card_number_hint=0x7f100071;
    public static final int checkout_card_number_not_valid=0x7f100072;
    public static final int checkout_card_security_code_hint=0x7f100073;
    public static final int checkout_expiry_date_not_valid=0x7f100074;
    public static final int checkout_holder_name_not_valid=0x7f100075;
    public static final int checkout_iban_not_valid=0x7f100076;
    public static final int checkout_security_code_not_valid=0x7f100077;
    public static final int checkout_sepa_account_number=0x7f100078;
    public static final int checkout_sepa_holder_name=0x7f100079;
    public static final int chip_text=0x7f10007a;
    public static final int clear_text_end_icon_content_description=0x7f10007b;
    public static final int com_crashlytics_android_build_id=0x7f10007c;
    /**
     * The fifteen common_google_play_services fields take 0x7f10007d through 0x7f10008b, since
     * 0x8b minus 0x7d is 14, plus one is 15.
     */
    public static final int common_google_play_services_enable_button=0x7f10007d;
    public static final int common_google_play_services_enable_text=0x7f10007e;
    public static final int common_google_play_services_enable_title=0x7f10007f;
    public static final int common_google_play_services_install_button=0x7f100080;
    public static final int common_google_play_services_install_text=0x7f100081;
    public static final int common_google_play_services_install_title=0x7f100082;
    public static final int common_google_play_services_notification_channel_name=0x7f100083;
    public static final int common_google_play_services_notification_ticker=0x7f100084;
    public static final int common_google_play_services_unknown_issue=0x7f100085;
    public static final int common_google_play_services_unsupported_text=0x7f100086;
    public static final int common_google_play_services_update_button=0x7f100087;
    public static final int common_google_play_services_update_text=0x7f100088;
    public static final int common_google_play_services_update_title=0x7f100089;
    public static final int common_google_play_services_updating_text=0x7f10008a;
    public static final int common_google_play_services_wear_update_text=0x7f10008b;
    public static final int common_open_on_phone=0x7f10008c;
    public static final int common_signin_button_text=0x7f10008d;
    public static final int common_signin_button_text_long=0x7f10008e;
    public static final int config_aboutLibraries_plugin=0x7f10008f;
    /**
     * The eleven confirmation_ fields run from 0x7f100090 to 0x7f10009a.
     */
    public static final int confirmation_add_charging_key_message=0x7f100090;
    public static final int confirmation_charging_stop_message=0x7f100091;
    public static final int confirmation_charging_stop_title=0x7f100092;
    public static final int confirmation_key_lock=0x7f100093;
    public static final int confirmation_key_unlock=0x7f100094;
    public static final int confirmation_remove_payment=0x7f100095;
    public static final int confirmation_sign_out=0x7f100096;
    public static final int confirmation_subscribe_to_plan_cancellation_message=0x7f100097;
    public static final int confirmation_subscribe_to_plan_cancellation_title=0x7f100098;
    public static final int confirmation_subscribe_to_plan_message=0x7f100099;
    public static final int confirmation_subscribe_to_plan_title=0x7f10009a;
    /**
     * Like every field here, this holds only the resource id, 0x7f10009b, and not the text that
     * the id refers to.
     */
    public static final int default_web_client_id=0x7f10009b;
    public static final int define_AboutLibraries=0x7f10009c;
    public static final int define_fastadapter=0x7f10009d;
    /**
     * The four define_license_ fields take 0x7f10009e through 0x7f1000a1.
     */
    public static final int define_license_Apache_2_0=0x7f10009e;
    public static final int define_license_BSD_3_Clause=0x7f10009f;
    public static final int define_license_asdkl=0x7f1000a0;
    public static final int define_license_mit=0x7f1000a1;
    /**
     * The define_plu_ run is the largest block, with one hundred forty-three fields from
     * 0x7f1000a2 to 0x7f100130. The span 0x130 minus 0xa2 is 142, plus one gives 143.
     */
    public static final int define_plu_androidx_activity__activity=0x7f1000a2;
    public static final int define_plu_androidx_annotation__annotation=0x7f1000a3;
    public static final int define_plu_androidx_annotation__annotation_experimental=0x7f1000a4;
    public static final int define_plu_androidx_appcompat__appcompat=0x7f1000a5;
    public static final int define_plu_androidx_appcompat__appcompat_resources=0x7f1000a6;
    public static final int define_plu_androidx_arch_core__core_common=0x7f1000a7;
    public static final int define_plu_androidx_arch_core__core_runtime=0x7f1000a8;
    public static final int define_plu_androidx_asynclayoutinflater__asynclayoutinflater=0x7f1000a9;
    public static final int define_plu_androidx_cardview__cardview=0x7f1000aa;
    public static final int define_plu_androidx_collection__collection=0x7f1000ab;
    public static final int define_plu_androidx_constraintlayout__constraintlayout=0x7f1000ac;
    public static final int define_plu_androidx_constraintlayout__constraintlayout_solver=0x7f1000ad;
    public static final int define_plu_androidx_coordinatorlayout__coordinatorlayout=0x7f1000ae;
    public static final int define_plu_androidx_core__core=0x7f1000af;
    public static final int define_plu_androidx_core__core_ktx=0x7f1000b0;
    public static final int define_plu_androidx_cursoradapter__cursoradapter=0x7f1000b1;
    public static final int define_plu_androidx_customview__customview=0x7f1000b2;
    public static final int define_plu_androidx_databinding__databinding_adapters=0x7f1000b3;
    public static final int define_plu_androidx_databinding__databinding_common=0x7f1000b4;
    public static final int define_plu_androidx_databinding__databinding_runtime=0x7f1000b5;
    public static final int define_plu_androidx_databinding__viewbinding=0x7f1000b6;
    public static final int define_plu_androidx_documentfile__documentfile=0x7f1000b7;
    public static final int define_plu_androidx_drawerlayout__drawerlayout=0x7f1000b8;
    public static final int define_plu_androidx_exifinterface__exifinterface=0x7f1000b9;
    public static final int define_plu_androidx_fragment__fragment=0x7f1000ba;
    public static final int define_plu_androidx_interpolator__interpolator=0x7f1000bb;
    public static final int define_plu_androidx_legacy__legacy_support_core_ui=0x7f1000bc;
    public static final int define_plu_androidx_legacy__legacy_support_core_utils=0x7f1000bd;
    public static final int define_plu_androidx_legacy__legacy_support_v13=0x7f1000be;
    public static final int define_plu_androidx_legacy__legacy_support_v4=0x7f1000bf;
    public static final int define_plu_androidx_lifecycle__lifecycle_common=0x7f1000c0;
    public static final int define_plu_androidx_lifecycle__lifecycle_extensions=0x7f1000c1;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata=0x7f1000c2;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core=0x7f1000c3;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core_ktx=0x7f1000c4;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata_ktx=0x7f1000c5;
    public static final int define_plu_androidx_lifecycle__lifecycle_process=0x7f1000c6;
    public static final int define_plu_androidx_lifecycle__lifecycle_runtime=0x7f1000c7;
    public static final int define_plu_androidx_lifecycle__lifecycle_service=0x7f1000c8;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel=0x7f1000c9;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_ktx=0x7f1000ca;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_savedstate=0x7f1000cb;
    public static final int define_plu_androidx_loader__loader=0x7f1000cc;
    public static final int define_plu_androidx_localbroadcastmanager__localbroadcastmanager=0x7f1000cd;
    public static final int define_plu_androidx_media__media=0x7f1000ce;
    public static final int define_plu_androidx_print__print=0x7f1000cf;
    public static final int define_plu_androidx_recyclerview__recyclerview=0x7f1000d0;
    public static final int define_plu_androidx_room__room_common=0x7f1000d1;
    public static final int define_plu_androidx_room__room_ktx=0x7f1000d2;
    public static final int define_plu_androidx_room__room_runtime=0x7f1000d3;
    public static final int define_plu_androidx_savedstate__savedstate=0x7f1000d4;
    public static final int define_plu_androidx_slidingpanelayout__slidingpanelayout=0x7f1000d5;
    public static final int define_plu_androidx_sqlite__sqlite=0x7f1000d6;
    public static final int define_plu_androidx_sqlite__sqlite_framework=0x7f1000d7;
    public static final int define_plu_androidx_swiperefreshlayout__swiperefreshlayout=0x7f1000d8;
    public static final int define_plu_androidx_transition__transition=0x7f1000d9;
    public static final int define_plu_androidx_vectordrawable__vectordrawable=0x7f1000da;
    public static final int define_plu_androidx_vectordrawable__vectordrawable_animated=0x7f1000db;
    public static final int define_plu_androidx_versionedparcelable__versionedparcelable=0x7f1000dc;
    public static final int define_plu_androidx_viewpager2__viewpager2=0x7f1000dd;
    public static final int define_plu_androidx_viewpager__viewpager=0x7f1000de;
    /**
     * The eighteen com_adyen entries inside that block use 0x7f1000df through 0x7f1000f0.
     */
    public static final int define_plu_com_adyen_checkout__3ds2=0x7f1000df;
    public static final int define_plu_com_adyen_checkout__base_ui=0x7f1000e0;
    public static final int define_plu_com_adyen_checkout__base_v3=0x7f1000e1;
    public static final int define_plu_com_adyen_checkout__card_base=0x7f1000e2;
    public static final int define_plu_com_adyen_checkout__card_base_core=0x7f1000e3;
    public static final int define_plu_com_adyen_checkout__card_ui=0x7f1000e4;
    public static final int define_plu_com_adyen_checkout__card_ui_core=0x7f1000e5;
    public static final int define_plu_com_adyen_checkout__core_v3=0x7f1000e6;
    public static final int define_plu_com_adyen_checkout__cse=0x7f1000e7;
    public static final int define_plu_com_adyen_checkout__ideal_base=0x7f1000e8;
    public static final int define_plu_com_adyen_checkout__ideal_ui=0x7f1000e9;
    public static final int define_plu_com_adyen_checkout__issuer_list_base=0x7f1000ea;
    public static final int define_plu_com_adyen_checkout__issuer_list_ui=0x7f1000eb;
    public static final int define_plu_com_adyen_checkout__redirect=0x7f1000ec;
    public static final int define_plu_com_adyen_checkout__sepa_base=0x7f1000ed;
    public static final int define_plu_com_adyen_checkout__sepa_ui=0x7f1000ee;
    public static final int define_plu_com_adyen_cse__adyen_cse=0x7f1000ef;
    public static final int define_plu_com_adyen_threeds__adyen_3ds2=0x7f1000f0;
    public static final int define_plu_com_afollestad_material_dialogs__bottomsheets=0x7f1000f1;
    public static final int define_plu_com_afollestad_material_dialogs__core=0x7f1000f2;
    public static final int define_plu_com_afollestad_material_dialogs__input=0x7f1000f3;
    public static final int define_plu_com_afollestad_material_dialogs__lifecycle=0x7f1000f4;
    public static final int define_plu_com_airbnb__deeplinkdispatch=0x7f1000f5;
    public static final int define_plu_com_airbnb__deeplinkdispatch_base=0x7f1000f6;
    public static final int define_plu_com_airbnb_android__lottie=0x7f1000f7;
    public static final int define_plu_com_appyvet__materialrangebar=0x7f1000f8;
    public static final int define_plu_com_chibatching_kotpref__enum_support=0x7f1000f9;
    public static final int define_plu_com_chibatching_kotpref__kotpref=0x7f1000fa;
    public static final int define_plu_com_facebook_stetho__stetho=0x7f1000fb;
    public static final int define_plu_com_github_CymChad__BaseRecyclerViewAdapterHelper=0x7f1000fc;
    public static final int define_plu_com_github_Inconnu08__android_ratingreviews=0x7f1000fd;
    public static final int define_plu_com_github_dhaval2404__imagepicker=0x7f1000fe;
    public static final int define_plu_com_github_stfalcon__stfalcon_imageviewer=0x7f1000ff;
    public static final int define_plu_com_google_android__flexbox=0x7f100100;
    public static final int define_plu_com_google_android_gms__play_services_base=0x7f100101;
    public static final int define_plu_com_google_android_gms__play_services_basement=0x7f100102;
    public static final int define_plu_com_google_android_gms__play_services_location=0x7f100103;
    public static final int define_plu_com_google_android_gms__play_services_maps=0x7f100104;
    public static final int define_plu_com_google_android_gms__play_services_places_placereport=0x7f100105;
    public static final int define_plu_com_google_android_gms__play_services_tasks=0x7f100106;
    public static final int define_plu_com_google_android_material__material=0x7f100107;
    public static final int define_plu_com_google_code_findbugs__jsr305=0x7f100108;
    public static final int define_plu_com_google_firebase__firebase_bom=0x7f100109;
    public static final int define_plu_com_google_maps_android__android_maps_utils=0x7f10010a;
    public static final int define_plu_com_google_zxing__core=0x7f10010b;
    public static final int define_plu_com_jakewharton_picasso__picasso2_okhttp3_downloader=0x7f10010c;
    public static final int define_plu_com_jakewharton_threetenabp__threetenabp=0x7f10010d;
    public static final int define_plu_com_jakewharton_timber__timber=0x7f10010e;
    public static final int define_plu_com_journeyapps__zxing_android_embedded=0x7f10010f;
    public static final int define_plu_com_l4digital_fastscroll__fastscroll=0x7f100110;
    public static final int define_plu_com_mikepenz__aboutlibraries_core=0x7f100111;
    public static final int define_plu_com_mikepenz__fastadapter=0x7f100112;
    /**
     * This entry comes after the com_mikepenz entries even though its name would sort before them,
     * yet its id still follows on by one at 0x7f100113. Ids follow position in the class, not name
     * order, so code must not treat the names as a sorted list to locate an id.
     */
    public static final int define_plu_com_dalmeria__slider=0x7f100113;
    public static final int define_plu_com_dalmeria__slider_picasso=0x7f100114;
    public static final int define_plu_com_shobhitpuri_custombuttons__google_signin=0x7f100115;
    public static final int define_plu_com_squareup_moshi__moshi=0x7f100116;
    public static final int define_plu_com_squareup_okhttp3__okhttp=0x7f100117;
    public static final int define_plu_com_squareup_okio__okio=0x7f100118;
    public static final int define_plu_com_squareup_picasso__picasso=0x7f100119;
    public static final int define_plu_com_squareup_retrofit2__retrofit=0x7f10011a;
    public static final int define_plu_com_squareup_sqldelight__runtime_jvm=0x7f10011b;
    public static final int define_plu_com_squareup_sqldelight__sqlite_driver=0x7f10011c;
    public static final int define_plu_com_tbuonomo_andrui__viewpagerdotsindicator=0x7f10011d;
    public static final int define_plu_commons_cli__commons_cli=0x7f10011e;
    public static final int define_plu_me_zhanghai_android_materialratingbar__library=0x7f10011f;
    public static final int define_plu_org_jetbrains__annotations=0x7f100120;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_android_extensions_runtime=0x7f100121;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib=0x7f100122;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_common=0x7f100123;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk7=0x7f100124;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk8=0x7f100125;
    public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_android=0x7f100126;
    public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core=0x7f100127;
    public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm=0x7f100128;
    public static final int define_plu_org_koin__koin_android=0x7f100129;
    public static final int define_plu_org_koin__koin_androidx_scope=0x7f10012a;
    public static final int define_plu_org_koin__koin_androidx_viewmodel=0x7f10012b;
    public static final int define_plu_org_koin__koin_core=0x7f10012c;
    public static final int define_plu_org_permissionsdispatcher__permissionsdispatcher=0x7f10012d;
    public static final int define_plu_org_permissionsdispatcher__permissionsdispatcher_annotation=0x7f10012e;
    public static final int define_plu_org_threeten__threetenbp=0x7f10012f;
    public static final int define_plu_xyz_schwaab__avvylib=0x7f100130;
    /**
     * The error_ prefix starts here at 0x7f100131, which is decimal 305 from the base.
     */
    public static final int error_account_credentials_incorrect=0x7f100131;
    /**
     * This final field is the base plus 306, giving 0x7f100132, so the class declares 307 ids in
     * all. Every value from 0x7f100000 to 0x7f100132 is already taken, so any field added here
     * needs an id outside that range to stay unique.
     */
    public static final int error_account_email_invalid=0x7f100132;
}
