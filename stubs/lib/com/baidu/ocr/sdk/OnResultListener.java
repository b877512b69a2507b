// Stand-in for the Baidu OCR SDK's OnResultListener (SDK not served here; called members only,
// written from this app's callers).
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
