package com.ralnotra.dordetra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ad.util.log.FileOpener;
import app.notify.NotificationHelper;

/** Taps on a download notification: opens the file finished under the notification's tag (its one text extra). */
public class FileActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        for (String key : extras.keySet()) {
            Object tag = extras.get(key);
            if (tag instanceof String) {
                FileOpener.openFile(context, NotificationHelper.getInstance(context).getFile((String) tag));
            }
        }
    }
}
