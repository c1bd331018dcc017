/*
 * Deep link delegate backed by the single DeeplinkRegistry passed at construction.
 */
package com.elletra.app.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

public final class StationDeeplink extends BaseDeepLinkDelegate {
    public StationDeeplink(DeeplinkRegistry registry) {
        super(Arrays.asList(registry));
    }
}
