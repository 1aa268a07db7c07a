/*
 * Engine-level wallpaper operations, named after WallpaperService.Engine methods, that a plugin
 * delegate reaches through its container.
 */
package com.tencent.shadow.core.runtime.container;

import android.content.Context;
import android.view.SurfaceHolder;

public interface HostServiceWallpaperDelegator extends HostServiceDelegator {

    void notifyColorsChanged();

    int getDesiredMinimumHeight();

    int getDesiredMinimumWidth();

    SurfaceHolder getSurfaceHolder();

    int getWallpaperFlags();

    Context getDisplayContext();

    boolean isPreview();

    boolean isVisible();

    /**
     * Turn on or off the offset and touch callbacks the engine receives.
     */
    void setOffsetNotificationsEnabled(boolean enabled);

    void setTouchEventsEnabled(boolean enabled);
}
