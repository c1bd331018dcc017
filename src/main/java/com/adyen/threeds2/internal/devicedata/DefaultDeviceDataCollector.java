/*
 * Builds the ordered list of data collectors that make up one device data set, grouped by source:
 * general device facts, telephony, Wi-Fi, Bluetooth, build constants, secure, global and system
 * settings, package manager, external storage, media environment, display metrics and total
 * storage. getCollectors creates a fresh list on each call and fills it through one private helper
 * per group, and each helper only appends to that list. ValueCollector entries are given their
 * value while the list is built, whereas the other collector classes receive at most a pair of key
 * strings here. Entries keep the order in which they are added, so moving a helper call or a
 * single line changes that entry's position.
 */
package com.adyen.threeds2.internal.devicedata;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.adyen.threeds2.internal.collector.base.DataCollector;
import com.adyen.threeds2.internal.devicedata.collector.ValueCollector;
import com.adyen.threeds2.internal.collector.bluetooth.BluetoothAddressCollector;
import com.adyen.threeds2.internal.collector.bluetooth.BluetoothEnabledCollector;
import com.adyen.threeds2.internal.collector.bluetooth.BondedDevicesCollector;
import com.adyen.threeds2.internal.collector.build.Abis32Collector;
import com.adyen.threeds2.internal.collector.build.Abis64Collector;
import com.adyen.threeds2.internal.collector.build.SerialNumberCollector;
import com.adyen.threeds2.internal.collector.build.version.PreviewSdkCollector;
import com.adyen.threeds2.internal.collector.build.version.SecurityPatchCollector;
import com.adyen.threeds2.internal.collector.device.AdvertisingIdCollector;
import com.adyen.threeds2.internal.collector.device.ApiLevelCollector;
import com.adyen.threeds2.internal.collector.device.BluetoothNameCollector;
import com.adyen.threeds2.internal.collector.device.DeviceModelCollector;
import com.adyen.threeds2.internal.collector.device.DisplayCollector;
import com.adyen.threeds2.internal.collector.device.LocaleCollector;
import com.adyen.threeds2.internal.collector.device.LocationCollector;
import com.adyen.threeds2.internal.collector.device.NetworkAddressCollector;
import com.adyen.threeds2.internal.collector.device.OsVersionCollector;
import com.adyen.threeds2.internal.collector.device.PlatformCollector;
import com.adyen.threeds2.internal.collector.device.TimeZoneCollector;
import com.adyen.threeds2.internal.devicedata.collector.environment.MediaProbe;
import com.adyen.threeds2.internal.collector.base.storage.ExternalStorageProbe;
import com.adyen.threeds2.internal.collector.base.packagemanager.InstalledAppsProbe;
import com.adyen.threeds2.internal.collector.base.packagemanager.InstallerPackageProbe;
import com.adyen.threeds2.internal.collector.base.packagemanager.SafeModeProbe;
import com.adyen.threeds2.internal.collector.base.packagemanager.SharedLibrariesProbe;
import com.adyen.threeds2.internal.collector.base.packagemanager.SystemFeaturesProbe;
import com.adyen.threeds2.internal.collector.base.settings.global.GlobalSettingProbe;
import com.adyen.threeds2.internal.collector.base.settings.global.LegacyGlobalSettingProbe;
import com.adyen.threeds2.internal.collector.base.settings.secure.GlobalOrSecureSettingProbe;
import com.adyen.threeds2.internal.collector.base.settings.secure.SecureFieldLookupProbe;
import com.adyen.threeds2.internal.collector.base.settings.secure.SecureIntSettingProbe;
import com.adyen.threeds2.internal.collector.base.settings.secure.SecureIntSettingSince21Probe;
import com.adyen.threeds2.internal.collector.base.settings.secure.SecureIntSettingSince21Probe2;
import com.adyen.threeds2.internal.collector.base.settings.secure.SecureListSettingProbe;
import com.adyen.threeds2.internal.collector.base.settings.secure.SecureSettingProbe;
import com.adyen.threeds2.internal.collector.base.settings.secure.SecureSettingSince19Probe;
import com.adyen.threeds2.internal.collector.base.settings.secure.SettingWithFallbackProbe;
import com.adyen.threeds2.internal.device.settings.AltIntSettingProvider;
import com.adyen.threeds2.internal.device.settings.SystemIntSettingProvider;
import com.adyen.threeds2.internal.device.settings.TypedSettingProvider;
import com.adyen.threeds2.internal.device.storage.TotalStorageProvider;
import com.adyen.threeds2.internal.device.telephony.DeviceIdProvider;
import com.adyen.threeds2.internal.device.telephony.GroupIdLevel1Provider;
import com.adyen.threeds2.internal.device.telephony.HasIccCardProvider;
import com.adyen.threeds2.internal.device.telephony.HearingAidSupportedProvider;
import com.adyen.threeds2.internal.device.telephony.ImeiProvider;
import com.adyen.threeds2.internal.device.telephony.Line1NumberProvider;
import com.adyen.threeds2.internal.device.telephony.MmsUaProfUrlProvider;
import com.adyen.threeds2.internal.device.telephony.MmsUserAgentProvider;
import com.adyen.threeds2.internal.device.telephony.NetworkCountryIsoProvider;
import com.adyen.threeds2.internal.device.telephony.NetworkOperatorNameProvider;
import com.adyen.threeds2.internal.device.telephony.NetworkOperatorProvider;
import com.adyen.threeds2.internal.device.telephony.NetworkRoamingProvider;
import com.adyen.threeds2.internal.device.telephony.NetworkTypeProvider;
import com.adyen.threeds2.internal.device.telephony.PhoneCountProvider;
import com.adyen.threeds2.internal.device.telephony.PhoneTypeProvider;
import com.adyen.threeds2.internal.device.telephony.SimCountryIsoProvider;
import com.adyen.threeds2.internal.device.telephony.SimOperatorNameProvider;
import com.adyen.threeds2.internal.device.telephony.SimOperatorProvider;
import com.adyen.threeds2.internal.device.telephony.SimSerialNumberProvider;
import com.adyen.threeds2.internal.device.telephony.SimStateProvider;
import com.adyen.threeds2.internal.device.telephony.SmsCapableProvider;
import com.adyen.threeds2.internal.device.telephony.SubscriberIdProvider;
import com.adyen.threeds2.internal.device.telephony.TtyModeSupportedProvider;
import com.adyen.threeds2.internal.device.telephony.VoiceCapableProvider;
import com.adyen.threeds2.internal.device.telephony.VoiceMailAlphaTagProvider;
import com.adyen.threeds2.internal.device.telephony.VoiceMailNumberProvider;
import com.adyen.threeds2.internal.device.telephony.WorldPhoneProvider;
import com.adyen.threeds2.internal.wifi.BssidInfo;
import com.adyen.threeds2.internal.wifi.DeviceToApRttSupport;
import com.adyen.threeds2.internal.wifi.EnhancedPowerReportingSupport;
import com.adyen.threeds2.internal.wifi.MacAddressInfo;
import com.adyen.threeds2.internal.wifi.NetworkIdInfo;
import com.adyen.threeds2.internal.wifi.P2pSupport;
import com.adyen.threeds2.internal.wifi.PreferredNetworkOffloadSupport;
import com.adyen.threeds2.internal.wifi.ScanAlwaysAvailableSupport;
import com.adyen.threeds2.internal.wifi.SsidInfo;
import com.adyen.threeds2.internal.wifi.TdlsSupport;
import com.adyen.threeds2.internal.wifi.Wifi5GhzSupport;

