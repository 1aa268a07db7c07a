/*
 * Loads and shows six kinds of ads for the current top activity: banner, express native, render
 * native, interstitial, full-screen interstitial and reward video. Each ad SDK's manager callbacks
 * are wrapped into the plugin's generic AdLoadListener and AdShowListener. Load methods create a
 * new manager, store it in the matching field so the getters return the latest one, and report
 * that manager through onAdCached. Show methods take the manager back as an Object and act only
 * when it has the expected type. The one-step interstitial, full-screen and reward methods load
 * and then show, either directly or by starting a holder component, and a positive lock keeps
 * lockState set until the ad is closed; startListen registers a host listener whose callbacks all
 * do nothing.
 */
package com.tencent.shadow.wrapper.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import adsdk.core.base.feature.ad.banner.BannerAdManager;
import adsdk.core.base.feature.ad.banner.BannerAdListener;
import adsdk.core.base.feature.ad.banner.BannerAdShowListener;
import adsdk.core.base.feature.ad.interstitial.InterstitialAdManager;
import adsdk.core.base.feature.ad.interstitial.InterstitialAdLoadListener;
import adsdk.core.base.feature.ad.interstitial.InterstitialAdShowListener;
import adsdk.core.base.feature.ad.fullscreen.InterstitialFullAdManager;
import adsdk.core.base.feature.ad.fullscreen.InterstitialFullAdLoadListener;
import adsdk.core.base.feature.ad.fullscreen.InterstitialFullAdShowListener;
import adsdk.core.base.feature.ad.nativead.NativeAdLoadListener;
import adsdk.core.base.feature.ad.nativead.NativeAdManager;
import adsdk.core.base.feature.ad.nativead.NativeAdShowListener;
import adsdk.core.base.feature.ad.reward.RewardVideoAdManager;
import adsdk.core.base.feature.ad.reward.RewardVideoAdLoadListener;
import adsdk.core.base.feature.ad.reward.RewardVideoAdShowListener;

import com.github.activity.stack.AppManagerBloc;
import com.tencent.shadow.wrapper.IHostListener;
import com.tencent.shadow.wrapper.ShadowManager;
import com.tencent.shadow.wrapper.holder.HolderActivity;
import com.tencent.shadow.wrapper.holder.HolderFragment;
import com.tencent.shadow.wrapper.holder.HolderReceiver;
import com.tencent.shadow.wrapper.holder.HolderService;

public class PluginObserverWrapper implements ILifecycle.PluginObserver {

    /**
     * Handler on the main looper; close callbacks use it to queue the lockState reset on the main
     * thread instead of running it inside the SDK callback.
     */
    private final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean mMainPageCreate;
    /**
     * Most recent manager of each kind; every load replaces the previous one. The getters expose
     * these as Object so callers can pass them back into the matching show method.
     */
    private InterstitialAdManager interstitialAdManager;
    private InterstitialFullAdManager interstitialFullAdManager;
    private RewardVideoAdManager rewardVideoAdManager;
    private BannerAdManager bannerAdManager;
    /**
     * Render and express ads share NativeAdManager and differ only by the name string and the
     * third constructor argument: 0 for render, 1 for express.
     */
    private NativeAdManager renderAdManager;
    private NativeAdManager expressAdManager;

    /**
     * Secondary listeners that the interstitial, full-screen and reward show callbacks notify
     * after the per-call listener. The full-screen and reward fields are assigned when a one-step
     * call hands the show off to a holder component.
     */
    private AdShowListener mInterstitialAdShowListener;
    private AdShowListener mInterstitialFullAdShowListener;
    private AdShowListener mInterstitialRewardAdShowListener;
    // Set when an ad is requested with a positive lock value, cleared after that ad is closed.
    private boolean lockState;

    @Override
    public Activity getActivity() {
        // May be null when no activity is tracked; every method that needs an activity it was not
        // given checks for this and returns silently.
        return AppManagerBloc.getInstance().getTopActivity();
    }

    @Override
    public Object getInterstitialAdManager() {
        return interstitialAdManager;
    }

    @Override
    public Object getInterstitialFullAdManager() {
        return interstitialFullAdManager;
    }

    @Override
    public Object getRewardVideoAdManager() {
        return rewardVideoAdManager;
    }

    @Override
    public Object getBannerAdManager() {
        return bannerAdManager;
    }

    @Override
    public Object getRenderAdManager() {
        return renderAdManager;
    }

    @Override
    public Object getExpressAdManager() {
        return expressAdManager;
    }

