/*
 * Reads the integer Settings.Secure entry named by EncodedStrings.decode(471) on API 21 and above.
 * It uses the same LOLLIPOP gate and null-on-missing handling as SecureIntSettingSince21Probe.
 */
package com.adyen.threeds2.internal.collector.base.settings.secure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

import strings.encoded.table.EncodedStrings;

public class SecureIntSettingSince21Probe2 implements DataCollector {
	@Override
	public Object collect(Context context) throws CollectorException {
		return readSetting(context);
	}

	public Integer readSetting(Context context) throws CollectorException {
		// Below LOLLIPOP the read is skipped, and the exception marks the value as unsupported
		// rather than absent.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
		} else {

			try {
				return Settings.Secure.getInt(context.getContentResolver(), EncodedStrings.decode(471));
			} catch (Settings.SettingNotFoundException e) {
				// Absent or non-integer settings are returned as null.
				return null;
			}
		}
	}

	@Override
	public String getName() {
		return EncodedStrings.decode(470);
	}
}
