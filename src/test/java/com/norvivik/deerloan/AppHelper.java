package com.norvivik.deerloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LoanServer;

import butterknife.internal.DebouncingOnClickListener;

import com.norvivik.deerloan.api.HttpHelper;
import com.norvivik.deerloan.ui.common.MainActivity;
import com.norvivik.deerloan.utils.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the app as a user does, against the backend stand-in (one per test run, on a free port),
 * and waits for its replies on the main looper.
 */
public final class AppHelper {
    private static int phones = 0;

    private AppHelper() {
    }

    public static synchronized String baseUrl() {
        // A system property, not a static field, marks the server as started, so one server serves
        // every sandbox of the run.
        if (System.getProperty("deerloan.baseUrl") == null) {
            // The stand-in prints each SMS code to its log: keep a copy to read them back.
            // It is kept in the system properties, which every Robolectric sandbox of the run sees.
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            System.getProperties().put("deerloan.log", log);
            PrintStream out = System.out;
            // System.out is replaced once. Every byte still reaches the console and is also copied
            // into log.
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    // Guarded by log, which smsCode reads under the same lock.
                    synchronized (log) {
                        log.write(b);
                    }
                }

                // Whole buffers pass on in one write, so that a reader decoding each write alone
                // keeps multi-byte characters whole.
                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    synchronized (log) {
                        log.write(b, off, len);
                    }
                }
            }, true));
            try {
                // Port 0 lets the system pick a free port.
                System.setProperty("deerloan.baseUrl", LoanServer.start(0).baseUrl());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty("deerloan.baseUrl");
    }

    /** The last SMS code that the stand-in printed for the phone. */
    public static String smsCode(String phone) {
        ByteArrayOutputStream log = (ByteArrayOutputStream) System.getProperties().get("deerloan.log");
        String printed;
        synchronized (log) {
            printed = new String(log.toByteArray(), StandardCharsets.UTF_8);
        }
        // The last match wins, so a resent code replaces an earlier one. The result is null when
        // no code was printed for the phone.
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(printed);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Posts a form to the stand-in, as a second client would. */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            c.setDoOutput(true);
            // form is sent as given, so its values must already be URL-encoded.
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // An HTTP error status or a non-JSON reply ends up as IllegalStateException.
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new user on the stand-in with the given password and stores its session, as login does. */
    public static String loggedIn(String password) {
        String phone = newPhone();
        // A code must be requested first, or smsCode finds none for the new phone.
        post("api/Login/phone_code", "phone=" + phone);
        JsonObject user = post("api/Login/register", "phone=" + phone + "&password=" + password + "&code=" + smsCode(phone))
                .getAsJsonObject("data");
        SPUtil.getInstance(RuntimeEnvironment.getApplication()).put("userid", user.get("uid").getAsString())
                .put("token", user.get("token").getAsString()).put("userphone", phone);
        return phone;
    }

    /** A new phone number the server has not seen in this run. */
    public static String newPhone() {
        // Eleven digits: 138, then four from the clock, then four from the counter, e.g.
        // 13804370001. After 9999 calls the counter takes five digits.
        return String.format("138%04d%04d", (int) (System.nanoTime() / 1000 % 10000), ++phones);
    }

    /** Clears what earlier tests left in the process-wide singletons, then starts MainActivity. */
    public static MainActivity startApp() {
        baseUrl();
        try {
            // Subscribers left by earlier tests' activities would still get events. With the
            // default instance cleared, getDefault builds a new bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // A click whose re-enable never ran leaves the class's static switch off, and every
            // later click would be dropped.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Removing the session keys makes the app start logged out.
        SPUtil.getInstance(RuntimeEnvironment.getApplication()).remove("userid").remove("token").remove("userphone");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // 200 rounds of 50ms make ten seconds. The looper runs before each check, so posted
        // replies are seen.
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
        // Running the looper also runs the debounce re-enable, so the next click is not dropped.
        view.performClick();
        idle();
    }

    /** The screen that the activity opened last, started and shown. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Takes the intent off the queue, so a second call returns the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no screen opened from " + from.getClass().getSimpleName());
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first shown view under root whose text is the given one. */
    public static View withText(View root, String text) {
        // Depth first. contentEquals also matches styled text.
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

    /** Turns the device's network off or back on, as the app's network check sees it. */
    public static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkUtil reports offline.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Points the app at a backend that can't be reached (false), or back at the stand-in (true). */
    public static void backend(boolean up) {
        try {
            // apiService is emptied along with the URL change, so nothing built for the old base
            // URL is kept.
            Field service = HttpHelper.class.getDeclaredField("apiService");
            service.setAccessible(true);
            service.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HttpHelper.baseUrl = up ? baseUrl() : "http://localhost:1/";
    }

    /** Pulls a list down from its top, as a finger does. */
    public static void pull(View list) {
        // Down at y=10 and up at y=1000: a 990px drag downward, with no move events between.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
        idle();
    }

    /** Scrolls a list up a little, then to its end, so that it asks for its next page. */
    public static void toTheEnd(View list) {
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        idle();
    }

    /**
     * Setting the text fires the field's TextWatcher, so a ClearEditText posts check_status. The
     * looper then runs its subscribers.
     */
    public static void type(View field, String text) {
        ((TextView) field).setText(text);
        idle();
    }
}
