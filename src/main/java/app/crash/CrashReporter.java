/*
 * Exposes Bugly's CrashReport through static methods: initCrashReport calls
 * CrashReport.initCrashReport only while the initialized flag is false, and the setters pass app
 * and device details straight through.
 */
package app.crash;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashReporter {

    public static boolean initialized = false;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        if (!initialized) {
            CrashReport.initCrashReport(context, appId, isDebug);
            // Set after the call returns, so if CrashReport.initCrashReport throws, the flag stays
            // false and a later call tries again.
            initialized = true;
        }
    }

    /**
     * The setters do not check initialized; each forwards to CrashReport whether or not
     * initCrashReport has run.
     */
    public static void setAppChannel(Context context, String channel) {
        CrashReport.setAppChannel(context, channel);
    }

    public static void setAppPackage(Context context, String packageName) {
        CrashReport.setAppPackage(context, packageName);
    }

    public static void setAppVersion(Context context, String version) {
        CrashReport.setAppVersion(context, version);
    }

    public static void setDeviceId(Context context, String deviceId) {
        CrashReport.setDeviceId(context, deviceId);
    }

    public static void setDeviceModel(Context context, String deviceModel) {
        CrashReport.setDeviceModel(context, deviceModel);
    }

}