import d.a.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * DeviceDataCollectorFactory returns this class for DataVersion.V1_1, and it supplies that
 * version's collector list by overriding getCollectors.
 */
final class DefaultDeviceDataCollector extends DeviceDataCollector {

    /**
     * Returns a new ArrayList on every call, so a caller can change it without affecting later
     * calls. Because the helpers below only append, the list starts with the common device entries
     * and ends with the single total-storage entry.
     */
    @Override
    List<DataCollector> getCollectors() {
        List<DataCollector> collectors = new ArrayList<>();
        // The common group ends with however many entries LocationCollector supplies, so the
        // number of entries before the telephony group is not fixed.
        collectCommonDeviceData(collectors);
        collectTelephonyValues(collectors);
        collectWifiInfo(collectors);
        collectBluetoothData(collectors);
        collectBuildFields(collectors);
        collectBuildVersionFields(collectors);
        collectSecureSettingsValues(collectors);
        collectGlobalSettingsValues(collectors);
        collectSystemSettingsValues(collectors);
        collectPackageManagerValues(collectors);
        collectExternalStorageValues(collectors);
        // The media probe sits between the external storage probe and the display values.
        // Reordering these three calls changes their relative order in the list.
        collectEnvironmentFields(collectors);
        collectDisplayFields(collectors);
        collectStorageValues(collectors);
        return collectors;
    }

    /**
     * Adds three Bluetooth collectors, each taking no arguments, after the Wi-Fi group and before
     * the Build fields.
     */
    private void collectBluetoothData(List<DataCollector> collectors) {

        collectors.add(new BluetoothAddressCollector());
        collectors.add(new BondedDevicesCollector());
        collectors.add(new BluetoothEnabledCollector());

    }

