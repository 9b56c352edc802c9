/*
 * Extends the bridge activity with reward-video and banner ads and analytics events. onCreate
 * builds the reward ad and the banner, and it inflates an overlay layout on top of the game's
 * frame layout. The ad listener callbacks feed results back to script through the inherited
 * loadRewardAdCallback and rewardAdCallback. The script-facing static methods here hide the
 * BaseActivity ones with the same names and read this class's own static app field, which is
 * assigned only at the end of onCreate. Banner show and hide post their view changes to the UI
 * thread.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TDGAAccount;
import com.tyhd.gongfuhcr.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.utils.TalkingDataUtils;

public class GameActivity extends BaseActivity {

    private static final String TAG = "GameActivity";
    /**
     * Hides BaseActivity.app. Both fields hold the same instance once onCreate finishes, but
     * methods declared in BaseActivity still read the parent field.
     */
    @SuppressLint("StaticFieldLeak")
    protected static GameActivity app;
    /**
     * Created in initRewardVideoAd and shared by its listener and the static bridge methods.
     */
    protected static com.anythink.c.b.a_2 mRewardVideoAd;
    private static com.anythink.a.b.b mBannerView;

    @SuppressLint("StaticFieldLeak")
    private static RelativeLayout mExpressContainer;

    @SuppressLint("StaticFieldLeak")
    private static LinearLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keep-screen-on flag is set on the window first. super.onCreate then sets
        // BaseActivity.app, which the inherited callbacks called by the ad listeners read, so the
        // ad setup has to come after it.
        super.onCreate(savedInstanceState);
        initRewardVideoAd();
        initBannerAd();
        // Assigned last, so any static method of this class that ran during the two init calls
        // would see null here.
        app = this;
    }

    /**
     * Inflates activity_native_express into the inherited mFrameLayout and caches the overlay
     * container and the banner frame in static fields. It also sets the GL surface to translucent.
     * It must run before a banner is added to bannerContainer.
     */
    public void creatrView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        View bannerView = LayoutInflater.from(this).inflate(R.layout.activity_native_express, null);
        mFrameLayout.addView(bannerView);
        mExpressContainer = findViewById(R.id.express_container);
        bannerContainer = mExpressContainer.findViewById(R.id.native_banner_frame);
        getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }


    private void initRewardVideoAd() {
        mRewardVideoAd = new com.anythink.c.b.a_2(this, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
        // Most callbacks only log. The two load outcomes call loadRewardAdCallback(true) or
        // loadRewardAdCallback(false), and the two reward outcomes call rewardAdCallback(true) or
        // rewardAdCallback(false). The callback that logs the ad closing calls mRewardVideoAd.a()
        // again.
        mRewardVideoAd.a(new com.anythink.c.b.b() {
            @Override
            public void a() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
                loadRewardAdCallback(true);
            }

            @Override
            public void a(com.anythink.core.b.l error, com.anythink.core.b.a_2 adInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed error:" + error.e());
                // A play failure sends 0 to window.rewardAdCallback, the same value a missing
                // reward would give.
                rewardAdCallback(false);
            }

            @Override
            public void a(com.anythink.core.b.a_2 adInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + adInfo.toString());
            }

            @Override
            public void b(com.anythink.core.b.a_2 adInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + adInfo.toString());
            }

            @Override
            public void c(com.anythink.core.b.a_2 adInfo) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + adInfo.toString());
                mRewardVideoAd.a();
            }

            @Override
            public void d(com.anythink.core.b.a_2 adInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + adInfo.toString());
            }

            @Override
            public void a(com.anythink.core.b.l error) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + error.e());
                loadRewardAdCallback(false);
            }

            @Override
            public void e(com.anythink.core.b.a_2 adInfo) {
                Log.e(TAG, "onReward:\n" + adInfo.toString());
                rewardAdCallback(true);
            }
        });
        mRewardVideoAd.a();

    }

    private void initBannerAd() {
        // creatrView must come first, because bannerContainer is null until it runs.
        creatrView();
        mBannerView = new com.anythink.a.b.b(this);
        mBannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID");
        // The banner fills the container's width and sizes its own height.
        bannerContainer.addView(mBannerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBannerView.setBannerAdListener(new com.anythink.a.b.a_2() {
            @Override
            public void a(com.anythink.core.b.a_2 entity) {
                Log.i("Banner", "onBannerClicked:" + entity.toString());
            }

            @Override
            public void b(com.anythink.core.b.a_2 entity) {
                Log.i("Banner", "onBannerShow:" + entity.toString());
            }

            @Override
            public void c(com.anythink.core.b.a_2 entity) {
                Log.i("Banner", "onBannerClose:" + entity.toString());
            }

            @Override
            public void d(com.anythink.core.b.a_2 entity) {
                Log.i("Banner", "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void a(com.anythink.core.b.l error) {
                Log.i("Banner", "onBannerFailed：" + error.e());
            }

            @Override
            public void a() {
                Log.i("Banner", "onBannerLoaded");
            }

            @Override
            public void b(com.anythink.core.b.l error) {
                Log.i("Banner", "onBannerAutoRefreshFail");
            }
        });
    }


    /**
     * An empty jsonString yields an empty map. Otherwise Gson parses it into a HashMap in which
     * JSON numbers come back as Double, so {"lv":3} gives lv mapped to 3.0. A null jsonString
     * throws NullPointerException at equals.
     */
    public static void sendEvent(String event, String jsonString) {
        Map<String, Object> eventParam = new HashMap<>();
        if (!jsonString.equals("")) {
            Gson gson = new Gson();
            eventParam = gson.fromJson(jsonString, eventParam.getClass());
        }
        // Reads GameActivity.app, so this fails with NullPointerException if called before
        // onCreate has finished.
        TalkingDataUtils.getInstance(app.getApplicationContext()).sendEvent(event, eventParam);
    }

    public static void setAccount(String id) {
        // Registers the id with the analytics account API and marks the account as anonymous.
        TDGAAccount.setAccount(id).setAccountType(TDGAAccount.AccountType.ANONYMOUS);
    }

    /**
     * 加载视频广告
     */
    public static void loadRewardAd() {
        // When mRewardVideoAd.b() is true, the script is told 1 at once. Otherwise
        // mRewardVideoAd.a() is called, and the answer arrives later through the listener's load
        // callbacks.
        if (mRewardVideoAd.b()) {
            loadRewardAdCallback(true);
        } else {
            mRewardVideoAd.a();
        }
    }

    /**
     * 显示视频广告
     */
    public static void showRewardAd() {
        // The reward result reaches the script only through the listener's callbacks, not through
        // a return value here.
        mRewardVideoAd.a(app);
    }


    /**
     * banner 广告
     */
    public static void showBannerAd() {
        Log.i("Banner", "显示banner");
        // View changes must happen on the UI thread, so they are posted there.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.VISIBLE);
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.a();
            }
        });

    }

    /**
     * banner 隐藏广告
     */
    public static void closeBannerAd() {
        Log.i("Banner", "隐藏banner");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the outer container is hidden and the banner view's own visibility is left
                // unchanged. showBannerAd sets both visible again.
                mExpressContainer.setVisibility(View.GONE);
            }
        });

    }



}
