// Stand-in for the ad SDK's reward video listener, not the SDK.
package com.anythink.c.b;

import com.anythink.core.b.l;

public interface b {
    /** loaded */
    void a();

    /** load failed */
    void a(l error);

    /** play started */
    void a(com.anythink.core.b.a_2 adInfo);

    /** play ended */
    void b(com.anythink.core.b.a_2 adInfo);

    /** closed */
    void c(com.anythink.core.b.a_2 adInfo);

    /** clicked */
    void d(com.anythink.core.b.a_2 adInfo);

    /** reward */
    void e(com.anythink.core.b.a_2 adInfo);

    /** play failed */
    void a(l error, com.anythink.core.b.a_2 adInfo);
}