    @Override
    public void loadBanner( Activity activity, final AdLoadListener adLoadListener) {
        // With no activity nothing is loaded and neither callback ever fires.
        if (activity == null) return;
        final BannerAdManager manager = new BannerAdManager(activity, "banner");
        // The manager is stored before loading starts, so getBannerAdManager already returns it
        // while the load is in progress.
        bannerAdManager = manager;
        manager.loadAd(activity, new BannerAdListener() {
            @Override
            public void onBannerAdLoadFail(String s) {
                if (adLoadListener != null) adLoadListener.onAdLoadFail(s);
            }

            @Override
            public void onBannerAdCached() {
                // The manager itself is passed on as the cached result; callers hand it to
                // showBanner.
                if (adLoadListener != null) adLoadListener.onAdCached(manager);
            }
        });
    }

    @Override
    public void loadExpress( Activity activity, int width, int height, final AdLoadListener adLoadListener) {
        if (activity == null) return;
        // Mode argument 1 marks express; the render loader uses 0 with an otherwise identical
        // flow.
        final NativeAdManager manager = new NativeAdManager(activity, "express", 1);
        expressAdManager = manager;
        manager.loadAd(activity, width, height, new NativeAdLoadListener() {
            @Override
            public void onNativeAdLoadFail(String s) {
                if (adLoadListener != null) adLoadListener.onAdLoadFail(s);
            }

            @Override
            public void onNativeAdLoaded() {
                if (adLoadListener != null) adLoadListener.onAdCached(manager);
            }
        });
    }

    @Override
    public void loadExpress( Activity activity, final AdLoadListener adLoadListener) {
        // Delegates with 0 for both width and height.
        loadExpress(activity, 0, 0, adLoadListener);
    }

    @Override
    public void loadRender( Activity activity, int width, int height, final AdLoadListener adLoadListener) {
        if (activity == null) return;
        final NativeAdManager manager = new NativeAdManager(activity, "render", 0);
        renderAdManager = manager;
        manager.loadAd(activity, width, height, new NativeAdLoadListener() {
            @Override
            public void onNativeAdLoadFail(String s) {
                if (adLoadListener != null) adLoadListener.onAdLoadFail(s);
            }

            @Override
            public void onNativeAdLoaded() {
                if (adLoadListener != null) adLoadListener.onAdCached(manager);
            }
        });
    }

    @Override
    public void loadRender( Activity activity, final AdLoadListener adLoadListener) {
        // Delegates with 0 for both width and height, like the express overload.
        loadRender(activity, 0, 0, adLoadListener);
    }

    @Override
    public void showExpress(Activity activity, ViewGroup viewGroup, Object adManager) {
        // Overload chain: no listener here, then a null context in the next overload, ending in
        // the five-argument version.
        showExpress(activity, viewGroup, adManager, null);
    }

    @Override
    public void showExpress(Activity activity, ViewGroup viewGroup, Object adManager, final AdShowListener showListener) {
        showExpress(null, activity, viewGroup, adManager, showListener);
    }

    @Override
    public void showExpress(Context context, Activity activity, ViewGroup viewGroup, Object adManager,  final AdShowListener showListener) {
        // Returns silently when the activity is null, when the manager is not a NativeAdManager,
        // or when there is no container to show in.
        if (activity == null) return;
        if (adManager instanceof NativeAdManager) {
            if (viewGroup == null) return;
            NativeAdShowListener adShowListener = new NativeAdShowListener() {
                @Override
                public void onNativeAdShow() {
                    if (showListener != null) showListener.onAdShow();
                }

                @Override
                public void onNativeEAdClicked() {
                    if (showListener != null) showListener.onAdClick();
                }

                @Override
                public void onNativeAdClosed() {
                    if (showListener != null) showListener.onAdClose();
                }

                // A successful render is not reported; only a render failure reaches the caller,
                // as onAdShowFail carrying the SDK message.
                @Override
                public void onRenderSuccess() {
                }

                @Override
                public void onRenderFail(String s) {
                    if (showListener != null) showListener.onAdShowFail(s);
                }
            };
            // A supplied context selects showAdInContext. Without one, the plain showAd on the
            // activity is used.
            if (context != null) {
                ((NativeAdManager) adManager).showAdInContext(context, activity, viewGroup, adShowListener);
            } else {
                ((NativeAdManager) adManager).showAd(activity, viewGroup, adShowListener);
            }
        }
    }

