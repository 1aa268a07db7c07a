/*
 * Accessibility service that hosts plugin code: it obtains a plugin delegate at construction,
 * forwards the system callbacks to it, and acts as the delegator the plugin calls back into. The
 * constructor fetches the provider under "DEFAULT_KEY" from DelegateProviderHolder, gets a
 * delegate for this class, passes it this object via setDelegator, and stores it cast to the
 * accessibility type. Each callback runs the delegate when the field is non-null and otherwise
 * uses the AccessibilityService behaviour. onCreate without a delegate, and onStartCommand with an
 * intent that fails the loader check, stop the service and end the process.
 */
package com.tencent.shadow.core.runtime.container;

import android.accessibilityservice.AccessibilityGestureEvent;
import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

@SuppressLint("LongLogTag")
public class PluginContainerAccessibilityService extends AccessibilityService implements HostService, HostServiceAccessibilityDelegator{


    private static final String TAG = "PluginContainerAccessibilityService";

    /**
     * Set once in the constructor and cleared only in onStartCommand on a rejected intent. Null
     * means no provider was registered, and every callback checks it before forwarding.
     */
    private HostServiceAccessibilityDelegate hostServiceAccessibilityDelegate;




    public PluginContainerAccessibilityService() {
        super();
        Log.e(TAG, TAG);
        HostServiceDelegate hostServiceDelegate = null;
        // The provider comes from shared static state, so it must be registered before the system
        // instantiates this service. Otherwise the delegate stays null and onCreate later ends the
        // process.
        if (DelegateProviderHolder.getDelegateProvider("DEFAULT_KEY") != null) {
            hostServiceDelegate = DelegateProviderHolder
                    .getDelegateProvider("DEFAULT_KEY")
                    .getHostServiceDelegate(
                            getClass()
                    );
            // Done before any lifecycle callback, so the delegate can already use the super*
            // methods when onCreate is forwarded.
            hostServiceDelegate.setDelegator(this);

        } else {
            Log.e(TAG, TAG + ": DelegateProviderHolder没有初始化");
        }

        // The provider must return a HostServiceAccessibilityDelegate for this class, or the cast
        // throws ClassCastException and construction fails. A null delegate passes through as
        // null.
        this.hostServiceAccessibilityDelegate
                = (HostServiceAccessibilityDelegate) hostServiceDelegate;


    }

