/*
 * Wallpaper container delegate that adds engine creation, returning ShadowServiceWallpaper.Engine,
 * to the common lifecycle.
 */
package com.tencent.shadow.core.runtime.container;

import com.tencent.shadow.core.runtime.ShadowServiceWallpaper;

public interface HostServiceWallpaperDelegate extends HostServiceDelegate {
    ShadowServiceWallpaper.Engine onCreateEngine();
}