    @Override
    public void showInterstitial() {
        // Lock 0 and no listeners: load, then show as soon as the ad is cached, without touching
        // lockState.
        showInterstitial(0, null, null);
    }

    @Override
    public void showInterstitial(final AdLoadListener adLoadListener, final AdShowListener showListener) {
        showInterstitial(0, adLoadListener, showListener);
    }

    @Override
    public void showInterstitial( final int lock, final AdLoadListener adLoadListener, final AdShowListener showListener) {
        // The top activity is captured here and reused inside the load callback, even if another
        // activity has come on top by then.
        Activity activity = getActivity();
        if (activity == null) return;
        // Example: with lock 1, lockState becomes true now, and the close callback built in the
        // four-argument showInterstitial queues it back to false. With lock 0, lockState is left
        // as it was.
        if (lock > 0) {
            lockState = true;
        }
        final InterstitialAdManager manager = new InterstitialAdManager(activity, "interstitial");
        interstitialAdManager = manager;
        manager.loadAd(activity, new InterstitialAdLoadListener() {


            @Override
            public void onInterstitialAdLoadFail(String s) {
                if (adLoadListener != null) adLoadListener.onAdLoadFail(s);
            }

            @Override
            public void onInterstitialAdCached() {
                // The show is requested before onAdCached is delivered, so the load listener hears
                // of the cache after display has already been asked for.
                showInterstitial(activity, manager, lock, showListener);
                if (adLoadListener != null) adLoadListener.onAdCached(manager);
            }
        });
    }

    @Override
    public void showInterstitial( Activity activity, Object adManager, final AdShowListener showListener) {
        // Passes lock 0, so closing an ad shown this way never resets lockState.
        showInterstitial(activity, adManager, 0, showListener);
    }

    @Override
    public void showInterstitial( Activity activity, Object adManager, final int lock, final AdShowListener showListener) {
        // Unlike the full-screen and reward versions, a null activity is not replaced by the top
        // activity here.
        if (activity == null) return;
        if (adManager instanceof InterstitialAdManager) {
            InterstitialAdShowListener adShowListener = new InterstitialAdShowListener() {
                @Override
                public void onInterstitialAdShow() {
                    if (showListener != null) showListener.onAdShow();
                    if (mInterstitialAdShowListener != null) mInterstitialAdShowListener.onAdShow();
                }

                @Override
                public void onInterstitialAdClosed() {
                    // Only a positive lock queues the reset. The reset is posted rather than run
                    // inline, so it happens after this callback finishes.
                    if (lock > 0) {
                        MAIN.post(() -> this.unlock());
                    }

                    if (showListener != null) showListener.onAdClose();
                    if (mInterstitialAdShowListener != null) mInterstitialAdShowListener.onAdClose();
                }

                @Override
                public void onInterstitialAdClicked() {
                    if (showListener != null) showListener.onAdClick();
                    if (mInterstitialAdShowListener != null) mInterstitialAdShowListener.onAdClick();
                }

                @Override
                public void onInterstitialAdShowFail() {
                    // The SDK gives no failure reason, so an empty message is forwarded to both
                    // listeners.
                    if (showListener != null) showListener.onAdShowFail("");
                    if (mInterstitialAdShowListener != null) mInterstitialAdShowListener.onAdShowFail("");
                }

                // Start and complete events are not forwarded to any listener.
                @Override
                public void onInterstitialAdStart() {

                }

                @Override
                public void onInterstitialAdComplete() {

                }

                private void unlock() {
                    lockState = false;
                }
            };
                ((InterstitialAdManager) adManager).showAd(activity, adShowListener);

        }
    }

    @Override
    public void showInterstitialFull() {
        // Loads with isShow false and lock 0, so the ad is shown directly by this object once
        // cached.
        showInterstitialFull(false, 0, null, null);
    }

    @Override
    public void showInterstitialFull(final boolean isShow) {
        showInterstitialFull(isShow, 0, null, null);
    }

    @Override
    public void showInterstitialFull( Activity activity, Object adManager, final AdShowListener showListener) {
        showInterstitialFull(activity, adManager, 0, showListener);
    }

