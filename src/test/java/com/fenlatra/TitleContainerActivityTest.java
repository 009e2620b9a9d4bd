package com.fenlatra;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;

import com.dlsj.hojjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleContainerActivityTest {
    @Test
    public void theTitleGoesToItsBar() {
        TitleContainerActivity activity = Robolectric.buildActivity(TitleContainerActivity.class).setup().get();
        activity.setTitle("Forecast");
        Toolbar bar = activity.findViewById(R.id.web_toolbar);
        assertEquals("Forecast", bar.getTitle().toString());
        assertEquals(R.id.title_container, activity.getContainerId());
    }
}
