package com.dlsj.hojjdt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.LaunchRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConsentRecordTest {

    @Test
    public void agreeAndDeclineAreStoredAndReadBack() {
        LaunchRecorder recorder = LaunchRecorder.INSTANCE;
        recorder.saveConsent(0); // not yet asked (the store outlives a test's application)
        assertFalse(recorder.loadState().isConfirmed());

        long before = System.currentTimeMillis();
        recorder.saveConsent(-1);
        LaunchRecorder.LaunchState agreed = recorder.loadState();
        assertTrue(agreed.isConfirmed());
        assertTrue(agreed.getTimestamp() >= before);

        recorder.saveConsent(-2);
        LaunchRecorder.LaunchState declined = recorder.loadState();
        assertFalse(declined.isConfirmed());
        assertEquals(-2, declined.getLaunchCount());
    }
}
