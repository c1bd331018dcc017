/*
 * Resolves the X.509 certificates for a directory server. getCertificates chooses where the id
 * comes from: a non-empty explicit id is used as given, and otherwise the id is read from the
 * config parameters. Either way, parseCertificates asks DirectoryServerIds for the encoded strings
 * registered under that id and parses each one with CertificateParser. An unknown id or any
 * unparsable entry surfaces as an UNKNOWN_DIRECTORY_SERVER error.
 */
package com.adyen.threeds2.internal.directory;

import com.adyen.threeds2.internal.security.certificate.CertificateParser;
import com.adyen.threeds2.internal.error.ParameterError;
import com.adyen.threeds2.internal.error.SdkError;
import com.adyen.threeds2.internal.util.Checks;
import com.adyen.threeds2.parameters.ConfigParameters;
import com.adyen.threeds2.util.AdyenConfigParameters;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class DirectoryServerCertificates {

    /**
     * @param directoryServerId directory server id; when null or empty, the id is read from the config parameters.
     * @param configParameters  config parameters.
     * @return list of {@link X509Certificate} for the given directory server.
     */
    public static List<X509Certificate> getCertificates(final String directoryServerId,
                                                        final ConfigParameters configParameters) {
        // An empty string counts as absent, so "" takes the config branch exactly like null.
        return (directoryServerId == null || directoryServerId.isEmpty())
               ? getCertificatesFromConfig(configParameters)
               : getCertificatesById(directoryServerId);
    }

    private static List<X509Certificate> getCertificatesFromConfig(final ConfigParameters config) {
        // A null config is rejected with the CONFIG_PARAMETERS error before any lookup is made.
        Checks.requireNonNull(config, ParameterError.CONFIG_PARAMETERS);
        final String directoryServerId = AdyenConfigParameters.getParamValue(config, AdyenConfigParameters.DIRECTORY_SERVER_ID);
        return parseCertificates(directoryServerId);
    }

    private static List<X509Certificate> getCertificatesById(final String directoryServerId) {
        Checks.requireNonNull(directoryServerId, ParameterError.DIRECTORY_SERVER_ID);
        return parseCertificates(directoryServerId);
    }

    private static List<X509Certificate> parseCertificates(final String directoryServerId) {
        final List<X509Certificate> certificates = new ArrayList<>();
        // For an unknown or null id the lookup throws before the loop runs, so nothing is parsed
        // in that case.
        for (String certificate : DirectoryServerIds.getDirectoryServerIds(directoryServerId)) {
            try {
                certificates.add(CertificateParser.parse(certificate));
            } catch (CertificateException e) {
                // The first failing entry aborts the whole call, so certificates already parsed
                // are dropped; the parser's exception is kept as the cause.
                throw SdkError.UNKNOWN_DIRECTORY_SERVER.toException(e);
            }
        }
        return certificates;
    }
}
