package com.norvoto.bomberman.app.lfq;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: MainActivity through create, start and resume (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void appStartsAndIsResumed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        assertTrue(activity.isResumed());
        System.out.println("MainActivity is resumed");
    }
}