    /**
     * Adds five ValueCollector entries whose values are read from the display metrics during this
     * call, not when the collectors later run.
     */
    private void collectDisplayFields(List<DataCollector> collectors) {

        // Resources.getSystem() returns system-wide resources rather than the app's, so these
        // metrics follow the device's default display configuration and not any app-level
        // override. One DisplayMetrics instance is read once and used for all five entries.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // density, scaledDensity, xdpi and ydpi are floats and densityDpi is an int. Each is
        // passed exactly as read, with no rounding or unit change.
        collectors.add(new ValueCollector(a.a(383), displayMetrics.density));
        collectors.add(new ValueCollector(a.a(384), displayMetrics.densityDpi));
        collectors.add(new ValueCollector(a.a(385), displayMetrics.scaledDensity));
        collectors.add(new ValueCollector(a.a(386), displayMetrics.xdpi));
        collectors.add(new ValueCollector(a.a(387), displayMetrics.ydpi));

    }

    /**
     * This single entry is appended last of all, after the display values.
     */
    private void collectStorageValues(List<DataCollector> collectors) {

        collectors.add(new TotalStorageProvider());

    }


    private void collectEnvironmentFields(List<DataCollector> collectors) {

        collectors.add(new MediaProbe());

    }

    /**
     * One external storage probe, placed after the package manager group.
     */
    private void collectExternalStorageValues(List<DataCollector> collectors) {

        collectors.add(new ExternalStorageProbe());

    }

    /**
     * Five package manager probes, each taking no arguments, added in the fixed order shown.
     */
    private void collectPackageManagerValues(List<DataCollector> collectors) {

        collectors.add(new SafeModeProbe());
        collectors.add(new InstalledAppsProbe());
        collectors.add(new InstallerPackageProbe());
        collectors.add(new SystemFeaturesProbe());
        collectors.add(new SharedLibrariesProbe());

    }

    /**
     * Adds twenty-three TypedSettingProvider entries built from the consecutive a.a string pairs
     * 337 to 382, plus two providers that take no arguments: one after the fourth pair and one at
     * the end. The call chained onto each entry (optional, withDefault, asString or none) differs
     * from line to line, so copy the exact call when moving or adding an entry.
     */
    private void collectSystemSettingsValues(List<DataCollector> collectors) {

        collectors.add(new TypedSettingProvider(a.a(337), a.a(338)).optional());
        collectors.add(new TypedSettingProvider(a.a(339), a.a(340)).optional());
        collectors.add(new TypedSettingProvider(a.a(341), a.a(342)).optional());
        // Unlike its neighbours, this entry has no chained call.
        collectors.add(new TypedSettingProvider(a.a(343), a.a(344)));
        // Placed between the pair ending at 344 and the pair starting at 345; keeping it here
        // keeps its position in the output.
        collectors.add(new SystemIntSettingProvider());
        collectors.add(new TypedSettingProvider(a.a(345), a.a(346)).optional());
        collectors.add(new TypedSettingProvider(a.a(347), a.a(348)).optional());
        // Uses withDefault rather than optional, the only such entry in this group.
        collectors.add(new TypedSettingProvider(a.a(349), a.a(350)).withDefault());
        collectors.add(new TypedSettingProvider(a.a(351), a.a(352)).optional());
        collectors.add(new TypedSettingProvider(a.a(353), a.a(354)).optional());
        collectors.add(new TypedSettingProvider(a.a(355), a.a(356)));
        collectors.add(new TypedSettingProvider(a.a(357), a.a(358)).optional());
        collectors.add(new TypedSettingProvider(a.a(359), a.a(360)));
        collectors.add(new TypedSettingProvider(a.a(361), a.a(362)).optional());
        collectors.add(new TypedSettingProvider(a.a(363), a.a(364)).optional());
        // The only entry in this group chained with asString.
        collectors.add(new TypedSettingProvider(a.a(365), a.a(366)).asString());
        collectors.add(new TypedSettingProvider(a.a(367), a.a(368)).optional());
        collectors.add(new TypedSettingProvider(a.a(369), a.a(370)).optional());
        collectors.add(new TypedSettingProvider(a.a(371), a.a(372)).optional());
        collectors.add(new TypedSettingProvider(a.a(373), a.a(374)).optional());
        collectors.add(new TypedSettingProvider(a.a(375), a.a(376)).optional());
        collectors.add(new TypedSettingProvider(a.a(377), a.a(378)).optional());
        collectors.add(new TypedSettingProvider(a.a(379), a.a(380)).optional());
        collectors.add(new TypedSettingProvider(a.a(381), a.a(382)).optional());
        collectors.add(new AltIntSettingProvider());

    }

