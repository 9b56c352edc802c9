/*
 * Initialises the TalkingData analytics SDK when the process starts, passing a fixed app ID and
 * channel string.
 */
package org.cocos2dx.javascript.application;

import android.app.Application;

import com.tendcloud.tenddata.TalkingDataGA;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", "xiaomi");
    }
}
