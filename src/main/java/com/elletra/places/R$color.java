/*
 * Holds a table of int ids, one per named color resource, which other code passes to resource
 * lookups to get the real colors; the numbers themselves are not colors. The class has no state
 * and no methods, so reading its static constants is the only way to use it. Each constant is a
 * compile-time value, so Java copies it into every class that reads it, and a changed value only
 * reaches readers that are compiled again. Fields run in ASCII order of their names, ids rise in
 * that same order, and all of them share the upper sixteen bits 0x7f05.
 */
package com.elletra.places;

/**
 * Resource color value ids.
 */
public final class R$color {
    /**
     * The private empty constructor, together with the final class, means R$color can be neither
     * created nor extended. Its only use is as a holder for the static ids, read as R$color
     * followed by the field name.
     */
    private R$color() {
    }

    /**
     * The four cardview entries take consecutive ids 0x7f050033 through 0x7f050036. The next group
     * resumes at 0x7f050054, so the ids between the two groups are not named in this class.
     */
    public static final int cardview_dark_background = 0x7f050033;
    public static final int cardview_light_background = 0x7f050034;
    public static final int cardview_shadow_end_color = 0x7f050035;
    public static final int cardview_shadow_start_color = 0x7f050036;
    /**
     * These eleven entries fill 0x7f050054 through 0x7f05005e with no gaps. A shorter name sorts
     * ahead of the names that extend it, so ..._text_dark at 0x7f050054 precedes
     * ..._text_dark_default at 0x7f050055. Each name is its own resource id, and callers must pass
     * the exact one they need.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f050054;
    public static final int common_google_signin_btn_text_dark_default = 0x7f050055;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f050056;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f050057;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f050058;
    public static final int common_google_signin_btn_text_light = 0x7f050059;
    public static final int common_google_signin_btn_text_light_default = 0x7f05005a;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f05005b;
    public static final int common_google_signin_btn_text_light_focused = 0x7f05005c;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f05005d;
    /**
     * The name common_google_signin_btn_tint sorts after every ..._text_... name because "ti"
     * follows "te". That is why it holds the last id of this group, 0x7f05005e, rather than
     * sitting beside the dark or light entries.
     */
    public static final int common_google_signin_btn_tint = 0x7f05005e;
    /**
     * These two entries hold 0x7f0500fb and 0x7f0500fc. The next field starts at 0x7f0500ff, so
     * 0x7f0500fd and 0x7f0500fe are not named here, and code must not reach them by adding an
     * offset to these ids.
     */
    public static final int notification_action_color_filter = 0x7f0500fb;
    public static final int notification_icon_bg_color = 0x7f0500fc;
    /**
     * The eleven places_autocomplete entries fill 0x7f0500ff through 0x7f050109 without gaps.
     * Their order is alphabetical, not grouped by role. For example, prediction_secondary_text at
     * 0x7f050105 comes before progress_tint at 0x7f050106 only because "pre" sorts before "pro".
     */
    public static final int places_autocomplete_error_button = 0x7f0500ff;
    public static final int places_autocomplete_error_message = 0x7f050100;
    public static final int places_autocomplete_fullscreen_background = 0x7f050101;
    public static final int places_autocomplete_list_background = 0x7f050102;
    public static final int places_autocomplete_prediction_primary_text = 0x7f050103;
    /**
     * The highlight entry has its own id, 0x7f050104, one above the plain primary text id. A
     * lookup with one never yields the other, so code that draws both kinds of text has to read
     * both fields.
     */
    public static final int places_autocomplete_prediction_primary_text_highlight = 0x7f050104;
    public static final int places_autocomplete_prediction_secondary_text = 0x7f050105;
    public static final int places_autocomplete_progress_tint = 0x7f050106;
    public static final int places_autocomplete_search_hint = 0x7f050107;
    public static final int places_autocomplete_search_text = 0x7f050108;
    public static final int places_autocomplete_separator = 0x7f050109;
    /**
     * The numeric endings in these four names are part of the names and are not values that any
     * code here computes with. The ids run from 0x7f05010a to 0x7f05010d in name order, black
     * before white.
     */
    public static final int places_text_black_alpha_26 = 0x7f05010a;
    public static final int places_text_black_alpha_87 = 0x7f05010b;
    public static final int places_text_white_alpha_26 = 0x7f05010c;
    public static final int places_text_white_alpha_87 = 0x7f05010d;
    /**
     * These three entries end at 0x7f050110. The quantum entries begin at 0x7f05011b, which leaves
     * ten ids, 0x7f050111 through 0x7f05011a, unnamed in this class.
     */
    public static final int places_ui_default_primary = 0x7f05010e;
    public static final int places_ui_default_primary_dark = 0x7f05010f;
    public static final int places_ui_default_text = 0x7f050110;
    /**
     * Each quantum family takes a run of consecutive ids. Its numbered shades follow the text
     * order of their names rather than numeric order, so the id of a shade cannot be worked out
     * from its number. Amber spans fourteen ids, 0x7f05011b to 0x7f050128, and has no entry for
     * the bare family name.
     */
    public static final int quantum_amber100 = 0x7f05011b;
    public static final int quantum_amber200 = 0x7f05011c;
    public static final int quantum_amber300 = 0x7f05011d;
    public static final int quantum_amber400 = 0x7f05011e;
    /**
     * The name amber50 sits between amber400 (0x7f05011e) and amber500 (0x7f050120) and gets
     * 0x7f05011f. That happens because "4" sorts before "5" and "50" is a prefix of "500". Adding
     * a fixed step to amber100 therefore does not land on the shade that has the next number.
     */
    public static final int quantum_amber50 = 0x7f05011f;
    public static final int quantum_amber500 = 0x7f050120;
    public static final int quantum_amber600 = 0x7f050121;
    public static final int quantum_amber700 = 0x7f050122;
    public static final int quantum_amber800 = 0x7f050123;
    public static final int quantum_amber900 = 0x7f050124;
    /**
     * The A shades follow the 900 shade because the capital letter A sorts after every digit. Here
     * amber900 holds 0x7f050124 and amberA100 holds 0x7f050125.
     */
    public static final int quantum_amberA100 = 0x7f050125;
    public static final int quantum_amberA200 = 0x7f050126;
    public static final int quantum_amberA400 = 0x7f050127;
    public static final int quantum_amberA700 = 0x7f050128;
    /**
     * The five black entries run from 0x7f050129 to 0x7f05012d. The suffix black_100 sorts before
     * black_divider because a digit precedes a letter. The matching white group further down uses
     * the same five suffixes.
     */
    public static final int quantum_black_100 = 0x7f050129;
    public static final int quantum_black_divider = 0x7f05012a;
    public static final int quantum_black_hint_text = 0x7f05012b;
    public static final int quantum_black_secondary_text = 0x7f05012c;
    public static final int quantum_black_text = 0x7f05012d;
    /**
     * Bluegrey has eleven entries, 0x7f05012e to 0x7f050138. It has no bare family name and no A
     * shades, and it adds a 950 shade, which sorts last after the 900 shade. It differs in shape
     * from the fifteen-entry families, so code should not assume one layout for every family.
     */
    public static final int quantum_bluegrey100 = 0x7f05012e;
    public static final int quantum_bluegrey200 = 0x7f05012f;
    public static final int quantum_bluegrey300 = 0x7f050130;
    public static final int quantum_bluegrey400 = 0x7f050131;
    public static final int quantum_bluegrey50 = 0x7f050132;
    public static final int quantum_bluegrey500 = 0x7f050133;
    public static final int quantum_bluegrey600 = 0x7f050134;
    public static final int quantum_bluegrey700 = 0x7f050135;
    public static final int quantum_bluegrey800 = 0x7f050136;
    public static final int quantum_bluegrey900 = 0x7f050137;
    public static final int quantum_bluegrey950 = 0x7f050138;
    /**
     * Brown starts with its bare name at 0x7f050139 because that name is a prefix of every
     * numbered shade. It has ten numbered shades and no A shades, eleven ids in total, ending at
     * 0x7f050143.
     */
    public static final int quantum_brown = 0x7f050139;
    public static final int quantum_brown100 = 0x7f05013a;
    public static final int quantum_brown200 = 0x7f05013b;
    public static final int quantum_brown300 = 0x7f05013c;
    public static final int quantum_brown400 = 0x7f05013d;
    public static final int quantum_brown50 = 0x7f05013e;
    public static final int quantum_brown500 = 0x7f05013f;
    public static final int quantum_brown600 = 0x7f050140;
    public static final int quantum_brown700 = 0x7f050141;
    public static final int quantum_brown800 = 0x7f050142;
    public static final int quantum_brown900 = 0x7f050143;
    /**
     * Cyan uses the full fifteen-entry layout: the bare name, ten numbered shades and four A
     * shades. Those fifteen entries fill 0x7f050144 to 0x7f050152.
     */
    public static final int quantum_cyan = 0x7f050144;
    public static final int quantum_cyan100 = 0x7f050145;
    public static final int quantum_cyan200 = 0x7f050146;
    public static final int quantum_cyan300 = 0x7f050147;
    public static final int quantum_cyan400 = 0x7f050148;
    public static final int quantum_cyan50 = 0x7f050149;
    public static final int quantum_cyan500 = 0x7f05014a;
    public static final int quantum_cyan600 = 0x7f05014b;
    public static final int quantum_cyan700 = 0x7f05014c;
    public static final int quantum_cyan800 = 0x7f05014d;
    public static final int quantum_cyan900 = 0x7f05014e;
    public static final int quantum_cyanA100 = 0x7f05014f;
    public static final int quantum_cyanA200 = 0x7f050150;
    public static final int quantum_cyanA400 = 0x7f050151;
    public static final int quantum_cyanA700 = 0x7f050152;
    /**
     * Deeporange follows the same fifteen-entry layout, from 0x7f050153 to 0x7f050161.
     */
    public static final int quantum_deeporange = 0x7f050153;
    public static final int quantum_deeporange100 = 0x7f050154;
    public static final int quantum_deeporange200 = 0x7f050155;
    public static final int quantum_deeporange300 = 0x7f050156;
    public static final int quantum_deeporange400 = 0x7f050157;
    public static final int quantum_deeporange50 = 0x7f050158;
    public static final int quantum_deeporange500 = 0x7f050159;
    public static final int quantum_deeporange600 = 0x7f05015a;
    public static final int quantum_deeporange700 = 0x7f05015b;
    public static final int quantum_deeporange800 = 0x7f05015c;
    public static final int quantum_deeporange900 = 0x7f05015d;
    public static final int quantum_deeporangeA100 = 0x7f05015e;
    public static final int quantum_deeporangeA200 = 0x7f05015f;
    public static final int quantum_deeporangeA400 = 0x7f050160;
    public static final int quantum_deeporangeA700 = 0x7f050161;
    /**
     * Deeppurple follows deeporange because "o" sorts before "p". It uses the fifteen-entry layout
     * from 0x7f050162 to 0x7f050170.
     */
    public static final int quantum_deeppurple = 0x7f050162;
    public static final int quantum_deeppurple100 = 0x7f050163;
    public static final int quantum_deeppurple200 = 0x7f050164;
    public static final int quantum_deeppurple300 = 0x7f050165;
    public static final int quantum_deeppurple400 = 0x7f050166;
    public static final int quantum_deeppurple50 = 0x7f050167;
    public static final int quantum_deeppurple500 = 0x7f050168;
    public static final int quantum_deeppurple600 = 0x7f050169;
    public static final int quantum_deeppurple700 = 0x7f05016a;
    public static final int quantum_deeppurple800 = 0x7f05016b;
    public static final int quantum_deeppurple900 = 0x7f05016c;
    public static final int quantum_deeppurpleA100 = 0x7f05016d;
    public static final int quantum_deeppurpleA200 = 0x7f05016e;
    public static final int quantum_deeppurpleA400 = 0x7f05016f;
    public static final int quantum_deeppurpleA700 = 0x7f050170;
    /**
     * The two error entries fall between deeppurple and googblue only because of name order. They
     * hold 0x7f050171 and 0x7f050172, and their placement says nothing about how they relate to
     * the color families around them.
     */
    public static final int quantum_error_dark = 0x7f050171;
    public static final int quantum_error_light = 0x7f050172;
    /**
     * Each of the four goog families (blue, green, red, yellow) uses the fifteen-entry layout, and
     * together they take sixty consecutive ids, 0x7f050173 to 0x7f0501ae. The name
     * quantum_googyellow and the later quantum_yellow are separate ids and should not be swapped
     * for each other.
     */
    public static final int quantum_googblue = 0x7f050173;
    public static final int quantum_googblue100 = 0x7f050174;
    public static final int quantum_googblue200 = 0x7f050175;
    public static final int quantum_googblue300 = 0x7f050176;
    public static final int quantum_googblue400 = 0x7f050177;
    public static final int quantum_googblue50 = 0x7f050178;
    public static final int quantum_googblue500 = 0x7f050179;
    public static final int quantum_googblue600 = 0x7f05017a;
    public static final int quantum_googblue700 = 0x7f05017b;
    public static final int quantum_googblue800 = 0x7f05017c;
    public static final int quantum_googblue900 = 0x7f05017d;
    public static final int quantum_googblueA100 = 0x7f05017e;
    public static final int quantum_googblueA200 = 0x7f05017f;
    public static final int quantum_googblueA400 = 0x7f050180;
    public static final int quantum_googblueA700 = 0x7f050181;
    public static final int quantum_googgreen = 0x7f050182;
    public static final int quantum_googgreen100 = 0x7f050183;
    public static final int quantum_googgreen200 = 0x7f050184;
    public static final int quantum_googgreen300 = 0x7f050185;
    public static final int quantum_googgreen400 = 0x7f050186;
    public static final int quantum_googgreen50 = 0x7f050187;
    public static final int quantum_googgreen500 = 0x7f050188;
    public static final int quantum_googgreen600 = 0x7f050189;
    public static final int quantum_googgreen700 = 0x7f05018a;
    public static final int quantum_googgreen800 = 0x7f05018b;
    public static final int quantum_googgreen900 = 0x7f05018c;
    public static final int quantum_googgreenA100 = 0x7f05018d;
    public static final int quantum_googgreenA200 = 0x7f05018e;
    public static final int quantum_googgreenA400 = 0x7f05018f;
    public static final int quantum_googgreenA700 = 0x7f050190;
    public static final int quantum_googred = 0x7f050191;
    public static final int quantum_googred100 = 0x7f050192;
    public static final int quantum_googred200 = 0x7f050193;
    public static final int quantum_googred300 = 0x7f050194;
    public static final int quantum_googred400 = 0x7f050195;
    public static final int quantum_googred50 = 0x7f050196;
    public static final int quantum_googred500 = 0x7f050197;
    public static final int quantum_googred600 = 0x7f050198;
    public static final int quantum_googred700 = 0x7f050199;
    public static final int quantum_googred800 = 0x7f05019a;
    public static final int quantum_googred900 = 0x7f05019b;
    public static final int quantum_googredA100 = 0x7f05019c;
    public static final int quantum_googredA200 = 0x7f05019d;
    public static final int quantum_googredA400 = 0x7f05019e;
    public static final int quantum_googredA700 = 0x7f05019f;
    public static final int quantum_googyellow = 0x7f0501a0;
    public static final int quantum_googyellow100 = 0x7f0501a1;
    public static final int quantum_googyellow200 = 0x7f0501a2;
    public static final int quantum_googyellow300 = 0x7f0501a3;
    public static final int quantum_googyellow400 = 0x7f0501a4;
    public static final int quantum_googyellow50 = 0x7f0501a5;
    public static final int quantum_googyellow500 = 0x7f0501a6;
    public static final int quantum_googyellow600 = 0x7f0501a7;
    public static final int quantum_googyellow700 = 0x7f0501a8;
    public static final int quantum_googyellow800 = 0x7f0501a9;
    public static final int quantum_googyellow900 = 0x7f0501aa;
    public static final int quantum_googyellowA100 = 0x7f0501ab;
    public static final int quantum_googyellowA200 = 0x7f0501ac;
    public static final int quantum_googyellowA400 = 0x7f0501ad;
    public static final int quantum_googyellowA700 = 0x7f0501ae;
    /**
     * Grey has a bare name and ten numbered shades, 0x7f0501af to 0x7f0501b9, with no A shades.
     */
    public static final int quantum_grey = 0x7f0501af;
    public static final int quantum_grey100 = 0x7f0501b0;
    public static final int quantum_grey200 = 0x7f0501b1;
    public static final int quantum_grey300 = 0x7f0501b2;
    public static final int quantum_grey400 = 0x7f0501b3;
    public static final int quantum_grey50 = 0x7f0501b4;
    public static final int quantum_grey500 = 0x7f0501b5;
    public static final int quantum_grey600 = 0x7f0501b6;
    public static final int quantum_grey700 = 0x7f0501b7;
    public static final int quantum_grey800 = 0x7f0501b8;
    public static final int quantum_grey900 = 0x7f0501b9;
    /**
     * The names greyblack1000 and greywhite1000 come right after grey900 because "9" sorts before
     * any lowercase letter. They hold 0x7f0501ba and 0x7f0501bb.
     */
    public static final int quantum_greyblack1000 = 0x7f0501ba;
    public static final int quantum_greywhite1000 = 0x7f0501bb;
    /**
     * Indigo uses the fifteen-entry layout, 0x7f0501bc to 0x7f0501ca.
     */
    public static final int quantum_indigo = 0x7f0501bc;
    public static final int quantum_indigo100 = 0x7f0501bd;
    public static final int quantum_indigo200 = 0x7f0501be;
    public static final int quantum_indigo300 = 0x7f0501bf;
    public static final int quantum_indigo400 = 0x7f0501c0;
    public static final int quantum_indigo50 = 0x7f0501c1;
    public static final int quantum_indigo500 = 0x7f0501c2;
    public static final int quantum_indigo600 = 0x7f0501c3;
    public static final int quantum_indigo700 = 0x7f0501c4;
    public static final int quantum_indigo800 = 0x7f0501c5;
    public static final int quantum_indigo900 = 0x7f0501c6;
    public static final int quantum_indigoA100 = 0x7f0501c7;
    public static final int quantum_indigoA200 = 0x7f0501c8;
    public static final int quantum_indigoA400 = 0x7f0501c9;
    public static final int quantum_indigoA700 = 0x7f0501ca;
    /**
     * Lightblue (0x7f0501cb to 0x7f0501d9) and lightgreen (0x7f0501da to 0x7f0501e8) each use the
     * fifteen-entry layout. Lightblue comes first because "b" sorts before "g".
     */
    public static final int quantum_lightblue = 0x7f0501cb;
    public static final int quantum_lightblue100 = 0x7f0501cc;
    public static final int quantum_lightblue200 = 0x7f0501cd;
    public static final int quantum_lightblue300 = 0x7f0501ce;
    public static final int quantum_lightblue400 = 0x7f0501cf;
    public static final int quantum_lightblue50 = 0x7f0501d0;
    public static final int quantum_lightblue500 = 0x7f0501d1;
    public static final int quantum_lightblue600 = 0x7f0501d2;
    public static final int quantum_lightblue700 = 0x7f0501d3;
    public static final int quantum_lightblue800 = 0x7f0501d4;
    public static final int quantum_lightblue900 = 0x7f0501d5;
    public static final int quantum_lightblueA100 = 0x7f0501d6;
    public static final int quantum_lightblueA200 = 0x7f0501d7;
    public static final int quantum_lightblueA400 = 0x7f0501d8;
    public static final int quantum_lightblueA700 = 0x7f0501d9;
    public static final int quantum_lightgreen = 0x7f0501da;
    public static final int quantum_lightgreen100 = 0x7f0501db;
    public static final int quantum_lightgreen200 = 0x7f0501dc;
    public static final int quantum_lightgreen300 = 0x7f0501dd;
    public static final int quantum_lightgreen400 = 0x7f0501de;
    public static final int quantum_lightgreen50 = 0x7f0501df;
    public static final int quantum_lightgreen500 = 0x7f0501e0;
    public static final int quantum_lightgreen600 = 0x7f0501e1;
    public static final int quantum_lightgreen700 = 0x7f0501e2;
    public static final int quantum_lightgreen800 = 0x7f0501e3;
    public static final int quantum_lightgreen900 = 0x7f0501e4;
    public static final int quantum_lightgreenA100 = 0x7f0501e5;
    public static final int quantum_lightgreenA200 = 0x7f0501e6;
    public static final int quantum_lightgreenA400 = 0x7f0501e7;
    public static final int quantum_lightgreenA700 = 0x7f0501e8;
    /**
     * Lime comes after lightgreen because "m" sorts after "g". It spans 0x7f0501e9 to 0x7f0501f7.
     */
    public static final int quantum_lime = 0x7f0501e9;
    public static final int quantum_lime100 = 0x7f0501ea;
    public static final int quantum_lime200 = 0x7f0501eb;
    public static final int quantum_lime300 = 0x7f0501ec;
    public static final int quantum_lime400 = 0x7f0501ed;
    public static final int quantum_lime50 = 0x7f0501ee;
    public static final int quantum_lime500 = 0x7f0501ef;
    public static final int quantum_lime600 = 0x7f0501f0;
    public static final int quantum_lime700 = 0x7f0501f1;
    public static final int quantum_lime800 = 0x7f0501f2;
    public static final int quantum_lime900 = 0x7f0501f3;
    public static final int quantum_limeA100 = 0x7f0501f4;
    public static final int quantum_limeA200 = 0x7f0501f5;
    public static final int quantum_limeA400 = 0x7f0501f6;
    public static final int quantum_limeA700 = 0x7f0501f7;
    /**
     * Orange spans 0x7f0501f8 to 0x7f050206, and its 700 shade, at 0x7f050200, is the first entry
     * past 0x7f0501ff.
     */
    public static final int quantum_orange = 0x7f0501f8;
    public static final int quantum_orange100 = 0x7f0501f9;
    public static final int quantum_orange200 = 0x7f0501fa;
    public static final int quantum_orange300 = 0x7f0501fb;
    public static final int quantum_orange400 = 0x7f0501fc;
    public static final int quantum_orange50 = 0x7f0501fd;
    public static final int quantum_orange500 = 0x7f0501fe;
    public static final int quantum_orange600 = 0x7f0501ff;
    public static final int quantum_orange700 = 0x7f050200;
    public static final int quantum_orange800 = 0x7f050201;
    public static final int quantum_orange900 = 0x7f050202;
    public static final int quantum_orangeA100 = 0x7f050203;
    public static final int quantum_orangeA200 = 0x7f050204;
    public static final int quantum_orangeA400 = 0x7f050205;
    public static final int quantum_orangeA700 = 0x7f050206;
    /**
     * Pink uses the fifteen-entry layout, 0x7f050207 to 0x7f050215.
     */
    public static final int quantum_pink = 0x7f050207;
    public static final int quantum_pink100 = 0x7f050208;
    public static final int quantum_pink200 = 0x7f050209;
    public static final int quantum_pink300 = 0x7f05020a;
    public static final int quantum_pink400 = 0x7f05020b;
    public static final int quantum_pink50 = 0x7f05020c;
    public static final int quantum_pink500 = 0x7f05020d;
    public static final int quantum_pink600 = 0x7f05020e;
    public static final int quantum_pink700 = 0x7f05020f;
    public static final int quantum_pink800 = 0x7f050210;
    public static final int quantum_pink900 = 0x7f050211;
    public static final int quantum_pinkA100 = 0x7f050212;
    public static final int quantum_pinkA200 = 0x7f050213;
    public static final int quantum_pinkA400 = 0x7f050214;
    public static final int quantum_pinkA700 = 0x7f050215;
    /**
     * Purple uses the fifteen-entry layout, 0x7f050216 to 0x7f050224, and is a separate family
     * from deeppurple.
     */
    public static final int quantum_purple = 0x7f050216;
    public static final int quantum_purple100 = 0x7f050217;
    public static final int quantum_purple200 = 0x7f050218;
    public static final int quantum_purple300 = 0x7f050219;
    public static final int quantum_purple400 = 0x7f05021a;
    public static final int quantum_purple50 = 0x7f05021b;
    public static final int quantum_purple500 = 0x7f05021c;
    public static final int quantum_purple600 = 0x7f05021d;
    public static final int quantum_purple700 = 0x7f05021e;
    public static final int quantum_purple800 = 0x7f05021f;
    public static final int quantum_purple900 = 0x7f050220;
    public static final int quantum_purpleA100 = 0x7f050221;
    public static final int quantum_purpleA200 = 0x7f050222;
    public static final int quantum_purpleA400 = 0x7f050223;
    public static final int quantum_purpleA700 = 0x7f050224;
    /**
     * Teal spans 0x7f050225 to 0x7f050233.
     */
    public static final int quantum_teal = 0x7f050225;
    public static final int quantum_teal100 = 0x7f050226;
    public static final int quantum_teal200 = 0x7f050227;
    public static final int quantum_teal300 = 0x7f050228;
    public static final int quantum_teal400 = 0x7f050229;
    public static final int quantum_teal50 = 0x7f05022a;
    public static final int quantum_teal500 = 0x7f05022b;
    public static final int quantum_teal600 = 0x7f05022c;
    public static final int quantum_teal700 = 0x7f05022d;
    public static final int quantum_teal800 = 0x7f05022e;
    public static final int quantum_teal900 = 0x7f05022f;
    public static final int quantum_tealA100 = 0x7f050230;
    public static final int quantum_tealA200 = 0x7f050231;
    public static final int quantum_tealA400 = 0x7f050232;
    public static final int quantum_tealA700 = 0x7f050233;
    /**
     * The three vanilla families have no bare family name, so each has fourteen entries: ten
     * numbered shades and four A shades. Blue starts at 0x7f050234, green at 0x7f050242 and red at
     * 0x7f050250, each fourteen ids after the one before.
     */
    public static final int quantum_vanillablue100 = 0x7f050234;
    public static final int quantum_vanillablue200 = 0x7f050235;
    public static final int quantum_vanillablue300 = 0x7f050236;
    public static final int quantum_vanillablue400 = 0x7f050237;
    public static final int quantum_vanillablue50 = 0x7f050238;
    public static final int quantum_vanillablue500 = 0x7f050239;
    public static final int quantum_vanillablue600 = 0x7f05023a;
    public static final int quantum_vanillablue700 = 0x7f05023b;
    public static final int quantum_vanillablue800 = 0x7f05023c;
    public static final int quantum_vanillablue900 = 0x7f05023d;
    public static final int quantum_vanillablueA100 = 0x7f05023e;
    public static final int quantum_vanillablueA200 = 0x7f05023f;
    public static final int quantum_vanillablueA400 = 0x7f050240;
    public static final int quantum_vanillablueA700 = 0x7f050241;
    public static final int quantum_vanillagreen100 = 0x7f050242;
    public static final int quantum_vanillagreen200 = 0x7f050243;
    public static final int quantum_vanillagreen300 = 0x7f050244;
    public static final int quantum_vanillagreen400 = 0x7f050245;
    public static final int quantum_vanillagreen50 = 0x7f050246;
    public static final int quantum_vanillagreen500 = 0x7f050247;
    public static final int quantum_vanillagreen600 = 0x7f050248;
    public static final int quantum_vanillagreen700 = 0x7f050249;
    public static final int quantum_vanillagreen800 = 0x7f05024a;
    public static final int quantum_vanillagreen900 = 0x7f05024b;
    public static final int quantum_vanillagreenA100 = 0x7f05024c;
    public static final int quantum_vanillagreenA200 = 0x7f05024d;
    public static final int quantum_vanillagreenA400 = 0x7f05024e;
    public static final int quantum_vanillagreenA700 = 0x7f05024f;
    public static final int quantum_vanillared100 = 0x7f050250;
    public static final int quantum_vanillared200 = 0x7f050251;
    public static final int quantum_vanillared300 = 0x7f050252;
    public static final int quantum_vanillared400 = 0x7f050253;
    public static final int quantum_vanillared50 = 0x7f050254;
    public static final int quantum_vanillared500 = 0x7f050255;
    public static final int quantum_vanillared600 = 0x7f050256;
    public static final int quantum_vanillared700 = 0x7f050257;
    public static final int quantum_vanillared800 = 0x7f050258;
    public static final int quantum_vanillared900 = 0x7f050259;
    public static final int quantum_vanillaredA100 = 0x7f05025a;
    public static final int quantum_vanillaredA200 = 0x7f05025b;
    public static final int quantum_vanillaredA400 = 0x7f05025c;
    public static final int quantum_vanillaredA700 = 0x7f05025d;
    /**
     * These five white entries, 0x7f05025e to 0x7f050262, use the same suffixes in the same order
     * as the black group, so the matching black and white entries for one role are always five ids
     * apart.
     */
    public static final int quantum_white_100 = 0x7f05025e;
    public static final int quantum_white_divider = 0x7f05025f;
    public static final int quantum_white_hint_text = 0x7f050260;
    public static final int quantum_white_secondary_text = 0x7f050261;
    public static final int quantum_white_text = 0x7f050262;
    /**
     * Yellow is the last quantum family and spans 0x7f050263 to 0x7f050271. It has ids separate
     * from googyellow, so the two cannot be swapped for each other.
     */
    public static final int quantum_yellow = 0x7f050263;
    public static final int quantum_yellow100 = 0x7f050264;
    public static final int quantum_yellow200 = 0x7f050265;
    public static final int quantum_yellow300 = 0x7f050266;
    public static final int quantum_yellow400 = 0x7f050267;
    public static final int quantum_yellow50 = 0x7f050268;
    public static final int quantum_yellow500 = 0x7f050269;
    public static final int quantum_yellow600 = 0x7f05026a;
    public static final int quantum_yellow700 = 0x7f05026b;
    public static final int quantum_yellow800 = 0x7f05026c;
    public static final int quantum_yellow900 = 0x7f05026d;
    public static final int quantum_yellowA100 = 0x7f05026e;
    public static final int quantum_yellowA200 = 0x7f05026f;
    public static final int quantum_yellowA400 = 0x7f050270;
    public static final int quantum_yellowA700 = 0x7f050271;
    /**
     * After the last quantum id, 0x7f050271, the ids jump to 0x7f050276, which leaves 0x7f050272
     * through 0x7f050275 unnamed here.
     */
    public static final int ripple_material_light = 0x7f050276;
    /**
     * This entry holds 0x7f050278, skipping 0x7f050277, and has the highest id in the class
     * because its name sorts last.
     */
    public static final int secondary_text_default_material_light = 0x7f050278;
}
