// Stand-in for the Baidu OCR UI's CameraNativeHelper (SDK not served here; called members only,
// written from this app's callers). The stand-in camera holds no native resources, so release() has
// nothing to free.
package com.baidu.ocr.ui.camera;

public class CameraNativeHelper {

    private CameraNativeHelper() {
    }

    public static void release() {
    }
}
