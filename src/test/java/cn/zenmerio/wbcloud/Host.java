package cn.zenmerio.wbcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.sharedpreference.NetworkSettingSp;
import trainingserver.TrainingServer;

/** The host's part under Robolectric: server address, launching activities, reading the screen. */
public final class Host {
    private Host() {
    }

    /** Points the app at the server through its own server-address setting, as the login dialog does. */
    public static void useServer(TrainingServer server) throws ReflectiveOperationException {
        NetworkSettingSp.put(ApplicationProvider.getApplicationContext(), server.baseUrl());
        Api.getInstance().init();
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts an activity the way the system would, and brings it to the resumed state. */
    public static <T extends Activity> T launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            enableClicks();
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife's click debouncing keeps a static flag that a posted runnable sets again; a test that
     * ends before that runnable runs would leave clicks off for the tests after it.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launcher() {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Logs in through the login screen and returns the screen it opens (the main menu). */
    public static Activity login(String account, String password) {
        Activity login = launcher();
        ((android.widget.EditText) login.findViewById(R.id.tx_username)).setText(account);
        ((android.widget.EditText) login.findViewById(R.id.tx_password)).setText(password);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        Activity next = next(login);
        waitFor(() -> false, 300);
        return next;
    }

    /** The activity that {@code from} started last, launched; null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) { // e.g. a permission request
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent == null ? null : launch(intent);
    }

    /**
     * Clicks a view and runs the main looper: ButterKnife's click debouncing re-enables clicks from a
     * posted runnable, which must run before the next click.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 30_000);
    }

    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The texts the window shows, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the window into a PNG (needs native graphics). */
    public static File png(Activity activity, String name) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
