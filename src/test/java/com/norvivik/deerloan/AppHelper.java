package com.norvivik.deerloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LoanServer;

import butterknife.internal.DebouncingOnClickListener;

import com.norvivik.deerloan.ui.common.MainActivity;
import com.norvivik.deerloan.utils.SPUtil;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does, against the backend stand-in (one per test run, on a free port),
 * and waits for its replies on the main looper.
 */
public final class AppHelper {
    private static int phones = 0;

    private AppHelper() {
    }

    public static synchronized String baseUrl() {
        if (System.getProperty("deerloan.baseUrl") == null) {
            try {
                System.setProperty("deerloan.baseUrl", LoanServer.start(0).baseUrl());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty("deerloan.baseUrl");
    }

    /** A new phone number the server has not seen in this run. */
    public static String newPhone() {
        return String.format("138%04d%04d", (int) (System.nanoTime() / 1000 % 10000), ++phones);
    }

    /** Clears what earlier tests left in the process-wide singletons, then starts MainActivity. */
    public static MainActivity startApp() {
        baseUrl();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SPUtil.getInstance(RuntimeEnvironment.getApplication()).remove("userid").remove("token").remove("userphone");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The screen that the activity opened last, started and shown. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no screen opened from " + from.getClass().getSimpleName());
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first shown view under root whose text is the given one. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(TextView field, String text) {
        field.setText(text);
        idle();
    }
}
