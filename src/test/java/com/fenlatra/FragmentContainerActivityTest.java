package com.fenlatra;

import static org.junit.Assert.assertTrue;

import com.app.reader.ContainerFullActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentContainerActivityTest {
    @Test
    public void aContainerWithoutARouteClosesItself() {
        FragmentContainerActivity container = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        assertTrue(container.isFinishing());

        ContainerFullActivity full = Robolectric.buildActivity(ContainerFullActivity.class).setup().get();
        assertTrue(full.isFinishing());
    }
}
