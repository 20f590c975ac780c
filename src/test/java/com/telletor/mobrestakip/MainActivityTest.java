package com.telletor.mobrestakip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void ayarlarOpensTheConnectionList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.acilis_button1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(useradd.class.getName(), next.getComponent().getClassName());
    }
}
