/*
 * Gives a plugin wallpaper service an Engine type shaped like the platform wallpaper engine,
 * backed by the inherited mHostServiceDelegator cast to HostServiceWallpaperDelegator. The outer
 * class supplies only that getter and a default onCreateEngine that returns null. Engine is an
 * inner class, so each instance calls the outer getter, and every engine of one service reaches
 * the same delegator. Engine getters throw when the delegator is null, setters and notify calls
 * quietly skip, and the on* callbacks are empty or return null for subclasses to override.
 */
package com.tencent.shadow.core.runtime;

import android.app.WallpaperColors;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.tencent.shadow.core.runtime.container.HostServiceDelegator;
import com.tencent.shadow.core.runtime.container.HostServiceWallpaperDelegator;

public abstract class ShadowServiceWallpaper extends ShadowService {

    /**
     * A null field yields null, and a delegator of another type throws ClassCastException at this
     * cast.
     */
    private HostServiceWallpaperDelegator getHostServiceWallpaperDelegator() {
        HostServiceDelegator hostServiceDelegator = mHostServiceDelegator;
        return (HostServiceWallpaperDelegator) hostServiceDelegator;
    }

    /**
     * Returns null unless overridden; a subclass supplies its own Engine subclass, created from
     * this service instance because Engine is non-static.
     */
    public Engine onCreateEngine() {
        return null;
    }

    /**
     * Keeps no fields of its own; each method looks the delegator up again, so it sees whatever
     * the outer service's field holds at call time.
     */
    public class Engine {
        /**
         * Getters like this one throw RuntimeException when the delegator is missing, instead of
         * returning 0, false or null.
         */
        public int getDesiredMinimumHeight() {
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                return delegator.getDesiredMinimumHeight();
            } else {
                throw new RuntimeException("hostServiceWallpaperDelegator == null");
            }
        }

        public int getDesiredMinimumWidth() {
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                return delegator.getDesiredMinimumWidth();
            } else {
                throw new RuntimeException("hostServiceWallpaperDelegator == null");
            }
        }

        public Context getDisplayContext() {
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                return delegator.getDisplayContext();
            } else {
                throw new RuntimeException("hostServiceWallpaperDelegator == null");
            }
        }

        public SurfaceHolder getSurfaceHolder() {
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                return delegator.getSurfaceHolder();
            } else {
                throw new RuntimeException("hostServiceWallpaperDelegator == null");
            }
        }

        public int getWallpaperFlags() {
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                return delegator.getWallpaperFlags();
            } else {
                throw new RuntimeException("hostServiceWallpaperDelegator == null");
            }
        }

        public boolean isPreview() {
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                return delegator.isPreview();
            } else {
                throw new RuntimeException("hostServiceWallpaperDelegator == null");
            }
        }

        public boolean isVisible() {
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                return delegator.isVisible();
            } else {
                throw new RuntimeException("hostServiceWallpaperDelegator == null");
            }
        }

        public void onApplyWindowInsets(WindowInsets insets) {

        }

        public void onCreate(SurfaceHolder surfaceHolder) {

        }

        /**
         * The default is null; a subclass can return its own colors, and notifyColorsChanged below
         * passes the change notice to the delegator.
         */
        public WallpaperColors onComputeColors() {
            return null;
        }

        /**
         * Returns null by default whatever resultRequested is, so a caller asking for a result
         * gets none unless a subclass overrides this.
         */
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            return null;
        }

        public void onDesiredSizeChanged(int desiredWidth, int desiredHeight) {

        }

        public void onDestroy() {

        }


        /**
         * Skipped silently when there is no delegator, unlike the getters above.
         */
        public void notifyColorsChanged(){
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                delegator.notifyColorsChanged();
            }
        }

        public void onOffsetsChanged(float xOffset, float yOffset,
                float xOffsetStep, float yOffsetStep,
                int xPixelOffset, int yPixelOffset) {

        }

        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        public void onSurfaceCreated(SurfaceHolder holder) {

        }

        public void onSurfaceDestroyed(SurfaceHolder holder) {

        }

        public void onSurfaceRedrawNeeded(SurfaceHolder holder) {

        }

        public void onTouchEvent(MotionEvent event) {

        }

        public void onVisibilityChanged(boolean visible) {

        }

        public void onWallpaperFlagsChanged(int flags) {

        }

        /**
         * The enable flag is forwarded unchanged; without a delegator the setting is dropped and
         * not kept for later.
         */
        public void setOffsetNotificationsEnabled(boolean enabled) {
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                delegator.setOffsetNotificationsEnabled(enabled);
            }
        }

        public void setTouchEventsEnabled(boolean enabled) {
            HostServiceWallpaperDelegator delegator = getHostServiceWallpaperDelegator();
            if (delegator != null) {
                delegator.setTouchEventsEnabled(enabled);
            }
        }

        /**
         * An empty hook like the others, so the zoom value is ignored unless a subclass overrides
         * this.
         */
        public void onZoomChanged(float zoom) {

        }


    }
}
