/*
 * Reports the user's primary locale as a language tag. The platform level picks the API used both
 * to read the locale and to format it.
 */
package com.adyen.threeds2.internal.collector.device;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.DataCollector;

import java.util.Locale;

/**
 * The user's current locale setting as a language tag.
 */

public final class LocaleCollector implements DataCollector {

    private static final String TAG = d.a.a.a.a(423);

    @Override
    public String getName() {
        return d.a.a.a.a(421);
    }

    @Override
    public Object collect(Context context) {
        return getLocaleTag(context);
    }

    public String getLocaleTag(Context context) {
        Configuration config = context.getResources().getConfiguration();
        final Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a configuration holds a list of locales. Entry 0 is the user's top
            // preference and replaces the deprecated config.locale field.
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        // toLanguageTag exists from API 21. Earlier platforms format the language and country with
        // a fixed pattern, using Locale.ENGLISH so the formatting itself is not localized.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return locale.toLanguageTag();
        } else {
            // Builds the tag from the language and the country.
            String langTag = String.format(Locale.ENGLISH, d.a.a.a.a(422), locale.getLanguage(), locale.getCountry());
            return langTag;
        }
    }
}
