/*
 * Finds the on-screen vertical position of a marked TextView inside an activity's content view.
 * getContentTopOffset starts at the content root and findMarkedTextView walks the hierarchy
 * depth-first in child order. isMarkedView matches by content description, and getViewScreenY
 * reads the screen y coordinate. Any failure along the way yields -1.
 */
package com.kwad.components.ad.reward.statusbar;

import encoded.strings.runtime.decoder.core.OpenOptions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class StatusBarHelper {

    private static TextView findMarkedTextView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            // A nested group is searched fully before later siblings, so the first match in
            // depth-first order wins.
            if (childAt instanceof ViewGroup) {
                TextView findMarkedTextView = findMarkedTextView((ViewGroup) childAt);
                if (findMarkedTextView != null) {
                    return findMarkedTextView;
                }
            } else if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (isMarkedView(textView)) {
                    return textView;
                }
            }
        }
        return null;
    }

    // A view is marked when its content description matches the encoded marker text.
    private static boolean isMarkedView(TextView textView) {
        if (textView != null) {
            String decode = OpenOptions.decode(new byte[]{}, 41);
            CharSequence contentDescription = textView.getContentDescription();
            // String.equals only matches a String with the same text, so a null description never
            // matches, and neither does a non-String CharSequence with identical characters.
            return decode.equals(contentDescription);
        }
        return false;
    }

    public static int getContentTopOffset(Activity activity) {
        // A null or finishing activity gives -1 without touching the window.
        if (activity != null && !activity.isFinishing()) {
            View findViewById = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (findViewById instanceof ViewGroup) {
                TextView findMarkedTextView = findMarkedTextView((ViewGroup) findViewById);
                if (findMarkedTextView != null) {
                    return getViewScreenY(findMarkedTextView);
                }
            }
        }
        return -1;
    }

    @SuppressLint("InternalInsetResource")
    private static int getViewScreenY(TextView textView) {
        if (textView == null) {
            return -1;
        }
        int[] iArr = new int[2];
        textView.getLocationOnScreen(iArr);
        // Index 1 of getLocationOnScreen is y; for example, a view whose top sits 75 px below the
        // screen top returns 75.
        return iArr[1];
    }
}
