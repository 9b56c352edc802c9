// Stand-in for the TalkingData analytics SDK, not the SDK: there is no analytics server here, so what it
// would send is written to the log under the tag "TalkingDataGA".
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {

    public static void init(Context context, String appId, String channel) {
        Log.i("TalkingDataGA", "init appId=" + appId + " channel=" + channel);
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        Log.i("TalkingDataGA", "onEvent " + eventId + " " + eventData);
    }
}
