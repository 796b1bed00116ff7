/*
 * Replaces the process-wide defaults of HttpsURLConnection, so connections opened after trust()
 * accept any server certificate chain and any host name.
 */
package com.normevo.kwhttp;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 调试用:让 HttpsURLConnection 接受所有证书和主机名
 */
public class TrustAllSSlCertificateUtils {

    public static void trust() {
        // Both check methods return without throwing, which is how a trust manager accepts a
        // chain; the empty issuer array names no accepted authorities.
        TrustManager[] trustAll = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAll, new SecureRandom());
            // Connections take the default factory when they are created, so this affects only
            // connections opened after the call.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        } catch (Exception e) {
            AwHttpLog.log(e);
        }
    }
}
