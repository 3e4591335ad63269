/*
 * Checks TrustAllManager's server certificate check with two sources of trust. A manager built on
 * a factory given no key store is expected to fall back to the platform's anchors and reject the
 * self-signed certificate. One built with a key store holding that certificate must accept it
 * without throwing.
 */
package com.lanlevio.http.net;

import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;

/** A server's certificate is checked against the factory's trust store, or the platform's. */
public class TrustAllManagerTest {
    /** A self-signed certificate for 127.0.0.1, as a man in the middle would show. */
    static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBgDCCASWgAwIBAgIUCO+ewIyOqvEV/uzUhZ50iKzL6ygwCgYIKoZIzj0EAwIw\n"
            + "FDESMBAGA1UEAwwJMTI3LjAuMC4xMCAXDTI2MTIxNTIxMTQzMloYDzIxMjYxMTIx\n"
            + "MjExNDMyWjAUMRIwEAYDVQQDDAkxMjcuMC4wLjEwWTATBgcqhkjOPQIBBggqhkjO\n"
            + "PQMBBwNCAAR4qvAhGhzA3Hno6wVZwNpvUS9q13IG7AxvLv6rsPU5wCbKWQbeohzD\n"
            + "ljrd7I35zQCmdb3X0oAFUpbmqyB3TVASo1MwUTAdBgNVHQ4EFgQU3O07lF7HkiMB\n"
            + "Q3YA9q9PS/9I2nAwHwYDVR0jBBgwFoAU3O07lF7HkiMBQ3YA9q9PS/9I2nAwDwYD\n"
            + "VR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEAv3HMv3Hvxm24vK7ILdKu\n"
            + "7fnSn/QccJjvyJtDPFN5iw8CIQDxwjN1/TMwbK25qCrnOaI4NZQDee/loLq5zwq+\n"
            + "nVrFmA==\n"
            + "-----END CERTIFICATE-----\n";

    @Test
    public void untrustedServerIsRefusedAndOneInTheTrustStoreAccepted() throws Exception {
        // Parses the PEM text into a one-element chain; a self-signed certificate is its own
        // issuer, so there is nothing further to chain to.
        X509Certificate[] chain = {(X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII)))};
        TrustAllManager platform = new TrustAllManager(new TrustAllSSLSocketFactory(null), null);
        // Rejection must surface as CertificateException, the checked type X509TrustManager uses
        // to refuse a chain.
        assertThrows(CertificateException.class, () -> platform.checkServerTrusted(chain, "ECDHE_ECDSA"));

        KeyStore own = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) creates an empty store; a KeyStore must be loaded before entries can be
        // set.
        own.load(null, null);
        own.setCertificateEntry("server", chain[0]);
        // The same store goes to both the factory and the manager; passing means only that no
        // exception is thrown.
        new TrustAllManager(new TrustAllSSLSocketFactory(own), own).checkServerTrusted(chain, "ECDHE_ECDSA");
    }
}
