/*
 * Operations a plugin delegate calls on its notification-listener container to act on the system's
 * notifications and listener state. The signatures match public NotificationListenerService
 * methods, so a container built on that class can fulfil them with the methods it inherits.
 */
package com.tencent.shadow.core.runtime.container;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.List;

public interface HostServiceNotificationListenerDelegator extends HostServiceDelegator {
    void cancelAllNotifications();

    void cancelNotification(String key);

    /**
     * Addresses the notification by package, tag and id rather than by the notification key the
     * other cancel methods take.
     */
    @Deprecated
    void cancelNotification(String pkg, String tag, int id);

    void cancelNotifications(String[] keys);

    void clearRequestedListenerHints();

    StatusBarNotification[] getActiveNotifications();

    StatusBarNotification[] getActiveNotifications(String[] keys);

    int getCurrentInterruptionFilter();

    int getCurrentListenerHints();

    NotificationListenerService.RankingMap getCurrentRanking();

    List<NotificationChannelGroup> getNotificationChannelGroups(String pkg, UserHandle user);

    List<NotificationChannel> getNotificationChannels(final String pkg, final UserHandle user);

    StatusBarNotification[] getSnoozedNotifications();

    void migrateNotificationFilter(int interruptionFilter, List<String> additionalTypes);

    void requestInterruptionFilter(int interruptionFilter);

    void requestListenerHints(int hints);

    void requestUnbind();

    void setNotificationsShown(String[] keys);

    /**
     * durationMillis is how long the notification stays snoozed before the system posts it again.
     */
    void snoozeNotification(String key, long durationMillis);

    void updateNotificationChannel(String pkg, UserHandle user, NotificationChannel channel);
}
