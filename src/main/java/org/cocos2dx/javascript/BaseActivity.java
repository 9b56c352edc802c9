/*
 * Serves as the Android side of a Cocos2d-x JavaScript bridge. Static methods are called from
 * script, do their work in Java, and answer by evaluating window.* callback functions on the GL
 * thread. Each static method reaches the activity through the static app field set in onCreate.
 * The device-id lookup goes through a runtime permission request, and its result is routed through
 * onRequestPermissionsResult into the grant and deny handlers. The reward-ad methods here report
 * success at once, and the other ad methods have empty bodies.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tyhd.gongfuhcr.R;

import java.util.List;

import org.cocos2dx.javascript.utils.DeviceIdUtils;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.b;

public class BaseActivity extends AppActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "BaseActivity";
    /**
     * Holds the last instance that ran onCreate. Every static method here dereferences it, so a
     * call before onCreate throws NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    protected static BaseActivity app;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
    }

    /**
     * The body is empty, so every message passed here is dropped.
     */
    protected static void showLog(String msg) {
    }

    /**
     * Finishes the activity and then ends the whole process.
     */
    public static void exit() {
        app.finish();
        System.exit(0);
    }

    public static void getChannel() {
        // The script call is posted to the GL thread, where Cocos2d-x expects evalString to run.
        // The answer is always the fixed channel string 'mi'.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.channelCallback('mi');");
            }
        });
    }

    public static void getDeviceId_2() {
        // Request code 0 ties this request to the code-0 branches in onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.a(
                new b.a_2(app, 0, Manifest.permission.READ_PHONE_STATE)
                        .a("为了保证数据不丢失，请允许我们获取设备码").a(R.string.yes).b(R.string.no).a());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 0 is handled. On a grant, the id comes from DeviceIdUtils with the
        // same channel string that getChannel reports.
        switch (requestCode) {
            case 0:
                sendDeviceId(DeviceIdUtils.getDeviceId(app, "mi"));
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial still answers the script, with an empty string, so the script side always gets
        // a deviceIdCallback.
        if (requestCode == 0) {
            sendDeviceId("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions with this activity as the callbacks object. The
        // grant and deny handlers above depend on this step.
        EasyPermissions.a(requestCode, permissions, grantResults, this);
    }

    /**
     * 回调设备码
     */
    private static void sendDeviceId(final String deviceId) {
        // The id is placed between single quotes in the script text, so an id of abc produces
        // window.deviceIdCallback('abc');.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.deviceIdCallback('" + deviceId + "');");
            }
        });
    }

    /**
     * 加载视频广告
     */
    public static void loadRewardAd() {
        // Reports a finished load (1) at once without loading anything.
        loadRewardAdCallback(true);
    }

    /**
     * 加载视频广告回调
     */
    protected static void loadRewardAdCallback(final boolean isPreload) {
        // isPreload is sent to the script as 1 or 0. Any exception from evalString is caught and
        // only passed to showLog.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                showLog("视频广告加载完成-" + (isPreload ? 1 : 0));
                try {
                    Cocos2dxJavascriptJavaBridge.evalString("window.loadRewardAdCallback(" + (isPreload ? 1 : 0) + ");");
                } catch (Exception e) {
                    showLog("视频广告加载完成回调失败");
                }
            }
        });

    }

    /**
     * 显示视频广告
     */
    public static void showRewardAd() {
        // Reports a granted reward (1) at once, and no ad is shown.
        rewardAdCallback(true);
    }

    /**
     * 领取奖励回调
     */
    protected static void rewardAdCallback(final boolean isReward) {
        // isReward maps to 1 or 0 in the same way as the load callback.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                showLog("领取奖励");
                try {
                    Cocos2dxJavascriptJavaBridge.evalString("window.rewardAdCallback(" + (isReward ? 1 : 0) + ");");
                } catch (Exception e) {
                    showLog("领取奖励回调失败");
                }
            }
        });
    }

    public static void showNativeAd() {
    }

    /**
     * banner 广告
     */
    public static void showBannerAd() {
    }

    /**
     * banner 隐藏广告
     */
    public static void closeBannerAd() {
    }

    /**
     * 插屏
     */
    public static void showInterstitialAd() {
    }

}
