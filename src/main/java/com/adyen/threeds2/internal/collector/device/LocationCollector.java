package com.adyen.threeds2.internal.collector.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;
import com.adyen.threeds2.internal.collector.base.PermissionCheckedCollector;
import com.adyen.threeds2.internal.logging.Logger;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Return the device location in latitude and longitude as [deg; +=North/East, -=South/West]
 * This is done best-effort using any location providers on the device.
 */
public final class LocationCollector {

    /** Latest location. Serves as a cache so that we don't wait for new location every time. */
    private Location lastLocation;

    /** A list of potential location sources. */
    private List<LocationProvider> getLocationSources() {
        // The sources are tried in this order.
        return Arrays.asList(
            new FusedLocationProvider(),
            new PrimaryLastKnownLocationProvider(),
            new SecondaryLastKnownLocationProvider(),
            new TertiaryLastKnownLocationProvider()
        );
    }

    /** The "data collector" for latitude. */
    private final class LatitudeCollector extends LocationBaseCollector {
        /**
         * The latitude collector shares its outer instance's cached location with the longitude
         * collector.
         */
        @Override
        public String getName() {
            return d.a.a.a.a(430);
        }

        @Override
        protected Object collectValue(Context context) throws CollectorException {
            return getLatitude(context);
        }

        protected Double getLatitude(Context context) throws CollectorException {
            // getLocation throws instead of returning null, so no null check is needed here.
            return getLocation(context).getLatitude();
        }
    }

    /** The "data collector" for longitude. */
    private final class LongitudeCollector extends LocationBaseCollector {
        @Override
        public String getName() {
            return d.a.a.a.a(431);
        }

        @Override
        public Object collectValue(Context context) throws CollectorException {
            return getLongitude(context);
        }

        public Double getLongitude(Context context) throws CollectorException {
            // This reuses the location cached by the latitude collector when it ran first on the
            // same outer instance.
            return getLocation(context).getLongitude();
        }
    }

    private abstract class LocationBaseCollector extends PermissionCheckedCollector {
        @Override
        protected List<String> requiredPermissions() {
            // Both coordinate collectors need this permission before any provider is queried.
            return Collections.singletonList(d.a.a.a.a(424));
        }
    }

    /** The data collectors that can be collected from a location instance. */
    public Collection<? extends DataCollector> getLocationCollectors() {
        // A new collector pair is created on each call, but both are bound to this instance's
        // cache.
        return Arrays.asList(
            new LatitudeCollector(),
            new LongitudeCollector()
        );
    }

    /**
     * Returns the cached {@link Location} or the first one found by the location sources. Throws a
     * {@link CollectorException} if no source provides a location.
     */
    synchronized Location getLocation(Context context) throws CollectorException {
        // Once a location is found it is never refreshed, so every later call returns the same
        // fix.
        if (lastLocation != null) {
            return lastLocation;
        }

        for (LocationProvider source : getLocationSources()) {
            // A null result here leaves the cache empty, so the next source is tried.
            lastLocation = source.getLocation(context);
            if (lastLocation != null) {
                return lastLocation;
            }
        }

        // If no source returns a location, nothing is cached and the next call retries every
        // source.
        throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }

    /** Abstraction for a location source. Returns null if no location can be retrieved. */
    private interface LocationProvider {
        Location getLocation(Context context);
    }

    /** Retrieves the fused location (returns null if it is unavailable). */
    static final class FusedLocationProvider implements LocationProvider {
        /**
         * This fixed tag is used for all log lines from this provider.
         */
        private static final String TAG = "b";

        @SuppressLint("MissingPermission")
        @Override
        public Location getLocation(Context context) {
            try {
                FusedLocationProviderClient fusedLocationClient =
                    new FusedLocationProviderClient(context);
                // Waits at most 500 ms for the last known fused location; the result itself may be
                // null.
                return Tasks.await(fusedLocationClient.getLastLocation(), 500L, TimeUnit.MILLISECONDS);
            } catch (NoClassDefFoundError ignored) {
                // play-services-location library missing.
            } catch (InterruptedException e) {
                // The interrupt is logged and the method returns null, so the next source is
                // tried.
                Logger.log(TAG, d.a.a.a.a(425), e);
            } catch (ExecutionException e) {
                Logger.log(TAG, d.a.a.a.a(426), e);
            } catch (TimeoutException e) {
                Logger.log(TAG, d.a.a.a.a(427), e);
            }
            return null;
        }
    }

    static final class PrimaryLastKnownLocationProvider implements LocationProvider {
        @SuppressLint("MissingPermission")
        @Override
        public Location getLocation(Context context) {
            LocationManager locationManager = (LocationManager) context.getSystemService(d.a.a.a.a(428));
            // This returns the cached last fix only; no location update is requested.
            return locationManager != null ? locationManager.getLastKnownLocation(d.a.a.a.a(429)) : null;
        }
    }

    static final class SecondaryLastKnownLocationProvider implements LocationProvider {
        @SuppressLint("MissingPermission")
        @Override
        public Location getLocation(Context context) {
            LocationManager locationManager = (LocationManager) context.getSystemService(d.a.a.a.a(432));
            // Used only when the earlier sources returned null.
            return locationManager != null ?
                locationManager.getLastKnownLocation(d.a.a.a.a(433)) : null;
        }
    }

    static final class TertiaryLastKnownLocationProvider implements LocationProvider {
        @SuppressLint("MissingPermission")
        @Override
        public Location getLocation(Context context) {
            LocationManager locationManager = (LocationManager) context.getSystemService(d.a.a.a.a(434));
            // Last fallback; a null result here makes getLocation throw.
            return locationManager != null ?
                locationManager.getLastKnownLocation(d.a.a.a.a(435)) : null;
        }
    }
}
