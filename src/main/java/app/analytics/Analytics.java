/*
 * Turns ad lifecycle callbacks into analytics payloads and one-time milestone events. EventTracker
 * is the entry layer: for each source, its request, load, load-failure, show-failure, click, close
 * and impression calls forward to EventLogger. EventLogger builds a string map from the current
 * slot config and app info, adds keys for the event, and hands the map to AnalyticsClient.
 * Impressions also run RuleEvaluator. Its checks keep counters and sums in DebugLogger or on the
 * switch config's rule objects. Once a condition holds, a check logs the milestone and passes its
 * name to ContextEvents, which loads a config by that name for AdSlotManager. Done flags, in
 * DebugLogger or on each rule, stop a milestone from being reported again.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.config.callback.ConfigCallback;
import app.config.loader.ConfigLoader;
import app.config.manager.AdSlotManager;
import app.config.model.AdResponse;
import app.config.model.remote.AdSwitchConfig;
import app.config.model.remote.AppInfo;
import app.config.model.slot.AdSlotConfig;
import app.config.provider.AdConfigProvider;
import app.config.tracking.AnalyticsClient;
import app.settings.AppSettingsManager;
import app.storage.DebugLogger;
import app.strings.StringTable;
import app.util.DeviceUtils;
import app.util.TimeUtils;

import io.michaelrocks.paranoid.Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static nested classes and no fields of its own. Every piece of persistent state used
 * below lives in DebugLogger, AppSettingsManager or the switch config held by AdConfigProvider, so
 * call order across these classes matters more than object identity.
 */
public class Analytics {

    /**
     * Each reporter here ends in dispatchEvent with the name unchanged. The separate method names
     * only let RuleEvaluator state which milestone it is reporting. The stage variants receive the
     * group name with a looked-up string and the rule index appended, so each rule can load its
     * own config entry.
     */
    static public class ContextEvents {

        /**
         * A private constructor keeps this a static-only holder; callers go through the static
         * report methods.
         */
        private ContextEvents() {}