    @Override
    public void showInterstitialFull( Activity activity, Object adManager, final int lock, final AdShowListener showListener) {
        // Falls back to the top activity; the load callback relies on this by passing null.
        if (activity == null) {
            activity = getActivity();
        }
        if (activity == null) return;
        if (adManager instanceof InterstitialFullAdManager) {
            InterstitialFullAdShowListener adShowListener = new InterstitialFullAdShowListener() {
                @Override
                public void onFullScreenVideoAdShow() {
                    if (showListener != null) showListener.onAdShow();
                    if (mInterstitialFullAdShowListener != null)
                        mInterstitialFullAdShowListener.onAdShow();
                }

                @Override
                public void onFullScreenVideoAdClosed() {
                    if (lock > 0) {
                        MAIN.post(() -> this.unlock());
                    }
                    if (showListener != null) showListener.onAdClose();
                    if (mInterstitialFullAdShowListener != null)
                        mInterstitialFullAdShowListener.onAdClose();
                }

                @Override
                public void onFullScreenVideoAdClicked() {
                    if (showListener != null) showListener.onAdClick();
                    if (mInterstitialFullAdShowListener != null)
                        mInterstitialFullAdShowListener.onAdClick();
                }

                @Override
                public void onFullScreenVideoAdShowFail() {
                    if (showListener != null) showListener.onAdShowFail("");
                    if (mInterstitialFullAdShowListener != null)
                        mInterstitialFullAdShowListener.onAdShowFail("");
                }

                @Override
                public void onFullScreenVideoAdStart() {
                }

                @Override
                public void onFullScreenVideoAdComplete() {

                }

                // Runs on the main thread through the handler posted from
                // onFullScreenVideoAdClosed.
                private void unlock() {
                    lockState = false;
                }
            };
                ((InterstitialFullAdManager) adManager).showAd(activity, adShowListener);

        }
    }

    @Override
    public void showInterstitialFull(final boolean isShow, final AdLoadListener adLoadListener, final AdShowListener showListener) {
        showInterstitialFull(isShow, 0, adLoadListener, showListener);
    }

    @Override
    public void showInterstitialFull( final boolean isShow, final int lock,  final AdLoadListener adLoadListener, final AdShowListener showListener) {
        Activity activity = getActivity();
        if (activity == null) return;
        // Same lock rule as the interstitial: a positive lock sets lockState, and the close
        // callback of the direct-show path clears it.
        if (lock > 0) {
            lockState = true;
        }
        final InterstitialFullAdManager manager = new InterstitialFullAdManager(activity, "interstitialFull");
        interstitialFullAdManager = manager;
        manager.loadAd(activity, new InterstitialFullAdLoadListener() {


            @Override
            public void onFullScreenVideoAdLoadFail(String s) {
                if (adLoadListener != null) adLoadListener.onAdLoadFail(s);
            }


            @Override
            public void onFullScreenVideoAdCached() {
                // With isShow, a non-null show listener replaces the shared field, while a null
                // one leaves any earlier listener in place. The holder component is then started
                // with startActivity. The loaded manager stays in the field that
                // getInterstitialFullAdManager returns, and the lock is not passed along on this
                // path.
                if (isShow) {
                    if (showListener != null) {
                        mInterstitialFullAdShowListener = showListener;
                    }
                    activity.startActivity(new Intent(activity, HolderReceiver.class));
                } else {
                    // Without isShow the ad is shown at once. The null activity makes the show
                    // method pick whatever activity is on top at that moment.
                    showInterstitialFull(null, manager, lock, showListener);
                }
                // onAdCached fires on both branches, after the hand-off or show has been started.
                if (adLoadListener != null) adLoadListener.onAdCached(manager);
            }
        });
    }

    @Override
    public void showRewardVideo() {
        // Loads with isShow false and lock 0, so the reward ad is shown directly by this object
        // once cached.
        showRewardVideo(false, 0, null, null);
    }

    @Override
    public void showRewardVideo(final boolean isShow) {
        showRewardVideo(isShow, 0, null, null);
    }

    @Override
    public void showRewardVideo(final boolean isShow, final AdLoadListener adLoadListener, final AdShowListener showListener) {
        showRewardVideo(isShow, 0, adLoadListener, showListener);
    }

