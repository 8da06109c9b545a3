/*
 * Connects a third-party ad SDK to the host's BaseADAgent framework for splash, interstitial and
 * banner ads. init asks for phone and location permissions, and loadAdSource then stores the app
 * id and starts the SDK with it. The load methods only mark an ADParam as loaded; the real request
 * happens in the open methods, whose listeners report results to ADManager and update the ADParam
 * status. Splash ads run in Ad4399SplashActivity, which gets the code, app id and ADParam through
 * intent extras, while banners share one container view that loadBanner creates. The offer wall
 * and video methods do nothing.
 */
package com.norneVio.ADAgents;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.elvatix.adunion.AdUnionBanner;
import com.elvatix.adunion.AdUnionInterstitial;
import com.elvatix.adunion.listener.BannerListener;
import com.elvatix.adunion.listener.ResultListener;
import com.elvatix.adunion.listener.InterstitialListener;

public class Ad4399Agent extends BaseADAgent {
    public static final String TAG = "Ad4399Agent";
    /**
     * This code is passed with the permission request so the result callback can tell it apart
     * from other requests.
     */
    public static final int REQUEST_PERMISSION_CODE=1;
    /**
     * Set by loadAdSource and passed on to the splash activity; until then it stays empty, and the
     * activity then skips the ad.
     */
    private String mAppid="";
    public static  final String AGENTNAME = "";
    /**
     * Created once by loadBanner and reused after that; openBanner and closeBanner work on it.
     */
    private RelativeLayout   mBannerAdContainer=null;
    @Override
    public String getAgentName() {
        return AGENTNAME;
    }

    // Ad Agent初始化，安装时执行，只执行一次  AD Agent initialization is executed during installation and only once
    @Override
    public boolean init(Activity activity){
        // super.init runs before the permission check, which reads mActivity.
        super.init(activity);
        // The permission request is asynchronous, so init reports finish without waiting for the
        // user's answer.
        requestPermissionIfNeed();
        this.onInitFinish();
        return true;
    }

    //加载广告源SDK   load advertising source SDK
    @Override
    public void loadAdSource(ADSourceParam sourceParam){
        Log.d(TAG,"loadAdSource");
        mAppid = sourceParam.getAppId();
        // The results of this SDK start are not acted on; the splash activity calls init again
        // with the same app id before it loads.
        AD4399API.getInstance().init(mActivity, mAppid, new ResultListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }
    private void requestPermissionIfNeed(){
        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,/* 获取设备地理位置具体位置  Obtain the specific location of the device geographic location*/
                Manifest.permission.ACCESS_COARSE_LOCATION/*获取设备地理位置模糊位置 Obtain the fuzzy location of device geographic location*/
        };
        StringBuilder needPermissionStr = new StringBuilder();// 记录没有允许的权限
        for(String permission : permissions){// 遍历数组 得到一个没有允许的权限
            if(!hasPermissions(permission)){
                needPermissionStr.append(permission + ",");
            }
        }
        //如果存在没有允许的权限
        if (needPermissionStr.length() > 0) {
            // Denied permissions are joined with a comma after each one and then split again.
            // split drops the trailing empty piece, so if only READ_PHONE_STATE is missing, the
            // array holds just that one name.
            ActivityCompat.requestPermissions(mActivity, needPermissionStr.toString().split(","), REQUEST_PERMISSION_CODE);
        }
    }

