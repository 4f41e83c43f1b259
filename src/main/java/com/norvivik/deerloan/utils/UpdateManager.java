/*
 * Shows an update dialog only when the server's version code is above the installed one.
 * Confirming dismisses the dialog, calls the caller's permission check and then queues the APK
 * with the system download manager; declining only dismisses it.
 */
package com.norvivik.deerloan.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Compares the server's version code with the app's own; when the server's is newer it asks the
 * user, lets the caller check the storage permission, and downloads the APK.
 */
public class UpdateManager {
    private final Context context;
    private final CheckListener checkListener;
    /**
     * Assigned before show, so that the button lambdas can dismiss it.
     */
    private MaterialDialog updateDialog;

    public UpdateManager(Context context, CheckListener checkListener) {
        this.context = context;
        this.checkListener = checkListener;
    }

    public void checkUpdate(String versionCode, String apkUrl, String content, String englishName) {
        // A non-numeric versionCode throws NumberFormatException; equal codes, such as server 11
        // against app 11, show nothing.
        if (Integer.parseInt(versionCode) <= getVersionCode()) {
            return;
        }
        updateDialog = new MaterialDialog(context)
                .setTitle("发现新版本")
                .setMessage(content)
                .setPositiveButton("立即更新", v -> {
                    updateDialog.dismiss();
                    checkListener.checkPermission();
                    download(apkUrl, englishName);
                })
                .setNegativeButton("以后再说", v -> updateDialog.dismiss());
        updateDialog.show();
    }

    private int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package reads as version 0, so any positive server code counts as newer.
            return 0;
        }
    }

    private void download(String apkUrl, String englishName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(englishName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves to the public Downloads folder as englishName plus .apk; the notification stays
        // after the download completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, englishName + ".apk");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
    }
}
