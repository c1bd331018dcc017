/*
 * Turns a Base64 text certificate into an X509Certificate. Every failure comes out as
 * CertificateException.
 */
package com.adyen.threeds2.internal.security.certificate;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class CertificateParser {

    private CertificateParser() {
    }

    /**
     * Reads an X.509 certificate from its Base64 DER encoding.
     */
    public static X509Certificate parse(String certificate) throws CertificateException {
        byte[] der;
        try {
            // Malformed Base64 raises IllegalArgumentException, which is wrapped so that callers
            // handle a single exception type.
            der = Base64.decode(certificate, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new CertificateException(e);
        }
        // The factory returns a generic Certificate, which the cast narrows to X.509. Bytes that
        // aren't a valid DER certificate throw CertificateException.
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
    }
}
