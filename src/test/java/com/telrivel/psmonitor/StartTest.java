package com.telrivel.psmonitor;

import static org.junit.Assert.assertTrue;

import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void userLogsInAndReachesTheHomeTab() {
        MainActivity main = AppFlow.logIn("start@example.com");
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
    }
}
