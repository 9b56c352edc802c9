/*
 * Lazily created singleton that tags every TalkingData event it sends with the first-launch flag,
 * which is read once when the instance is built.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TalkingDataUtils {

    private static TalkingDataUtils instance = null;
    private boolean isFirst = false ;
    private TalkingDataUtils ()
    {

    }

    public static TalkingDataUtils getInstance(Context context)
    {
       if (instance!=null)
       {
           return instance;
       }
       instance =new TalkingDataUtils();
       // Reading the flag also clears it in storage, so only the process that builds the instance
       // first sees true.
       instance.isFirst= SharedPreferencesUtils.isFirst(context);
       return instance;

    }
    public void sendEvent(String eventId)
    {
        sendEvent(eventId,new HashMap<String, Object>());
    }

    public void sendEvent(String eventId,Map<String, Object> eventData)
    {
        // The caller's map is changed in place, and any isFirst entry it already holds is
        // overwritten.
        eventData.put("isFirst",isFirst);
        TalkingDataGA.onEvent(eventId,eventData);
    }

}
