/*
 * Checks the launcher's start: the pay and review bridges hold the launched activity, and once
 * WACoreProxyInitialize reports init as done, the login screen is showing within half a second of
 * looper time.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityStartTest {

    @Test
    public void launcherStartsTheBridgesAndInitShowsTheLoginScreen() throws Exception {
        AppActivity activity = GameTest.launch();
        assertSame(activity, WingPay.getInstance().mContext);
        assertSame(activity, WingGameReview.getInstance().mContext);

        WingSDK.WACoreProxyInitialize();
        assertTrue(WingSDK.isInitDone());
        // The screen is posted after init, so looper time must pass first.
        GameTest.idleFor(500);
        assertNotNull(GameTest.screen());
    }
}
