package cn.zenmerio.wbcloud.net.kit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 通过不安全的HostnameVerifier的验证方法
 */

public class UnSafeHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {

        return true;
    }
}
