/*
 * X509 trust manager that hands every check to the platform's default trust manager, built over
 * the given KeyStore. TrustAllSSLSocketFactory creates it and installs it in its own SSLContext.
 * Server chains for sockets from that factory are therefore checked against the KeyStore's
 * certificates.
 */
package com.lanlevio.http.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates against the factory's trust store, or the platform's when it is null.
 */
class TrustAllManager implements X509TrustManager {
    final TrustAllSSLSocketFactory factory;
    private final X509TrustManager trustStore;
    /**
     * Initializing the factory with a null KeyStore makes it use the platform's default trust
     * anchors. The first manager it returns is cast to X509TrustManager, and the cast throws
     * ClassCastException if it is not one.
     */
    TrustAllManager(TrustAllSSLSocketFactory factory, KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        this.factory = factory;
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keyStore);
        this.trustStore = (X509TrustManager) trustManagers.getTrustManagers()[0];
    }
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustStore.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Throws CertificateException when the chain does not lead to a certificate in the trust
        // store, which aborts the TLS handshake.
        trustStore.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return trustStore.getAcceptedIssuers();
    }

}
