/*
 * Member-less marker interface; PluginContainerAccessibilityService implements it.
 */
package com.tencent.shadow.core.runtime.container;

public interface HostService {

}
