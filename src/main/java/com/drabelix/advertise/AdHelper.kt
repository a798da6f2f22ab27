/*
 * Wraps one ad SDK with mediation behind a process-wide one-time setup and per-instance load and
 * show calls for splash, reward video, full-screen interstitial and feed ads. The companion object
 * owns initialization, the shared ad manager and the toShow helpers that wrap caller listeners.
 * Each instance keeps the last loaded ad of each kind in a nullable field, which its show methods
 * read. Every loadAndShow method builds an AdSlot, creates a loader from ttAdManager and passes a
 * listener that is given this helper. The SDK must be initialized through init before any load
 * call.
 */
package com.drabelix.advertise

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.drabelix.advertise.utils.FeedAdUtils
import com.drabelix.advertise.utils.UIUtils
import com.drabelix.sdk.helper.LogHelper
import com.baidu.mobads.sdk.api.BDAdConfig
import com.bumptech.glide.Glide
import com.bytedance.mtesttools.api.TTMediationTestTool
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Open so callers can subclass it; instance state is only the four ad fields, so separate
 * instances keep separate loaded ads.
 */
open class AdHelper {

    companion object {

        /**
         * Set only after both SDK init calls in doInit have returned, so a second init call logs
         * and skips them.
         */
        private var sInit = false

        /**
         * Set only after latch.await returns in start, so any later start call logs and returns
         * without starting the SDK again.
         */
        private var sStart = false

        /**
         * Runs setup and then startup in that order, because start refuses to run until sInit is
         * true; calling init twice leaves both steps as logged no-ops.
         */
        fun init(id: String, context: Context) {
            doInit(id, context)
            start()
        }

        /**
         * Initializes the second SDK's config before TTAdSdk, then records success; nothing here
         * catches an exception, so a throw leaves sInit false and a later call retries both steps.
         */
        private fun doInit(id: String, context: Context) {
            if (sInit) {
                logHelper.d("您已经初始化过了")
                return
            }
            // Both extra params are set to the string "false" before build, and init runs on the
            // built config for this context.
            BDAdConfig.Builder()
                .putExtraParam("pk_change_rc", "false")
                .putExtraParam("mi_market_rc", "false")
                .build(context)
                .init()
            // The config from buildConfig carries the app id, the app name and the custom
            // controller.
            TTAdSdk.init(context, buildConfig(id, context))
            sInit = true
            logHelper.d("初始化成功")
        }

        /**
         * Blocks the calling thread until the SDK start callback path lowers the latch, then marks
         * the SDK as started.
         */
        private fun start() {
            if (!sInit) {
                logHelper.d("还没初始化SDK，请先进行初始化")
                return
            }
            // With sInit already checked above, this guard turns every later call into a log line.
            if (sStart) {
                logHelper.d("您已经启动过了")
                return
            }
            // 等待SDK启动回调完成
            val latch = CountDownLatch(1)
            // The latch, with a count of one, is handed only to StartCallback, so latch.await
            // below returns once that object counts it down.
            TTAdSdk.start(StartCallback(latch))
            latch.await()
            // Reached only after await returns, so sStart never becomes true while the start
            // callback is still pending.
            sStart = true
        }

        /**
         * Read from TTAdSdk on each access rather than cached, so every load call below uses
         * whatever manager the SDK returns at that moment.
         */
        val ttAdManager: TTAdManager
            get() = TTAdSdk.getAdManager()

        /**
         * Shared by the companion and all instances, so every log line is tagged AdHelper.
         */
        val logHelper = LogHelper("AdHelper")

        /**
         * Debug is off and mediation is on; the app name comes from the R.string.app_name resource
         * of the given context.
         */
        private fun buildConfig(id: String, context: Context): TTAdConfig {
            return TTAdConfig.Builder()
                .appId(id)
                .appName(context.resources.getString(R.string.app_name))
                .debug(false)
                .useMediation(true)
                .customController(getTTCustomController())
                .build()
        }

        private fun getUserInfoForSegment(): MediationConfigUserInfoForSegment {
            val userInfoForSegment = MediationConfigUserInfoForSegment()
            userInfoForSegment.userId = "msdk-demo"
            userInfoForSegment.gender = "male"
            userInfoForSegment.channel = "msdk-channel"
            userInfoForSegment.subChannel = "msdk-sub-channel"
            userInfoForSegment.age = 999
            userInfoForSegment.userValueGroup = "msdk-demo-user-value-group"
            val customInfos: MutableMap<String, String> = HashMap()
            customInfos["aaaa"] = "test111"
            customInfos["bbbb"] = "test222"
            userInfoForSegment.customInfos = customInfos
            return userInfoForSegment
        }


        /**
         * Returns a new TTCustomControllerImpl on each call; buildConfig calls it once for each
         * config it builds.
         */
        private fun getTTCustomController(): TTCustomController {
            return TTCustomControllerImpl()
        }

        /**
         * Set to true by showInterstitialFullAd just before it shows; while it is true,
         * toShowInterstitialFullAd returns without showing.
         */
        var isShowingInterstitialFullAd = false

        /**
         * showStarted is the per-request guard against showing twice, and callback
         * receives the reward outcome.
         */
        internal fun toShowRewardVideoAd(
            showStarted: Ref.BooleanRef,
            adHelper: AdHelper,
            context: AppCompatActivity,
            rewardAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener?,
            callback: ((Boolean) -> Unit)?
        ) {
            // A second call with the same showStarted returns here, so one load-and-show request
            // cannot open the reward video twice.
            if (showStarted.element) {
                logHelper.i("正在展示激励视频")
                return
            }
            showStarted.element = true
            // Local to this call and captured by the listener below, so each show gets its own
            // record of whether a reward result was sent.
            var rewardSent = false
            // Every event is forwarded to the caller's optional listener; only the error and
            // reward events also reach callback.
            adHelper.showRewardVideoAd(
                context,
                object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        rewardAdInteractionListener?.onAdShow()
                    }

                    override fun onAdVideoBarClick() {
                        rewardAdInteractionListener?.onAdVideoBarClick()
                    }

                    override fun onAdClose() {
                        rewardAdInteractionListener?.onAdClose()
                    }

                    override fun onVideoComplete() {
                        rewardAdInteractionListener?.onVideoComplete()
                    }

                    override fun onVideoError() {
                        // callback is invoked from onVideoError (false) and from whichever of
                        // onRewardVerify and onRewardArrived comes first, so one show grants at
                        // most once. Each result reaches callback before the caller's listener.
                        callback?.invoke(false)
                        rewardAdInteractionListener?.onVideoError()
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        // If onRewardVerify(true, ...) arrives first it sends true and sets
                        // rewardSent, so a later onRewardArrived still forwards its event but does
                        // not call callback again.
                        if (!rewardSent) { rewardSent = true; callback?.invoke(rewardVerify) }
                        rewardAdInteractionListener?.onRewardVerify(
                            rewardVerify,
                            rewardAmount,
                            rewardName,
                            errorCode,
                            errorMsg
                        )
                    }

                    override fun onRewardArrived(
                        rewardVerify: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {
                        if (!rewardSent) { rewardSent = true; callback?.invoke(rewardVerify) }
                        rewardAdInteractionListener?.onRewardArrived(
                            rewardVerify,
                            rewardType,
                            extraInfo
                        )
                    }

                    override fun onSkippedVideo() {
                        rewardAdInteractionListener?.onSkippedVideo()
                    }
                })
        }