        /**
         * Called from evaluateRules the first time a single rule in group ten passes. The name
         * already carries that rule's index.
         */
        public static void reportRuleTenStage(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Called from evaluateRules when the first rule in group ten passes. From then on the
         * group's fired flags stop a repeat.
         */
        public static void reportRuleTen(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Stage counterpart for group eleven. The name it gets is the group-eleven message with
         * the rule index appended.
         */
        public static void reportRuleElevenStage(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Group-level report for eleven. It is sent once the fired flags are set on every rule of
         * that group.
         */
        public static void reportRuleEleven(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Stage counterpart for group twelve, called once per rule whose reported flag was still
         * false.
         */
        public static void reportRuleTwelveStage(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Group-level report for twelve. The else branch in evaluateRules routes here, which is
         * reached only with eventType 12 once the null-rules return has passed.
         */
        public static void reportRuleTwelve(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Triggered by checkDailyCap when the counted calls reach cfg.dailyCap. The dailyCapDone
         * flag in DebugLogger prevents a second report.
         */
        public static void reportDailyCap(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Triggered by checkSessionRate once the session total reaches cfg.sessionThreshold within
         * the window after install time.
         */
        public static void reportSessionRate(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Triggered by checkStreakRule after enough calls and enough scores at or above
         * cfg.minDuration.
         */
        public static void reportStreak(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Triggered by checkAverageRule when the running mean of scores, taken over at least
         * cfg.minCount calls, is not below cfg.minAverage.
         */
        public static void reportAverage(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Triggered by checkThresholdRule when both the click counter and the summed scores reach
         * their configured minimums.
         */
        public static void reportThreshold(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Triggered by checkFirstLaunch, which depends only on stored launch times compared with
         * TimeUtils.now().
         */
        public static void reportFirstLaunch(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Triggered by checkRetention once its two launch-time comparisons both hold.
         */
        public static void reportRetention(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Triggered by checkActivation, which uses the same time comparison as checkFirstLaunch
         * but keeps its own done flag.
         */
        public static void reportActivation(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        /**
         * Triggered by checkReturnVisit, which every impression entry in EventTracker calls before
         * the other checks.
         */
        public static void reportReturnVisit(Context ctx, String name) {
            dispatchEvent(ctx, name);
        }

        // 加载配置后交给广告位管理器处理，回调结果不做处理
        private static void dispatchEvent(Context ctx, String name) {
            // The name is passed to ConfigLoader unchanged, so any lookup there must match the
            // exact strings built by the reporters, including stage names with an index.
            // dispatchEvent does not wait for the lambda, so the slot load may still be pending
            // when this method returns.
            ConfigLoader.loadConfig(ctx, name, config -> AdSlotManager.getInstance().loadSlot(config, new ConfigCallback() {
                @Override
                public void onSuccess(AdResponse response) {}

                @Override
                public void onError(String reason) {}
            }));
        }
    }

    // ----------------------------
    // 事件上报
    // ----------------------------
    static public class EventLogger {

        /**
         * A private constructor keeps EventLogger static-only. Every log method builds a new
         * HashMap, so calls share no payload state.
         */
        private EventLogger() {}

        /**
         * Sends an event with only the shared slot and app fields plus the attribution message. It
         * then records that message as the client's current event name.
         */
        public static void logAttribution() {
            // This fresh map is filled in a fixed order: slot fields, then app-info fields, then
            // event keys. Because later puts replace earlier ones in a HashMap, app-info keys
            // override equal slot keys, and the event keys override both.
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            // If the provider returns null, the default from ConfigLoader is used. When that is
            // null too, the payload goes out without slot fields rather than failing.
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            // A null AppInfo is skipped in the same way, so early events can carry fewer fields
            // than later ones.
            if (info != null) payload.putAll(AppInfo.toMap(info));

            // The event-name key goes in after both config maps, so a map entry with the same key
            // cannot hide the message.
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11235514968677L), StringTable.Messages.attribution);
            AnalyticsClient.getInstance().sendEvent(payload);
            // setEventName runs after sendEvent. Only some methods make this call: the lifecycle
            // logs, both two-value events and the timing event leave the recorded name unchanged.
            AnalyticsClient.getInstance().setEventName(StringTable.Messages.attribution);
        }

        /**
         * uid and jsonStr are stored as given. jsonStr is not parsed, so malformed JSON still goes
         * out as plain text, and since HashMap accepts null values, a null argument reaches
         * sendEvent as a null entry.
         */
        public static void logTwoValueEvent(String uid, String jsonStr) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11742321109605L), uid);
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11772385880677L), jsonStr);
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11811040586341L), StringTable.Messages.twoValue);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * The argument order is the reverse of logTwoValueEvent: the JSON text comes first, then
         * email. Callers passing positionally must keep that order, or the two values land under
         * each other's keys.
         */
        public static void logTwoValueEventAlt(String jsonStr, String email) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11853990259301L), jsonStr);
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11884055030373L), email);
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11922709736037L), StringTable.Messages.twoValueAlt);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * The int is turned into decimal text with String.valueOf, so -5 is sent as "-5" and 0 as
         * "0". The intValue message then becomes the recorded event name.
         */
        public static void logIntEvent(int value) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11467443202661L), String.valueOf(value));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11497507973733L), StringTable.Messages.intValue);
            AnalyticsClient.getInstance().sendEvent(payload);
            AnalyticsClient.getInstance().setEventName(StringTable.Messages.intValue);
        }

        /**
         * Permission state is read at call time from the flag stored in AppSettingsManager and
         * sent as "true" or "false". logFlagEvent sends the opposite value of the same check.
         */
        public static void logBooleanEvent(Context ctx) {
            boolean b = DeviceUtils.hasPermission(ctx, AppSettingsManager.getInstance().getPermissionFlag());
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11394428758629L), String.valueOf(b));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11424493529701L), StringTable.Messages.booleanFlag);
            AnalyticsClient.getInstance().sendEvent(payload);
            AnalyticsClient.getInstance().setEventName(StringTable.Messages.booleanFlag);
        }

        /**
         * All four values are sent as text without checks. startTime and duration are not compared
         * or recomputed, so a negative or zero duration from the caller is reported as is. msg may
         * be null, which leaves a null entry in the map.
         */
        public static void logTimingEvent(int n, long startTime, long duration, String msg) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11540457646693L), String.valueOf(n));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11566227450469L), String.valueOf(startTime));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11609177123429L), String.valueOf(duration));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11652126796389L), msg);
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11699371436645L), StringTable.Messages.timing);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * The shared body for every single-milestone log. The given name is both the event-name
         * value in the payload and the name recorded by setEventName, so s must not be null if the
         * client depends on a name.
         */
        private static void logStringEvent(String s) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-12249127250533L), s);
            AnalyticsClient.getInstance().sendEvent(payload);
            AnalyticsClient.getInstance().setEventName(s);
        }

        /**
         * Sent once for each rule whose reported flag was false, next to the once-per-group
         * logRuleTen. The index under its own key lets both events share msg while still telling
         * which rule passed, for example index 3 goes out as "3".
         */
        public static void logRuleTenStage(String msg, int index) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11965659408997L), String.valueOf(index));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-12017199016549L), msg);
            AnalyticsClient.getInstance().sendEvent(payload);
            AnalyticsClient.getInstance().setEventName(msg);
        }

        /**
         * Forwards to logStringEvent. evaluateRules sends it when the first rule of group ten
         * passes, before any stage event for that call.
         */
        public static void logRuleTen(String s) {
            logStringEvent(s);
        }

        /**
         * Same shape as logRuleTenStage with group-eleven keys. The index is written as decimal
         * text under its own key.
         */
        public static void logRuleElevenStage(String msg, int index) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-12060148689509L), String.valueOf(index));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-12111688297061L), msg);
            AnalyticsClient.getInstance().sendEvent(payload);
            AnalyticsClient.getInstance().setEventName(msg);
        }

        /**
         * Group-level log for eleven, sent through logStringEvent so it also becomes the recorded
         * event name.
         */
        public static void logRuleEleven(String s) {
            logStringEvent(s);
        }

        /**
         * Same shape as the other stage logs with group-twelve keys. msg is the group message
         * without the index suffix that ContextEvents receives.
         */
        public static void logRuleTwelveStage(String msg, int index) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-12154637970021L), String.valueOf(index));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-12206177577573L), msg);
            AnalyticsClient.getInstance().sendEvent(payload);
            AnalyticsClient.getInstance().setEventName(msg);
        }

        /**
         * Group-level log for twelve, sent through logStringEvent.
         */
        public static void logRuleTwelve(String s) {
            logStringEvent(s);
        }

        /**
         * This wrapper and the ones that follow differ only in name. Each sends a payload through
         * logStringEvent, and RuleEvaluator always passes the fixed matching message from
         * StringTable.Messages.
         */
        public static void logDailyCap(String s) {
            logStringEvent(s);
        }

        public static void logSessionRate(String s) {
            logStringEvent(s);
        }

        public static void logStreak(String s) {
            logStringEvent(s);
        }

        public static void logAverage(String s) {
            logStringEvent(s);
        }

        public static void logThreshold(String s) {
            logStringEvent(s);
        }

        public static void logFirstLaunch(String s) {
            logStringEvent(s);
        }

        public static void logRetention(String s) {
            logStringEvent(s);
        }

        public static void logActivation(String s) {
            logStringEvent(s);
        }

        /**
         * Keeps a running total in thousandths of amount in DebugLogger and sends both this
         * impression's amount and the new total. For example, a stored 0.25 and an amount of 500
         * give 0.25 + 0.5 = 0.75, which is stored before the payload is built.
         */
        public static void logRateEvent(String value, String valueLabel, String detail, String detailLabel, String extra, String note, float amount, long timeMillis) {
            String key = StringTable.Events.impressionRateTotal;
            // Dividing by 1000 keeps this total on the same scale as the session and rule
            // accumulators. logImpressionTotal adds the raw amount instead, so the two totals
            // differ by a factor of 1000 when both start from zero.
            float sum = DebugLogger.getFloat(key) + (amount / 1000.0f);
            DebugLogger.putFloat(key, sum);

            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));

            // All detail fields go into one JSONObject that travels as a single string value.
            // Android's JSONObject removes a key when put gets a null value, so null arguments are
            // missing from the text rather than written as null.
            JSONObject json = new JSONObject();
            // A JSONException from any put is swallowed. Fields put before the failing one stay
            // and the rest are dropped, and the event is still sent.
            try {
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10797428304485L), value);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10827493075557L), valueLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10857557846629L), detail);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10879032683109L), detailLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10917687388773L), extra);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10969226996325L), note);
                // The time is sent twice: formatted by TimeUtils for reading, and as raw
                // millisecond text for sorting and arithmetic.
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11020766603877L), TimeUtils.formatTime(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11076601178725L), String.valueOf(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11106665949797L), String.valueOf(amount));
                // sum is the value just stored, so the payload reports the total including this
                // impression, for example "0.75" after the trace above.
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11128140786277L), String.valueOf(sum));
            } catch (JSONException ignored) {}

            // The whole JSON object is flattened to text here, so sendEvent only ever receives
            // string values.
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11162500524645L), json.toString());
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11192565295717L), StringTable.Messages.impressionRate);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * Carries the same detail fields as logImpressionValue, including code and amount, but
         * keeps no running total. The click counter used by checkThresholdRule is raised by the
         * EventTracker click entries, not here.
         */
        public static void logClick(String value, String valueLabel, String detail, String detailLabel, String extra, String note, float amount, long timeMillis, int code) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));

            JSONObject json = new JSONObject();
            try {
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9423038769765L), value);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9453103540837L), valueLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9483168311909L), detail);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9504643148389L), detailLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9543297854053L), extra);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9594837461605L), note);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9646377069157L), TimeUtils.formatTime(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9702211644005L), String.valueOf(timeMillis));
                // code is stringified inside the JSON only; unlike amount in logImpressionValue,
                // it never appears as a top-level payload field.
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9732276415077L), String.valueOf(code));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9796700924517L), String.valueOf(amount));
            } catch (JSONException ignored) {}

            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9818175760997L), json.toString());
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9848240532069L), StringTable.Messages.click);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * Identical in shape to logClick apart from its keys and the close message. Close entries
         * in EventTracker do not touch incrementCounter, so closes never count toward the
         * threshold rule.
         */
        public static void logClose(String value, String valueLabel, String detail, String detailLabel, String extra, String note, float amount, long timeMillis, int code) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));

            JSONObject json = new JSONObject();
            try {
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9891190205029L), value);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9921254976101L), valueLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9951319747173L), detail);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9972794583653L), detailLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10011449289317L), extra);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10062988896869L), note);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10114528504421L), TimeUtils.formatTime(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10170363079269L), String.valueOf(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10200427850341L), String.valueOf(code));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10264852359781L), String.valueOf(amount));
            } catch (JSONException ignored) {}

            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10286327196261L), json.toString());
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10316391967333L), StringTable.Messages.close);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * Keeps a raw-amount running total in DebugLogger. A stored 1200 and an amount of 300
         * store and send 1500, while logRateEvent, called right after for the same impression,
         * would add only 0.3 to its own total.
         */
        public static void logImpressionTotal(String value, String valueLabel, String detail, String detailLabel, String extra, String note, float amount, long timeMillis) {
            String key = StringTable.Events.impressionTotal;
            // The read and the write are separate DebugLogger calls, and the new total is stored
            // before the JSON is built, so the stored value advances even if the send later fails.
            float sum = DebugLogger.getFloat(key) + amount;
            DebugLogger.putFloat(key, sum);

            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));

            JSONObject json = new JSONObject();
            try {
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10359341640293L), value);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10389406411365L), valueLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10419471182437L), detail);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10440946018917L), detailLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10479600724581L), extra);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10531140332133L), note);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10582679939685L), TimeUtils.formatTime(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10638514514533L), String.valueOf(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10668579285605L), String.valueOf(amount));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10690054122085L), String.valueOf(sum));
            } catch (JSONException ignored) {}

            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10724413860453L), json.toString());
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-10754478631525L), StringTable.Messages.impressionTotal);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * The final log for each impression and the only lifecycle log that sends amount both
         * inside the JSON and as a top-level field. Consumers can therefore read the value without
         * parsing the JSON text.
         */
        public static void logImpressionValue(String value, String valueLabel, String detail, String detailLabel, String extra, String note, float amount, long timeMillis, int code) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));

            JSONObject json = new JSONObject();
            try {
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8920527596133L), value);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8950592367205L), valueLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8980657138277L), detail);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9002131974757L), detailLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9040786680421L), extra);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9092326287973L), note);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9143865895525L), TimeUtils.formatTime(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9199700470373L), String.valueOf(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9229765241445L), String.valueOf(code));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9307074652773L), String.valueOf(amount));
            } catch (JSONException ignored) {}

            // The amount is written with String.valueOf(float), so 500 arrives as "500.0",
            // matching the text inside the JSON.
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9328549489253L), String.valueOf(amount));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9350024325733L), json.toString());
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-9380089096805L), StringTable.Messages.impressionValue);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * Has no note or amount, since no impression value is involved. code is the only numeric
         * detail besides the time.
         */
        public static void logShowFailure(String value, String valueLabel, String detail, String detailLabel, String extra, long timeMillis, int code) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));

            JSONObject json = new JSONObject();
            try {
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8267692567141L), value);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8297757338213L), valueLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8327822109285L), detail);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8349296945765L), detailLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8387951651429L), extra);
                // As in the other lifecycle logs, the formatted and raw times come from the same
                // timeMillis, so they always describe the same instant.
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8422311389797L), TimeUtils.formatTime(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8478145964645L), String.valueOf(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8508210735717L), String.valueOf(code));
            } catch (JSONException ignored) {}

            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8568340277861L), json.toString());
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8598405048933L), StringTable.Messages.showFailure);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * Carries the smallest detail set: value, detail, their labels from EventTracker, and the
         * time. It takes no code or amount.
         */
        public static void logRequest(String value, String valueLabel, String detail, String detailLabel, long timeMillis) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));

            JSONObject json = new JSONObject();
            try {
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7649217276517L), value);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7679282047589L), valueLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7709346818661L), detail);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7730821655141L), detailLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7769476360805L), TimeUtils.formatTime(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7825310935653L), String.valueOf(timeMillis));
            } catch (JSONException ignored) {}

            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7855375706725L), json.toString());
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7885440477797L), StringTable.Messages.request);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * Same fields as logRequest. Only the JSON keys and the loaded message differ, so
         * consumers tell the two apart by event name.
         */
        public static void logLoaded(String value, String valueLabel, String detail, String detailLabel, long timeMillis) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));

            JSONObject json = new JSONObject();
            try {
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8641354721893L), value);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8671419492965L), valueLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8701484264037L), detail);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8722959100517L), detailLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8761613806181L), TimeUtils.formatTime(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8817448381029L), String.valueOf(timeMillis));
            } catch (JSONException ignored) {}

            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8847513152101L), json.toString());
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8877577923173L), StringTable.Messages.loaded);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * Extends the logLoaded fields with the error code, stored as text in the JSON.
         */
        public static void logLoadFailure(String value, String valueLabel, String detail, String detailLabel, long timeMillis, int code) {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));

            JSONObject json = new JSONObject();
            try {
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7928390150757L), value);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7958454921829L), valueLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7988519692901L), detail);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8009994529381L), detailLabel);
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8048649235045L), TimeUtils.formatTime(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8104483809893L), String.valueOf(timeMillis));
                json.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8134548580965L), String.valueOf(code));
            } catch (JSONException ignored) {}

            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8194678123109L), json.toString());
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-8224742894181L), StringTable.Messages.loadFailure);
            AnalyticsClient.getInstance().sendEvent(payload);
        }

        /**
         * Sends only the shared slot and app fields plus the default message, then records that
         * message as the current event name.
         */
        public static void logDefaultEvent() {
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11278464641637L), StringTable.Messages.defaultEvent);
            AnalyticsClient.getInstance().sendEvent(payload);
            AnalyticsClient.getInstance().setEventName(StringTable.Messages.defaultEvent);
        }

        public static void logReturnVisit(String s) {
            logStringEvent(s);
        }

        /**
         * Uses the same permission check as logBooleanEvent but sends its negation. With the
         * permission granted this sends "false", and with it missing it sends "true".
         */
        public static void logFlagEvent(Context ctx) {
            boolean b = DeviceUtils.hasPermission(ctx, AppSettingsManager.getInstance().getPermissionFlag());
            Map<String, String> payload = new HashMap<>();
            AdSlotConfig slot = AdConfigProvider.getInstance().getSlotConfig();
            if (slot == null) slot = ConfigLoader.getDefaultSlotConfig();
            if (slot != null) payload.putAll(AdSlotConfig.toMap(slot));
            AppInfo info = AdConfigProvider.getInstance().getAppInfo();
            if (info != null) payload.putAll(AppInfo.toMap(info));
            // The negation happens before String.valueOf, so the payload holds "true" or "false",
            // never a number.
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11321414314597L), String.valueOf(!b));
            payload.put(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-11351479085669L), StringTable.Messages.flag);
            AnalyticsClient.getInstance().sendEvent(payload);
            AnalyticsClient.getInstance().setEventName(StringTable.Messages.flag);
        }
    }

    // ----------------------------
    // 规则监听
    // ----------------------------
    static public class RuleEvaluator {

        /**
         * Passes score and flag straight through. The number 10 selects ruleGroupTen inside
         * evaluateRules and picks the group-ten messages when rules pass.
         */
        public static void evaluateRuleTen(Context ctx, float score, boolean flag) {
            evaluateRules(ctx, 10, score, flag);
        }

        /**
         * Same as evaluateRuleTen for ruleGroupEleven. Every impression entry calls all three
         * groups with the same score, in the order ten, eleven, twelve.
         */
        public static void evaluateRuleEleven(Context ctx, float score, boolean flag) {
            evaluateRules(ctx, 11, score, flag);
        }

        /**
         * Evaluates ruleGroupTwelve. Its logs and reports come from the else branches in
         * evaluateRules.
         */
        public static void evaluateRuleTwelve(Context ctx, float score, boolean flag) {
            evaluateRules(ctx, 12, score, flag);
        }

        /**
         * Counts calls and fires once when the count reaches cfg.dailyCap. A cap of zero or below
         * disables the check, and so does a missing switch config.
         */
        public static void checkDailyCap(Context ctx) {
            if (DebugLogger.isSet(StringTable.Events.dailyCapDone)) return;
            AdSwitchConfig cfg = AdConfigProvider.getInstance().getSwitchConfig();
            if (cfg == null) return;
            if (cfg.dailyCap <= 0) return;
            // The new count is compared before it is stored. With a cap of 3, the first two calls
            // store 1 and 2, and the third computes 3, fires, and sets the done flag without
            // storing 3.
            int current = DebugLogger.getInt(StringTable.Events.dailyCapCount) + 1;
            if (current >= cfg.dailyCap) {
                EventLogger.logDailyCap(StringTable.Messages.dailyCap);
                ContextEvents.reportDailyCap(ctx, StringTable.Messages.dailyCap);
                DebugLogger.putBoolean(StringTable.Events.dailyCapDone, true);
            } else {
                DebugLogger.putInt(StringTable.Events.dailyCapCount, current);
            }
        }

        /**
         * Sums score / 1000 only while the current time lies within cfg.sessionWindow of the
         * install time. TimeUtils.now(), the install time and the window must therefore share one
         * unit.
         */
        public static void checkSessionRate(Context ctx, float score) {
            if (DebugLogger.isSet(StringTable.Events.sessionRateDone)) return;
            AdSwitchConfig cfg = AdConfigProvider.getInstance().getSwitchConfig();
            if (cfg == null) return;
            long startTime = AppSettingsManager.getInstance().getInstallTime();
            // Outside the window nothing accumulates and the milestone can never fire, even if the
            // total was close. The done flag is not set in that case, so the early return at the
            // top does not apply.
            if (TimeUtils.now() <= startTime + cfg.sessionWindow) {
                float rate = DebugLogger.getFloat(StringTable.Events.sessionRateTotal) + (score / 1000f);
                DebugLogger.putFloat(StringTable.Events.sessionRateTotal, rate);
                // Uses an inclusive comparison. With a threshold of 0.5, scores of 200 and then
                // 350 give totals of 0.2 and 0.55, so the second call fires.
                if (cfg.sessionThreshold <= rate) {
                    EventLogger.logSessionRate(StringTable.Messages.sessionRate);
                    ContextEvents.reportSessionRate(ctx, StringTable.Messages.sessionRate);
                    DebugLogger.putBoolean(StringTable.Events.sessionRateDone, true);
                }
            }
        }

        /**
         * Counts every call, and separately the calls whose score reaches cfg.minDuration. It
         * fires once both counters reach their configured minimums.
         */
        public static void checkStreakRule(Context ctx, float score) {
            if (DebugLogger.isSet(StringTable.Events.streakDone)) return;
            AdSwitchConfig cfg = AdConfigProvider.getInstance().getSwitchConfig();
            if (cfg == null) return;
            // This counter rises on every call until the rule fires, whatever the score, and it is
            // stored before any comparison.
            int launch = DebugLogger.getInt(StringTable.Events.streakLaunches) + 1;
            DebugLogger.putInt(StringTable.Events.streakLaunches, launch);
            int count = DebugLogger.getInt(StringTable.Events.streakHits);
            // The comparison is inclusive. A score exactly equal to minDuration counts as a hit.
            if (score >= cfg.minDuration) {
                count += 1;
                DebugLogger.putInt(StringTable.Events.streakHits, count);
            }
            // With minLaunches 5 and minOccurrences 3, a fifth call that brings hits to 3 fires.
            // If only 2 hits exist by then, each later qualifying score is checked again until the
            // third hit arrives.
            if (launch >= cfg.minLaunches) {
                if (count >= cfg.minOccurrences) {
                    EventLogger.logStreak(StringTable.Messages.streak);
                    ContextEvents.reportStreak(ctx, StringTable.Messages.streak);
                    DebugLogger.putBoolean(StringTable.Events.streakDone, true);
                }
            }
        }

        /**
         * Tracks the call count and the summed score, then compares the mean with cfg.minAverage
         * once cfg.minCount calls have been seen.
         */
        public static void checkAverageRule(Context ctx, float score) {
            if (DebugLogger.isSet(StringTable.Events.averageDone)) return;
            AdSwitchConfig cfg = AdConfigProvider.getInstance().getSwitchConfig();
            if (cfg == null) return;
            int c = DebugLogger.getInt(StringTable.Events.averageCount) + 1;
            DebugLogger.putInt(StringTable.Events.averageCount, c);
            float sum = DebugLogger.getFloat(StringTable.Events.averageSum) + score;
            DebugLogger.putFloat(StringTable.Events.averageSum, sum);
            // The count and sum are stored before this return, so calls made before minCount is
            // reached still take part in the later mean.
            if (c < cfg.minCount) return;
            // The rule fires when the mean is not below minAverage. With minCount 3 and minAverage
            // 50, scores of 40, 60 and 80 give 180 / 3 = 60, so the third call fires.
            if (c > 0 && !(sum / c < cfg.minAverage)) {
                EventLogger.logAverage(StringTable.Messages.average);
                ContextEvents.reportAverage(ctx, StringTable.Messages.average);
                DebugLogger.putBoolean(StringTable.Events.averageDone, true);
            }
        }

        /**
         * Combines the click counter with a running score total. It fires once both reach
         * cfg.minVisits and cfg.minTotal.
         */
        public static void checkThresholdRule(Context ctx, float score) {
            if (DebugLogger.isSet(StringTable.Events.thresholdDone)) return;
            AdSwitchConfig cfg = AdConfigProvider.getInstance().getSwitchConfig();
            if (cfg == null) return;
            // This method only reads the counter. incrementCounter, called by each click entry in
            // EventTracker, is the only code here that raises it.
            int cnt = DebugLogger.getInt(StringTable.Events.clickCount);
            // The total grows even while the click count is below minVisits. When the clicks
            // arrive later, all earlier scores already count, for example three impressions of 100
            // meet a minTotal of 250 as soon as enough clicks exist.
            float total = DebugLogger.getFloat(StringTable.Events.thresholdTotal) + score;
            DebugLogger.putFloat(StringTable.Events.thresholdTotal, total);
            if (cnt < cfg.minVisits) return;
            if (total < cfg.minTotal) return;
            EventLogger.logThreshold(StringTable.Messages.threshold);
            ContextEvents.reportThreshold(ctx, StringTable.Messages.threshold);
            DebugLogger.putBoolean(StringTable.Events.thresholdDone, true);
        }

        /**
         * Has no done flag or limit, so the counter keeps rising after the threshold rule fires.
         * It is stored right away, so the next impression's threshold check sees this click.
         */
        public static void incrementCounter() {
            int c = DebugLogger.getInt(StringTable.Events.clickCount) + 1;
            DebugLogger.putInt(StringTable.Events.clickCount, c);
        }

        // eventType 为 10/11/12，分别对应三组规则
        private static void evaluateRules(Context ctx, int eventType, float score, boolean flag) {
            // The rules are mutated in place on this config object, then handed back through
            // updateSwitchConfig after the loop, which keeps counters and flags across calls.
            AdSwitchConfig config = AdConfigProvider.getInstance().getSwitchConfig();
            if (config == null) return;
            // An eventType other than 10, 11 or 12 leaves rules null, and the method returns
            // before touching any state.
            List<AdSwitchConfig.Rule> rules = null;
            // Any exception inside, including one thrown by a logger or reporter, ends the loop
            // and skips updateSwitchConfig. Changes made so far are then not passed back to the
            // provider.
            try {
                if (eventType == 10) {
                    rules = config.ruleGroupTen;
                } else if (eventType == 11) {
                    rules = config.ruleGroupEleven;
                } else if (eventType == 12) {
                    rules = config.ruleGroupTwelve;
                }
                if (rules == null) return;
                AppInfo appInfo = AdConfigProvider.getInstance().getAppInfo();
                // channelMatch is always 0 or 1. It is 1 only when the app's channel equals one of
                // the five looked-up values.
                int channelMatch = 0;

                // A null AppInfo or an empty channel leaves channelMatch at 0, so only rules whose
                // requiredType is 0 can pass.
                if (appInfo != null && !TextUtils.isEmpty(appInfo.channel)) {
                    List<String> allowed = Arrays.asList(
                            Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7580497799781L),
                            Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7589087734373L),
                            Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7597677668965L),
                            Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7606267603557L),
                            Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7614857538149L));
                    // List.contains compares with equals, so the match is exact and
                    // case-sensitive, with no prefix or trimming.
                    if (allowed.contains(appInfo.channel)) {
                        channelMatch = 1;
                    }
                }

                // Each rule keeps its own counters. A null entry is skipped here and in the
                // fired-marking loop below.
                for (AdSwitchConfig.Rule r : rules) {
                    if (r == null) continue;
                    int index = r.index;
                    int window = r.windowSeconds;
                    int requiredTotal = r.maxValue;
                    int maxSdk = r.maxSdk;
                    int minCount = r.minCount;
                    int minAmount = r.minAmount;
                    int minHits = r.minHits;
                    int requiredType = r.requiredType;
                    // These are snapshots taken before this call's updates. count and hits are
                    // written back only when they change, so the locals below always equal the
                    // stored values.
                    float total = r.accumulated;
                    int count = r.count;
                    int hits = r.hits;
                    boolean fired = r.fired;
                    boolean reported = r.reported;
                    // Every rule accumulates score / 1000 on every call, before any check and
                    // whether or not its requiredType matches. An accumulated 0.4 plus a score of
                    // 700 becomes 1.1.
                    r.accumulated = total + (score / 1000f);
                    // The count grows when the caller's prefix flag is set or the channel matched,
                    // so on a matching channel every impression counts.
                    if (flag || channelMatch == 1) {
                        count += 1;
                        r.count = count;
                    }
                    // Hits are tracked only when both minAmount and minHits are positive. The
                    // score must be strictly greater than minAmount, so a score equal to it does
                    // not count.
                    if (minAmount > 0 && minHits > 0) {
                        if (score > minAmount) {
                            hits += 1;
                            r.hits = hits;
                        }
                    }
                    // Only rules whose requiredType equals 0 or 1 can ever pass. Rules with any
                    // other value still accumulate totals and counts but never report.
                    if (channelMatch == requiredType) {
                        long installTime = AppSettingsManager.getInstance().getInstallTime();
                        // A window of zero or less disables the time limit. Otherwise the rule is
                        // skipped once the install time plus the window is earlier than now.
                        if (window > 0 && installTime + window < TimeUtils.now()) continue;
                        // The integer target is compared with the float total updated above. With
                        // requiredTotal 1, an accumulated 1.1 passes and 0.9 is skipped.
                        if (requiredTotal > 0 && r.accumulated < requiredTotal * 1.0f) continue;
                        // Uses the hits value updated in this call, so the impression that reaches
                        // minHits can pass in the same call.
                        if (minAmount > 0 && minHits > 0 && hits < minHits) continue;
                        if (minCount > 0 && count < minCount) continue;
                        // A positive maxSdk excludes devices whose Build.VERSION.SDK_INT is
                        // higher. Zero or less applies the rule on all versions.
                        if (maxSdk > 0 && Build.VERSION.SDK_INT > maxSdk) continue;
                        // fired is read per rule on each pass of the loop. After the first passing
                        // rule marks the whole group, later rules in the same call see true, so
                        // the group event goes out once.
                        if (!fired) {
                            if (eventType == 10) {
                                EventLogger.logRuleTen(StringTable.Messages.ruleTen);
                                ContextEvents.reportRuleTen(ctx, StringTable.Messages.ruleTen);
                            } else if (eventType == 11) {
                                EventLogger.logRuleEleven(StringTable.Messages.ruleEleven);
                                ContextEvents.reportRuleEleven(ctx, StringTable.Messages.ruleEleven);
                            } else {
                                EventLogger.logRuleTwelve(StringTable.Messages.ruleTwelve);
                                ContextEvents.reportRuleTwelve(ctx, StringTable.Messages.ruleTwelve);
                            }
                            // Marks every rule in the group, including those that have not passed,
                            // so no later rule can send the group event again.
                            for (AdSwitchConfig.Rule groupRule : rules) {
                                if (groupRule != null) groupRule.fired = true;
                            }
                        }
                        // The reported flag is per rule, so each rule that passes sends its own
                        // stage event once, even when the group event was already sent earlier.
                        if (!reported) {
                            if (eventType == 10) {
                                EventLogger.logRuleTenStage(StringTable.Messages.ruleTen, index);
                                // ContextEvents gets the group message, then a looked-up string,
                                // then the index. EventLogger gets the message and the index as
                                // separate fields.
                                ContextEvents.reportRuleTenStage(ctx, StringTable.Messages.ruleTen
                                        + Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7623447472741L) + index);
                            } else if (eventType == 11) {
                                EventLogger.logRuleElevenStage(StringTable.Messages.ruleEleven, index);
                                ContextEvents.reportRuleElevenStage(ctx, StringTable.Messages.ruleEleven
                                        + Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7632037407333L) + index);
                            } else {
                                EventLogger.logRuleTwelveStage(StringTable.Messages.ruleTwelve, index);
                                ContextEvents.reportRuleTwelveStage(ctx, StringTable.Messages.ruleTwelve
                                        + Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7640627341925L) + index);
                            }
                            r.reported = true;
                        }
                    }
                }
                // Writes back the whole config, including accumulated totals, counts, hits and
                // both flag kinds. Without this call the progress would not reach the provider.
                AdConfigProvider.getInstance().updateSwitchConfig(config);
            } catch (Exception ignored) {}
        }

        /**
         * Fires only while the stored last launch time is later than TimeUtils.now(). An equal or
         * earlier value returns without setting the done flag, so the check runs again on the next
         * call.
         */
        public static void checkFirstLaunch(Context ctx) {
            if (DebugLogger.isSet(StringTable.Events.firstLaunchDone)) return;
            if (AppSettingsManager.getInstance().getLastLaunchTime() <= TimeUtils.now()) return;
            EventLogger.logFirstLaunch(StringTable.Messages.firstLaunch);
            ContextEvents.reportFirstLaunch(ctx, StringTable.Messages.firstLaunch);
            DebugLogger.putBoolean(StringTable.Events.firstLaunchDone, true);
        }

        /**
         * Requires a last launch time not later than now and a first launch time later than now.
         * If either comparison fails, the method returns and will check again next time.
         */
        public static void checkRetention(Context ctx) {
            if (DebugLogger.isSet(StringTable.Events.retentionDone)) return;
            if (AppSettingsManager.getInstance().getLastLaunchTime() > TimeUtils.now()) return;
            if (AppSettingsManager.getInstance().getFirstLaunchTime() <= TimeUtils.now()) return;
            EventLogger.logRetention(StringTable.Messages.retention);
            ContextEvents.reportRetention(ctx, StringTable.Messages.retention);
            DebugLogger.putBoolean(StringTable.Events.retentionDone, true);
        }

        /**
         * Uses the same time condition as checkFirstLaunch and checkReturnVisit. Each has its own
         * done flag, so firing one does not stop the others.
         */
        public static void checkActivation(Context ctx) {
            if (DebugLogger.isSet(StringTable.Events.activationDone)) return;
            if (AppSettingsManager.getInstance().getLastLaunchTime() <= TimeUtils.now()) return;
            EventLogger.logActivation(StringTable.Messages.activation);
            ContextEvents.reportActivation(ctx, StringTable.Messages.activation);
            DebugLogger.putBoolean(StringTable.Events.activationDone, true);
        }

        /**
         * Each impression entry runs this before the daily-cap and score checks. It does not use
         * amount, only the stored last launch time.
         */
        public static void checkReturnVisit(Context ctx) {
            if (DebugLogger.isSet(StringTable.Events.returnVisitDone)) return;
            if (AppSettingsManager.getInstance().getLastLaunchTime() <= TimeUtils.now()) return;
            EventLogger.logReturnVisit(StringTable.Messages.returnVisit);
            ContextEvents.reportReturnVisit(ctx, StringTable.Messages.returnVisit);
            DebugLogger.putBoolean(StringTable.Events.returnVisitDone, true);
        }
    }

    // ----------------------------
    // 外部调用入口
    // ----------------------------
    static public class EventTracker {

        /**
         * Forwards to logLoadFailure with this source's labels; value, detail, time and code pass
         * through unchanged.
         */
        public static void fourthLoadFailure(String value, String detail, long timeMillis, int code) {
            EventLogger.logLoadFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2581155867237L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2619810572901L), timeMillis, code);
        }

        /**
         * Forwards to logLoaded with this source's labels. Loaded events update no counters and
         * run no rules.
         */
        public static void fourthLoaded(String value, String detail, long timeMillis) {
            EventLogger.logLoaded(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2714299853413L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2752954559077L), timeMillis);
        }

        /**
         * The click counter is raised before logging, so a later impression's checkThresholdRule
         * sees this click even if the log call throws.
         */
        public static void secondClick(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.incrementCounter();
            EventLogger.logClick(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1412924762725L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1468759337573L), extra, note, amount, timeMillis, code);
        }

        /**
         * Close entries only log. They update no counters, so closing an ad never moves a rule or
         * check.
         */
        public static void secondClose(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            EventLogger.logClose(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1494529141349L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1550363716197L), extra, note, amount, timeMillis, code);
        }

        /**
         * The order matters: rule groups first, then the stored checks, then the three impression
         * logs. Milestone events for an impression are therefore sent before its own impression
         * events, and logRateEvent sends the rate total that includes this amount.
         */
        public static void secondImpression(Context ctx, String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            // The flag is true only for a non-empty value starting with this source's looked-up
            // prefix. A null or empty value gives false without calling startsWith, which would
            // throw on null.
            RuleEvaluator.evaluateRuleTen(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1077917313637L)));
            RuleEvaluator.evaluateRuleEleven(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1095097182821L)));
            RuleEvaluator.evaluateRuleTwelve(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1112277052005L)));
            RuleEvaluator.checkReturnVisit(ctx);
            RuleEvaluator.checkDailyCap(ctx);
            // The same amount feeds several stores on different scales: thousandths for the rule,
            // session and rate totals, and raw values for the average, threshold and impression
            // totals and the streak comparison.
            RuleEvaluator.checkSessionRate(ctx, amount);
            RuleEvaluator.checkStreakRule(ctx, amount);
            RuleEvaluator.checkAverageRule(ctx, amount);
            RuleEvaluator.checkThresholdRule(ctx, amount);
            EventLogger.logImpressionTotal(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1129456921189L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1185291496037L), extra, note, amount, timeMillis);
            EventLogger.logRateEvent(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1223946201701L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1279780776549L), extra, note, amount, timeMillis);
            EventLogger.logImpressionValue(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1318435482213L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1374270057061L), extra, note, amount, timeMillis, code);
        }

        /**
         * Forwards show failures with this source's labels and the error code. No rule or counter
         * changes.
         */
        public static void secondShowFailure(String value, String detail, String extra, long timeMillis, int code) {
            EventLogger.logShowFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-884643785317L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-940478360165L), extra, timeMillis, code);
        }

        /**
         * Forwards requests with this source's labels. Requests carry no amount and take part in
         * no rule.
         */
        public static void secondRequest(String value, String detail, long timeMillis) {
            EventLogger.logRequest(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-712845093477L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-768679668325L), timeMillis);
        }

        /**
         * Same as the other load-failure entries; only the two labels differ by source.
         */
        public static void secondLoadFailure(String value, String detail, long timeMillis, int code) {
            EventLogger.logLoadFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-794449472101L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-850284046949L), timeMillis, code);
        }

        public static void secondLoaded(String value, String detail, long timeMillis) {
            EventLogger.logLoaded(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-961953196645L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1017787771493L), timeMillis);
        }

        /**
         * As with the other click entries, the counter update comes before the log. Reordering
         * them would change nothing in the payload, since logClick does not read the counter.
         */
        public static void ninthClick(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.incrementCounter();
            EventLogger.logClick(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7408699107941L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7468828650085L), extra, note, amount, timeMillis, code);
        }

        public static void ninthClose(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            EventLogger.logClose(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7494598453861L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7554727996005L), extra, note, amount, timeMillis, code);
        }

        /**
         * Same sequence as secondImpression, with this source's prefixes deciding the three rule
         * flags and its own labels on the three logs.
         */
        public static void ninthImpression(Context ctx, String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.evaluateRuleTen(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7060806756965L)));
            RuleEvaluator.evaluateRuleEleven(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7077986626149L)));
            RuleEvaluator.evaluateRuleTwelve(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7095166495333L)));
            RuleEvaluator.checkReturnVisit(ctx);
            RuleEvaluator.checkDailyCap(ctx);
            RuleEvaluator.checkSessionRate(ctx, amount);
            RuleEvaluator.checkStreakRule(ctx, amount);
            RuleEvaluator.checkAverageRule(ctx, amount);
            RuleEvaluator.checkThresholdRule(ctx, amount);
            EventLogger.logImpressionTotal(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7112346364517L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7172475906661L), extra, note, amount, timeMillis);
            EventLogger.logRateEvent(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7211130612325L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7271260154469L), extra, note, amount, timeMillis);
            EventLogger.logImpressionValue(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7309914860133L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7370044402277L), extra, note, amount, timeMillis, code);
        }

        public static void ninthShowFailure(String value, String detail, String extra, long timeMillis, int code) {
            EventLogger.logShowFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6858943294053L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6919072836197L), extra, timeMillis, code);
        }

        public static void ninthRequest(String value, String detail, long timeMillis) {
            EventLogger.logRequest(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6678554667621L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6738684209765L), timeMillis);
        }

        public static void ninthLoadFailure(String value, String detail, long timeMillis, int code) {
            EventLogger.logLoadFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6764454013541L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6824583555685L), timeMillis, code);
        }

        public static void ninthLoaded(String value, String detail, long timeMillis) {
            EventLogger.logLoaded(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6940547672677L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-7000677214821L), timeMillis);
        }

        /**
         * Raises the shared click counter, which has no per-source split, so clicks from every
         * source count toward one threshold.
         */
        public static void eighthClick(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.incrementCounter();
            EventLogger.logClick(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6549705648741L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6588360354405L), extra, note, amount, timeMillis, code);
        }

        public static void eighthClose(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            EventLogger.logClose(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6614130158181L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6652784863845L), extra, note, amount, timeMillis, code);
        }

        /**
         * Runs the full rule and check sequence for this source. Every check is shared across
         * sources, so impressions from any source move the same totals.
         */
        public static void eighthImpression(Context ctx, String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.evaluateRuleTen(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6266237807205L)));
            RuleEvaluator.evaluateRuleEleven(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6283417676389L)));
            RuleEvaluator.evaluateRuleTwelve(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6300597545573L)));
            RuleEvaluator.checkReturnVisit(ctx);
            RuleEvaluator.checkDailyCap(ctx);
            RuleEvaluator.checkSessionRate(ctx, amount);
            RuleEvaluator.checkStreakRule(ctx, amount);
            RuleEvaluator.checkAverageRule(ctx, amount);
            RuleEvaluator.checkThresholdRule(ctx, amount);
            EventLogger.logImpressionTotal(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6317777414757L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6356432120421L), extra, note, amount, timeMillis);
            EventLogger.logRateEvent(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6395086826085L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6433741531749L), extra, note, amount, timeMillis);
            EventLogger.logImpressionValue(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6472396237413L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6511050943077L), extra, note, amount, timeMillis, code);
        }

        public static void eighthShowFailure(String value, String detail, String extra, long timeMillis, int code) {
            EventLogger.logShowFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6107324017253L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6145978722917L), extra, timeMillis, code);
        }

        public static void eighthRequest(String value, String detail, long timeMillis) {
            EventLogger.logRequest(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5969885063781L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6008539769445L), timeMillis);
        }

        public static void eighthLoadFailure(String value, String detail, long timeMillis, int code) {
            EventLogger.logLoadFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6034309573221L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6072964278885L), timeMillis, code);
        }

        public static void eighthLoaded(String value, String detail, long timeMillis) {
            EventLogger.logLoaded(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6167453559397L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-6206108265061L), timeMillis);
        }

        /**
         * Like the other click entries, this passes amount only to the click payload; the
         * threshold total grows only on impressions.
         */
        public static void fifthClick(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.incrementCounter();
            EventLogger.logClick(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3865351088741L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3912595728997L), extra, note, amount, timeMillis, code);
        }

        public static void fifthClose(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            EventLogger.logClose(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3938365532773L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3985610173029L), extra, note, amount, timeMillis, code);
        }

        /**
         * Follows the common impression sequence with this source's prefix strings and labels.
         */
        public static void fifthImpression(Context ctx, String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.evaluateRuleTen(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3556113443429L)));
            RuleEvaluator.evaluateRuleEleven(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3573293312613L)));
            RuleEvaluator.evaluateRuleTwelve(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3590473181797L)));
            RuleEvaluator.checkReturnVisit(ctx);
            RuleEvaluator.checkDailyCap(ctx);
            RuleEvaluator.checkSessionRate(ctx, amount);
            RuleEvaluator.checkStreakRule(ctx, amount);
            RuleEvaluator.checkAverageRule(ctx, amount);
            RuleEvaluator.checkThresholdRule(ctx, amount);
            EventLogger.logImpressionTotal(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3607653050981L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3654897691237L), extra, note, amount, timeMillis);
            EventLogger.logRateEvent(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3693552396901L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3740797037157L), extra, note, amount, timeMillis);
            EventLogger.logImpressionValue(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3779451742821L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3826696383077L), extra, note, amount, timeMillis, code);
        }

        /**
         * Raises the shared counter before logging the click with this source's labels.
         */
        public static void firstClick(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.incrementCounter();
            EventLogger.logClick(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-583996074597L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-622650780261L), extra, note, amount, timeMillis, code);
        }

        public static void fifthShowFailure(String value, String detail, String extra, long timeMillis, int code) {
            EventLogger.logShowFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3380019784293L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3427264424549L), extra, timeMillis, code);
        }

        public static void firstClose(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            EventLogger.logClose(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-648420584037L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-687075289701L), extra, note, amount, timeMillis, code);
        }

        public static void fifthRequest(String value, String detail, long timeMillis) {
            EventLogger.logRequest(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3225400961637L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3272645601893L), timeMillis);
        }

        /**
         * Same impression sequence as the other sources. The three prefix lookups may differ per
         * source, so a value can match one group's prefix and not another's.
         */
        public static void firstImpression(Context ctx, String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.evaluateRuleTen(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-300528233061L)));
            RuleEvaluator.evaluateRuleEleven(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-317708102245L)));
            RuleEvaluator.evaluateRuleTwelve(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-334887971429L)));
            RuleEvaluator.checkReturnVisit(ctx);
            RuleEvaluator.checkDailyCap(ctx);
            RuleEvaluator.checkSessionRate(ctx, amount);
            RuleEvaluator.checkStreakRule(ctx, amount);
            RuleEvaluator.checkAverageRule(ctx, amount);
            RuleEvaluator.checkThresholdRule(ctx, amount);
            EventLogger.logImpressionTotal(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-352067840613L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-390722546277L), extra, note, amount, timeMillis);
            EventLogger.logRateEvent(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-429377251941L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-468031957605L), extra, note, amount, timeMillis);
            EventLogger.logImpressionValue(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-506686663269L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-545341368933L), extra, note, amount, timeMillis, code);
        }

        public static void fifthLoadFailure(String value, String detail, long timeMillis, int code) {
            EventLogger.logLoadFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3298415405669L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3345660045925L), timeMillis, code);
        }

        public static void firstShowFailure(String value, String detail, String extra, long timeMillis, int code) {
            EventLogger.logShowFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-141614443109L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-180269148773L), extra, timeMillis, code);
        }

        public static void fifthLoaded(String value, String detail, long timeMillis) {
            EventLogger.logLoaded(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3448739261029L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3495983901285L), timeMillis);
        }

        /**
         * Forwards to logRequest with this source's labels and the caller's time.
         */
        public static void firstRequest(String value, String detail, long timeMillis) {
            EventLogger.logRequest(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4175489637L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-42830195301L), timeMillis);
        }

        public static void thirdClick(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.incrementCounter();
            EventLogger.logClick(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2336342731365L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2400767240805L), extra, note, amount, timeMillis, code);
        }

        public static void firstLoadFailure(String value, String detail, long timeMillis, int code) {
            EventLogger.logLoadFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-68599999077L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-107254704741L), timeMillis, code);
        }

        public static void thirdClose(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            EventLogger.logClose(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2426537044581L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2490961554021L), extra, note, amount, timeMillis, code);
        }

        public static void firstLoaded(String value, String detail, long timeMillis) {
            EventLogger.logLoaded(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-201743985253L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-240398690917L), timeMillis);
        }

        /**
         * Follows the shared impression sequence; nothing here differs from other sources except
         * the looked-up strings.
         */
        public static void thirdImpression(Context ctx, String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.evaluateRuleTen(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1975565478501L)));
            RuleEvaluator.evaluateRuleEleven(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1992745347685L)));
            RuleEvaluator.evaluateRuleTwelve(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2009925216869L)));
            RuleEvaluator.checkReturnVisit(ctx);
            RuleEvaluator.checkDailyCap(ctx);
            RuleEvaluator.checkSessionRate(ctx, amount);
            RuleEvaluator.checkStreakRule(ctx, amount);
            RuleEvaluator.checkAverageRule(ctx, amount);
            RuleEvaluator.checkThresholdRule(ctx, amount);
            EventLogger.logImpressionTotal(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2027105086053L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2091529595493L), extra, note, amount, timeMillis);
            EventLogger.logRateEvent(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2130184301157L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2194608810597L), extra, note, amount, timeMillis);
            EventLogger.logImpressionValue(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2233263516261L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2297688025701L), extra, note, amount, timeMillis, code);
        }

        /**
         * Counts the click in the shared counter, then logs it with this source's labels.
         */
        public static void sixthClick(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.incrementCounter();
            EventLogger.logClick(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4771589188197L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4836013697637L), extra, note, amount, timeMillis, code);
        }

        public static void thirdShowFailure(String value, String detail, String extra, long timeMillis, int code) {
            EventLogger.logShowFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1765112080997L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1829536590437L), extra, timeMillis, code);
        }

        public static void sixthClose(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            EventLogger.logClose(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4861783501413L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4926208010853L), extra, note, amount, timeMillis, code);
        }

        public static void thirdRequest(String value, String detail, long timeMillis) {
            EventLogger.logRequest(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1576133519973L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1640558029413L), timeMillis);
        }

        /**
         * Same impression sequence as the other sources, with this source's prefixes and labels.
         */
        public static void sixthImpression(Context ctx, String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.evaluateRuleTen(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4410811935333L)));
            RuleEvaluator.evaluateRuleEleven(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4427991804517L)));
            RuleEvaluator.evaluateRuleTwelve(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4445171673701L)));
            RuleEvaluator.checkReturnVisit(ctx);
            RuleEvaluator.checkDailyCap(ctx);
            RuleEvaluator.checkSessionRate(ctx, amount);
            RuleEvaluator.checkStreakRule(ctx, amount);
            RuleEvaluator.checkAverageRule(ctx, amount);
            RuleEvaluator.checkThresholdRule(ctx, amount);
            EventLogger.logImpressionTotal(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4462351542885L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4526776052325L), extra, note, amount, timeMillis);
            EventLogger.logRateEvent(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4565430757989L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4629855267429L), extra, note, amount, timeMillis);
            EventLogger.logImpressionValue(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4668509973093L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4732934482533L), extra, note, amount, timeMillis, code);
        }

        public static void thirdLoadFailure(String value, String detail, long timeMillis, int code) {
            EventLogger.logLoadFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1666327833189L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1730752342629L), timeMillis, code);
        }

        public static void sixthShowFailure(String value, String detail, String extra, long timeMillis, int code) {
            EventLogger.logShowFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4200358537829L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4264783047269L), extra, timeMillis, code);
        }

        public static void thirdLoaded(String value, String detail, long timeMillis) {
            EventLogger.logLoaded(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1851011426917L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-1915435936357L), timeMillis);
        }

        public static void sixthRequest(String value, String detail, long timeMillis) {
            EventLogger.logRequest(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4011379976805L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4075804486245L), timeMillis);
        }

        public static void sixthLoadFailure(String value, String detail, long timeMillis, int code) {
            EventLogger.logLoadFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4101574290021L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4165998799461L), timeMillis, code);
        }

        public static void sixthLoaded(String value, String detail, long timeMillis) {
            EventLogger.logLoaded(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4286257883749L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4350682393189L), timeMillis);
        }

        /**
         * Counts the click in the shared counter before logging it.
         */
        public static void seventhClick(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.incrementCounter();
            EventLogger.logClick(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5772316568165L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5845331012197L), extra, note, amount, timeMillis, code);
        }

        public static void seventhClose(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            EventLogger.logClose(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5871100815973L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5944115260005L), extra, note, amount, timeMillis, code);
        }

        /**
         * Same impression sequence, with this source's prefixes and labels.
         */
        public static void seventhImpression(Context ctx, String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.evaluateRuleTen(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5385769511525L)));
            RuleEvaluator.evaluateRuleEleven(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5402949380709L)));
            RuleEvaluator.evaluateRuleTwelve(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5420129249893L)));
            RuleEvaluator.checkReturnVisit(ctx);
            RuleEvaluator.checkDailyCap(ctx);
            RuleEvaluator.checkSessionRate(ctx, amount);
            RuleEvaluator.checkStreakRule(ctx, amount);
            RuleEvaluator.checkAverageRule(ctx, amount);
            RuleEvaluator.checkThresholdRule(ctx, amount);
            EventLogger.logImpressionTotal(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5437309119077L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5510323563109L), extra, note, amount, timeMillis);
            EventLogger.logRateEvent(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5548978268773L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5621992712805L), extra, note, amount, timeMillis);
            EventLogger.logImpressionValue(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5660647418469L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5733661862501L), extra, note, amount, timeMillis, code);
        }

        public static void seventhShowFailure(String value, String detail, String extra, long timeMillis, int code) {
            EventLogger.logShowFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5158136244837L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5231150688869L), extra, timeMillis, code);
        }

        public static void seventhRequest(String value, String detail, long timeMillis) {
            EventLogger.logRequest(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-4951977814629L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5024992258661L), timeMillis);
        }

        public static void seventhLoadFailure(String value, String detail, long timeMillis, int code) {
            EventLogger.logLoadFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5050762062437L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5123776506469L), timeMillis, code);
        }

        public static void seventhLoaded(String value, String detail, long timeMillis) {
            EventLogger.logLoaded(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5252625525349L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-5325639969381L), timeMillis);
        }

        /**
         * Counts the click in the shared counter before logging it with this source's labels.
         */
        public static void fourthClick(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.incrementCounter();
            EventLogger.logClick(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3096551942757L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3135206648421L), extra, note, amount, timeMillis, code);
        }

        public static void fourthClose(String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            EventLogger.logClose(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3160976452197L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3199631157861L), extra, note, amount, timeMillis, code);
        }

        /**
         * Same impression sequence as the other sources. The rule groups run first, so their
         * stored totals already include this amount when the later checks run.
         */
        public static void fourthImpression(Context ctx, String value, String detail, String extra, String note, float amount, long timeMillis, int code) {
            RuleEvaluator.evaluateRuleTen(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2813084101221L)));
            RuleEvaluator.evaluateRuleEleven(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2830263970405L)));
            RuleEvaluator.evaluateRuleTwelve(ctx, amount, !TextUtils.isEmpty(value) && value.startsWith(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2847443839589L)));
            RuleEvaluator.checkReturnVisit(ctx);
            RuleEvaluator.checkDailyCap(ctx);
            RuleEvaluator.checkSessionRate(ctx, amount);
            RuleEvaluator.checkStreakRule(ctx, amount);
            RuleEvaluator.checkAverageRule(ctx, amount);
            RuleEvaluator.checkThresholdRule(ctx, amount);
            EventLogger.logImpressionTotal(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2864623708773L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2903278414437L), extra, note, amount, timeMillis);
            EventLogger.logRateEvent(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2941933120101L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2980587825765L), extra, note, amount, timeMillis);
            EventLogger.logImpressionValue(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3019242531429L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-3057897237093L), extra, note, amount, timeMillis, code);
        }

        public static void fourthShowFailure(String value, String detail, String extra, long timeMillis, int code) {
            EventLogger.logShowFailure(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2654170311269L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2692825016933L), extra, timeMillis, code);
        }

        public static void fourthRequest(String value, String detail, long timeMillis) {
            EventLogger.logRequest(value, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2516731357797L), detail, Deobfuscator$tools$mediation$mediationsdkv2$abaattributionanalytics$Release.getString(-2555386063461L), timeMillis);
        }
    }

    /**
     * Thin pass-throughs for the events that are not part of an ad lifecycle. None of them touches
     * RuleEvaluator or any stored counter.
     */
    static public class EventFacade {
        public static void reportDefault() {
            EventLogger.logDefaultEvent();
        }
        public static void reportFlag(Context ctx) {
            EventLogger.logFlagEvent(ctx);
        }
        public static void reportAttribution() {
            EventLogger.logAttribution();
        }
        /**
         * Keeps the argument order of logTwoValueEvent: uid first, then the JSON text.
         */
        public static void reportTwoValues(String uid, String jsonStr) {
            EventLogger.logTwoValueEvent(uid, jsonStr);
        }
        /**
         * Keeps the reversed order of logTwoValueEventAlt: JSON text first, then email.
         */
        public static void reportTwoValuesAlt(String jsonStr, String email) {
            EventLogger.logTwoValueEventAlt(jsonStr, email);
        }
        public static void reportInt(int value) { EventLogger.logIntEvent(value); }
        public static void reportBooleanFlag(Context ctx) { EventLogger.logBooleanEvent(ctx); }
        /**
         * Renames the parameters only; ts and diff arrive in logTimingEvent as startTime and
         * duration and are sent as text.
         */
        public static void reportTiming(int n, long ts, long diff, String tag) {
            EventLogger.logTimingEvent(n, ts, diff, tag);
        }
    }
}
