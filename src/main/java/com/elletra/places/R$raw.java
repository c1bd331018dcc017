/*
 * Declares a single int constant that names an Android raw resource, in the same holder form as
 * the other resource classes.
 */
package com.elletra.places;

public final class R$raw {
    public static final int places_keep = 0x7f0f0004;

    private R$raw() {
    }
}
