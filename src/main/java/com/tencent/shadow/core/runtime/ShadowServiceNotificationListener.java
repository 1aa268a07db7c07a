/*
 * Mirrors the platform notification-listener API for a plugin service. Callback methods have empty
 * bodies for subclasses to override. Action and query methods forward to the inherited
 * mHostServiceDelegator, cast to HostServiceNotificationListenerDelegator. That field is read
 * through the private getter on every call, so no delegator reference is kept here, and it must be
 * set before any query runs. Void actions do nothing when the delegator is null, while methods
 * that return a value throw a RuntimeException rather than return a default.
 */
package com.tencent.shadow.core.runtime;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.tencent.shadow.core.runtime.container.HostServiceDelegator;
import com.tencent.shadow.core.runtime.container.HostServiceNotificationListenerDelegator;

import java.util.List;

/**
 * Declared abstract, so only subclasses are instantiated, and each hook below is optional to
 * override.
 */
public abstract class ShadowServiceNotificationListener extends ShadowService {
    /**
     * The cast has no type check: a null field stays null and leads to the null branches below,
     * while a delegator of any other type fails here with a ClassCastException.
     */
    private HostServiceNotificationListenerDelegator getHostServiceNotificationListenerDelegator() {
        HostServiceDelegator hostServiceDelegator = mHostServiceDelegator;
        return (HostServiceNotificationListenerDelegator) hostServiceDelegator;
    }


    /**
     * The hooks from here through onNotificationChannelGroupModified have empty bodies, so a
     * subclass that does not override one simply ignores that event.
     */
    public void onListenerConnected() {

    }

    public void onNotificationPosted(StatusBarNotification sbn) {

    }

    /**
     * The overloads with and without RankingMap or reason are separate hooks, and none of them
     * calls another here, so a subclass must override each variant it wants to receive.
     */
    public void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {

    }

    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    public void onNotificationRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {

    }

    public void onNotificationRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, int reason) {

    }

    public void onListenerDisconnected() {

    }

    public void onNotificationRankingUpdate(NotificationListenerService.RankingMap rankingMap) {

    }


    public void onInterruptionFilterChanged(int interruptionFilter) {

    }

    public void onSilentStatusBarIconsVisibilityChanged(boolean hideSilentStatusIcons) {

    }

    public void onListenerHintsChanged(int hints) {

    }

    public void onNotificationChannelModified(String pkg, UserHandle user,
            NotificationChannel channel, int modificationType) {

    }

    public void onNotificationChannelGroupModified(String pkg, UserHandle user,
            NotificationChannelGroup group, int modificationType) {

    }

    /**
     * Void actions all follow one pattern: fetch the delegator, pass the arguments on unchanged,
     * and skip silently if it is null, so a call made before the delegator is set is lost without
     * any error.
     */
    public void cancelAllNotifications() {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.cancelAllNotifications();
        }
    }

    public void cancelNotification(String key) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.cancelNotification(key);
        }
    }

    @Deprecated
    public void cancelNotification(String pkg, String tag, int id) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.cancelNotification(pkg, tag, id);
        }
    }

    /**
     * The keys array is passed on as it is, with no null or empty check here.
     */
    public void cancelNotifications(String[] keys) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.cancelNotifications(keys);
        }
    }

    public void clearRequestedListenerHints() {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.clearRequestedListenerHints();
        }
    }

    /**
     * Queries use the opposite null policy from the void actions: with no delegator they throw
     * RuntimeException instead of returning null or an empty array, so the missing delegator shows
     * up at the call.
     */
    public StatusBarNotification[] getActiveNotifications() {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            return delegator.getActiveNotifications();
        } else {
            throw new RuntimeException("hostServiceNotificationListenerDelegator == null");
        }
    }

    public StatusBarNotification[] getActiveNotifications(String[] keys) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            return delegator.getActiveNotifications(keys);
        } else {
            throw new RuntimeException("hostServiceNotificationListenerDelegator == null");
        }
    }



    /**
     * The int result is returned unchanged, and no fallback such as 0 is returned when the
     * delegator is missing.
     */
    public int getCurrentInterruptionFilter() {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            return delegator.getCurrentInterruptionFilter();
        } else {
            throw new RuntimeException("hostServiceNotificationListenerDelegator == null");
        }
    }

    public int getCurrentListenerHints() {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            return delegator.getCurrentListenerHints();
        } else {
            throw new RuntimeException("hostServiceNotificationListenerDelegator == null");
        }
    }

    public NotificationListenerService.RankingMap getCurrentRanking() {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            return delegator.getCurrentRanking();
        } else {
            throw new RuntimeException("hostServiceNotificationListenerDelegator == null");
        }
    }

    /**
     * Returns the list the delegator gives, with no copy or filtering in this method.
     */
    public List<NotificationChannelGroup> getNotificationChannelGroups(String pkg,
            UserHandle user) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            return delegator.getNotificationChannelGroups(pkg, user);
        } else {
            throw new RuntimeException("hostServiceNotificationListenerDelegator == null");
        }
    }

    public List<NotificationChannel> getNotificationChannels(String pkg, UserHandle user) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            return delegator.getNotificationChannels(pkg, user);
        } else {
            throw new RuntimeException("hostServiceNotificationListenerDelegator == null");
        }
    }

    public StatusBarNotification[] getSnoozedNotifications() {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            return delegator.getSnoozedNotifications();
        } else {
            throw new RuntimeException("hostServiceNotificationListenerDelegator == null");
        }
    }

    /**
     * As with the other void actions, this is a no-op without a delegator, so filterId and
     * approvedPackages are dropped in that case.
     */
    public void migrateNotificationFilter(int filterId, List<String> approvedPackages) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.migrateNotificationFilter(filterId, approvedPackages);
        }
    }

    public void requestInterruptionFilter(int interruptionFilter) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.requestInterruptionFilter(interruptionFilter);
        }
    }

    public void requestListenerHints(int hints) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.requestListenerHints(hints);
        }
    }

    /**
     * Without a delegator, the unbind request is skipped quietly rather than raising an error.
     */
    public void requestUnbind() {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.requestUnbind();
        }
    }

    public void setNotificationsShown(String[] keys) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.setNotificationsShown(keys);
        }
    }

    /**
     * durationMillis is forwarded unchanged, and no check for zero or negative values is made
     * here.
     */
    public void snoozeNotification(String key, long durationMillis) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.snoozeNotification(key, durationMillis);
        }
    }

    public void updateNotificationChannel(String pkg, UserHandle user,
            NotificationChannel channel) {
        HostServiceNotificationListenerDelegator delegator = getHostServiceNotificationListenerDelegator();
        if (delegator != null) {
            delegator.updateNotificationChannel(pkg, user, channel);
        }
    }

}
