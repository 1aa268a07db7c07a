/*
 * Runs a plugin's wallpaper inside an Android WallpaperService by forwarding service lifecycle
 * calls to a delegate and engine callbacks to a plugin engine. The constructor gets the delegate
 * from DelegateProviderHolder and registers this service with it, so the delegate can call back
 * into the super* methods and the engine accessors. onCreateEngine first asks the delegate for a
 * plugin engine, then returns a WallpaperEngineWrapper that captures it and forwards each system
 * callback to it. The service-level engine getters throw until an engine exists, while its setters
 * do nothing until then.
 */
package com.tencent.shadow.core.runtime.container;

import android.annotation.SuppressLint;
import android.app.WallpaperColors;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.tencent.shadow.core.runtime.ShadowServiceWallpaper;

@SuppressLint("LongLogTag")
public class PluginContainerWallpaperService extends WallpaperService implements
        HostService, HostServiceWallpaperDelegator {

    /**
     * This tag is 31 characters, longer than the 23 that lint allows for log tags, which is why
     * the class suppresses LongLogTag.
     */
    private static final String TAG = "PluginContainerWallpaperService";

    /**
     * Null when no provider is registered under "DEFAULT_KEY" at construction, or after an illegal
     * start intent. Every lifecycle override then falls back to WallpaperService's own behavior,
     * except onCreate, which ends the process.
     */
    private HostServiceWallpaperDelegate hostServiceWallpaperDelegate;
    /**
     * Overwritten on each onCreateEngine call. A wrapper copies it when constructed, so a later
     * engine does not change what an earlier wrapper forwards to.
     */
    private ShadowServiceWallpaper.Engine mPluginEngine;
    /**
     * Holds the most recently returned engine. The service-level getters and setters act on it, so
     * once more than one engine has been created they reach only the newest.
     */
    private WallpaperService.Engine mHostEngine;

    public PluginContainerWallpaperService() {
        Log.e(TAG, "PluginContainerWallpaperService");

        HostServiceDelegate hostServiceDelegate = null;
        if (DelegateProviderHolder.getDelegateProvider("DEFAULT_KEY") != null) {
            hostServiceDelegate = DelegateProviderHolder.getDelegateProvider("DEFAULT_KEY")
                    .getHostServiceDelegate(this.getClass());
            // Hands this instance to the delegate so it can reach superOnCreate, superOnUnbind,
            // superStopSelf and the engine accessors.
            hostServiceDelegate.setDelegator(this);
        } else {
            Log.e(TAG, "PluginContainerWallpaperService: DelegateProviderHolder没有初始化");
        }
        // A null delegate passes through the cast unchanged. A delegate that is not a
        // HostServiceWallpaperDelegate throws ClassCastException here, during construction.
        hostServiceWallpaperDelegate = (HostServiceWallpaperDelegate) hostServiceDelegate;
    }

    /**
     * Lets the delegate run WallpaperService's own onCreate. Calling onCreate() instead would
     * re-enter the override below and come back to the delegate.
     */
    @Override
    public final void superOnCreate() {
        super.onCreate();
    }

    @Override
    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void superStopSelf() {
        super.stopSelf();
    }

    /**
     * Like the other getters, this reads from mHostEngine, which exists only after onCreateEngine.
     * Calling it earlier throws a RuntimeException rather than returning a default.
     */
    @Override
    public int getDesiredMinimumHeight() {
        if (mHostEngine != null) {
            return mHostEngine.getDesiredMinimumHeight();
        } else {
            throw new RuntimeException("mHostEngine == null");
        }
    }

    @Override
    public int getDesiredMinimumWidth() {
        if (mHostEngine != null) {
            return mHostEngine.getDesiredMinimumWidth();
        } else {
            throw new RuntimeException("mHostEngine == null");
        }
    }

    @Override
    public Context getDisplayContext() {
        if (mHostEngine != null) {

            return mHostEngine.getDisplayContext();
        } else {
            throw new RuntimeException("mHostEngine == null");
        }
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        if (mHostEngine != null) {
            return mHostEngine.getSurfaceHolder();
        } else {
            throw new RuntimeException("mHostEngine == null");
        }
    }

    @Override
    public int getWallpaperFlags() {
        if (mHostEngine != null) {

            return mHostEngine.getWallpaperFlags();
        } else {
            throw new RuntimeException("mHostEngine == null");
        }
    }

    @Override
    public boolean isPreview() {
        if (mHostEngine != null) {
            return mHostEngine.isPreview();
        } else {
            throw new RuntimeException("mHostEngine == null");
        }
    }

    @Override
    public boolean isVisible() {
        if (mHostEngine != null) {
            return mHostEngine.isVisible();
        } else {
            throw new RuntimeException("mHostEngine == null");
        }
    }

    /**
     * Unlike the getters, this method and the two setters below silently do nothing before an
     * engine exists.
     */
    @Override
    public void notifyColorsChanged() {
        if (mHostEngine != null) {
            mHostEngine.notifyColorsChanged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (hostServiceWallpaperDelegate != null) {
            hostServiceWallpaperDelegate.onConfigurationChanged(newConfig);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate");
        // super.onCreate is not called on this path; the delegate can reach it through
        // superOnCreate.
        if (hostServiceWallpaperDelegate != null) {
            hostServiceWallpaperDelegate.onCreate();
        } else {
            // Without a delegate nothing can run the plugin, so the service stops itself and
            // System.exit(0) ends the whole process.
            stopSelf();
            Log.e(TAG, "hostServiceWallpaperDelegate==null 杀进程");
            System.exit(0);
        }
    }

    @Override
    public Engine onCreateEngine() {
        Log.e(TAG, "onCreateEngine");
        if (hostServiceWallpaperDelegate != null) {
            // The delegate must be asked before the wrapper is built. The wrapper's field
            // initializer copies mPluginEngine, so reversing these steps would give the new
            // wrapper the previous plugin engine, or null.
            mPluginEngine = hostServiceWallpaperDelegate.onCreateEngine();
        }
        mHostEngine = new WallpaperEngineWrapper();
        return mHostEngine;
    }

    @Override
    public void onDestroy() {
        if (hostServiceWallpaperDelegate != null) {
            hostServiceWallpaperDelegate.onDestroy();
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (hostServiceWallpaperDelegate != null) {
            hostServiceWallpaperDelegate.onLowMemory();
        } else {
            super.onLowMemory();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand intent=" + intent);
        // The intent is checked before anything else. An illegal intent stops the service, drops
        // the delegate and ends the process, so the delegate never sees that intent.
        if (isIllegalIntent(intent)) {
            Log.e(TAG, "illegalIntent intent.getExtras()==" + (intent == null ? null : intent.getExtras()));
            stopSelf();
            // 此时不能再使用hostServiceWallpaperDelegate了
            hostServiceWallpaperDelegate = null;
            Log.e(TAG, "illegalIntent 杀进程");
            System.exit(0);
        }

        if (hostServiceWallpaperDelegate != null) {
            return hostServiceWallpaperDelegate.onStartCommand(intent, flags, startId);
        } else {
            return super.onStartCommand(intent, flags, startId);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (hostServiceWallpaperDelegate != null) {
            hostServiceWallpaperDelegate.onTaskRemoved(rootIntent);
        } else {
            super.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (hostServiceWallpaperDelegate != null) {
            hostServiceWallpaperDelegate.onTrimMemory(level);
        } else {
            super.onTrimMemory(level);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (hostServiceWallpaperDelegate != null) {
            return hostServiceWallpaperDelegate.onUnbind(intent);
        } else {
            return super.onUnbind(intent);
        }
    }

    @Override
    public void setOffsetNotificationsEnabled(boolean enabled) {
        if (mHostEngine != null) {
            mHostEngine.setOffsetNotificationsEnabled(enabled);
        }
    }

    @Override
    public void setTouchEventsEnabled(boolean enabled) {
        if (mHostEngine != null) {
            mHostEngine.setTouchEventsEnabled(enabled);
        }
    }

    /**
     * An intent passes only if its extras carry LOADER_VERSION equal to "local" and a
     * PROCESS_ID_KEY equal to DelegateProviderHolder.sCustomPid. A null intent, missing extras, or
     * any exception while reading them counts as illegal.
     */
    private boolean isIllegalIntent(Intent intent) {
        if (intent == null) {
            return true;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return true;
        }
        // Any Throwable raised while reading the bundle is turned into a rejection instead of
        // propagating out of onStartCommand.
        try {
            String loaderVersion;
            loaderVersion = bundle.getString("LOADER_VERSION");
            // getLong returns 0 when the key is absent. For example, extras holding LOADER_VERSION
            // "local" and PROCESS_ID_KEY 1234 pass only when sCustomPid is 1234.
            long processId = bundle.getLong("PROCESS_ID_KEY");
            return !"local".equals(loaderVersion) || processId != DelegateProviderHolder.sCustomPid;
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * The engine handed to the system. Each callback goes to the plugin engine captured at
     * construction, or is handled by the base Engine alone when that engine is null.
     */
    public class WallpaperEngineWrapper extends WallpaperService.Engine {
        // The plugin engine created with this wrapper, kept apart from any engine created later.
        private final ShadowServiceWallpaper.Engine mPluginEngine = PluginContainerWallpaperService.this.mPluginEngine;

        /**
         * Private, so instances come only from onCreateEngine, which sets the outer mPluginEngine
         * just before.
         */
        private WallpaperEngineWrapper() {
            super();
        }

        @Override
        public void onApplyWindowInsets(WindowInsets insets) {
            // Most callbacks call super first and then the plugin engine, so the base Engine has
            // handled the event before plugin code runs.
            super.onApplyWindowInsets(insets);
            if (mPluginEngine != null) {
                mPluginEngine.onApplyWindowInsets(insets);
            }
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            // Callbacks that return a value, such as this one and onComputeColors, let the plugin
            // engine replace the base implementation rather than run after it. The base version is
            // used only when there is no plugin engine.
            if (mPluginEngine != null) {
                return mPluginEngine.onCommand(action, x, y, z, extras, resultRequested);
            } else {
                return super.onCommand(action, x, y, z, extras, resultRequested);
            }
        }

        @Override
        public WallpaperColors onComputeColors() {
            if (mPluginEngine != null) {
                return mPluginEngine.onComputeColors();
            } else {
                return super.onComputeColors();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            if (mPluginEngine != null) {
                mPluginEngine.onCreate(surfaceHolder);
            }
        }

        @Override
        public void onDesiredSizeChanged(int desiredWidth, int desiredHeight) {
            super.onDesiredSizeChanged(desiredWidth, desiredHeight);
            if (mPluginEngine != null) {
                mPluginEngine.onDesiredSizeChanged(desiredWidth, desiredHeight);
            }
        }

        @Override
        public void onDestroy() {
            // This reverses the onCreate order: plugin teardown runs before the base Engine's
            // onDestroy.
            if (mPluginEngine != null) {
                mPluginEngine.onDestroy();
            }
            super.onDestroy();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            if (mPluginEngine != null) {
                mPluginEngine.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            if (mPluginEngine != null) {
                mPluginEngine.onSurfaceChanged(holder, format, width, height);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            // The base Engine is not called here, nor in onSurfaceDestroyed or
            // onVisibilityChanged, so only the plugin engine reacts to these events. Without a
            // plugin engine they are ignored.
            if (mPluginEngine != null) {
                mPluginEngine.onSurfaceCreated(holder);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            if (mPluginEngine != null) {
                mPluginEngine.onSurfaceDestroyed(holder);
            }
        }

        @Override
        public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
            super.onSurfaceRedrawNeeded(holder);
            if (mPluginEngine != null) {
                mPluginEngine.onSurfaceRedrawNeeded(holder);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (mPluginEngine != null) {
                mPluginEngine.onTouchEvent(event);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Visibility changes likewise skip super, so only the plugin engine is told about
            // them.
            if (mPluginEngine != null) {
                mPluginEngine.onVisibilityChanged(visible);
            }
        }

        @Override
        public void onWallpaperFlagsChanged(int flags) {
            super.onWallpaperFlagsChanged(flags);
            if (mPluginEngine != null) {
                mPluginEngine.onWallpaperFlagsChanged(flags);
            }
        }

        @Override
        public void onZoomChanged(float zoom) {
            // Zoom changes follow the usual order: the base Engine first, then the plugin engine
            // when one exists.
            super.onZoomChanged(zoom);
            if (mPluginEngine != null) {
                mPluginEngine.onZoomChanged(zoom);
            }
        }
    }
}
