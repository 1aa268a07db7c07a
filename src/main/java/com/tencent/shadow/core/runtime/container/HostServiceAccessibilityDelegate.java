/*
 * Accessibility callbacks a plugin delegate implements on top of the common lifecycle. When a
 * delegate exists, the container forwards each call to the method of the same name here.
 */
package com.tencent.shadow.core.runtime.container;

import android.accessibilityservice.AccessibilityGestureEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

/**
 * 通过委托的方式替代{@link PluginContainerAccessibilityService}的具体实现.
 */
public interface HostServiceAccessibilityDelegate extends HostServiceDelegate {
    void onAccessibilityEvent(AccessibilityEvent event);

    /**
     * The container forwards each of the two gesture overloads separately.
     */
    @Deprecated
    boolean onGesture(int gestureId);

    boolean onGesture(AccessibilityGestureEvent gestureEvent);

    void onInterrupt();

    boolean onKeyEvent(KeyEvent event);

    void onMotionEvent(MotionEvent event);


    void onServiceConnected();
}
