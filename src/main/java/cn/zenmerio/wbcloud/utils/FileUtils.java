package cn.zenmerio.wbcloud.utils;

import android.content.Context;
import android.util.Base64;

import cn.zenmerio.mvplibrary.kit.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The app's own external files folder (no storage permission needed), or its internal one.
     */
    public static String getFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The one file the ID-card camera writes each capture to.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * Writes the decoded bytes of base64 to savePath.
     */
    public static void decoderBase64File(String base64, String savePath) throws Exception {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        try (OutputStream out = new FileOutputStream(savePath)) {
            out.write(bytes);
        }
    }

    public static String encodeBase64File(String path) throws Exception {
        return FileUtil.encodeBase64File(path);
    }
}
