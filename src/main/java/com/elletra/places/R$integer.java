/*
 * Declares two int constants that name Android integer resources, in the same static,
 * non-instantiable holder form as the other resource classes.
 */
package com.elletra.places;

public final class R$integer {
    public static final int google_play_services_version = 0x7f090009;
    public static final int status_bar_notification_info_maxnum = 0x7f090017;

    private R$integer() {
    }
}
