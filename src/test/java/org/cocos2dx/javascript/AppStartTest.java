/*
 * Robolectric tests of app start-up and the game screen. They launch from the launcher through
 * StartApp and check the analytics and bridge-script logs. They also check the layering of the
 * game window's views and the channel answer.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tyhd.gongfuhcr.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startInitialisesAnalyticsAndReachesTheGameScreen() {
        assertTrue(StartApp.launch() instanceof GameActivity);
        List<String> analytics = StartApp.logs("TalkingDataGA");
        // Initialisation must be the first analytics entry, logged before the splash screen's show
        // event at index 1.
        assertEquals("init appId=YOUR_TALKINGDATA_APP_ID channel=xiaomi", analytics.get(0));
        assertTrue(analytics.get(1).startsWith("onEvent splash_ad_show "));
        assertTrue(StartApp.logs("Cocos2dxJavascriptJavaBridge").contains("window.loadRewardAdCallback(1);"));
    }

    @Test
    public void gameScreenKeepsTheScreenOnWithTheBannerOverlayOverTheEngineView() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View overlay = game.findViewById(R.id.express_container);
        ViewGroup frame = (ViewGroup) overlay.getParent();
        // The engine's GL view is child 0 and the overlay child 1, so the overlay draws above it;
        // the overlay starts hidden until a banner is shown.
        assertSame(game.getGLSurfaceView(), frame.getChildAt(0));
        assertSame(overlay, frame.getChildAt(1));
        assertEquals(View.GONE, overlay.getVisibility());
        ViewGroup bannerFrame = overlay.findViewById(R.id.native_banner_frame);
        assertTrue(bannerFrame.getChildAt(0) instanceof com.anythink.a.b.b);
    }

    @Test
    public void getChannelAnswersMi() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // The test ignores any return value and reads the answer only as a script in the bridge
        // log.
        BaseActivity.getChannel();
        assertTrue(StartApp.logs("Cocos2dxJavascriptJavaBridge").contains("window.channelCallback('mi');"));
    }
}
