/*
 * Returns the resource id of R.string.service; callers resolve the text themselves.
 */
package com.lorverel;

import com.honor.ctss.tjzj.R;

public class Utils {
    public static int getServiceId() {
        return R.string.service;
    }
}
