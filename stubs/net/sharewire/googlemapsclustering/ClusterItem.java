/*
 * Stand-in for google-maps-clustering (net.sharewire.googlemapsclustering), which no registry serves: an item
 * that ClusterManager places on the map. Only the members that the app calls.
 */
package net.sharewire.googlemapsclustering;

import androidx.annotation.Nullable;

public interface ClusterItem {
    double getLatitude();

    double getLongitude();

    @Nullable
    String getTitle();

    @Nullable
    String getSnippet();
}
