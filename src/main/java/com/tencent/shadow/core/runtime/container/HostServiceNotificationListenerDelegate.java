/*
 * Callbacks a plugin delegate implements for a notification-listener container, added to the
 * common HostServiceDelegate lifecycle. Each method carries the same name and parameters as its
 * NotificationListenerService counterpart, including the overloads that differ only by ranking map
 * or removal reason.
 */
package com.tencent.shadow.core.runtime.container;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public interface HostServiceNotificationListenerDelegate extends HostServiceDelegate {

    void onInterruptionFilterChanged(int interruptionFilter);

    void onListenerConnected();

    void onListenerDisconnected();

    void onListenerHintsChanged(int hints);

    /**
     * modificationType is one of NotificationListenerService's NOTIFICATION_CHANNEL_OR_GROUP_*
     * constants for added, updated or deleted.
     */
    void onNotificationChannelGroupModified(String pkg, UserHandle user, NotificationChannelGroup group, int modificationType);

    void onNotificationChannelModified(String pkg, UserHandle user, NotificationChannel channel, int modificationType);

    void onNotificationPosted(StatusBarNotification sbn);

    void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap);

    void onNotificationRankingUpdate(NotificationListenerService.RankingMap rankingMap);

    void onNotificationRemoved(StatusBarNotification sbn);

    void onNotificationRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap);

    /**
     * reason is one of NotificationListenerService's REASON_* constants.
     */
    void onNotificationRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap, int reason);

    void onSilentStatusBarIconsVisibilityChanged(boolean hideSilentStatusIcons);
}
