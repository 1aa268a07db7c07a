package com.tencent.shadow.core.loader.delegates;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b", d2 = {"Lcom/tencent/shadow/core/loader/delegates/DI;", "", "inject", "", "delegate", "Lcom/tencent/shadow/core/loader/delegates/ShadowDelegate;", "partKey", "", "shadow-230-host-static-service_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public abstract interface DI {
    
    public abstract void inject(@org.jetbrains.annotations.NotNull()
    com.tencent.shadow.core.loader.delegates.ShadowDelegate delegate, @org.jetbrains.annotations.NotNull()
    java.lang.String partKey);
}
