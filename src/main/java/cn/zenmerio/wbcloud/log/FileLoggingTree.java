package cn.zenmerio.wbcloud.log;

import android.util.Log;

import cn.zenmerio.mvplibrary.kit.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Appends every log line to one file a day in FileUtil.LOG_PATH. Logging never fails the caller:
 * lines that cannot be written are dropped.
 */
public class FileLoggingTree extends Timber.Tree {

    private static final String LEVELS = "??VDIWEA";

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        if (FileUtil.LOG_PATH == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        char level = priority >= Log.VERBOSE && priority <= Log.ASSERT ? LEVELS.charAt(priority) : '?';
        try (Writer writer = new FileWriter(new File(FileUtil.LOG_PATH, "log-" + day + ".txt"), true)) {
            writer.write(time + " " + level + "/" + tag + ": " + message + "\n");
        } catch (Exception ignored) {
        }
    }
}
