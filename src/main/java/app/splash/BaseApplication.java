package app.splash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.core.data.splash.PluginEvent;
import android.core.data.splash.PluginInfo;
import android.text.TextUtils;

import app.config.entity.ad.AdSwitchConfig;
import app.config.provider.AdConfigProvider;
import app.core.SdkLauncher;
import app.callback.AdListener;
import app.crash.CrashReporter;
import app.model.ConfigModel;
import app.model.PayloadModel;

import com.github.activity.stack.AppManagerBloc;
import com.tencent.shadow.wrapper.ShadowManager;
import com.tencent.shadow.wrapper.lifecycle.ILifecycle;
import com.tencent.shadow.wrapper.lifecycle.LifecycleFactory;
import com.tencent.shadow.wrapper.lifecycle.PluginObserverWrapper;

import java.util.ArrayList;
import java.util.List;

import lib.ext.app.base.util.StartupGate;

public class BaseApplication extends Application implements SplashHost {
    /**
     * 主界面创建 且开屏不在显示中和显示过，显示开屏
     */
    private void openSplashIfMainPage(boolean isMainPage) {
        if (!isMainPage) {
            return;
        }
        if (isReady()) {
            return;
        }
        ILifecycle.PluginObserver pluginObserver = LifecycleFactory.getInstance().getPluginObserver();
        if (pluginObserver instanceof PluginObserverWrapper) {
            if (((PluginObserverWrapper) pluginObserver).mMainPageCreate) {
                Intent intent = new Intent(this, PluginInfo.class);
                intent.putExtra("source", 10);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * 添加开屏广告
     */
    @Override
    public boolean addAd(PayloadModel advertisement) {
        return false;
    }

    /**
     * 底层sdk的初始化放这里
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkLauncher.launchSdk(this, PluginEvent.class);
        if (ProcessUtils.isMainProcess(this)) {
            LifecycleFactory.getInstance().setILifecycleFactory(com.tencent.shadow.wrapper.lifecycle.a_2.a());
            LifecycleFactory.getInstance().getPluginActivity().injectHostContext(this);
        }
    }

    @Override
    public void clearAds() {
        AppManagerBloc.getInstance().setForegroundListener(this::openSplashIfMainPage);
    }

    /**
     * 获取在播放的所有的广告
     */
    @Override
    public List<PayloadModel> getAdItems() {
        AdSwitchConfig data = AdConfigProvider.getInstance().getConfig();
        if (data == null) {
            return null;
        }
        return data.payloadModels;
    }

    @Override
    public void reload() {
        SdkLauncher.getInstance().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(ConfigModel ad) {
                BaseApplication.this.setCurrentAd(ad);
            }

            @Override
            public boolean shouldShow(ConfigModel ad) {
                // 移除广告
                return removeAd(ad);
            }

            @Override
            public boolean canShow(PayloadModel advertisement) {
                // 添加广告
                return addAd(advertisement);
            }

            @Override
            public void onAdShown(PayloadModel advertisement) {
                BaseApplication.this.setPendingAd(advertisement);
            }
        });
    }

    /**
     * 移除开屏广告
     */
    @Override
    public boolean removeAd(ConfigModel advertisement) {
        return false;
    }

    /**
     * 获取外部配置广告
     */
    @Override
    public List<ConfigModel> getLoadedAds() {
        AdSwitchConfig data = AdConfigProvider.getInstance().getConfig();
        if (data == null) {
            return null;
        }
        List<ConfigModel> ads = data.configModels;
        if (ads == null) {
            return null;
        }
        List<ConfigModel> frameGlowAds = new ArrayList<>();
        for (ConfigModel ad : ads) {
            if (ad != null && ConfigModel.constantTwo.equals(ad.firstValue)) {
                frameGlowAds.add(ad);
            }
        }
        return frameGlowAds;
    }

    @Override
    public void setCurrentAd(ConfigModel advertisement) {

    }

    @Override
    public void showSplash() {
        if (!StartupGate.isAllowed(this)) {
            return;
        }
        String appKey = ResourceStrings.getConfigStringB(this);
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        CrashReporter.initCrashReport(this, appKey, false);
        CrashReporter.setAppChannel(this, ResourceStrings.getConfigStringA(this));
    }

    @Override
    public void setPendingAd(PayloadModel advertisement) {

    }

    @Override
    public boolean isReady() {
        return SdkLauncher.getInstance().isShowing();
    }

    @Override
    public ConfigModel getCurrentAd() {
        AdSwitchConfig data = AdConfigProvider.getInstance().getConfig();
        if (data == null) {
            return null;
        }
        List<ConfigModel> ads = data.configModels;
        if (ads == null) {
            return null;
        }
        for (ConfigModel ad : ads) {
            if (ad != null && ConfigModel.constantOne.equals(ad.firstValue)) {
                return ad;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkLauncher.initSdkNow(this, PluginEvent.class);

        SdkLauncher.getInstance().init(this,
                ResourceStrings.getConfigStringF(this),
                ResourceStrings.getConfigStringD(this),
                ResourceStrings.getConfigStringE(this),
                ResourceStrings.getConfigStringC(this),
                ResourceStrings.getConfigStringL(this),
                PluginEvent.class,
                PluginInfo.class);
        if (ProcessUtils.isMainProcess(this)) {
            ShadowManager manager = ShadowManager.getInstance();
            manager.init(this);
            ILifecycle.PluginObserver pluginObserver = LifecycleFactory.getInstance().getPluginObserver();
            pluginObserver.startListen();
            clearAds();
            reload();
        }

    }

}
