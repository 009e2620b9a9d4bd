package com.kwad.sdk.report2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.m.param.AdMatrixDetailInfo;
import com.kwad.sdk.m.report.event.AdStatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TriggerManagerTest {

    @Test
    public void triggerReportQueuesOneStatRecordWhenNoRuleWasHit() {
        CommercialReporter.QUEUE.clear();
        FuncConfig config = new FuncConfig();
        AdMatrixDetailInfo rule = new AdMatrixDetailInfo();
        rule.id = 4;
        config.rules = Collections.singletonList(rule);
        TriggerManager manager = TriggerManager.getInstance();
        manager.setRules(config);

        manager.start();
        manager.reportTriggered();

        assertEquals(1, CommercialReporter.QUEUE.size());
        assertTrue(CommercialReporter.QUEUE.get(0).message instanceof AdStatInfo);
    }
}
