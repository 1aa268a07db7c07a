/*
 * Gives a plugin service the accessibility-service API by passing each call on to the host-side
 * delegator stored in the inherited mHostServiceDelegator field. Each delegating method first
 * fetches that delegator through getHostServiceAccessibilityDelegator, then forwards its arguments
 * unchanged and returns whatever the host returns. Methods that return a value throw a
 * RuntimeException when no delegator is attached. Methods returning void do nothing in that case.
 * So the host must attach the delegator before any value is asked for. Incoming event callbacks
 * are left empty or return false, so subclasses can override them.
 */
package com.tencent.shadow.core.runtime;

import android.accessibilityservice.AccessibilityButtonController;
import android.accessibilityservice.AccessibilityGestureEvent;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.FingerprintGestureController;
import android.accessibilityservice.GestureDescription;
import android.accessibilityservice.InputMethod;
import android.accessibilityservice.TouchInteractionController;
import android.content.Context;
import android.graphics.Region;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceControl;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import com.tencent.shadow.core.runtime.container.HostServiceAccessibilityDelegator;
import com.tencent.shadow.core.runtime.container.HostServiceDelegator;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Abstract, so a concrete plugin service extends it and overrides the empty callbacks. The
 * platform-facing calls it makes all go through the same host delegator.
 */
public abstract class ShadowServiceAccessibility extends ShadowService {

    /**
     * Reads the shared field once into a local, so the null check and the cast see the same value
     * even if the field is reassigned. A null field yields null, which callers turn into either an
     * exception or a no-op. A non-null delegator of another HostServiceDelegator type fails the
     * cast with a ClassCastException.
     */
    private HostServiceAccessibilityDelegator getHostServiceAccessibilityDelegator() {
        HostServiceDelegator hostServiceDelegator = mHostServiceDelegator;
        return hostServiceDelegator == null ? null : (HostServiceAccessibilityDelegator) hostServiceDelegator;
    }


    /**
     * The host produces the InputMethod. Without a delegator this throws rather than returning
     * null, so callers never receive a missing input method silently.
     */
    public InputMethod onCreateInputMethod() {
        HostServiceAccessibilityDelegator accessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(accessibilityDelegator == null)throw new RuntimeException( "hostServiceAccessibilityDelegator == null" );

        return accessibilityDelegator.onCreateInputMethod();
    }

    /**
     * A fixed false here means no gesture is reported as handled unless a subclass overrides it.
     * The AccessibilityGestureEvent overload further down behaves the same way.
     */
    @Deprecated
    public boolean onGesture(int gestureId) {
        return false;
    }

