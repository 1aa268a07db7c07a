/*
 * Acts as the notification listener service registered with Android, forwarding each lifecycle and
 * notification callback to a delegate. The delegate is obtained at construction from the provider
 * stored under "DEFAULT_KEY". It receives this object as its delegator, so it can reach base-class
 * behaviour through the super* methods that this class's own overrides otherwise hide. When no
 * provider exists the delegate stays null: most callbacks then fall back to the
 * NotificationListenerService defaults, while onCreate stops the service and ends the process.
 */
package com.tencent.shadow.core.runtime.container;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

/**
 * The tag is longer than the 23-character limit that lint's LongLogTag check enforces, so the
 * warning is suppressed for the whole class.
 */
@SuppressLint("LongLogTag")
public class PluginContainerNotificationListenerService extends NotificationListenerService
        implements HostService, HostServiceNotificationListenerDelegator {

    private static final String TAG = "PluginContainerNotificationListenerService";
    /**
     * Null when no provider was registered at construction. Every forwarding callback tests it
     * before use, so it decides between delegate and base behaviour on each call.
     */
    private HostServiceNotificationListenerDelegate hostServiceNotificationListenerDelegate;

    /**
     * Runs when the system instantiates the service, before onCreate, so the provider must already
     * be registered in DelegateProviderHolder by then or onCreate will end the process.
     */
    public PluginContainerNotificationListenerService() {
        Log.e(TAG, "PluginContainerNotificationListenerService");
        HostServiceDelegate hostServiceDelegate = null;
        if (DelegateProviderHolder.getDelegateProvider("DEFAULT_KEY") != null) {
            hostServiceDelegate = DelegateProviderHolder.getDelegateProvider("DEFAULT_KEY")
                    .getHostServiceDelegate(
                            this.getClass());
            // Gives the delegate its back-reference to this service, through which the
            // superOnCreate, superOnUnbind and superStopSelf methods below are reachable.
            hostServiceDelegate.setDelegator(this);
        } else {
            Log.e(TAG, "PluginContainerNotificationListenerService: DelegateProviderHolder没有初始化");
        }

        // Casting null yields null, so the uninitialized case carries through as a null delegate.
        // A non-null delegate that does not implement HostServiceNotificationListenerDelegate
        // throws ClassCastException here and construction fails.
        hostServiceNotificationListenerDelegate = (HostServiceNotificationListenerDelegate) hostServiceDelegate;
    }

    // No validation is performed; every intent is accepted.
    private boolean isIllegalIntent(Intent intent) {
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (isIllegalIntent(intent)) {
            Log.e(TAG, "illegalIntent intent.getExtras()==" + intent.getExtras());
            stopSelf();
            hostServiceNotificationListenerDelegate = null;
            Log.e(TAG, "illegalIntent 杀进程");
            System.exit(0);
        }

        // Unlike the other callbacks, the null-delegate case returns null rather than calling
        // super.onBind, so without a delegate the service hands out no binder at all.
        return hostServiceNotificationListenerDelegate != null ? hostServiceNotificationListenerDelegate.onBind(intent)
                : null;
    }

    /**
     * This and the callbacks that follow share one pattern: forward to the delegate when present,
     * otherwise run the NotificationListenerService default.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onConfigurationChanged(newConfig);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate");
        // There is no super.onCreate fallback here. Without a delegate the service is stopped and
        // the process exits with status 0. With a delegate, the base onCreate runs only through
        // superOnCreate.
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onCreate();
        } else {
            stopSelf();
            Log.e(TAG, "hostServiceNotificationListenerDelegate==null 杀进程");
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onDestroy();
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
        Log.e(TAG, "onInterruptionFilterChanged");

        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onInterruptionFilterChanged(interruptionFilter);
        } else {
            super.onInterruptionFilterChanged(interruptionFilter);
        }
    }

    @Override
    public void onListenerConnected() {
        Log.e(TAG, "onListenerConnected");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onListenerConnected();
        } else {
            super.onListenerConnected();
        }
    }

    @Override
    public void onListenerDisconnected() {
        Log.e(TAG, "onListenerDisconnected");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onListenerDisconnected();
        } else {
            super.onListenerDisconnected();
        }
    }

    @Override
    public void onListenerHintsChanged(int hints) {
        Log.e(TAG, "onListenerHintsChanged");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onListenerHintsChanged(hints);
        } else {
            super.onListenerHintsChanged(hints);
        }
    }

    @Override
    public void onLowMemory() {
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onLowMemory();
        } else {
            super.onLowMemory();
        }
    }

    @Override
    public void onNotificationChannelGroupModified(String pkg, UserHandle user, NotificationChannelGroup group, int modificationType) {
        Log.e(TAG, "onNotificationChannelGroupModified");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onNotificationChannelGroupModified(pkg, user, group, modificationType);
        } else {
            super.onNotificationChannelGroupModified(pkg, user, group, modificationType);
        }
    }

    @Override
    public void onNotificationChannelModified(String pkg, UserHandle user, NotificationChannel channel, int modificationType) {
        Log.e(TAG, "onNotificationChannelModified");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onNotificationChannelModified(pkg, user, channel, modificationType);
        } else {
            super.onNotificationChannelModified(pkg, user, channel, modificationType);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.e(TAG, "onNotificationPosted");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onNotificationPosted(sbn);
        } else {
            super.onNotificationPosted(sbn);
        }
    }

    /**
     * The platform's default two-argument version forwards to the one-argument overload. With a
     * null delegate, one posted notification therefore passes through both overrides here and is
     * logged twice. With a delegate, only this overload is forwarded.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        Log.e(TAG, "onNotificationPosted");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onNotificationPosted(sbn, rankingMap);
        } else {
            super.onNotificationPosted(sbn, rankingMap);
        }
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        Log.e(TAG, "onNotificationRankingUpdate");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onNotificationRankingUpdate(rankingMap);
        } else {
            super.onNotificationRankingUpdate(rankingMap);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.e(TAG, "onNotificationRemoved");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onNotificationRemoved(sbn);
        } else {
            super.onNotificationRemoved(sbn);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        Log.e(TAG, "onNotificationRemoved");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onNotificationRemoved(sbn, rankingMap);
        } else {
            super.onNotificationRemoved(sbn, rankingMap);
        }
    }

    /**
     * The base three-argument version chains to the two-argument one, which chains to the
     * one-argument one. Without a delegate, a single removal can therefore produce up to three log
     * lines. With a delegate, only this overload is forwarded.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        Log.e(TAG, "onNotificationRemoved");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onNotificationRemoved(sbn, rankingMap, reason);
        } else {
            super.onNotificationRemoved(sbn, rankingMap, reason);
        }
    }

    @Override
    public void onSilentStatusBarIconsVisibilityChanged(boolean hideSilentStatusIcons) {
        Log.e(TAG, "onSilentStatusBarIconsVisibilityChanged");
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onSilentStatusBarIconsVisibilityChanged(hideSilentStatusIcons);
        } else {
            super.onSilentStatusBarIconsVisibilityChanged(hideSilentStatusIcons);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand intent=" + intent);
        if (isIllegalIntent(intent)) {
            Log.e(TAG, "illegalIntent intent.getExtras()==" + intent.getExtras());
            stopSelf();
            hostServiceNotificationListenerDelegate = null;
            Log.e(TAG, "illegalIntent 杀进程");
            System.exit(0);
        }

        // The returned value is the start mode Android uses to decide whether to restart the
        // service after its process is killed, so the delegate controls restart behaviour.
        return hostServiceNotificationListenerDelegate != null ?
                hostServiceNotificationListenerDelegate.onStartCommand(intent, flags, startId) :
                super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onTaskRemoved(rootIntent);
        } else {
            super.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (hostServiceNotificationListenerDelegate != null) {
            hostServiceNotificationListenerDelegate.onTrimMemory(level);
        } else {
            super.onTrimMemory(level);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // A true result asks Android to call onRebind on a later bind. onRebind is not overridden
        // here, so that call reaches the base class rather than the delegate.
        if (hostServiceNotificationListenerDelegate != null) {
            return hostServiceNotificationListenerDelegate.onUnbind(intent);
        } else {
            return super.onUnbind(intent);
        }
    }

    /**
     * Final so that subclasses cannot replace this route to NotificationListenerService.onCreate,
     * which this class's own onCreate never calls.
     */
    @Override
    public final void superOnCreate() {
        super.onCreate();
    }

    /**
     * Bypasses the forwarding onUnbind above and returns the base class's answer directly, so
     * calling it from the delegate does not loop back into the delegate.
     */
    @Override
    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * stopSelf is not overridden in this class, so this simply exposes the base stopSelf to the
     * delegate through the delegator interface.
     */
    @Override
    public void superStopSelf() {
        super.stopSelf();
    }
}
