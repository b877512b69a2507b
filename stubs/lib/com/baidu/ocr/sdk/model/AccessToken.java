// Stand-in for the Baidu OCR SDK's AccessToken (SDK not served here; called members only, written
// from this app's callers): the token string.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String mAccessToken;

    public AccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }
}