    private boolean hasPermissions(String permission){
        // Below Android 6.0, permissions are granted at install time, so every permission counts
        // as held.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){// 版本过低
            return true;
        }
        //如果允许权限返回0，否则返回-1
        switch (ContextCompat.checkSelfPermission(this.mActivity.getApplicationContext(), permission)){
            case  PackageManager.PERMISSION_DENIED:// 如果有没有允许的权限
                return false;
            case  PackageManager.PERMISSION_GRANTED://有允许得权限
                return true;
        }
        // Any result other than the two constants also counts as held.
        return true;
    }

    //预加载开屏广告  Preload splash ad
    @Override
    public void loadSplash(ADParam param){
        Log.i(TAG,"loadSplash, adParam.getId" + param.getId());
        // Nothing is fetched here; the splash ad is requested only when the splash activity opens.
        param.setStatusLoadSuccess();
    }
    //打开开屏
    @Override
    public void openSplash(ADParam param){
        Log.d(TAG,"openSplash  adParam.getId:" + param.getId());
        // The extra keys must match the ones Ad4399SplashActivity reads, and mAppid is still empty
        // if loadAdSource has not run.
        Intent   intent = new Intent(mActivity, Ad4399SplashActivity.class);
        intent.putExtra("code",param.getCode());
        intent.putExtra("appid",mAppid);
        intent.putExtra("adparam",param);
        mActivity.startActivity(intent);
    }
    //预加载插屏广告  Preload interstitial ad
    @Override
    public void loadIntersitial(ADParam param){
        Log.d(TAG,"loadIntersitial  adParam.getId:" + param.getId());
        // The ad is marked loaded at once; the interstitial is actually requested in
        // openIntersitial.
        param.setStatusLoadSuccess();
    }
    //打开插屏广告  Open interstitial advertising
    @Override
    public void openIntersitial(final ADParam adParam){
        Log.d(TAG, "openIntersitial");
        //广告展示
        AdUnionInterstitial adUnionInterstitial = new AdUnionInterstitial();
        // A new AdUnionInterstitial is made on each open call, and the ADParam gets openSuccess
        // only when the ad loads, or openFail when the load fails.
        adUnionInterstitial.loadInterstitial(mActivity, adParam.getCode(), new InterstitialListener() {
            @Override
            public void onInterstitialLoaded() {
                Log.e(TAG, "Intertitial loaded and show");
                adParam.openSuccess();
                // A successful load sends two onADTJ reports, a failure sends one, and a click
                // sends a third kind.
                ADManager.getInstance().onADTJ(adParam, 0, 1);
                ADManager.getInstance().onADTJ(adParam, 1, 1);
            }

            @Override
            public void onInterstitialLoadFailed(String message) {
                Log.e(TAG, "onInterstitialLoadFailed " + message);
                ADManager.getInstance().onADTJ(adParam, 0, 0);
                adParam.openFail();
            }

            @Override
            public void onInterstitialClicked() {
                Log.e(TAG, "Intertitial clicked");
                ADManager.getInstance().onADTJ(adParam, 2, 1);
                adParam.onClicked();
            }

            @Override
            public void onInterstitialClosed() {
                Log.e(TAG, "Intertitial closed");
                adParam.setStatusClosed();
            }
        });


    }
    //关闭插屏
    @Override
    public void closeIntersitial(ADParam param){
        // This only logs; the interstitial closes through its own listener, which sets the closed
        // status.
        Log.d(TAG,"closeIntersitial");
    }
    //预加载banner Preload banner
    @Override
    public void loadBanner(ADParam param){
        Log.d(TAG,"loadBanner  adParam.getId:" + param.getId());
        // The container is built and attached to the activity content on the first call only, so
        // later loads reuse it.
        if (mBannerAdContainer == null) {
            mBannerAdContainer = new RelativeLayout(mActivity);

            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Bottom gravity keeps added banner views at the bottom edge of the container.
            mBannerAdContainer.setGravity(Gravity.BOTTOM);

            mBannerAdContainer.setLayoutParams(contentParams);

            // MATCH_PARENT lets the container span the content area, and its gravity places the
            // banner inside it.
            mActivity.addContentView(mBannerAdContainer,new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        param.setStatusLoadSuccess();
    }

    //打开banner
    @Override
    public void openBanner(final ADParam adParam){
        Log.d(TAG, "openBanner");
        AdUnionBanner adUnionBanner = new AdUnionBanner();
        // loadBanner must have run first, because onBannerLoaded adds the view to
        // mBannerAdContainer.
        adUnionBanner.loadBanner(mActivity, adParam.getCode(), new BannerListener() {
            @Override
            public void onBannerLoaded(View bannerView) {
                bannerView.setPivotY(0f);
                ADManager.getInstance().onADTJ(adParam, 0, 1);
                ADManager.getInstance().onADTJ(adParam, 1, 1);
                Log.i(TAG, "banner  onBannerLoaded");
                // A view can have only one parent, so it is detached from any old parent first;
                // otherwise addView would throw.
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }

                mBannerAdContainer.addView(bannerView);
                adParam.openSuccess();
            }

            @Override
            public void onBannerFailed(String message) {
                Log.i(TAG, "banner  onBannerFailed" + message);
                ADManager.getInstance().onADTJ(adParam, 0, 0);
                adParam.openFail();
            }

            @Override
            public void onBannerClicked() {
                Log.i(TAG, "banner   onBannerClicked");
                ADManager.getInstance().onADTJ(adParam, 2, 1);
                adParam.onClicked();
            }

            @Override
            public void onBannerClosed() {
                Log.i(TAG, "广banner  onBannerClosed");
                adParam.setStatusClosed();
            }
        });
    }
    //关闭banner
    @Override
    public void closeBanner(ADParam param){
        // With no container, nothing was shown, so the status is left as it is.
        if(mBannerAdContainer != null) {
            mBannerAdContainer.removeAllViews();
            param.setStatusClosed();
        }
    }

    @Override
    public void loadOfferWall(ADParam param){
    }

    @Override
    public void openOfferWall(ADParam param){
    }

    @Override
    public void loadVideo(ADParam param){
    }

    @Override
    public void openVideo(ADParam param){
    }

    @Override
    public void closeVideo(ADParam param){}
}
