/*
 * Drives the whole app in one JUnit method. It starts MainActivity through AppHelper, polls until
 * the home list has rows and can switch to a tab chosen by a system property. It then walks the
 * decor view tree to print the visible text and draws the same tree into a bitmap that it saves as
 * a PNG. The screen qualifiers and the native graphics mode fix the size and the real rendering of
 * that bitmap.
 */
package com.norvivik.deerloan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.deerloan.ui.common.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: launches MainActivity under Robolectric (the host) against the backend
 * stand-in, waits for the home page, prints what the screen shows and writes target/screen.png.
 * Run it with the README's start command; the test suite leaves it out. With -Dscreen=loan or
 * -Dscreen=mine it shows that tab instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + AppHelper.baseUrl());
        MainActivity activity = AppHelper.startApp();
        RecyclerView loans = activity.findViewById(R.id.hf_all_loans);
        // The wait is on the adapter count rather than on the view, so the screenshot is taken
        // only after the list reply has been bound.
        AppHelper.waitUntil("the home page", () -> loans.getAdapter().getItemCount() > 0);
        // Any value other than "home" is treated as a tab: "loan" picks ma_loan, and every other
        // value, not only "mine", picks ma_mine.
        String screen = System.getProperty("screen", "home");
        if (!screen.equals("home")) {
            AppHelper.click(activity.findViewById(screen.equals("loan") ? R.id.ma_loan : R.id.ma_mine));
            RecyclerView list = activity.findViewById(R.id.lf_loans);
            // Only the loan tab has a list to wait for, so for any other screen the condition is
            // true at once.
            AppHelper.waitUntil("the " + screen + " tab", () -> !screen.equals("loan") || list.getAdapter().getItemCount() > 0);
        }
        // A real one-second sleep followed by idling gives late replies and posted UI work time to
        // settle before drawing.
        Thread.sleep(1000);
        AppHelper.idle();
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size, and the xhdpi qualifier doubles dp into
        // pixels, so 360dp becomes 720 pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist there or
        // the stream fails to open.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Prints the text of every shown, non-empty TextView, depth first with children in index
     * order; buttons and edit fields are TextViews too, so their text is printed as well.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
