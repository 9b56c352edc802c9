/*
 * Shows a full-screen splash ad before the game starts, then hands off to GameActivity. The ad
 * unit id comes from the launching intent's unitId extra, and the container is sized from the
 * current screen before the ad object is built with this activity as its listener. Four paths lead
 * to jumpToMainActivity: the ad being dismissed, no ad being available, the five-second countdown
 * ending, or a tap on the skip label. The hasHandleJump flag makes only the first of them count.
 * Analytics events record show, click, error and end.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.b.l;
import com.anythink.d.b.a_2;
import com.anythink.d.b.b;
import com.tyhd.gongfuhcr.R;

import org.cocos2dx.javascript.utils.TalkingDataUtils;

/**
 * SplashAdShowActivity: 开屏广告展示页
 */
public class SplashAdShowActivity extends FragmentActivity implements b {

    a_2 splashAd;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);
        String unitId = getIntent().getStringExtra("unitId");
        FrameLayout container = findViewById(R.id.splash_ad_container);

        ViewGroup.LayoutParams params = container.getLayoutParams();
        int widthPx = 0;
        int orient = getResources().getConfiguration().orientation;
        // Orientation is locked to the sensor variant of the current one. Landscape uses 90% of
        // the width, so 2340 px gives 2106, while portrait uses the full width. Height is always
        // the full screen height.
        if (orient == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            widthPx = (int) (getResources().getDisplayMetrics().widthPixels * 0.9d);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            widthPx = getResources().getDisplayMetrics().widthPixels;
        }
        params.width = widthPx;
        params.height = getResources().getDisplayMetrics().heightPixels;
        // The ad object gets the container, the unit id and this activity as its listener. It is
        // kept in splashAd so onDestroy can call splashAd.a().
        splashAd = new a_2(this, container, unitId, null, this);
        a_2.a(this, unitId, null);
    }

    /**
     * Set on the first jump so that later triggers do nothing. Without it, two paths could each
     * start GameActivity.
     */
    boolean hasHandleJump = false;

    @Override
    public void onAdShow(com.anythink.core.b.a_2 adInfo) {
        Log.i("SplashAdShowActivity", "onAdShow:\n" + adInfo.toString());
        TalkingDataUtils.getInstance(getApplicationContext()).sendEvent("splash_ad_show");
        // This activity shows its own skip label and countdown only when adInfo.a() returns 22.
        if (adInfo.a() == 22) {
            skipViewSetting();
        }
    }

    @Override
    public void onAdClick(com.anythink.core.b.a_2 adInfo) {
        Log.i("SplashAdShowActivity", "onAdClick:\n" + adInfo.toString());
        TalkingDataUtils.getInstance(getApplicationContext()).sendEvent("splash_ad_click");
    }

    @Override
    public void onAdDismiss(com.anythink.core.b.a_2 adInfo) {
        Log.i("SplashAdShowActivity", "onAdDismiss:\n" + adInfo.toString());
        jumpToMainActivity();
    }

    @Override
    public void onAdLoaded() {
        Log.i("SplashAdShowActivity", "onAdLoaded---------");
    }

    @Override
    public void onNoAdError(l error) {

        Log.i("SplashAdShowActivity", "onNoAdError---------:"+error.e());
        // With no ad, the app goes straight to the game. splash_ad_error is sent here first, and
        // splash_ad_end follows from jumpToMainActivity.
        TalkingDataUtils.getInstance(getApplicationContext()).sendEvent("splash_ad_error");
        jumpToMainActivity();

    }

    private void skipViewSetting() {
        final TextView skipView = findViewById(R.id.splash_ad_skip);

        // Counts down five seconds in one-second ticks. The label shows whole seconds left, so
        // 3400 ms left reads 3 | 跳过. When the countdown ends, the game starts just as if skip had
        // been tapped.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipView.setText(millisUntilFinished / 1000 + " | 跳过");
            }

            @Override
            public void onFinish() {
                jumpToMainActivity();
            }
        }.start();
        skipView.setVisibility(View.VISIBLE);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashAdShowActivity.this.jumpToMainActivity();

            }
        });
    }

    public void jumpToMainActivity() {
        // The end event and startActivity run once at most. finish closes the splash so it is not
        // returned to.
        if (!hasHandleJump) {
            TalkingDataUtils.getInstance(getApplicationContext()).sendEvent("splash_ad_end");
            hasHandleJump = true;
            startActivity(new Intent(this, GameActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is null unless skipViewSetting ran. Cancelling it stops onFinish from
        // firing after the activity is destroyed.
        if (splashAd != null) {
            splashAd.a();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Not marked as an override, and it only logs the remaining time.
     */
    public void onAdTick(long millisUntilFinished) {
        Log.i("SplashAdShowActivity", "onAdTick---------：" + millisUntilFinished);
    }
}
