// Stand-in for the ad SDK's splash ad, not the SDK: with no ad server, the ad is a plain solid placeholder
// that fills the container and is dismissed after 5 s; answers come later on the main thread.
package com.anythink.d.b;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.b.l;

import java.util.Map;

public class a_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Loads an ad for the placement and shows it in the container.
     */
    public a_2(final Activity activity, final ViewGroup container, final String placementId,
               Map<String, Object> localExtra, final b listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onNoAdError(new l("no ad for placement '" + placementId + "'"));
                    return;
                }
                listener.onAdLoaded();
                final com.anythink.core.b.a_2 adInfo = new com.anythink.core.b.a_2(0);
                View ad = new View(activity);
                ad.setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick(adInfo);
                    }
                });
                container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                listener.onAdShow(adInfo);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismiss(adInfo);
                    }
                }, 5000);
            }
        });
    }

    /**
     * Where the SDK would fetch the placement's settings ahead of a load; there is nothing to fetch here.
     */
    public static void a(Context context, String placementId, Map<String, Object> localExtra) {
    }

    /**
     * Destroys the ad: what is pending is cancelled.
     */
    public void a() {
        handler.removeCallbacksAndMessages(null);
    }
}
