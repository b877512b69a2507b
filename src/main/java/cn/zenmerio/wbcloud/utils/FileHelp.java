package cn.zenmerio.wbcloud.utils;

import cn.zenmerio.mvplibrary.kit.FileUtil;
import cn.bradelin.baselibrary.kits.AppKit;

public class FileHelp {

    /**
     * Makes sure the app's folders exist.
     */
    public static void initPath() {
        FileUtil.initPath(AppKit.getContext());
    }
}
