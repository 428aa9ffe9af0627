// Stand-in for the cocos2d-x Java engine (org.cocos2dx.lib; the native engine is not part of this build):
// evalString hands JS to the engine's script VM. Here it records each script, in order, for tests to read.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    /** Every script given to evalString, oldest first. */
    public static final List<String> evaluated = Collections.synchronizedList(new ArrayList<>());

    public static void evalString(String value) {
        evaluated.add(value);
    }
}
