/*
 * Small file and stream helpers, grouped as nested classes.
 */
package cn.zenmerio.mvplibrary.kit;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class Kits {

    public static class FileKit {

        /**
         * Creates the folder that will hold the file at filePath.
         */
        public static boolean makeDirs(String filePath) {
            if (filePath == null) {
                return false;
            }
            // Only the parent folder is created; the last path part is treated as the file name.
            File folder = new File(filePath).getParentFile();
            // True when the path has no parent, when the folder already exists, or when mkdirs
            // makes it; for example, "a/b/c.apk" creates "a/b".
            return folder == null || folder.isDirectory() || folder.mkdirs();
        }
    }

    public static class IO {

        public static void close(Closeable closeable) {
            if (closeable == null) {
                return;
            }
            // A failing close is swallowed, so this can sit in a finally block without its own
            // try.
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