    // 只有本地加载器发出且进程号匹配的intent才是合法的
    private boolean isIllegalIntent(Intent intent) {
        // Defaults to rejected, so only the single matching branch below clears it. For example,
        // with sCustomPid 1234, extras ("local", 1234) give false, while ("local", 5678), a null
        // intent or an intent without extras give true.
        boolean illegalIntent = true;
        if (intent == null) {
            illegalIntent = true;
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                illegalIntent = true;
            } else {
                try {
                    String loaderVersion = bundle.getString("LOADER_VERSION");
                    // getLong yields 0 when the key is absent, so a missing id passes only if
                    // sCustomPid is also 0.
                    long processId = bundle.getLong("PROCESS_ID_KEY");
                    if ("local".equals(loaderVersion)) {
                        if (processId == DelegateProviderHolder.sCustomPid) {
                            illegalIntent = false;
                        } else {
                            illegalIntent = true;
                        }
                    } else {
                        illegalIntent = true;

                    }
                } catch (Throwable e) {
                    illegalIntent = true;
                }
            }
        }
        return illegalIntent;
    }

    /**
     * onAccessibilityEvent and onInterrupt are abstract in AccessibilityService, so with no
     * delegate the event is simply dropped.
     */
    @Override
    public  void onAccessibilityEvent(AccessibilityEvent event){
        if(hostServiceAccessibilityDelegate != null) {
            hostServiceAccessibilityDelegate.onAccessibilityEvent(event);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        if (hostServiceAccessibilityDelegate != null) {
            hostServiceAccessibilityDelegate.onConfigurationChanged(newConfig);
        }else{
            super.onConfigurationChanged(newConfig);
        }
    }
    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate");
        // super.onCreate is not called here; the delegate reaches it through superOnCreate.
        if (hostServiceAccessibilityDelegate != null) {
            hostServiceAccessibilityDelegate.onCreate();
        } else {
            // Without a delegate the service stops itself, then System.exit(0) ends the whole
            // process, so no later callback runs.
            this.stopSelf();
            Log.e(TAG, "hostServiceNotificationListenerDelegate==null 杀进程");
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        if(hostServiceAccessibilityDelegate != null){
            hostServiceAccessibilityDelegate.onDestroy();
        } else {
            super.onDestroy();
        }
    }


    @Override
    @Deprecated
    public boolean onGesture(int gestureId){
        if(hostServiceAccessibilityDelegate != null){
            return hostServiceAccessibilityDelegate.onGesture(gestureId);
        } else {
            return super.onGesture(gestureId);
        }
    }


    @Override
    public boolean onGesture(AccessibilityGestureEvent gestureEvent){
        if(hostServiceAccessibilityDelegate != null){
            return hostServiceAccessibilityDelegate.onGesture(gestureEvent);
        } else {
            return super.onGesture(gestureEvent);
        }
    }

    @Override
    public  void onInterrupt(){
        if(hostServiceAccessibilityDelegate != null) {
            hostServiceAccessibilityDelegate.onInterrupt();
        }
    }

    @Override
    public boolean onKeyEvent(KeyEvent event){
        if(hostServiceAccessibilityDelegate != null){
            return hostServiceAccessibilityDelegate.onKeyEvent(event);
        } else {
            return super.onKeyEvent(event);
        }
    }


    @Override
    public void onLowMemory(){
        if(hostServiceAccessibilityDelegate != null){
            hostServiceAccessibilityDelegate.onLowMemory();
        } else {
            super.onLowMemory();
        }
    }

    @Override
    public void onMotionEvent(MotionEvent event){
        if(hostServiceAccessibilityDelegate != null){
            hostServiceAccessibilityDelegate.onMotionEvent(event);
        } else {
            super.onMotionEvent(event);
        }
    }

    @Override
    public void onServiceConnected(){
        if(hostServiceAccessibilityDelegate != null){
            hostServiceAccessibilityDelegate.onServiceConnected();
        }else {
            super.onServiceConnected();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand intent=" + intent);
        // Checked before forwarding, so the plugin never sees an intent that was not sent by the
        // local loader for this process id.
        boolean illegalIntent = isIllegalIntent(intent);
        if (illegalIntent) {
            Log.e(TAG, "illegalIntent intent.getExtras()==" + (intent == null ? null : intent.getExtras()));
            this.stopSelf();
            // Cleared before exiting, so from this point the null checks in the other callbacks
            // route to the base class.
            this.hostServiceAccessibilityDelegate = null;
            Log.e(TAG, "illegalIntent 杀进程");
            System.exit(0);
        }

        // Reached only for legal intents, since System.exit does not return normally.
        if (hostServiceAccessibilityDelegate != null) {
            return hostServiceAccessibilityDelegate.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent){
        if(hostServiceAccessibilityDelegate != null){
            hostServiceAccessibilityDelegate.onTaskRemoved(rootIntent);
        } else {
            super.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void onTrimMemory(int level){
        if(hostServiceAccessibilityDelegate != null){
            hostServiceAccessibilityDelegate.onTrimMemory(level);
        } else {
            super.onTrimMemory(level);
        }
    }


    @Override
    public boolean onUnbind(Intent intent) {
        if(hostServiceAccessibilityDelegate != null){
            return hostServiceAccessibilityDelegate.onUnbind(intent);
        } else {
            return super.onUnbind(intent);
        }
    }

    /**
     * Final, so the delegate's route to the base onCreate cannot be overridden; the container's
     * own onCreate never calls super.
     */
    @Override
    final public void superOnCreate() {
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
}