    @Override
    public void showRewardVideo(final boolean isShow, final int lock, final AdLoadListener adLoadListener, final AdShowListener showListener) {
        Activity activity = getActivity();
        if (activity == null) return;
        // A positive lock sets lockState. Only the close callback of the direct-show path below
        // clears it.
        if (lock > 0) {
            lockState = true;
        }
        final RewardVideoAdManager manager = new RewardVideoAdManager(activity, "rewardvideo");
        rewardVideoAdManager = manager;
        manager.loadAd(activity, new RewardVideoAdLoadListener() {
            @Override
            public void onRewardVideoAdLoadFail(String s) {
                if (adLoadListener != null) adLoadListener.onAdLoadFail(s);
            }

            @Override
            public void onRewardVideoAdCached() {
                // Same hand-off as the full-screen path: the listener is stored only if non-null,
                // and a different holder component is started. The manager remains available
                // through getRewardVideoAdManager.
                if (isShow) {
                    if (showListener != null) {
                        mInterstitialRewardAdShowListener = showListener;
                    }
                    activity.startActivity(new Intent(activity, HolderFragment.class));
                } else {
                    // Direct show with a null activity, so the four-argument show method falls
                    // back to the current top activity.
                    showRewardVideo(null, manager, lock, showListener);
                }
                if (adLoadListener != null) adLoadListener.onAdCached(manager);
            }
        });
    }

    @Override
    public void showRewardVideo( Activity activity, Object adManager, final AdShowListener showListener) {
        // Passes lock 0, so closing this reward ad leaves lockState untouched.
        showRewardVideo(activity, adManager, 0, showListener);
    }

    @Override
    public void showRewardVideo( Activity activity, Object adManager, final int lock, final AdShowListener showListener) {
        // Falls back to the top activity, as the full-screen version does; without either, nothing
        // is shown.
        if (activity == null) {
            activity = getActivity();
        }
        if (activity == null) return;
        if (adManager instanceof RewardVideoAdManager) {
            RewardVideoAdShowListener adShowListener = new RewardVideoAdShowListener() {
                // The video start is reported as onAdShow, since this listener has no separate
                // shown event.
                @Override
                public void onRewardVideoAdStart() {
                    if (showListener != null) showListener.onAdShow();
                    if (mInterstitialRewardAdShowListener != null)
                        mInterstitialRewardAdShowListener.onAdShow();
                }

                // Completion and the reward event itself are not forwarded; callers only see show,
                // click, close and failure.
                @Override
                public void onRewardVideoAdComplete() {
                }

                // A playback error is reported as a show failure with an empty message.
                @Override
                public void onRewardVideoAdPlayError() {
                    if (showListener != null) showListener.onAdShowFail("");
                    if (mInterstitialRewardAdShowListener != null)
                        mInterstitialRewardAdShowListener.onAdShowFail("");
                }

                @Override
                public void onReward() {


                }

                @Override
                public void onRewardVideoAdClicked() {
                    if (showListener != null) showListener.onAdClick();
                    if (mInterstitialRewardAdShowListener != null)
                        mInterstitialRewardAdShowListener.onAdClick();
                }

                @Override
                public void onRewardVideoAdClosed() {
                    // A positive lock queues the lockState reset on the main handler before the
                    // listeners are told of the close.
                    if (lock > 0) {
                        MAIN.post(() -> this.unlock());
                    }
                    if (showListener != null) showListener.onAdClose();
                    if (mInterstitialRewardAdShowListener != null)
                        mInterstitialRewardAdShowListener.onAdClose();
                }

                private void unlock() {
                    lockState = false;
                }
            };
                ((RewardVideoAdManager) adManager).showAd(activity, adShowListener);

        }
    }

    @Override
    public void showBanner(Activity activity, ViewGroup viewGroup, Object adManager) {
        showBanner(activity, viewGroup, adManager, null);
    }

    @Override
    public void showBanner(Activity activity, ViewGroup viewGroup, Object adManager, final AdShowListener showListener) {
        // Any null argument makes the call a silent no-op with no listener callback.
        if (activity == null || adManager == null || viewGroup == null) return;
        BannerAdShowListener adShowListener = new BannerAdShowListener() {
            @Override
            public void onBannerAdShow() {
                if (showListener != null) showListener.onAdShow();
            }

            @Override
            public void onBannerAdClicked() {
                if (showListener != null) showListener.onAdClick();
            }

            @Override
            public void onBannerAdClosed() {
                if (showListener != null) showListener.onAdClose();
            }

            @Override
            public void onBannerAdShowFail() {
                // Unlike the other ad kinds, the failure message passed here is null rather than
                // empty.
                if (showListener != null) showListener.onAdShowFail(null);
            }
        };

        ((BannerAdManager) adManager).showAd(viewGroup, adShowListener);
    }

