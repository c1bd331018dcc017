/*
 * Builds a DirectoryServer either from a built-in table or from the SDK configuration.
 * getDirectoryServer sends a non-empty id to getDirectoryServerById, which takes the JSON text
 * that DirectoryServerNames holds for that id. Otherwise it calls getDirectoryServerFromConfig,
 * which reads the id and an encoded public key from the config and decodes the key into JSON
 * through KeyCodec. Both paths end in parseDirectoryServer, which may add the id to the JSON
 * before DirectoryServer.fromJson builds the result.
 */
package com.adyen.threeds2.internal.directory;

import com.adyen.threeds2.internal.security.server.DirectoryServer;
import com.adyen.threeds2.internal.error.ParameterError;
import com.adyen.threeds2.internal.error.SdkError;
import com.adyen.threeds2.internal.util.Checks;
import com.adyen.threeds2.internal.util.KeyCodec;
import com.adyen.threeds2.parameters.ConfigParameters;
import com.adyen.threeds2.util.AdyenConfigParameters;

import org.json.JSONException;
import org.json.JSONObject;

import strings.encoded.pool.StringPool;

public final class DirectoryServerLoader {

    /**
     * @param directoryServerId directory server id; when null or empty, the config parameters are used.
     * @param configParameters  sdk configuration, used only if directoryServerId is not set.
     * @return a {@link DirectoryServer} for the given id.
     */
    public static DirectoryServer getDirectoryServer(final String directoryServerId, final ConfigParameters configParameters) {
        return (directoryServerId == null || directoryServerId.isEmpty())
               ? getDirectoryServerFromConfig(configParameters)
               : getDirectoryServerById(directoryServerId);
    }

    private static DirectoryServer getDirectoryServerFromConfig(final ConfigParameters config) {
        // A null config fails with the CONFIG_PARAMETERS error before either parameter is read.
        Checks.requireNonNull(config, ParameterError.CONFIG_PARAMETERS);

        final String directoryServerId = AdyenConfigParameters.getParamValue(config, AdyenConfigParameters.DIRECTORY_SERVER_ID);
        final String publicKey = AdyenConfigParameters.getParamValue(config, AdyenConfigParameters.DIRECTORY_SERVER_PUBLIC_KEY);
        // A JSON error from decoding or conversion becomes UNKNOWN_DIRECTORY_SERVER with the cause
        // kept. An IllegalArgumentException from this block is reported as a CONFIG_PARAMETERS
        // error without a cause.
        try {
            final JSONObject jsonObject = KeyCodec.getInstance().decodePublicKey(publicKey);
            return parseDirectoryServer(jsonObject, directoryServerId);
        } catch (JSONException e) {
            throw SdkError.UNKNOWN_DIRECTORY_SERVER.toException(e);
        } catch (IllegalArgumentException e) {
            throw ParameterError.CONFIG_PARAMETERS.toException();
        }
    }

    private static DirectoryServer getDirectoryServerById(final String directoryServerId) {
        Checks.requireNonNull(directoryServerId, ParameterError.DIRECTORY_SERVER_ID);

        // Throws UNKNOWN_DIRECTORY_SERVER for ids that are not in the table, so only known ids
        // reach the JSON parse.
        final String parameters = DirectoryServerNames.resolveName(directoryServerId);
        try {
            return parseDirectoryServer(new JSONObject(parameters), directoryServerId);
        } catch (JSONException e) {
            throw SdkError.UNKNOWN_DIRECTORY_SERVER.toException(e);
        }
    }

    private static DirectoryServer parseDirectoryServer(final JSONObject json, final String directoryServerId) throws JSONException {
        // The given json is changed in place. When it lacks the key pooled at 567, the id is
        // written under the key pooled at 568 before conversion.
        if (!json.has(StringPool.get(567))) {
            json.put(StringPool.get(568), directoryServerId);
        }
        return DirectoryServer.fromJson(json);
    }
}