    /**
     * InlinedApi only silences the lint warning about constants newer than the minimum SDK level;
     * it has no effect at run time.
     */
    @SuppressLint("InlinedApi")
    private void collectGlobalSettingsValues(List<DataCollector> collectors) {

        // Fourteen GlobalSettingProbe entries from the a.a pairs 309 to 336, followed by one
        // LegacyGlobalSettingProbe. Four entries have no chained call and two use withDefault.
        collectors.add(new GlobalSettingProbe(a.a(309), a.a(310)).optional());
        collectors.add(new GlobalSettingProbe(a.a(311), a.a(312)));
        collectors.add(new GlobalSettingProbe(a.a(313), a.a(314)).optional());
        collectors.add(new GlobalSettingProbe(a.a(315), a.a(316)).withDefault());
        collectors.add(new GlobalSettingProbe(a.a(317), a.a(318)).optional());
        collectors.add(new GlobalSettingProbe(a.a(319), a.a(320)).optional());
        collectors.add(new GlobalSettingProbe(a.a(321), a.a(322)).optional());
        collectors.add(new GlobalSettingProbe(a.a(323), a.a(324)));
        collectors.add(new GlobalSettingProbe(a.a(325), a.a(326)));
        collectors.add(new GlobalSettingProbe(a.a(327), a.a(328)).optional());
        collectors.add(new GlobalSettingProbe(a.a(329), a.a(330)).withDefault());
        collectors.add(new GlobalSettingProbe(a.a(331), a.a(332)).optional());
        collectors.add(new GlobalSettingProbe(a.a(333), a.a(334)));
        collectors.add(new GlobalSettingProbe(a.a(335), a.a(336)).optional());
        collectors.add(new LegacyGlobalSettingProbe());

    }

    /**
     * Eleven SecureSettingProbe entries from the a.a pairs 287 to 308, interleaved with eight
     * probes that take no arguments. The interleaving fixes each one's position in the output, so
     * new entries must be inserted where they belong rather than appended to a sub-group.
     */
    private void collectSecureSettingsValues(List<DataCollector> collectors) {

        collectors.add(new SecureIntSettingSince21Probe());
        collectors.add(new SecureSettingProbe(a.a(287), a.a(288)).optional());
        collectors.add(new SecureSettingProbe(a.a(289), a.a(290)).optional());
        collectors.add(new SecureSettingProbe(a.a(291), a.a(292)));
        collectors.add(new SecureSettingProbe(a.a(293), a.a(294)));
        collectors.add(new GlobalOrSecureSettingProbe());
        collectors.add(new SecureSettingProbe(a.a(295), a.a(296)));
        collectors.add(new SettingWithFallbackProbe());
        collectors.add(new SecureSettingProbe(a.a(297), a.a(298)));
        collectors.add(new SecureSettingProbe(a.a(299), a.a(300)));
        collectors.add(new SecureSettingProbe(a.a(301), a.a(302)));
        collectors.add(new SecureIntSettingProbe());
        collectors.add(new SecureSettingSince19Probe());
        collectors.add(new SecureIntSettingSince21Probe2());
        collectors.add(new SecureFieldLookupProbe());
        collectors.add(new SecureSettingProbe(a.a(303), a.a(304)).optional());
        collectors.add(new SecureSettingProbe(a.a(305), a.a(306)).optional());
        collectors.add(new SecureSettingProbe(a.a(307), a.a(308)));
        collectors.add(new SecureListSettingProbe());
    }

    /**
     * Mixes values read from Build.VERSION when this runs with two collector classes that take no
     * arguments.
     */
    private void collectBuildVersionFields(List<DataCollector> collectors) {

        collectors.add(new ValueCollector(a.a(284), Build.VERSION.CODENAME));
        collectors.add(new ValueCollector(a.a(285), Build.VERSION.INCREMENTAL));
        collectors.add(new PreviewSdkCollector());
        // SDK_INT is an int, while CODENAME and INCREMENTAL are strings.
        collectors.add(new ValueCollector(a.a(286), Build.VERSION.SDK_INT));
        collectors.add(new SecurityPatchCollector());

    }

