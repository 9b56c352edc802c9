// Stand-in for the Cocos2d-x engine's JavaScript bridge, not the engine: no JavaScript engine runs here,
// so each script the game would evaluate is written to the log under the tag "Cocos2dxJavascriptJavaBridge".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
