// Stand-in for the ad SDK's banner listener, not the SDK.
package com.anythink.a.b;

import com.anythink.core.b.l;

public interface a_2 {
    /** loaded */
    void a();

    /** failed */
    void a(l error);

    /** clicked */
    void a(com.anythink.core.b.a_2 adInfo);

    /** shown */
    void b(com.anythink.core.b.a_2 adInfo);

    /** closed */
    void c(com.anythink.core.b.a_2 adInfo);

    /** auto-refreshed */
    void d(com.anythink.core.b.a_2 adInfo);

    /** auto-refresh failed */
    void b(l error);
}
