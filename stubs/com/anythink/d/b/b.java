// Stand-in for the ad SDK's splash listener, not the SDK.
package com.anythink.d.b;

import com.anythink.core.b.l;

public interface b {
    void onAdLoaded();

    void onNoAdError(l error);

    void onAdShow(com.anythink.core.b.a_2 adInfo);

    void onAdClick(com.anythink.core.b.a_2 adInfo);

    void onAdDismiss(com.anythink.core.b.a_2 adInfo);
}
