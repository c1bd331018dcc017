/*
 * Declares int constants that name Android style resources, in the same final, non-instantiable,
 * constant-only form as the other resource classes.
 */
package com.elletra.places;

public final class R$style {
    /**
     * Base_CardView (0x7f110028) sorts ahead of CardView because 'B' is below 'C', even though the
     * two are far apart in value.
     */
    public static final int Base_CardView = 0x7f110028;
    public static final int CardView = 0x7f110108;
    public static final int CardView_Dark = 0x7f110109;
    public static final int CardView_Light = 0x7f11010a;
    public static final int PlacesAutocompleteBase = 0x7f11012e;
    public static final int PlacesAutocompleteErrorButtonText = 0x7f11012f;
    public static final int PlacesAutocompleteErrorMessageText = 0x7f110130;
    public static final int PlacesAutocompleteFullscreen = 0x7f110131;
    public static final int PlacesAutocompleteOverlay = 0x7f110132;
    public static final int PlacesAutocompleteThemeFullscreen = 0x7f110133;
    public static final int PlacesAutocompleteThemeOverlay = 0x7f110134;
    /**
     * The TextAppearance_Compat_Notification_ values skip numbers, from 0x7f1101a8 to 0x7f1101aa
     * and from 0x7f1101aa to 0x7f1101ad, so they cannot be reached by stepping one at a time.
     */
    public static final int TextAppearance_Compat_Notification = 0x7f1101a7;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f1101a8;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1101aa;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f1101ad;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f1101af;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1102b4;
    public static final int Widget_Compat_NotificationActionText = 0x7f1102b5;
    public static final int Widget_Support_CoordinatorLayout = 0x7f110335;

    private R$style() {
    }
}
