/*
 * Declares int constants that name Android ID resources, in the same form as the sibling resource
 * classes: a final class, a private constructor, and public static final ints whose values Java
 * inlines into callers at compile time. Entries are sorted by the ASCII order of their names, and
 * the values increase in the same order. The file therefore reads as a sorted table, even though
 * the numbering has gaps.
 */
package com.elletra.places;

public final class R$id {
    /**
     * Upper-case names come first because ASCII places capitals before lower-case letters, so
     * these six hold the lowest values, from 0x7f080000 to 0x7f080011, with gaps such as the
     * missing 0x7f08000c between META and SHIFT.
     */
    public static final int ALT = 0x7f080000;
    public static final int CTRL = 0x7f080009;
    public static final int FUNCTION = 0x7f08000a;
    public static final int META = 0x7f08000b;
    public static final int SHIFT = 0x7f08000d;
    public static final int SYM = 0x7f080011;
    /**
     * accessibility_action_clickable_span comes before the numbered entries because the 'a' in
     * action sorts before the 'c' in custom.
     */
    public static final int accessibility_action_clickable_span = 0x7f080020;
    /**
     * The numbered custom actions sort as text, not as numbers: after _1 (0x7f080022) come _10
     * through _19, then _2 at 0x7f08002d. The suffix is therefore not an offset; 0x7f080021 + 2
     * gives _10, not _2. The thirty-two entries, _0 through _31, fill 0x7f080021 to 0x7f080040
     * without gaps.
     */
    public static final int accessibility_custom_action_0 = 0x7f080021;
    public static final int accessibility_custom_action_1 = 0x7f080022;
    public static final int accessibility_custom_action_10 = 0x7f080023;
    public static final int accessibility_custom_action_11 = 0x7f080024;
    public static final int accessibility_custom_action_12 = 0x7f080025;
    public static final int accessibility_custom_action_13 = 0x7f080026;
    public static final int accessibility_custom_action_14 = 0x7f080027;
    public static final int accessibility_custom_action_15 = 0x7f080028;
    public static final int accessibility_custom_action_16 = 0x7f080029;
    public static final int accessibility_custom_action_17 = 0x7f08002a;
    public static final int accessibility_custom_action_18 = 0x7f08002b;
    public static final int accessibility_custom_action_19 = 0x7f08002c;
    public static final int accessibility_custom_action_2 = 0x7f08002d;
    public static final int accessibility_custom_action_20 = 0x7f08002e;
    public static final int accessibility_custom_action_21 = 0x7f08002f;
    public static final int accessibility_custom_action_22 = 0x7f080030;
    public static final int accessibility_custom_action_23 = 0x7f080031;
    public static final int accessibility_custom_action_24 = 0x7f080032;
    public static final int accessibility_custom_action_25 = 0x7f080033;
    public static final int accessibility_custom_action_26 = 0x7f080034;
    public static final int accessibility_custom_action_27 = 0x7f080035;
    public static final int accessibility_custom_action_28 = 0x7f080036;
    public static final int accessibility_custom_action_29 = 0x7f080037;
    public static final int accessibility_custom_action_3 = 0x7f080038;
    public static final int accessibility_custom_action_30 = 0x7f080039;
    public static final int accessibility_custom_action_31 = 0x7f08003a;
    public static final int accessibility_custom_action_4 = 0x7f08003b;
    public static final int accessibility_custom_action_5 = 0x7f08003c;
    public static final int accessibility_custom_action_6 = 0x7f08003d;
    public static final int accessibility_custom_action_7 = 0x7f08003e;
    public static final int accessibility_custom_action_8 = 0x7f08003f;
    public static final int accessibility_custom_action_9 = 0x7f080040;
    /**
     * The action_ entries come before actions because the underscore (0x5F) sorts below 's'
     * (0x73); action_text at 0x7f080052 is directly followed by actions at 0x7f080053.
     */
    public static final int action_bar = 0x7f080042;
    public static final int action_bar_activity_content = 0x7f080043;
    public static final int action_bar_container = 0x7f080044;
    public static final int action_bar_root = 0x7f080045;
    public static final int action_bar_spinner = 0x7f080046;
    public static final int action_bar_subtitle = 0x7f080047;
    public static final int action_bar_title = 0x7f080048;
    public static final int action_container = 0x7f080049;
    public static final int action_context_bar = 0x7f08004a;
    public static final int action_divider = 0x7f08004b;
    public static final int action_image = 0x7f08004c;
    public static final int action_menu_divider = 0x7f08004d;
    public static final int action_menu_presenter = 0x7f08004e;
    public static final int action_mode_bar = 0x7f08004f;
    public static final int action_mode_bar_stub = 0x7f080050;
    public static final int action_mode_close_button = 0x7f080051;
    public static final int action_text = 0x7f080052;
    public static final int actions = 0x7f080053;
    public static final int activity_chooser_view_content = 0x7f080054;
    /**
     * From here the values start to skip: always is 0x7f08005b though alertTitle is 0x7f080058,
     * and beginning jumps to 0x7f08006a after auto at 0x7f080061.
     */
    public static final int add = 0x7f080055;
    public static final int adjust_height = 0x7f080056;
    public static final int adjust_width = 0x7f080057;
    public static final int alertTitle = 0x7f080058;
    public static final int always = 0x7f08005b;
    public static final int async = 0x7f080060;
    public static final int auto = 0x7f080061;
    public static final int beginning = 0x7f08006a;
    public static final int blocking = 0x7f08006b;
    public static final int bottom = 0x7f08006c;
    /**
     * buttonPanel at 0x7f08008e follows bottom at 0x7f08006c, a gap of 34, so an entry's position
     * in this table never gives its value.
     */
    public static final int buttonPanel = 0x7f08008e;
    public static final int center_vertical = 0x7f0800a3;
    public static final int checkbox = 0x7f0800a8;
    public static final int checked = 0x7f0800a9;
    public static final int chronometer = 0x7f0800b0;
    public static final int collapseActionView = 0x7f0800b5;
    /**
     * content and contentPanel sit together because a name that is a prefix of another sorts
     * first; the same holds for custom and customPanel, home and homeAsUp, and icon and
     * icon_group.
     */
    public static final int content = 0x7f0800ed;
    public static final int contentPanel = 0x7f0800ee;
    public static final int custom = 0x7f0800f5;
    public static final int customPanel = 0x7f0800f6;
    public static final int dark = 0x7f0800f8;
    public static final int decor_content_parent = 0x7f0800fd;
    public static final int default_activity_button = 0x7f0800ff;
    public static final int dialog_button = 0x7f08010e;
    public static final int disableHome = 0x7f080111;
    public static final int edit_query = 0x7f080127;
    public static final int end = 0x7f080128;
    public static final int expand_activities_button = 0x7f080130;
    public static final int expanded_menu = 0x7f080133;
    public static final int forever = 0x7f08014d;
    public static final int fragment_container_view_tag = 0x7f080151;
    public static final int group_divider = 0x7f080159;
    public static final int home = 0x7f080160;
    public static final int homeAsUp = 0x7f080161;
    public static final int hybrid = 0x7f080164;
    public static final int icon = 0x7f080165;
    public static final int icon_group = 0x7f080166;
    public static final int icon_only = 0x7f080167;
    public static final int ifRoom = 0x7f080169;
    public static final int image = 0x7f08016c;
    public static final int info = 0x7f08017b;
    public static final int italic = 0x7f080197;
    /**
     * item_touch_helper_previous_elevation shares only a prefix with the item_touch_helper_ fields
     * in R$dimen. The two classes use separate number ranges (0x7f08... here, 0x7f06... there), so
     * an ID from one is not a value from the other.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f080199;
    public static final int left = 0x7f0801b1;
    public static final int light = 0x7f0801bb;
    /**
     * line1 and line3 are adjacent, at 0x7f0801bc and 0x7f0801bd; with no line2 between them, the
     * digit in the name carries no offset.
     */
    public static final int line1 = 0x7f0801bc;
    public static final int line3 = 0x7f0801bd;
    /**
     * A capital letter sorts before the underscore, so listMode (0x7f0801c1) precedes list_item
     * (0x7f0801c3).
     */
    public static final int listMode = 0x7f0801c1;
    public static final int list_item = 0x7f0801c3;
    public static final int message = 0x7f0801ef;
    public static final int middle = 0x7f0801f0;
    public static final int multiply = 0x7f08020f;
    public static final int never = 0x7f080211;
    public static final int none = 0x7f080213;
    public static final int normal = 0x7f080214;
    public static final int notification_background = 0x7f080215;
    public static final int notification_main_column = 0x7f080216;
    public static final int notification_main_column_container = 0x7f080217;
    public static final int off = 0x7f08021b;
    public static final int on = 0x7f08021c;
    public static final int parentPanel = 0x7f080224;
    /**
     * The places_autocomplete_ IDs form an unbroken run of 25 entries, from 0x7f08022f to
     * 0x7f080247, in ASCII order. Renumbering them would leave callers compiled earlier holding
     * the old inlined numbers.
     */
    public static final int places_autocomplete_action_bar = 0x7f08022f;
    public static final int places_autocomplete_back_button = 0x7f080230;
    public static final int places_autocomplete_clear_button = 0x7f080231;
    public static final int places_autocomplete_content = 0x7f080232;
    public static final int places_autocomplete_edit_text = 0x7f080233;
    public static final int places_autocomplete_error = 0x7f080234;
    public static final int places_autocomplete_error_message = 0x7f080235;
    public static final int places_autocomplete_error_progress = 0x7f080236;
    public static final int places_autocomplete_list = 0x7f080237;
    public static final int places_autocomplete_overlay_content = 0x7f080238;
    public static final int places_autocomplete_overlay_root = 0x7f080239;
    public static final int places_autocomplete_powered_by_google = 0x7f08023a;
    public static final int places_autocomplete_powered_by_google_separator = 0x7f08023b;
    /**
     * Some names here match R$dimen fields such as places_autocomplete_prediction_primary_text,
     * yet the values differ (0x7f08023c here, 0x7f0601b6 there), so a shared name does not make
     * the constants interchangeable.
     */
    public static final int places_autocomplete_prediction_primary_text = 0x7f08023c;
    public static final int places_autocomplete_prediction_secondary_text = 0x7f08023d;
    public static final int places_autocomplete_progress = 0x7f08023e;
    public static final int places_autocomplete_sad_cloud = 0x7f08023f;
    public static final int places_autocomplete_search_bar = 0x7f080240;
    public static final int places_autocomplete_search_bar_container = 0x7f080241;
    public static final int places_autocomplete_search_bar_separator = 0x7f080242;
    public static final int places_autocomplete_search_button = 0x7f080243;
    public static final int places_autocomplete_search_input = 0x7f080244;
    public static final int places_autocomplete_separator = 0x7f080245;
    public static final int places_autocomplete_try_again = 0x7f080246;
    public static final int places_autocomplete_try_again_progress = 0x7f080247;
    /**
     * progress_circular follows the places_ block at 0x7f08024c, so 0x7f080248 through 0x7f08024b
     * belong to no field in this class.
     */
    public static final int progress_circular = 0x7f08024c;
    public static final int progress_horizontal = 0x7f08024d;
    public static final int radio = 0x7f08024e;
    public static final int right = 0x7f08025c;
    public static final int right_icon = 0x7f08025d;
    public static final int right_side = 0x7f08025e;
    public static final int satellite = 0x7f08027f;
    public static final int screen = 0x7f080285;
    public static final int scrollIndicatorDown = 0x7f080287;
    public static final int scrollIndicatorUp = 0x7f080288;
    public static final int scrollView = 0x7f080289;
    /**
     * The search_ entries run one apart from 0x7f08028d to 0x7f080296, ordered letter by letter
     * after the underscore.
     */
    public static final int search_badge = 0x7f08028d;
    public static final int search_bar = 0x7f08028e;
    public static final int search_button = 0x7f08028f;
    public static final int search_close_btn = 0x7f080290;
    public static final int search_edit_frame = 0x7f080291;
    public static final int search_go_btn = 0x7f080292;
    public static final int search_mag_icon = 0x7f080293;
    public static final int search_plate = 0x7f080294;
    public static final int search_src_text = 0x7f080295;
    public static final int search_voice_btn = 0x7f080296;
    public static final int select_dialog_listview = 0x7f08029d;
    /**
     * shortcut precedes the show entries because 'r' sorts before 'w', and showCustom, showHome
     * and showTitle then order by the capital after show, taking 0x7f0802a5 to 0x7f0802a7.
     */
    public static final int shortcut = 0x7f0802a4;
    public static final int showCustom = 0x7f0802a5;
    public static final int showHome = 0x7f0802a6;
    public static final int showTitle = 0x7f0802a7;
    public static final int spacer = 0x7f0802b5;
    public static final int split_action_bar = 0x7f0802ba;
    public static final int src_atop = 0x7f0802bf;
    public static final int src_in = 0x7f0802c0;
    public static final int src_over = 0x7f0802c1;
    public static final int standard = 0x7f0802c2;
    public static final int start = 0x7f0802c3;
    public static final int submenuarrow = 0x7f0802d2;
    public static final int submit_area = 0x7f0802d3;
    public static final int tabMode = 0x7f0802db;
    /**
     * The tag_ entries occupy one block, 0x7f0802dc to 0x7f0802e3. Each is a plain int like every
     * other field here, so only its value, not its type, sets it apart from the other IDs.
     */
    public static final int tag_accessibility_actions = 0x7f0802dc;
    public static final int tag_accessibility_clickable_spans = 0x7f0802dd;
    public static final int tag_accessibility_heading = 0x7f0802de;
    public static final int tag_accessibility_pane_title = 0x7f0802df;
    public static final int tag_screen_reader_focusable = 0x7f0802e0;
    public static final int tag_transition_group = 0x7f0802e1;
    public static final int tag_unhandled_key_event_manager = 0x7f0802e2;
    public static final int tag_unhandled_key_listeners = 0x7f0802e3;
    public static final int terrain = 0x7f0802e6;
    /**
     * text2 sorts before textSpacerNoButtons because the digit '2' is below 'S' in ASCII, giving
     * 0x7f0802ec against 0x7f0802f5.
     */
    public static final int text = 0x7f0802eb;
    public static final int text2 = 0x7f0802ec;
    public static final int textSpacerNoButtons = 0x7f0802f5;
    public static final int textSpacerNoTitle = 0x7f0802f6;
    public static final int time = 0x7f080311;
    /**
     * titleDividerNoCustom precedes title_template because 'D' sorts below '_', which keeps time,
     * title, titleDividerNoCustom and title_template one apart from 0x7f080311.
     */
    public static final int title = 0x7f080312;
    public static final int titleDividerNoCustom = 0x7f080313;
    public static final int title_template = 0x7f080314;
    public static final int top = 0x7f08031a;
    public static final int topPanel = 0x7f08031b;
    public static final int unchecked = 0x7f080351;
    public static final int uniform = 0x7f080352;
    public static final int up = 0x7f080354;
    public static final int useLogo = 0x7f080356;
    /**
     * visible_removing_fragment_view_tag jumps to 0x7f080364 after useLogo at 0x7f080356, another
     * gap in the ascending sequence.
     */
    public static final int visible_removing_fragment_view_tag = 0x7f080364;
    public static final int wide = 0x7f080367;
    public static final int withText = 0x7f080369;
    /**
     * wrap_content holds the highest value in the class, 0x7f08036d, matching its place as the
     * last name in ASCII order.
     */
    public static final int wrap_content = 0x7f08036d;

    /**
     * Private constructor: only the static constants are used, never an instance.
     */
    private R$id() {
    }
}
