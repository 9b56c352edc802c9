// Stand-in for the ad SDK's ad info, not the SDK: the stand-in's own ads carry network id 0.
package com.anythink.core.b;

public class a_2 {
    private final int networkFirmId;

    public a_2(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    /**
     * The id of the ad network that served the ad.
     */
    public int a() {
        return networkFirmId;
    }

    @Override
    public String toString() {
        return "a_2{networkFirmId=" + networkFirmId + "}";
    }
}