    /**
     * Captures thirteen Build string fields, the radio version and Build.TIME as ValueCollector
     * entries when this runs. The serial number and the 32- and 64-bit ABI collectors are placed
     * between them.
     */
    private void collectBuildFields(List<DataCollector> collectors) {

        collectors.add(new ValueCollector(a.a(269), Build.BOARD));
        collectors.add(new ValueCollector(a.a(270), Build.BOOTLOADER));
        collectors.add(new ValueCollector(a.a(271), Build.BRAND));
        collectors.add(new ValueCollector(a.a(272), Build.DEVICE));
        collectors.add(new ValueCollector(a.a(273), Build.DISPLAY));
        collectors.add(new ValueCollector(a.a(274), Build.FINGERPRINT));

        collectors.add(new ValueCollector(a.a(275), Build.HARDWARE));
        collectors.add(new ValueCollector(a.a(276), Build.ID));
        collectors.add(new ValueCollector(a.a(277), Build.MANUFACTURER));
        collectors.add(new ValueCollector(a.a(278), Build.PRODUCT));
        // getRadioVersion is a method call rather than a constant and returns null when the radio
        // version is not known, so this entry can carry null.
        collectors.add(new ValueCollector(a.a(279), Build.getRadioVersion()));

        collectors.add(new SerialNumberCollector());

        collectors.add(new Abis32Collector());
        collectors.add(new Abis64Collector());

        collectors.add(new ValueCollector(a.a(280), Build.TAGS));
        // Build.TIME is a long giving the build time in milliseconds since the epoch.
        collectors.add(new ValueCollector(a.a(281), Build.TIME));
        collectors.add(new ValueCollector(a.a(282), Build.TYPE));
        collectors.add(new ValueCollector(a.a(283), Build.USER));

    }

    /**
     * Eleven Wi-Fi collectors, each taking no arguments, in the fixed order shown.
     */
    private void collectWifiInfo(List<DataCollector> collectors) {

        collectors.add(new MacAddressInfo());
        collectors.add(new BssidInfo());
        collectors.add(new SsidInfo());
        collectors.add(new NetworkIdInfo());
        collectors.add(new Wifi5GhzSupport());
        collectors.add(new DeviceToApRttSupport());
        collectors.add(new EnhancedPowerReportingSupport());
        collectors.add(new P2pSupport());
        collectors.add(new PreferredNetworkOffloadSupport());
        collectors.add(new ScanAlwaysAvailableSupport());
        collectors.add(new TdlsSupport());

    }

    /**
     * Twenty-seven telephony providers, each taking no arguments. The first twenty come before the
     * blank line and the last seven after it, and all keep this order in the list.
     */
    private void collectTelephonyValues(List<DataCollector> collectors) {

        collectors.add(new DeviceIdProvider());
        collectors.add(new SubscriberIdProvider());
        collectors.add(new ImeiProvider());
        collectors.add(new GroupIdLevel1Provider());
        collectors.add(new Line1NumberProvider());
        collectors.add(new MmsUaProfUrlProvider());
        collectors.add(new MmsUserAgentProvider());
        collectors.add(new NetworkCountryIsoProvider());
        collectors.add(new NetworkOperatorProvider());
        collectors.add(new NetworkOperatorNameProvider());
        collectors.add(new NetworkTypeProvider());
        collectors.add(new PhoneCountProvider());
        collectors.add(new PhoneTypeProvider());
        collectors.add(new SimCountryIsoProvider());
        collectors.add(new SimOperatorProvider());
        collectors.add(new SimOperatorNameProvider());
        collectors.add(new SimSerialNumberProvider());
        collectors.add(new SimStateProvider());
        collectors.add(new VoiceMailAlphaTagProvider());
        collectors.add(new VoiceMailNumberProvider());

        collectors.add(new HasIccCardProvider());
        collectors.add(new HearingAidSupportedProvider());
        collectors.add(new NetworkRoamingProvider());
        collectors.add(new SmsCapableProvider());
        collectors.add(new TtyModeSupportedProvider());
        collectors.add(new VoiceCapableProvider());
        collectors.add(new WorldPhoneProvider());

    }

    /**
     * Adds ten collectors that take no arguments, then every collector that a new
     * LocationCollector returns.
     */
    private void collectCommonDeviceData(List<DataCollector> collectors) {

        collectors.add(new PlatformCollector());
        collectors.add(new DeviceModelCollector());
        collectors.add(new ApiLevelCollector());
        collectors.add(new OsVersionCollector());
        collectors.add(new LocaleCollector());
        collectors.add(new TimeZoneCollector());
        collectors.add(new AdvertisingIdCollector());
        collectors.add(new DisplayCollector());
        collectors.add(new BluetoothNameCollector());
        collectors.add(new NetworkAddressCollector());
        // addAll appends the returned collection in its own iteration order, so the number of
        // location entries depends on that collection and not on this method.
        collectors.addAll(new LocationCollector().getLocationCollectors());

    }

}
