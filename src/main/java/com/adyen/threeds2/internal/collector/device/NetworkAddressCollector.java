package com.adyen.threeds2.internal.collector.device;

import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.PermissionCheckedCollector;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Returns the IP address of the device in dotted notation for IPv4 and its colon notation (upper case, without the
 * zone suffix) for IPv6.
 */
public final class NetworkAddressCollector extends PermissionCheckedCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(418);
    }

    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return getIpAddress(context);
    }

    protected String getIpAddress(Context context) throws CollectorException {
        List<NetworkInterface> interfaces;
        try {
            // getNetworkInterfaces can return null, which Collections.list would reject.
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (SocketException e) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, e);
        }

        // Reorder the network interfaces so that those whose name contains a marker come last.
        Collections.sort(interfaces, new Comparator<NetworkInterface>() {
            @Override
            public int compare(NetworkInterface first, NetworkInterface second) {
                // Both arguments are inspected; interfaces with the same marker status tie.
                boolean firstMarked = first.getName().contains(d.a.a.a.a(417));
                boolean secondMarked = second.getName().contains(d.a.a.a.a(417));
                return firstMarked == secondMarked ? 0 : (secondMarked ? -1 : 1);
            }
        });

        // Returns the first non-loopback address in the sorted interface order, whether IPv4 or
        // IPv6.
        for (NetworkInterface netInterface : interfaces) {
            List<InetAddress> addresses = Collections.list(netInterface.getInetAddresses());
            for (InetAddress address : addresses) {
                if (!address.isLoopbackAddress()) {
                    String hostAddress = address.getHostAddress();
                    boolean isIPv4 = hostAddress.indexOf(':') < 0;

                    if (isIPv4) {
                        return hostAddress; // IPv4.
                    } else {
                        // For example, "fe80::1%wlan0" becomes "FE80::1".
                        int delim = hostAddress.indexOf('%'); // drop ip6 zone suffix
                        return (delim < 0 ? hostAddress :
                            hostAddress.substring(0, delim)).toUpperCase(Locale.US);
                    }
                }
            }
        }

        // Reached when there are no interfaces or only loopback addresses.
        throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }

    @Override
    protected List<String> requiredPermissions() {
        // Both permissions must be declared, and on API 23 and above granted, or collection fails
        // before any interface is read.
        return Arrays.asList(d.a.a.a.a(419), d.a.a.a.a(420));
    }
}
