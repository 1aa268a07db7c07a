/*
 * Common lifecycle contract for the plugin object behind a container service, which forwards its
 * Service callbacks here.
 */
package com.tencent.shadow.core.runtime.container;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

/**
 * 插件容器Service通过委托的方式把具体实现交给此接口的实现对象.
 */
public interface HostServiceDelegate {
    void onCreate();

    IBinder onBind(Intent intent);

    int onStartCommand(Intent intent, int flags, int startId);

    void onTrimMemory(int level);

    boolean onUnbind(Intent intent);

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTaskRemoved(Intent rootIntent);

    /**
     * Called from the container's constructor with the container itself, before any lifecycle
     * callback.
     */
    void setDelegator(HostServiceDelegator delegator);
}
