package com.selsavex.home;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

/**
 * A phone trusts its cloud's file host: the backend stand-in's HTTPS file host is trusted in this
 * JVM as the app command's phone and the tests need it (the app fetches firmware as
 * "https://" + fileUrl).
 */
public final class FileHostTrust {

    private FileHostTrust() {
    }

    /**
     * Makes this JVM trust the stand-in's HTTPS file host: its certificate, fetched over the plain
     * loopback host (base, e.g. http://127.0.0.1:18080), becomes the trust store.
     */
    public static void trust(String base) throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        try (InputStream in = new URL(base + "/tls/certificate").openStream()) {
            trust.setCertificateEntry("backend-files", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        File file = File.createTempFile("backend-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trust.store(out, "trust".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "trust");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