    @Override
    public void showRender() {
        // Needs a top activity; without one nothing is preloaded.
        Activity activity = getActivity();
        if (activity == null) return;
        // Replaces the stored render manager before preloading, so getRenderAdManager returns this
        // new one.
        renderAdManager = new NativeAdManager(activity, "render", 0);
        renderAdManager.preloadAd(activity, new NativeAdLoadListener() {
            // A preload failure is ignored and the holder component is not started.
            @Override
            public void onNativeAdLoadFail(String s) {

            }

            @Override
            public void onNativeAdLoaded() {
                // After a successful preload, the holder component is started with startActivity
                // and can get the manager through getRenderAdManager.
                activity.startActivity(new Intent(activity, HolderService.class));
            }
        });
    }

    @Override
    public void showRender(Activity activity, ViewGroup viewGroup, Object adManager) {
        showRender(activity, viewGroup, adManager, null);
    }

    @Override
    public void showRender(Activity activity, ViewGroup viewGroup, Object adManager, final AdShowListener showListener) {
        // Null context, so the five-argument version uses the plain showAd path.
        showRender(null, activity, viewGroup, adManager, showListener);
    }

    @Override
    public void showRender(Context context, Activity activity, ViewGroup viewGroup, Object adManager, final AdShowListener showListener) {
        // Same rules as the express show: null activity, wrong manager type or null container all
        // end the call silently.
        if (activity == null) return;
        if (adManager instanceof NativeAdManager) {
            if (viewGroup == null) return;
            NativeAdShowListener adShowListener = new NativeAdShowListener() {
                @Override
                public void onNativeAdShow() {
                    if (showListener != null) showListener.onAdShow();
                }

                @Override
                public void onNativeEAdClicked() {
                    if (showListener != null) showListener.onAdClick();
                }

                @Override
                public void onNativeAdClosed() {
                    if (showListener != null) showListener.onAdClose();
                }

                @Override
                public void onRenderSuccess() {

                }

                @Override
                public void onRenderFail(String s) {
                    if (showListener != null) showListener.onAdShowFail(s);
                }
            };
            // A context selects showAdInContext; otherwise showAd is used with the activity.
            if (context != null) {
                ((NativeAdManager) adManager).showAdInContext(context, activity, viewGroup, adShowListener);
            } else {
                ((NativeAdManager) adManager).showAd(activity, viewGroup, adShowListener);
            }
        }
    }

    @Override
    public void showExpress() {
        Activity activity = getActivity();
        if (activity == null) return;
        // Replaces the stored express manager before preloading, so getExpressAdManager returns
        // this new one.
        expressAdManager = new NativeAdManager(activity, "express", 1);
        expressAdManager.preloadAd(activity, new NativeAdLoadListener() {
            @Override
            public void onNativeAdLoadFail(String s) {

            }

            @Override
            public void onNativeAdLoaded() {
                // On a successful preload a different holder component is started; a failure does
                // nothing.
                activity.startActivity(new Intent(activity, HolderActivity.class));
            }
        });
    }

    @Override
    public void startListen() {
        // Installs a fresh listener on each call, replacing whatever host listener ShadowManager
        // held. Every callback of this listener is empty, so host lifecycle, click and bundle
        // events are received and dropped.
        ShadowManager.getInstance().setHostListener(new IHostListener() {
            @Override
            public void onActivityCreate(String activityName, String controllerName) {

            }

            @Override
            public void onActivityStart(String activityName, String controllerName) {

            }

            @Override
            public void onActivityResume(String activityName, String controllerName) {

            }

            @Override
            public void onActivityPause(String activityName, String controllerName) {

            }

            @Override
            public void onActivityStop(String activityName, String controllerName) {

            }

            @Override
            public void onActivityDestroy(String activityName, String controllerName) {

            }

            @Override
            public void onFragmentCreate(String fragmentName, String flag, String controllerName) {

            }

            @Override
            public void onFragmentStart(String fragmentName, String flag, String controllerName) {

            }

            @Override
            public void onFragmentResume(String fragmentName, String flag, String controllerName) {

            }

            @Override
            public void onFragmentPause(String fragmentName, String flag, String controllerName) {

            }

            @Override
            public void onFragmentStop(String fragmentName, String flag, String controllerName) {

            }

            @Override
            public void onFragmentViewCreated(String fragmentName, String flag, String controllerName) {

            }

            @Override
            public void onFragmentDestroyView(String fragmentName, String flag, String controllerName) {

            }

            @Override
            public void onFragmentDestroy(String fragmentName, String flag, String controllerName) {

            }

            @Override
            public void onViewClick(String clickName, String hostName, String id, String tag) {

            }

            @Override
            public void onBundle(Bundle bundle) {

            }
        });
    }
}
