/*
 * Reports whether an activity's window currently has the fullscreen flag set.
 */
package com.baidu.mobads.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.baidu.mobads.interfaces.utils.IXAdActivityUtils;

public class ActivityUtils implements IXAdActivityUtils {
    @Override
    public boolean isFullScreen(Activity activity) {
        // Tests the single FLAG_FULLSCREEN bit of the window's flags, ignoring every other flag.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
