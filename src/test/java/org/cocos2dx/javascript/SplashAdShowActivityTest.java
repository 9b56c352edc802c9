/*
 * Robolectric tests of the splash ad screen. Each starts SplashAdShowActivity with a unitId extra
 * and checks several things: the container's size, the order of analytics events, the skip
 * countdown, and that the game screen opens exactly once while the splash finishes. A null unit id
 * drives the no-ad path. The helpers build the activity, collect event names from the analytics
 * log, and check that the game starts once.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tyhd.gongfuhcr.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashAdShowActivityTest {

    private static ActivityController<SplashAdShowActivity> splash(String unitId) {
        // The unitId extra carries the placement; a null value makes the ad fail to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdShowActivity.class).putExtra("unitId", unitId);
        return Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup();
    }

    /**
     * The analytics events sent, without their data.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (String message : StartApp.logs("TalkingDataGA")) {
            if (message.startsWith("onEvent ")) {
                // Messages have the form "onEvent name data", so index 1 of the split on spaces is
                // the event name alone.
                events.add(message.split(" ")[1]);
            }
        }
        return events;
    }

    private static void assertOpensTheGameOnce(SplashAdShowActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(GameActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the start it returns, so a null on the second call shows
        // the game was started only once.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adShowsInTheScreenSizedContainerThenTheGameOpensOnDismiss() {
        SplashAdShowActivity activity = splash("YOUR_SPLASH_PLACEMENT_ID").get();
        shadowOf(getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.splash_ad_container);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // In portrait the container takes the full screen size in pixels.
        assertEquals(metrics.widthPixels, container.getLayoutParams().width);
        assertEquals(metrics.heightPixels, container.getLayoutParams().height);
        // Clicking the ad's first child sends the click event, and idling for five seconds lets
        // the ad end and the game open.
        container.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("splash_ad_show", "splash_ad_click", "splash_ad_end"), events());
        assertOpensTheGameOnce(activity);
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheContainerTakesNineTenthsOfTheWidth() {
        SplashAdShowActivity activity = splash("YOUR_SPLASH_PLACEMENT_ID").get();
        FrameLayout container = activity.findViewById(R.id.splash_ad_container);
        // Example: at 1280 pixels wide, 1280 × 0.9 = 1152.0, cast to 1152; the cast drops any
        // fraction, so the activity must round down the same way.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9d), container.getLayoutParams().width);
    }

    @Test
    public void withoutAnAdTheErrorIsSentAndTheGameOpens() {
        // With no placement the load fails, so only the error and end events are sent, and the
        // game still opens.
        SplashAdShowActivity activity = splash(null).get();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("splash_ad_error", "splash_ad_end"), events());
        assertOpensTheGameOnce(activity);
    }

    @Test
    public void anAdOfNetwork22ShowsTheSkipCountdownAndATapOpensTheGameOnceAndStopsIt() {
        ActivityController<SplashAdShowActivity> controller = splash("YOUR_SPLASH_PLACEMENT_ID");
        SplashAdShowActivity activity = controller.get();
        // The show callback is called directly with network 22, the case in which the skip
        // countdown appears.
        activity.onAdShow(new com.anythink.core.b.a_2(22));
        shadowOf(getMainLooper()).idle();
        TextView skip = activity.findViewById(R.id.splash_ad_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The text must be one digit from 1 to 5, followed by " | 跳过".
        assertTrue(skip.getText().toString().matches("[1-5] \\| 跳过"));
        skip.performClick();
        // Both the skip tap and the dismiss callback occur, yet the game must open only once.
        activity.onAdDismiss(new com.anythink.core.b.a_2(22));
        assertOpensTheGameOnce(activity);
        controller.pause().stop().destroy();
        String shown = skip.getText().toString();
        // After destroy, five more seconds must leave the countdown text unchanged, which shows
        // the countdown has stopped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, skip.getText().toString());
    }

    @Test
    public void theAdIsDestroyedWithTheActivity() {
        ActivityController<SplashAdShowActivity> controller = splash("YOUR_SPLASH_PLACEMENT_ID");
        // When the activity is destroyed before the ad finishes, no game start may follow, even
        // after five seconds.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
