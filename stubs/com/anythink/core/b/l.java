// Stand-in for the ad SDK's error, not the SDK: no ad server is reached here.
package com.anythink.core.b;

public class l {
    private final String message;

    public l(String message) {
        this.message = message;
    }

    /**
     * The error's full text.
     */
    public String e() {
        return message;
    }
}
