/*
 * Hands out one process-wide factory, held in a static holder class that is loaded only on first
 * use. The factory builds one shared plugin-activity wrapper and one shared plugin-observer
 * wrapper on first request and returns the same objects on later calls.
 */
package com.tencent.shadow.wrapper.lifecycle;

public class LifecycleFactoryImpl implements ILifecycleFactory {

    public PluginObserverWrapper pluginObserverWrapper;
    public PluginActivityWrapper pluginActivityWrapper;

    public static final class SingletonHolder {
        public static final LifecycleFactoryImpl INSTANCE = new LifecycleFactoryImpl();
    }

    public static LifecycleFactoryImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public ILifecycle.PluginActivity getPluginActivity() {
        // Created on the first call only; every later call returns this same wrapper instance.
        if (pluginActivityWrapper == null)
            pluginActivityWrapper = new PluginActivityWrapper();
        return pluginActivityWrapper;
    }

    @Override
    public ILifecycle.PluginObserver getPluginObserver() {
        if (pluginObserverWrapper == null)
            pluginObserverWrapper = new PluginObserverWrapper();
        return pluginObserverWrapper;
    }
}
