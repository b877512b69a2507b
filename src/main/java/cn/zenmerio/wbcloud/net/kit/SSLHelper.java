/*
 * Builds a TLS socket factory that takes its trust decisions only from a BKS trust store read from
 * the app's assets, so server certificates must chain to one stored there. The steps run in order:
 * load the store, close the asset stream, initialise a default-algorithm TrustManagerFactory from
 * the store, then create an SSLContext with those trust managers and no client key managers. The
 * caught checked exceptions are printed, and in that case the method returns null, so callers must
 * handle a null factory.
 */
package cn.zenmerio.wbcloud.net.kit;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SSLHelper {

    private static final String KEY_STORE_TYPE_BKS = "bks";
    public static final String KEY_STORE_PASSWORD = "<KEY_STORE_PASSWORD>";// 客户端密钥

    private static final String KEY_STORE_TRUST_PATH = "client.truststore"; // 证书名称
    private static final String KEY_STORE_TRUST_PASSWORD = "<KEY_STORE_TRUST_PASSWORD>"; // 证书密码

    public static SSLSocketFactory getSSLSocketFactory(Context context) {

        SSLSocketFactory sslSocketFactory = null;
        KeyStore trustStore = null;
        try {
            trustStore = KeyStore.getInstance(KEY_STORE_TYPE_BKS);
            InputStream inputStream = context.getResources().getAssets().open(KEY_STORE_TRUST_PATH);
            try {
                trustStore.load(inputStream, KEY_STORE_TRUST_PASSWORD.toCharArray());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 用我们之前的KeyStore实例初始化TrustManagerFactory,这样tmf就会信任证书库中的证书
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustStore);

            SSLContext ctx = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom selects
            // the default source.
            ctx.init(null, trustManagerFactory.getTrustManagers(), null);
            sslSocketFactory = ctx.getSocketFactory();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sslSocketFactory;

    }
}
