/*
 * Calls a delegate makes back into its container service.
 */
package com.tencent.shadow.core.runtime.container;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * 由插件容器Service实现, 同时为插件提供一些父类方法的super调用.
 */

public interface HostServiceDelegator {
    //region 直接调用父类的super实现即可，不用把流程交给插件
    void superOnCreate();

    /**
     * The super* methods run the base Service behaviour directly, whereas calling onCreate or
     * onUnbind on the container would only forward the call back to the delegate.
     */
    boolean superOnUnbind(Intent intent);

    void superStopSelf();
    //endregion


    Context getApplicationContext();

    Context getBaseContext();

    // Notification manager 相关的
    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);
}
