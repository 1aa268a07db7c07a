/*
 * Describes a fixed plugin manifest: four static arrays list the activities, services, broadcast
 * receivers and content providers, and constants give the application class, package name,
 * component factory and theme. Each array is built once in its own static initializer when the
 * class loads, so every getter only returns prebuilt data. Callers read the manifest through the
 * runtime manifest interface. Each getter hands back the same array instance on every call and
 * makes no copy, so a change made through one caller would be seen by all later callers.
 */
package com.tencent.shadow.core.manifest_parser;

import com.honor.ctss.tjzj.R;

/**
 * Implements the runtime manifest interface with constant data only, so instances hold no state of
 * their own and any number of them return identical results.
 */
public class PluginManifest implements com.tencent.shadow.core.runtime.PluginManifest {

    /**
     * Shared by every instance; initialized exactly once by the static block below before any
     * getter can run.
     */
    private static final ActivityInfo[] activities;

    static {
        // Each entry pairs a fully qualified class name with four int values. The first int is a
        // style resource id only on the final entry (policy_theme); every other entry passes 0
        // there. Only three entries carry a nonzero fourth value (35, 5 and 5), and only the
        // MainActivity entry carries a nonzero fifth value (2).
        activities = new ActivityInfo[]{
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.SplashActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.GuideLanguageActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity", 0, 0, 0, 2),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result.ResultActivity", 0, 0, 35, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.LanguageSetActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.FeedbackActivity", 0, 0, 5, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.MyPolicyActivity", 0, 0, 0, 0),
                new ActivityInfo("com.android.module.framework.activity.KnowledgeDetailActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.GuidePermissionActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.DebugActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.DebugAdActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideLatestActivity", 0, 0, 5, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideResultActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureActivity2", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.debug.DebugABActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.InnerHomeActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.GeneralSettingsActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.UnitActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.tag.EditNotesActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.TermsOfUseActivity", 0, 0, 0, 0),
                new ActivityInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.EntranceCrashHandleActivity", 0, 0, 0, 0),
                new ActivityInfo("com.android.module.bp.ui.BPAddRecordActivity", 0, 0, 0, 0),
                new ActivityInfo("com.android.module.bs.ui.EditTargetRangeActivity", 0, 0, 0, 0),
                new ActivityInfo("com.android.module.bs.ui.AddBsRecordActivity", 0, 0, 0, 0),
                new ActivityInfo("com.android.module.bmi.ui.AddBmiDataActivity", 0, 0, 0, 0),
                new ActivityInfo("app.lp.common.core.activity.PolicyActivity", R.style.policy_theme, 0, 0, 0)
        };
    }

    /**
     * Holds the service declarations read by getServices.
     */
    private static final ServiceInfo[] services;

    static {
        // The second argument is the permission string a caller must hold to bind the service, or
        // null when none is declared. Three of the eight entries require
        // android.permission.BIND_JOB_SERVICE, which the job scheduler needs before it will bind a
        // job service.
        services = new ServiceInfo[]{
                new ServiceInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.alarm.ReminderJobService", "android.permission.BIND_JOB_SERVICE"),
                new ServiceInfo("com.google.firebase.components.ComponentDiscoveryService", null),
                new ServiceInfo("androidx.work.impl.background.systemalarm.SystemAlarmService", null),
                new ServiceInfo("androidx.work.impl.background.systemjob.SystemJobService", "android.permission.BIND_JOB_SERVICE"),
                new ServiceInfo("androidx.work.impl.foreground.SystemForegroundService", null),
                new ServiceInfo("app.lp.common.core.service.DownloadService", null),
                new ServiceInfo("androidx.room.MultiInstanceInvalidationService", null),
                new ServiceInfo("com.android.utils.reminder.ReminderJobService", "android.permission.BIND_JOB_SERVICE")
        };
    }

    /**
     * Holds the receiver declarations read by getReceivers.
     */
    private static final ReceiverInfo[] receivers;

    static {
        // The second argument lists the intent actions each receiver is declared for. The
        // ForceStopRunnable receiver passes null instead of an array, so code reading this field
        // must handle a missing action list. Two custom actions are namespaced with the
        // application package name.
        receivers = new ReceiverInfo[]{
                new ReceiverInfo("heartrate.heartratemonitor.heartrateapp.heartratetracker.alarm.ReminderReceiver", new String[]{"android.intent.action.BOOT_COMPLETED", "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED", "com.honor.ctss.tjzj.REMINDER", "com.honor.ctss.tjzj.LATER"}),
                new ReceiverInfo("androidx.work.impl.utils.ForceStopRunnable$BroadcastReceiver", null),
                new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy", new String[]{"android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED"}),
                new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy", new String[]{"android.intent.action.BATTERY_OKAY", "android.intent.action.BATTERY_LOW"}),
                new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy", new String[]{"android.intent.action.DEVICE_STORAGE_LOW", "android.intent.action.DEVICE_STORAGE_OK"}),
                new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", new String[]{"android.net.conn.CONNECTIVITY_CHANGE"}),
                new ReceiverInfo("androidx.work.impl.background.systemalarm.RescheduleReceiver", new String[]{"android.intent.action.BOOT_COMPLETED", "android.intent.action.TIME_SET", "android.intent.action.TIMEZONE_CHANGED"}),
                new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver", new String[]{"androidx.work.impl.background.systemalarm.UpdateProxies"}),
                new ReceiverInfo("androidx.work.impl.diagnostics.DiagnosticsReceiver", new String[]{"androidx.work.diagnostics.REQUEST_DIAGNOSTICS"})
        };
    }

    /**
     * Holds the content provider declarations read by getProviders.
     */
    private static final ProviderInfo[] providers;

    static {
        // Arguments are the provider class, its authority string and a boolean flag. Each
        // authority string begins with the application package name text, and only the
        // FileProvider entry sets the flag to true.
        providers = new ProviderInfo[]{
                new ProviderInfo("androidx.core.content.FileProvider", "com.honor.ctss.tjzj.csvfileprovider", true),
                new ProviderInfo("androidx.startup.InitializationProvider", "com.honor.ctss.tjzj.androidx-startup", false),
                new ProviderInfo("com.google.firebase.provider.FirebaseInitProvider", "com.honor.ctss.tjzj.firebaseinitprovider", false),
                new ProviderInfo("androidx.lifecycle.ProcessLifecycleOwnerInitializer", "com.honor.ctss.tjzj.lifecycle-process", false),
                new ProviderInfo("android.content.initializer.KotprefInitProvider", "com.honor.ctss.tjzj.kotprefinitprovider", false),
                new ProviderInfo("razerdp.basepopup.BasePopupInitializer", "com.honor.ctss.tjzjcom.github.razerdp..BasePopupInitializer", false)
        };
    }

    /**
     * Names the factory class used to instantiate the app's components.
     */
    private static final String appComponentFactory = "androidx.core.app.CoreComponentFactory";

    /**
     * Fully qualified name of the plugin's Application subclass.
     */
    private static final String applicationClassName = "heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp";

    /**
     * Must match the prefix used in the provider authorities and custom receiver actions above, so
     * changing it means updating those strings too.
     */
    private static final String applicationPackageName = "com.honor.ctss.tjzj";

    /**
     * Resource id taken from the generated R class, resolved at compile time against the resources
     * bundled with this module.
     */
    private static final int applicationTheme = R.style.Theme_HeartRate;

    /**
     * Returns the shared static array itself, so element order matches declaration order above.
     */
    @Override
    public final ActivityInfo[] getActivities() {
        return activities;
    }

    /**
     * Entries whose permission is null declare no bind permission.
     */
    @Override
    public final ServiceInfo[] getServices() {
        return services;
    }

    /**
     * Receivers may carry a null action array, as noted in the initializer.
     */
    @Override
    public final ReceiverInfo[] getReceivers() {
        return receivers;
    }

    /**
     * Returns the same array instance every call, with all six providers.
     */
    @Override
    public final ProviderInfo[] getProviders() {
        return providers;
    }

    /**
     * Constant string; never null.
     */
    @Override
    public final String getAppComponentFactory() {
        return appComponentFactory;
    }

    @Override
    public final String getApplicationClassName() {
        return applicationClassName;
    }

    @Override
    public final String getApplicationPackageName() {
        return applicationPackageName;
    }

    /**
     * Returns the compile-time resource id; the policy activity overrides it with its own style.
     */
    @Override
    public final int getApplicationTheme() {
        return applicationTheme;
    }

}
