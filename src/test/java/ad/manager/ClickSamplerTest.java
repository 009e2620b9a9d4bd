package ad.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickSamplerTest {

    /** Click sampling: a rate outside 0..100 is refused, 100 always samples a click, 0 never (recorded clicks or not). */
    @Test
    public void sampleRateBoundsDecideTheClick() {
        ClickSampler.recordClick("slot-1", "banner");
        assertFalse(ClickSampler.shouldSampleByRate("slot-1", "banner", 101));
        assertFalse(ClickSampler.shouldSampleByRate("slot-1", "banner", -1));
        for (int i = 0; i < 20; i++) {
            assertTrue(ClickSampler.shouldSampleByRate("slot-1", "banner", 100));
            assertFalse(ClickSampler.shouldSampleByRate("slot-1", "banner", 0));
        }
    }

    /** Before the remote config is set, a click is sampled at the given rate: 100 always, 0 never. */
    @Test
    public void sampleWithoutConfigUsesTheRate() {
        assertTrue(ClickSampler.shouldSample("slot-2", "banner", 100));
        assertFalse(ClickSampler.shouldSample("slot-2", "banner", 0));
    }
}
