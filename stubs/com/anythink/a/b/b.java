// Stand-in for the ad SDK's banner view, not the SDK: with no ad server, a loaded banner is a plain
// solid placeholder of banner height; answers come later on the main thread, as a network's would.
package com.anythink.a.b;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.b.l;

public class b extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private a_2 listener;

    public b(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads a banner.
     */
    public void a() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                if (TextUtils.isEmpty(placementId)) {
                    listener.a(new l("no ad for placement '" + placementId + "'"));
                    return;
                }
                View banner = new View(getContext());
                banner.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
                addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
                listener.a();
                listener.b(new com.anythink.core.b.a_2(0));
            }
        });
    }
}
