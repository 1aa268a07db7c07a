/*
 * Service-side operations of an AccessibilityService that a plugin delegate calls through its
 * container, since the delegate is not itself the system service. Each method matches a public
 * AccessibilityService or Context method by name and signature.
 * PluginContainerAccessibilityService declares none of them itself and fulfils them with the
 * methods it inherits, so these calls go straight to the framework and never loop back into the
 * delegate.
 */
package com.tencent.shadow.core.runtime.container;

import android.accessibilityservice.AccessibilityButtonController;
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
import android.view.SurfaceControl;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.util.List;
import java.util.concurrent.Executor;

public interface HostServiceAccessibilityDelegator extends HostServiceDelegator {

    void attachAccessibilityOverlayToDisplay(int displayId, SurfaceControl sc);

    void attachAccessibilityOverlayToWindow(int accessibilityWindowId, SurfaceControl sc);

    /**
     * The cache methods (clearCache, clearCachedSubtree, isCacheEnabled, isNodeInCache,
     * setCacheEnabled) act on the framework's node cache for this service, and their boolean
     * results come straight from the framework.
     */
    boolean clearCache();

    boolean clearCachedSubtree(AccessibilityNodeInfo root);

    Context createDisplayContext(Display display);

    Context createWindowContext(int displayId, Bundle options);

    Context createWindowContext(Display display, int type, Bundle options);

    void disableSelf();

    /**
     * The callback runs on the given handler's thread, or on the main thread when the handler is
     * null.
     */
    boolean dispatchGesture(GestureDescription gesture, AccessibilityService.GestureResultCallback callback, Handler handler);

    AccessibilityNodeInfo findFocus(int focus);

    AccessibilityButtonController getAccessibilityButtonController();

    AccessibilityButtonController getAccessibilityButtonController(int displayId);

    FingerprintGestureController getFingerprintGestureController();

    InputMethod getInputMethod();

    AccessibilityService.MagnificationController getMagnificationController();

    AccessibilityNodeInfo getRootInActiveWindow();

    AccessibilityNodeInfo getRootInActiveWindow(int windowId);

    AccessibilityServiceInfo getServiceInfo();

    AccessibilityService.SoftKeyboardController getSoftKeyboardController();

    List<AccessibilityNodeInfo.AccessibilityAction> getSystemActions();

    TouchInteractionController getTouchInteractionController(int displayId);

    List<AccessibilityWindowInfo> getWindows();

    SparseArray<List<AccessibilityWindowInfo>> getWindowsOnAllDisplays();

    boolean isCacheEnabled();

    boolean isNodeInCache(AccessibilityNodeInfo node);

    /**
     * Despite its callback-style name, it is listed here so the delegate can reach the container's
     * inherited implementation.
     */
    InputMethod onCreateInputMethod();

    void onSystemActionsChanged();

    boolean performGlobalAction(int action);

    void setAccessibilityFocusAppearance(int strokeWidth, int color);

    void setAnimationScale(float scale);

    boolean setCacheEnabled(boolean enabled);

    void setGestureDetectionPassthroughRegion(int displayId, Region region);

    void setServiceInfo(AccessibilityServiceInfo info);

    void setTouchExplorationPassthroughRegion(int displayId, Region region);

    /**
     * Context.getSystemService, resolved against the container's own context.
     */
    Object  getSystemService(String name );

    /**
     * The callback is invoked on the given executor.
     */
    void takeScreenshot(int displayId, Executor executor, AccessibilityService.TakeScreenshotCallback callback);

    void takeScreenshotOfWindow(int accessibilityWindowId, Executor executor, AccessibilityService.TakeScreenshotCallback callback);
}
