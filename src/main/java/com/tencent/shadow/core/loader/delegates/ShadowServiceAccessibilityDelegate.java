package com.tencent.shadow.core.loader.delegates;

import kotlin.Metadata;

@Metadata(d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fJ\u0010\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0011\u001a\u00020\u0012H\u0007J\u0006\u0010\u0013\u001a\u00020\nJ\u0010\u0010\u0014\u001a\u00020\u000e2\b\u0010\u000b\u001a\u0004\u0018\u00010\u0015J\u0010\u0010\u0016\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\u0017J\u0006\u0010\u0018\u001a\u00020\nR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lcom/tencent/shadow/core/loader/delegates/ShadowServiceAccessibilityDelegate;", "Lcom/tencent/shadow/core/loader/delegates/ShadowServiceDelegate;", "mDI", "Lcom/tencent/shadow/core/loader/delegates/DI;", "mHostContext", "Landroid/content/Context;", "(Lcom/tencent/shadow/core/loader/delegates/DI;Landroid/content/Context;)V", "mPluginServiceAccessibility", "Lcom/tencent/shadow/core/runtime/ShadowServiceAccessibility;", "onAccessibilityEvent", "", "event", "Landroid/view/accessibility/AccessibilityEvent;", "onGesture", "", "gestureEvent", "Landroid/accessibilityservice/AccessibilityGestureEvent;", "gestureId", "", "onInterrupt", "onKeyEvent", "Landroid/view/KeyEvent;", "onMotionEvent", "Landroid/view/MotionEvent;", "onServiceConnected", "shadow-230-host-static-service_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class ShadowServiceAccessibilityDelegate extends com.tencent.shadow.core.loader.delegates.ShadowServiceDelegate {
    @org.jetbrains.annotations.NotNull()
    private final com.tencent.shadow.core.loader.delegates.DI mDI;
    @org.jetbrains.annotations.NotNull()
    private final android.content.Context mHostContext;
    @org.jetbrains.annotations.NotNull()
    private final com.tencent.shadow.core.runtime.ShadowServiceAccessibility mPluginServiceAccessibility;
    
    public ShadowServiceAccessibilityDelegate(@org.jetbrains.annotations.NotNull()
    com.tencent.shadow.core.loader.delegates.DI mDI, @org.jetbrains.annotations.NotNull()
    android.content.Context mHostContext) {
        super(mDI, mHostContext);
        this.mDI = mDI;
        this.mHostContext = mHostContext;
        mPluginServiceAccessibility = (com.tencent.shadow.core.runtime.ShadowServiceAccessibility) getMPluginService();
    }
    
    public final void onAccessibilityEvent(@org.jetbrains.annotations.Nullable()
    android.view.accessibility.AccessibilityEvent event) {
        mPluginServiceAccessibility.onAccessibilityEvent(event);
    }
    
    public final boolean onKeyEvent(@org.jetbrains.annotations.Nullable()
    android.view.KeyEvent event) {
        return mPluginServiceAccessibility.onKeyEvent(event);
    }
    
    public final void onMotionEvent(@org.jetbrains.annotations.Nullable()
    android.view.MotionEvent event) {
        mPluginServiceAccessibility.onMotionEvent(event);
    }
    
    public final void onInterrupt() {
        mPluginServiceAccessibility.onInterrupt();
    }
    
    public final void onServiceConnected() {
        mPluginServiceAccessibility.onServiceConnected();
    }
    
    @kotlin.Deprecated(message = "")
    public final boolean onGesture(int gestureId) {
        return mPluginServiceAccessibility.onGesture(gestureId);
    }
    
    public final boolean onGesture(@org.jetbrains.annotations.Nullable()
    android.accessibilityservice.AccessibilityGestureEvent gestureEvent) {
        return mPluginServiceAccessibility.onGesture(gestureEvent);
    }
}