    /**
     * Unlike the other callbacks in this class, this one forwards to the host instead of being
     * empty. A subclass override that skips super therefore stops the host from receiving it. With
     * no delegator the call is dropped.
     */
    public void onSystemActionsChanged() {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.onSystemActionsChanged();
        }
    }

    /**
     * The scale is passed through as given, with no range check here. With no delegator the call
     * is dropped and no error is raised.
     */
    public void setAnimationScale(float scale) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.setAnimationScale(scale);
        }
    }


    /**
     * Empty default that a subclass fills in to handle accessibility events. Nothing is forwarded
     * to the host from here.
     */
    public void onAccessibilityEvent(AccessibilityEvent event){

    }

    /**
     * Overrides the inherited version so the display context is built by the host delegator. That
     * means this call needs a delegator and throws without one.
     */
    @Override
    public Context createDisplayContext(Display display) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.createDisplayContext(display);
    }

    /**
     * This overload takes a display id. The (Display, type, options) overload below follows the
     * same pattern, and both throw when no delegator is attached.
     */
    @Override
    public Context createWindowContext(int displayId, Bundle options) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.createWindowContext(displayId,options);
    }

    @Override
    public Context createWindowContext(Display display, int type, Bundle options) {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.createWindowContext(display,type,options);
    }

    /**
     * Returns the host's InputMethod. This is separate from onCreateInputMethod, which asks the
     * host to create one.
     */
    public InputMethod getInputMethod() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getInputMethod();
    }

    /**
     * With no delegator attached, the request is silently ignored and no exception reaches the
     * caller.
     */
    public void disableSelf() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.disableSelf();
        }
    }

    /**
     * Every system-service lookup, including ones unrelated to accessibility, is answered by the
     * host delegator instead of the superclass. This override throws when the delegator is
     * missing, so any code that calls getSystemService before attachment fails.
     */
    @Override
    public Object getSystemService(String name) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");
        return hostServiceAccessibilityDelegator.getSystemService(name);
    }

    /**
     * Returns the host's boolean as is. A missing delegator throws instead of reporting false.
     */
    public boolean setCacheEnabled(boolean enabled) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.setCacheEnabled(enabled);
    }

    /**
     * The SurfaceControl is passed to the host unchanged. The call is dropped when no delegator
     * exists.
     */
    public void attachAccessibilityOverlayToDisplay(int displayId, SurfaceControl sc) {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.attachAccessibilityOverlayToDisplay(displayId,sc);
        }
    }

    /**
     * This no-argument form and the displayId overload further down both return the host's
     * controller and throw when the delegator is missing.
     */
    public AccessibilityButtonController getAccessibilityButtonController() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getAccessibilityButtonController();
    }

    /**
     * isCacheEnabled, clearCachedSubtree, clearCache and isNodeInCache all return the host's
     * boolean directly. They throw rather than answer false when detached.
     */
    public boolean isCacheEnabled() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.isCacheEnabled();
    }

    public boolean clearCachedSubtree(AccessibilityNodeInfo rootNode) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.clearCachedSubtree(rootNode);
    }

    public boolean clearCache() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.clearCache();
    }


    /**
     * Returns the controller object obtained from the host. Without a delegator this throws.
     */
    public AccessibilityService.SoftKeyboardController getSoftKeyboardController() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getSoftKeyboardController();
    }


    /**
     * Empty default for subclasses. Like onServiceConnected below, nothing is sent on to the host.
     */
    public void onInterrupt() {

    }

    public void onServiceConnected() {

    }

    /**
     * setTouchExplorationPassthroughRegion and setGestureDetectionPassthroughRegion both pass the
     * display id and Region through unchanged. Both are no-ops when detached.
     */
    public void setTouchExplorationPassthroughRegion(int displayId, Region region) {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.setTouchExplorationPassthroughRegion(displayId,region);
        }
    }

    /**
     * The displayId goes to the host unchanged. This throws if no delegator is attached.
     */
    public TouchInteractionController getTouchInteractionController(int displayId) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getTouchInteractionController(displayId);
    }

    public AccessibilityButtonController getAccessibilityButtonController(int displayId) {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getAccessibilityButtonController(displayId);
    }

    public AccessibilityService.MagnificationController getMagnificationController() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getMagnificationController();
    }

    /**
     * The callback runs only if the host invokes it. When no delegator is attached, the request is
     * dropped and the callback is never called, so callers waiting on it get no result.
     */
    public void takeScreenshot(int displayId, Executor executor, AccessibilityService.TakeScreenshotCallback takeScreenshotCallback) {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.takeScreenshot(displayId,executor,takeScreenshotCallback);
        }
    }

    /**
     * Same rule as takeScreenshot, keyed by an accessibility window id. With no delegator, the
     * callback is never called.
     */
    public void takeScreenshotOfWindow(int accessibilityWindowId, Executor executor, AccessibilityService.TakeScreenshotCallback takeScreenshotCallback) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.takeScreenshotOfWindow(accessibilityWindowId,executor,takeScreenshotCallback);
        }
    }

    /**
     * The stroke width and color go to the host as given. Without a delegator the call has no
     * effect.
     */
    public void setAccessibilityFocusAppearance(int strokeWidth, int color) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.setAccessibilityFocusAppearance(strokeWidth,color);
        }
    }

    /**
     * The host's SparseArray, keyed by display id, is returned without any copying or filtering at
     * this layer.
     */
    public SparseArray<List<AccessibilityWindowInfo>> getWindowsOnAllDisplays() {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getWindowsOnAllDisplays();
    }

    public void setGestureDetectionPassthroughRegion(int displayId, Region region) {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.setGestureDetectionPassthroughRegion(displayId,region);
        }
    }

    /**
     * Returns the host's controller. This throws when detached.
     */
    public FingerprintGestureController getFingerprintGestureController() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getFingerprintGestureController();
    }

    /**
     * Works like attachAccessibilityOverlayToDisplay but targets a window id. The call is dropped
     * when no delegator is present.
     */
    public void attachAccessibilityOverlayToWindow(int accessibilityWindowId, SurfaceControl sc) {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.attachAccessibilityOverlayToWindow(accessibilityWindowId,sc);
        }
    }

    /**
     * A setter that returns nothing, so a missing delegator means the info is silently not
     * applied. getServiceInfo below throws in the same situation.
     */
    public void setServiceInfo(AccessibilityServiceInfo info) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator != null){
            hostServiceAccessibilityDelegator.setServiceInfo(info);
        }
    }

    /**
     * Returns the host's action list. Without a delegator this throws.
     */
    public List<AccessibilityNodeInfo.AccessibilityAction> getSystemActions() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getSystemActions();
    }

    public boolean isNodeInCache(AccessibilityNodeInfo accessibilityNodeInfo) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.isNodeInCache(accessibilityNodeInfo);
    }

    /**
     * The action code goes to the host unchanged, and the host's success flag is returned. This
     * throws when detached, so callers never get false just because the delegator is missing.
     */
    public boolean performGlobalAction(int action) {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.performGlobalAction(action);
    }

    public AccessibilityServiceInfo getServiceInfo() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getServiceInfo();
    }

    /**
     * The windowId overload and the no-argument overload below both return the host's node, and
     * both throw when no delegator exists.
     */
    public AccessibilityNodeInfo getRootInActiveWindow(int windowId) {

        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getRootInActiveWindow(windowId);
    }

    /**
     * Returns the host's window list directly.
     */
    public List<AccessibilityWindowInfo> getWindows() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getWindows();
    }

    /**
     * Returns false by default, so no key event is consumed unless a subclass overrides this.
     */
    public boolean onKeyEvent(KeyEvent event) {

        return false;
    }

    /**
     * Empty default for subclasses. Motion events are not forwarded to the host from here.
     */
    public void onMotionEvent(MotionEvent event) {

    }

    public boolean onGesture(AccessibilityGestureEvent gestureEvent) {
        return false;
    }

    /**
     * The gesture, callback and handler all go to the host. The returned boolean comes from the
     * host, and a missing delegator throws.
     */
    public boolean dispatchGesture(GestureDescription gesture, AccessibilityService.GestureResultCallback callback, Handler handler) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.dispatchGesture(gesture,callback,handler);
    }

    /**
     * The focus type goes to the host unchanged, and the host's node is returned.
     */
    public AccessibilityNodeInfo findFocus(int focus) {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.findFocus(focus);
    }

    public AccessibilityNodeInfo getRootInActiveWindow() {
        HostServiceAccessibilityDelegator hostServiceAccessibilityDelegator = getHostServiceAccessibilityDelegator();
        if(hostServiceAccessibilityDelegator == null)throw new RuntimeException("hostServiceAccessibilityDelegator == null");

        return hostServiceAccessibilityDelegator.getRootInActiveWindow();
    }
}
