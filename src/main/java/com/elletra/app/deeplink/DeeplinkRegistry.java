/*
 * Holds a fixed, unmodifiable list of deep link routes and returns the first one matching a URI;
 * its one route sends station map links, capturing a stationId, to MainActivity.
 */
package com.elletra.app.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.elletra.app.feature.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeeplinkRegistry implements Parser {
    public static final List<DeepLinkEntry> routes = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry("https://www.evcharging.example/map?station={stationId}", DeepLinkEntry.Type.CLASS, MainActivity.class, null)
    ));

    @Override
    public DeepLinkEntry parseUri(String uriString) {
        for (DeepLinkEntry route : routes) {
            if (route.matches(uriString)) {
                return route;
            }
        }
        // Null signals that no route matched.
        return null;
    }
}
