package com.qq.e.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.qq.e.ads.hybrid.HybridAD;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HybridADTest {

    /** An ad asked for before the SDK starts fails with 2003; once started, the unregistered components give 4002. */
    @Test
    public void loadChecksInitialisationThenRegistration() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> codes = new ArrayList<>();

        new HybridAD(context, new HybridADSetting(), error -> codes.add(error.getErrorCode()));
        GDTAdSdk.initWithoutStart(context, "app");
        new HybridAD(context, new HybridADSetting(), error -> codes.add(error.getErrorCode()));

        assertEquals(List.of(2003, 4002), codes);
    }
}
