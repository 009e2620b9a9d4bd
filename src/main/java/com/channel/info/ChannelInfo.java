package com.channel.info;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.core.AdSdk;

/**
 * The app's distribution channel as the pay module reads it: its name and flags are the channel the app reports
 * (AdSdk), its market the app store of this package.
 */
public final class ChannelInfo {
    private ChannelInfo() {
    }

    public static String getChannelName() {
        return AdSdk.INSTANCE.getChannel();
    }

    /** The channel's flags, as text that names each flag it has. */
    public static String getFlags() {
        return AdSdk.INSTANCE.getSubChannel();
    }

    public static String getMarketPackage() {
        return "";
    }

    /** Opens this app's page in the market [marketPackage] (any market when empty); false when none can show it. */
    public static boolean openMarket(Activity activity, String marketPackage) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (marketPackage != null && !marketPackage.isEmpty()) {
            intent.setPackage(marketPackage);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
