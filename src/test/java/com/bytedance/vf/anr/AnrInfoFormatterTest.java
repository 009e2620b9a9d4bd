package com.bytedance.vf.anr;

import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ANR monitor writes the error state it is handed into its report text. */
@RunWith(RobolectricTestRunner.class)
public class AnrInfoFormatterTest {

    @Test
    public void reportHoldsTheProcessAndMessages() {
        ActivityManager.ProcessErrorStateInfo info = new ActivityManager.ProcessErrorStateInfo();
        info.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
        info.processName = "com.dlsj.hojjdt:push";
        info.pid = 4321;
        info.shortMsg = "Input dispatching timed out";
        info.longMsg = "ANR in com.dlsj.hojjdt";

        String report = AnrInfoFormatter.format(info);

        assertTrue(report.contains("com.dlsj.hojjdt:push"));
        assertTrue(report.contains("4321"));
        assertTrue(report.contains("Input dispatching timed out"));
        assertTrue(report.contains("ANR in com.dlsj.hojjdt"));
    }
}
