/*
 * Collects device data for every data version once, when the manager is created, and afterwards
 * only serves the stored JSON for a version. create switches to the application context, and the
 * constructor runs collectData for each version. collectData gets the collector list from the
 * factory, runs each collector, and sorts the results into a data object and an errors object. The
 * caller's warnings are attached to each version's object, and getData never collects again.
 */
package com.adyen.threeds2.internal.devicedata;

import static com.adyen.threeds2.internal.error.SdkError.DEVICE_DATA_FAILURE;

import android.content.Context;

import com.adyen.threeds2.Warning;
import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;
import com.adyen.threeds2.parameters.ConfigParameters;
import com.adyen.threeds2.util.AdyenConfigParameters;

import d.a.a.a;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceDataManager {

    /**
     * Device data per version
     */
    private final Map<DataVersion, JSONObject> dataByVersion = new LinkedHashMap<>();

    private DeviceDataManager(Context context, ConfigParameters configParameters, List<Warning> warnings) {
        // One JSONArray is built here, and that same instance is put into every version's object.
        JSONArray warningsJson = warningsToJson(warnings);

        for (DataVersion dataVersion : DataVersion.all()) {
            try {
                JSONObject dataObject = collectData(context, dataVersion, configParameters);
                dataObject.put(a.a(264), warningsJson);
                dataByVersion.put(dataVersion, dataObject);
            } catch (JSONException jsonException) {
                // A JSONException for any version aborts the whole constructor, so no manager is
                // left holding partial data. Other runtime exceptions, including the factory's,
                // are not caught here and propagate unchanged.
                throw DEVICE_DATA_FAILURE.toException(jsonException);
            }
        }
    }

    public static DeviceDataManager create(Context context, ConfigParameters configParameters, List<Warning> warnings) {
        // Keeping the application context rather than the one passed in stops the manager from
        // holding on to a shorter-lived context such as an Activity.
        Context appContext = context.getApplicationContext();
        return new DeviceDataManager(appContext, configParameters, warnings);
    }

    public JSONObject getData(DataVersion version) {
        // A version reported as unsupported fails here even if data for it was stored.
        if (!version.isSupported()) {
            throw DEVICE_DATA_FAILURE.toException();
        }
        JSONObject json = dataByVersion.get(version);
        if (json == null) {
            throw DEVICE_DATA_FAILURE.toException();
        }
        return json;
    }

    private JSONObject collectData(Context context, DataVersion version, ConfigParameters configParameters) throws JSONException {
        JSONObject data = new JSONObject();
        JSONObject jsonData = new JSONObject();
        JSONObject jsonErrors = new JSONObject();

        DeviceDataCollector collector = DeviceDataCollectorFactory.createCollector(version);

        List<DataCollector> dataCollectors = collector.getDataCollectors();
        Collection<String> blockedParameters = AdyenConfigParameters.getParamValues(configParameters,
                AdyenConfigParameters.DEVICE_PARAMETER_BLOCK_LIST);
        for (DataCollector dataCollector : dataCollectors) {
            String name = dataCollector.getName();
            // A null block list blocks nothing. A blocked name is never collected; it gets the
            // restriction error code instead of a value.
            if (blockedParameters != null && blockedParameters.contains(name)) {
                jsonErrors.put(name, CollectorException.ErrorCode.MARKET_OR_REGIONAL_RESTRICTION.getCode());
                continue;
            }
            try {
                Object value = dataCollector.collect(context);
                // org.json removes a key when put is given null, so empty results are stored as
                // the a.a(265) placeholder, which keeps every collected name present. For example,
                // "" or an empty JSONArray becomes the placeholder, while 0 or false is stored as
                // is.
                if (isEmptyValue(value)) {
                    jsonData.put(name, a.a(265));
                } else {
                    jsonData.put(name, value);
                }
            } catch (CollectorException e) {
                // do not fail, but record the error code
                jsonErrors.put(name, e.getErrorCode());
            }
        }

        // The result always has three entries: the version, the collected values and the per-name
        // error codes. The warnings array is added later by the constructor.
        data.put(a.a(266), version.getVersion());
        data.put(a.a(267), jsonData);
        data.put(a.a(268), jsonErrors);
        return data;
    }

    private JSONArray warningsToJson(List<Warning> warnings) {
        JSONArray warningsJson = new JSONArray();
        for (Warning warning : warnings) {
            warningsJson.put(warning.getID());
        }
        return warningsJson;
    }

    /**
     * Treats null, an empty string, an empty JSONArray and an empty JSONObject as empty; every
     * other value, including JSONObject.NULL, counts as present.
     */
    private boolean isEmptyValue(Object value) {
        if (value == null) return true;
        if (value instanceof String && ((String) value).isEmpty()) return true;
        if (value instanceof JSONArray && ((JSONArray) value).length() == 0) return true;
        if (value instanceof JSONObject && ((JSONObject) value).length() == 0) return true;
        return false;
    }

}
