// Stand-in for the ad SDK's reward video, not the SDK: with no ad server, a load makes a placeholder ad
// ready; answers come later on the main thread, as a network's would.
package com.anythink.c.b;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.b.l;

public class a_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private b listener;
    private boolean ready;

    public a_2(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    /**
     * Loads an ad.
     */
    public void a() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.a(new l("no ad for placement '" + placementId + "'"));
                    return;
                }
                ready = true;
                listener.a();
            }
        });
    }

    /**
     * Whether an ad is ready to show.
     */
    public boolean b() {
        return ready;
    }

    /**
     * Shows the ready ad and uses it up.
     */
    public void a(Activity activity) {
        final boolean shown = ready;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    listener.a(new l("no ad ready to show"), null);
                    return;
                }
                com.anythink.core.b.a_2 adInfo = new com.anythink.core.b.a_2(0);
                listener.a(adInfo);
                listener.e(adInfo);
                listener.b(adInfo);
                listener.c(adInfo);
            }
        });
    }
}
