/*
 * Covers UpdateManager from two sides. On app start, a newer server version shows a dialog whose
 * confirm button requests storage permission and queues one DownloadManager request for the apk.
 * When UpdateManager is called directly with version "1", no dialog appears. Robolectric shadows
 * expose the dialog, the permission request and the queued download.
 */
package com.norvivik.deerloan.ui.common;

import static com.norvivik.deerloan.AppHelper.baseUrl;
import static com.norvivik.deerloan.AppHelper.click;
import static com.norvivik.deerloan.AppHelper.startApp;
import static com.norvivik.deerloan.AppHelper.waitUntil;
import static com.norvivik.deerloan.AppHelper.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import com.norvivik.deerloan.utils.UpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void aNewerServerVersionAsksThenRequestsStorageAndDownloadsTheApk() {
        MainActivity main = startApp();
        // The dialog is polled for because it depends on a server reply that arrives after
        // startApp returns.
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        // withText looks inside the dialog window for the view that shows exactly these release
        // notes; the assertion fails if no view does.
        assertNotNull(withText(window, "1. 新增贷款搜索\n2. 修复已知问题"));
        click(withText(window, "立即更新"));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // 5 is the request code the activity receives back in onRequestPermissionsResult.
        assertEquals(5, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued right after the click, even though the test never answers
        // the permission request.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The apk address is built on the server's base URL, so this assertion also pins the path
        // apk/deerloan-2.apk.
        assertEquals(baseUrl() + "apk/deerloan-2.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void aServerVersionThatIsNotNewerShowsNothing() {
        // A bare Activity is used, so no app start and no version request can produce a dialog of
        // its own.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The lambda fails the test if UpdateManager calls it, so a version that is not newer must
        // neither ask for permission nor show a dialog.
        new UpdateManager(activity, () -> fail("no permission asked")).checkUpdate("1", baseUrl() + "apk/x.apk", "text", "x");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
