/*
 * Stand-in for google-maps-clustering (not served): a group of items that ClusterManager shows as one marker at
 * their mean position.
 */
package net.sharewire.googlemapsclustering

class Cluster<T : ClusterItem>(val latitude: Double, val longitude: Double, val items: List<T>)
