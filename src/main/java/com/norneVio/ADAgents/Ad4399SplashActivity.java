/*
 * A full-screen activity that shows one splash ad and then hands control back through
 * SplashManager. onCreate reads the ad code, app id and ADParam from the intent and starts the
 * SDK; on success it loads the ad into splash_container, with the activity itself as the listener.
 * Every end path calls closeAD: bad extras, SDK failure, load failure, dismissal, and return after
 * a click.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.Ad4399.R;
import com.norneVio.SplashManager;
import com.elvatix.adunion.AdUnionSplash;
import com.elvatix.adunion.listener.ResultListener;
import com.elvatix.adunion.listener.SplashListener;

public class Ad4399SplashActivity extends Activity implements SplashListener {
    //开屏广告容器
    private ViewGroup splashContainer;
    private String TAG  = "Ad4399Agent";
    private ADParam mADParam = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m4399_activity_splash);//自定义布局！！！
        splashContainer = this.findViewById(R.id.splash_container);

        // Both the app id and the code must be non-empty; otherwise the ad is skipped at once.
        final String splashId = this.getIntent().getStringExtra("code");
        mADParam = (ADParam)this.getIntent().getSerializableExtra("adparam");
        final String appid = this.getIntent().getStringExtra("appid");
        if(appid!= null && appid.length()>0 && splashId!=null && splashId.length()>0){
            AD4399API.getInstance().init(getApplicationContext(), appid, new ResultListener() {
                @Override
                public void onSucceed() {
                    //广告展示
                    AdUnionSplash adUnionSplash = new AdUnionSplash();
                    adUnionSplash.loadSplashAd(Ad4399SplashActivity.this, splashContainer, splashId, Ad4399SplashActivity.this);
                }

                @Override
                public void onFailed(String message) {
                    // SDK初始化出错
                    closeAD();
                }
            });

        }else {
            closeAD();
        }



    }

    private void closeAD(){
        SplashManager.getInstance().onEnterMainActivity(this);
    }

    @Override
    public void onSplashDismissed() {
        //开屏广告关闭/跳过时回调
        Log.i(TAG, "Splash ad dismissed");
        // After a click, onSplashClicked has already sent the second report and onResume will
        // close the screen, so dismissal skips both to avoid doing them twice.
        ADManager.getInstance().onADTJ(mADParam, 0, 1);
        if (!jumpActivity){
            ADManager.getInstance().onADTJ(mADParam, 1, 1);
            closeAD();
        }
    }

    @Override
    public void onSplashLoadFailed(String message) {
        //开屏广告加载失败时回调
        Log.i(TAG, "Splash ad load failed");
        ADManager.getInstance().onADTJ(mADParam, 0, 0);
        closeAD();
    }

    /**
     * Set when the ad is clicked, which may open another screen; onResume then leaves the splash
     * when the user comes back.
     */
    private boolean jumpActivity=false;
    @Override
    public void onSplashClicked() {
        //开屏广告被点击时回调
        Log.i(TAG, "Splash ad clicked");
        ADManager.getInstance().onADTJ(mADParam, 2, 1);
        ADManager.getInstance().onADTJ(mADParam, 1, 1);
        jumpActivity = true;

    }
    @Override
    protected void onResume() {
        super.onResume();
        if (jumpActivity) {
            closeAD();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed here, so they do not end the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
