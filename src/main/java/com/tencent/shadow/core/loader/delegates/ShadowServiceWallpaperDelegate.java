package com.tencent.shadow.core.loader.delegates;

import kotlin.Metadata;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\n\u0010\t\u001a\u00060\nR\u00020\bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/tencent/shadow/core/loader/delegates/ShadowServiceWallpaperDelegate;", "Lcom/tencent/shadow/core/loader/delegates/ShadowServiceDelegate;", "mDI", "Lcom/tencent/shadow/core/loader/delegates/DI;", "mHostContext", "Landroid/content/Context;", "(Lcom/tencent/shadow/core/loader/delegates/DI;Landroid/content/Context;)V", "mPluginServiceWallpaper", "Lcom/tencent/shadow/core/runtime/ShadowServiceWallpaper;", "onCreateEngine", "Lcom/tencent/shadow/core/runtime/ShadowServiceWallpaper$Engine;", "shadow-230-host-static-service_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class ShadowServiceWallpaperDelegate extends com.tencent.shadow.core.loader.delegates.ShadowServiceDelegate {
    @org.jetbrains.annotations.NotNull()
    private final com.tencent.shadow.core.loader.delegates.DI mDI;
    @org.jetbrains.annotations.NotNull()
    private final android.content.Context mHostContext;
    @org.jetbrains.annotations.NotNull()
    private final com.tencent.shadow.core.runtime.ShadowServiceWallpaper mPluginServiceWallpaper;
    
    public ShadowServiceWallpaperDelegate(@org.jetbrains.annotations.NotNull()
    com.tencent.shadow.core.loader.delegates.DI mDI, @org.jetbrains.annotations.NotNull()
    android.content.Context mHostContext) {
        super(mDI, mHostContext);
        this.mDI = mDI;
        this.mHostContext = mHostContext;
        mPluginServiceWallpaper = (com.tencent.shadow.core.runtime.ShadowServiceWallpaper) getMPluginService();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.tencent.shadow.core.runtime.ShadowServiceWallpaper.Engine onCreateEngine() {
        return mPluginServiceWallpaper.onCreateEngine();
    }
}
