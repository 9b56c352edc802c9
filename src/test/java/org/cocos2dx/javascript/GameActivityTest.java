/*
 * Robolectric tests of GameActivity's static calls from the game: loading and showing the reward
 * ad, showing and closing the banner, analytics events and the account. Each test builds a fresh
 * GameActivity, whose setup has already sent one load answer. Answers are read back as scripts in
 * the bridge log and as entries in the analytics log.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.tyhd.gongfuhcr.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.utils.TalkingDataUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private static final String LOADED = "window.loadRewardAdCallback(1);";

    private GameActivity game;

    @Before
    public void createGame() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private static List<String> scripts() {
        return StartApp.logs("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * A new run of the app: the process's singleton is gone, the app's preferences stay.
     */
    private static void newRun() throws ReflectiveOperationException {
        // Clears the private static field through reflection; if the field is renamed in the
        // analytics utility class, getDeclaredField throws NoSuchFieldException.
        Field instance = TalkingDataUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void loadRewardAdAnswersAtOnceWhenTheAdIsReady() {
        assertEquals(Arrays.asList(LOADED), scripts());
        GameActivity.loadRewardAd();
        // The second answer arrives at once with no looper idle, because an ad is already ready.
        assertEquals(Arrays.asList(LOADED, LOADED), scripts());
    }

    @Test
    public void showRewardAdRewardsOrWithNoAdReadyAnswersNoRewardThenTheNextAdLoads() {
        GameActivity.showRewardAd();
        GameActivity.showRewardAd();
        // The reward ad posts its show answers to the main looper, so the looper must idle before
        // the log is checked.
        shadowOf(getMainLooper()).idle();
        // Trace: the first show uses up the ready ad and answers 1, the second finds no ad ready
        // and answers 0, then one new load answer follows.
        assertEquals(Arrays.asList(LOADED, "window.rewardAdCallback(1);", "window.rewardAdCallback(0);", LOADED), scripts());
    }

    @Test
    public void showBannerAdShowsALoadedBannerAndCloseBannerAdHidesTheOverlay() {
        View overlay = game.findViewById(R.id.express_container);
        View banner = ((ViewGroup) game.findViewById(R.id.native_banner_frame)).getChildAt(0);
        GameActivity.showBannerAd();
        // The banner loads through a post on the main looper, so idling runs it before the
        // visibility checks.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(StartApp.logs("Banner").contains("onBannerLoaded"));
        GameActivity.closeBannerAd();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void sendEventSendsTheJsonFieldsAndIsFirstOnlyOnTheFirstRun() throws ReflectiveOperationException {
        // Each reset starts a new run while the preferences stay, so only the event from the first
        // run is expected to carry isFirst=true.
        newRun();
        GameActivity.sendEvent("level_end", "{\"level\":3,\"result\":\"win\"}");
        newRun();
        GameActivity.sendEvent("login", "");
        List<String> sent = StartApp.logs("TalkingDataGA");
        // Index 0 is the initialisation entry, so the two events are at 1 and 2; the level 3 is
        // expected to be printed as 3.0.
        String levelEnd = sent.get(1);
        assertTrue(levelEnd, levelEnd.startsWith("onEvent level_end {") && levelEnd.contains("level=3.0")
                && levelEnd.contains("result=win") && levelEnd.contains("isFirst=true"));
        // An empty JSON string still sends an event, carrying only the isFirst field.
        assertEquals("onEvent login {isFirst=false}", sent.get(2));
    }

    @Test
    public void setAccountSetsAnAnonymousAccount() {
        GameActivity.setAccount("u123");
        assertTrue(StartApp.logs("TalkingDataGA").contains("setAccountType u123 ANONYMOUS"));
    }
}