        /**
         * Unlike the reward path, this one is guarded by the shared flag
         * isShowingInterstitialFullAd, not by a per-request ref.
         */
        internal fun toShowInterstitialFullAd(
            adHelper: AdHelper,
            context: AppCompatActivity,
            fullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener?,
            callback: ((Boolean) -> Unit)?
        ) {
            // The flag is process-wide in the companion, so an interstitial shown by any AdHelper
            // instance blocks this call.
            if (isShowingInterstitialFullAd) {
                logHelper.i("正在展示插屏")
                return
            }
            // onAdShow, onAdVideoBarClick and onAdClose only forward; callback is driven only by
            // the complete and skip events.
            adHelper.showInterstitialFullAd(context, object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                override fun onAdShow() {
                    fullScreenVideoAdInteractionListener?.onAdShow()
                }

                override fun onAdVideoBarClick() {
                    fullScreenVideoAdInteractionListener?.onAdVideoBarClick()
                }

                override fun onAdClose() {
                    fullScreenVideoAdInteractionListener?.onAdClose()
                }

                override fun onVideoComplete() {
                    // A completed video reports true to callback before the caller's listener
                    // hears of it.
                    callback?.invoke(true)
                    fullScreenVideoAdInteractionListener?.onVideoComplete()
                }

                override fun onSkippedVideo() {
                    // A skip also reports true, so callback does not tell a finished interstitial
                    // from a skipped one.
                    callback?.invoke(true)
                    fullScreenVideoAdInteractionListener?.onSkippedVideo()
                }

            })
        }


        /**
         * Builds forwarding objects for the dislike, express render and self-rendered click
         * events, so showInformationFlowAd always gets non-null listeners even when the caller
         * passes nulls.
         */
        internal fun toShowInformationFlowAd(
            adHelper: AdHelper,
            context: AppCompatActivity,
            feedContainer: ViewGroup,
            disLikeCallback: TTAdDislike.DislikeInteractionCallback?,
            expressAdInteractionListener: MediationExpressRenderListener?,
            adInteractionListener: TTNativeAd.AdInteractionListener?
        ) {
            // Each wrapper method forwards its arguments unchanged to the caller's matching
            // listener, or does nothing when that listener is null.
            adHelper.showInformationFlowAd(context,
                feedContainer,
                object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {
                        disLikeCallback?.onShow()
                    }

                    override fun onSelected(
                        position: Int,
                        value: String?,
                        enforce: Boolean
                    ) {
                        disLikeCallback?.onSelected(
                            position, value, enforce
                        )
                    }

                    override fun onCancel() {
                        disLikeCallback?.onCancel()
                    }
                },
                object : MediationExpressRenderListener {

                    override fun onRenderSuccess(
                        view: View?,
                        width: Float,
                        height: Float,
                        isExpress: Boolean
                    ) {
                        expressAdInteractionListener?.onRenderSuccess(
                            view,
                            width,
                            height,
                            isExpress
                        )
                    }

                    override fun onRenderFail(
                        view: View?,
                        msg: String?,
                        code: Int
                    ) {
                        expressAdInteractionListener?.onRenderFail(
                            view, msg, code
                        )
                    }

                    override fun onAdClick() {
                        expressAdInteractionListener?.onAdClick()
                    }

                    override fun onAdShow() {
                        expressAdInteractionListener?.onAdShow()
                    }

                }, object : TTNativeAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                        adInteractionListener?.onAdClicked(view, ad)
                    }

                    override fun onAdCreativeClick(
                        view: View?,
                        ad: TTNativeAd?
                    ) {
                        adInteractionListener?.onAdCreativeClick(view, ad)
                    }

                    override fun onAdShow(ad: TTNativeAd?) {
                        adInteractionListener?.onAdShow(ad)
                    }
                })
        }
    }

    /**
     * Assigned in onSplashRenderSuccess; the destroy observer registered by loadAndShowSplashAd
     * reads it.
     */
    var csjSplashAd: CSJSplashAd? = null

    var mTTRewardVideoAd: TTRewardVideoAd? = null

    var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null

    var mTTFeedAd: TTFeedAd? = null

    /**
     * Loads and shows in one request: the ad is kept once it renders, and usedCallback gets false
     * on a load or render failure. The SplashInteractionListener built below also receives
     * usedCallback.
     */
    fun loadAndShowSplashAd(
        id: String,
        context: AppCompatActivity,
        usedCallback: ((Boolean) -> Unit)? = null,
        cSJSplashAdListener: TTAdNative.CSJSplashAdListener? = null,
        cSJSplashInteractionListener: CSJSplashAd.SplashAdListener? = null
    ) {
        // The accepted image size is the full screen in pixels, for example 1080 by 2340 on a
        // phone whose screen reports those values.
        val adSlot = AdSlot.Builder()
            .setCodeId(id)
            .setImageAcceptedSize(
                UIUtils.getScreenWidthInPx(context), UIUtils.getScreenHeightInPx(
                    context
                )
            )
            .build()
        // Each call creates a new loader bound to this activity.
        val adNativeLoader = ttAdManager.createAdNative(context)
        // Created before loading so that the same wrapper, which holds usedCallback, is attached
        // to the ad as soon as it renders.
        val adSplashInteractionListener = SplashInteractionListener(cSJSplashInteractionListener, usedCallback)
        adNativeLoader.loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                    logHelper.d("开屏广告渲染成功")
                    // Stored before the caller's listener runs, so code in that listener can
                    // already read csjSplashAd from this helper.
                    this@AdHelper.csjSplashAd = csjSplashAd
                    csjSplashAd.setSplashAdListener(adSplashInteractionListener)
                    cSJSplashAdListener?.onSplashRenderSuccess(csjSplashAd)
                }

                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
                    logHelper.d("开屏广告加载成功")
                    cSJSplashAdListener?.onSplashLoadSuccess(csjSplashAd)
                }

                // A load failure reports false to usedCallback first, then forwards the error to
                // the caller's listener.
                override fun onSplashLoadFail(csjAdError: CSJAdError) {
                    logHelper.d("开屏广告加载失败, errCode: ${csjAdError.code}, errMsg: ${csjAdError.msg}")
                    usedCallback?.invoke(false)
                    cSJSplashAdListener?.onSplashLoadFail(csjAdError)
                }

                override fun onSplashRenderFail(
                    csjSplashAd: CSJSplashAd,
                    csjAdError: CSJAdError
                ) {
                    logHelper.d("开屏广告渲染失败, errCode: ${csjAdError.code}, errMsg: ${csjAdError.msg}")
                    // A render failure, like a load failure, reports false to usedCallback.
                    usedCallback?.invoke(false)
                    cSJSplashAdListener?.onSplashRenderFail(csjSplashAd, csjAdError)
                }
            },
            3500
        )
        // Adds a new observer on every call; on destroy it releases the mediation manager of
        // whatever splash ad is in the field at that moment, or does nothing if none rendered.
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                csjSplashAd?.mediationManager?.destroy()
            }
        })
    }

    /**
     * 加载激励视频
     *
     * @param id     代码位
     * @param context 和生命周期同步
     */
    fun loadRewardVideoAd(
        id: String,
        context: AppCompatActivity,
        rewardVideoListener: TTAdNative.RewardVideoAdListener
    ) {
        // The slot asks for vertical orientation; no image size is set here, unlike the splash and
        // feed slots.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(id)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        // RewardVideoListener is given this helper; this method itself never assigns
        // mTTRewardVideoAd, which showRewardVideoAd needs to be non-null.
        val adNativeLoader = ttAdManager.createAdNative(context)
        adNativeLoader.loadRewardVideoAd(
            adSlot,
            RewardVideoListener(rewardVideoListener, this)
        )
        // Registered on every call, so repeated loads in one activity each add an observer; all of
        // them destroy the same current field value.
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                mTTRewardVideoAd?.mediationManager?.destroy()
            }
        })
    }

    /**
     * Shows the last loaded reward ad, wrapping the caller's listener in
     * RewardVideoInteractionWrapper before showing.
     */
    fun showRewardVideoAd(
        context: AppCompatActivity,
        rewardAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener
    ) {
        // With no loaded ad, the caller's onVideoError runs at once; through toShowRewardVideoAd
        // that reports false to its callback.
        if (mTTRewardVideoAd == null) {
            logHelper.i("请先加载广告或等待广告加载完毕后再调用show方法")
            rewardAdInteractionListener.onVideoError()
            return
        }
        // The wrapper is set on the ad before showRewardVideoAd so no event from the show is
        // missed.
        val rewardVideoAdInteractionListener =
            RewardVideoInteractionWrapper(rewardAdInteractionListener)
        mTTRewardVideoAd?.setRewardAdInteractionListener(rewardVideoAdInteractionListener)
        mTTRewardVideoAd?.showRewardVideoAd(context)
    }

    /**
     * 加载并展示激励视频
     */
    fun loadAndShowRewardVideoAd(
        id: String,
        context: AppCompatActivity,
        usedCallback: ((Boolean) -> Unit)? = null,
        rewardVideoListener: TTAdNative.RewardVideoAdListener? = null,
        rewardAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    ) {
        // A new ref for each request, shared only with that request's listener, so the show guard
        // in toShowRewardVideoAd does not carry over between requests.
        val showStarted: Ref.BooleanRef = Ref.BooleanRef()
        loadRewardVideoAd(id, context,
            LoadAndShowRewardVideoAdListener(
                usedCallback,
                rewardVideoListener,
                this,
                showStarted,
                context,
                rewardAdInteractionListener
            )
        )
    }

    /**
     * 加载插屏全屏
     *
     * @param id     代码位
     */
    fun loadInterstitialFullAd(
        id: String,
        context: AppCompatActivity,
        fullScreenVideoAdListener: TTAdNative
        .FullScreenVideoAdListener
    ) {
        // Vertical slot with only a code id; no lifecycle observer is added for the full-screen
        // ad, unlike the splash and reward loads.
        val adSlot = AdSlot.Builder()
            .setCodeId(id)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        val adNativeLoader = ttAdManager.createAdNative(context)
        adNativeLoader.loadFullScreenVideoAd(
            adSlot,
            FullScreenVideoListener(fullScreenVideoAdListener, this)
        )
    }

    /**
     * ### 注意
     * 如果想要拿到[callback] 回调，则必须调用[loadAndShowInterstitialFullAd]方法才行
     */
    fun showInterstitialFullAd(
        context: AppCompatActivity,
        fullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    ) {
        // Without a loaded ad this only logs, and the caller's listener gets no event.
        if (mTTFullScreenVideoAd == null) {
            logHelper.d("请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        val mFullScreenVideoAdInteractionListener =
            FullScreenVideoInteractionWrapper(fullScreenVideoAdInteractionListener)
        mTTFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(
            mFullScreenVideoAdInteractionListener
        )
        // Set before the show call and never cleared in this method.
        isShowingInterstitialFullAd = true
        mTTFullScreenVideoAd?.showFullScreenVideoAd(context)
    }

    /**
     * 加载插屏
     */
    fun loadAndShowInterstitialFullAd(
        id: String,
        context: AppCompatActivity,
        usedCallback: ((Boolean) -> Unit)? = null,
        fullScreenVideoAdListener: TTAdNative.FullScreenVideoAdListener? = null,
        fullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null
    ) {
        loadInterstitialFullAd(
            id, context,
            LoadAndShowFullScreenVideoAdListener(
                usedCallback,
                fullScreenVideoAdListener,
                this,
                context,
                fullScreenVideoAdInteractionListener
            )
        )
    }

    /**
     * 加载信息流
     *
     * @param id       代码位
     * @param width  图片宽度
     * @param height 图片高度
     */
    fun loadInformationFlowAd(
        id: String,
        context: AppCompatActivity,
        width: Int,
        height: Int,
        adCount: Int = 1,
        feedAdListener: TTAdNative.FeedAdListener? = null
    ) {
        // Deep links are allowed; width and height give the accepted image size, and adCount asks
        // for that many ads, defaulting to one.
        val adSlot = AdSlot.Builder()
            .setCodeId(id)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(width, height)
            .setAdCount(adCount)
            .build()
        val adNativeLoader = ttAdManager.createAdNative(context)
        adNativeLoader.loadFeedAd(
            adSlot,
            FeedAdListener(feedAdListener, this)
        )
    }

    /**
     * 展示信息流
     */
    fun showInformationFlowAd(
        context: AppCompatActivity,
        mFeedContainer: ViewGroup,
        disLikeCallback: TTAdDislike.DislikeInteractionCallback? = null,
        expressAdInteractionListener: MediationExpressRenderListener? = null,
        adInteractionListener: TTNativeAd.AdInteractionListener? = null
    ) {
        // Copied into a local val because the field is a mutable var, so the null check below
        // holds for the rest of the method.
        val mTTFeedAd = this.mTTFeedAd
        if (mTTFeedAd == null) {
            logHelper.d("请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // The dislike wrapper is attached before either render path, so both express and
        // self-rendered feed ads report dislike events.
        mTTFeedAd.setDislikeCallback(context, DislikeCallbackWrapper(disLikeCallback))
        val mediationManager: MediationNativeManager = mTTFeedAd.mediationManager
        // Express ads are rendered by the SDK and reported through the listener; otherwise a view
        // is built here from the feed data.
        if (mediationManager.isExpress) {
            //信息流模板
            mTTFeedAd.setExpressRenderListener(
                ExpressAdInteractionWrapper(
                    mTTFeedAd,
                    mFeedContainer,
                    expressAdInteractionListener
                )
            )
            // The container is passed to ExpressAdInteractionWrapper above, not to render, so
            // render must come after that listener is set.
            mTTFeedAd.render()
        } else {
            //信息流自渲染布局
            FeedAdUtils.getFeedAdFromFeedInfo(
                mTTFeedAd,
                context,
                ForwardingAdInteractionListener(adInteractionListener)
            )
                ?.let {
                    // Detaching the view from any old parent first avoids the exception Android
                    // throws when addView gets a view that already has a parent; removeAllViews
                    // then leaves this ad as the container's only child, and a null view from
                    // FeedAdUtils leaves the container untouched.
                    UIUtils.removeFromParent(it)
                    mFeedContainer.removeAllViews()
                    mFeedContainer.addView(it)
                }
        }
    }

    /**
     * @param feedContainer 展示广告的容器
     * @param adCount 一次加载几个广告
     * @param expressAdInteractionListener 模板广告的监听
     * @param adInteractionListener 自定义布局后的监听
     */
    fun loadAndShowInformationFlowAd(
        id: String,
        context: AppCompatActivity,
        width: Int,
        height: Int,
        feedContainer: ViewGroup,
        adCount: Int = 1,
        feedAdListener: TTAdNative.FeedAdListener? = null,
        disLikeCallback: TTAdDislike.DislikeInteractionCallback? = null,
        expressAdInteractionListener: MediationExpressRenderListener? = null,
        adInteractionListener: TTNativeAd.AdInteractionListener? = null
    ) {
        // Forwards the show arguments to LoadAndShowFeedAdListener, which also receives this
        // helper, the activity and the container.
        loadInformationFlowAd(
            id, context, width, height, adCount,
            LoadAndShowFeedAdListener(
                feedAdListener,
                this,
                context,
                feedContainer,
                disLikeCallback,
                expressAdInteractionListener,
                adInteractionListener
            )
        )
    }

    /**
     * Opens the mediation test tool for this activity and gives it a loader that draws each
     * requested image URI into its ImageView with Glide.
     */
    fun testAD(context: AppCompatActivity) {
        TTMediationTestTool.launchTestTools(
            context
        ) { imageView, imageUri ->
            Glide.with(context)
                .load(imageUri)
                .into(imageView)
        }
    }

}
