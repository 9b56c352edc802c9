package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * LaunchActivity: 启动页, opens the splash ad screen with its placement id and finishes.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashAdShowActivity.class).putExtra("unitId", "YOUR_SPLASH_PLACEMENT_ID"));
        finish();
    }
}
