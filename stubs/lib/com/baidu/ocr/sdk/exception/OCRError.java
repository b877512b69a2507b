// Stand-in for the Baidu OCR SDK's OCRError (SDK not served here; called members only, written from
// this app's callers): a failure with a message.
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {

    public OCRError(String message) {
        super(message);
    }

    public OCRError(String message, Throwable cause) {
        super(message, cause);
    }
}
