package cn.zenmerio.mvplibrary.kit;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's folders (under its external files folder, or its internal one when there is no
 * external storage) and file encoding helpers.
 */
public class FileUtil {

    /** Folder the downloaded APKs go to. */
    public static String DOWNLOAD_PATH;
    /** Folder of the log files. */
    public static String LOG_PATH;

    public static void initPath(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        DOWNLOAD_PATH = makeDir(new File(root, "download"));
        LOG_PATH = makeDir(new File(root, "log"));
    }

    private static String makeDir(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The file's bytes as one line of Base64.
     */
    public static String encodeBase64File(String path) throws Exception {
        return Base64.encodeToString(readBytes(new File(path)), Base64.NO_WRAP);
    }

    private static byte[] readBytes(File file) throws IOException {
        byte[] buffer = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            while (offset < buffer.length && (read = in.read(buffer, offset, buffer.length - offset)) != -1) {
                offset += read;
            }
        }
        return buffer;
    }
}
