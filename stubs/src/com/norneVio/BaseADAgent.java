// Stand-in for the host game's ad framework (com.norneVio), which loads this plug-in: it records and prints what the agent reports.
package com.norneVio;

import android.app.Activity;

public abstract class BaseADAgent {
    protected Activity mActivity;

    public boolean init(Activity activity) {
        mActivity = activity;
        return true;
    }

    public void onInitFinish() {
        ADManager.getInstance().report("initFinish " + getAgentName());
    }

    public abstract String getAgentName();

    public abstract void loadAdSource(ADSourceParam sourceParam);

    public abstract void loadSplash(ADParam param);

    public abstract void openSplash(ADParam param);

    public abstract void loadIntersitial(ADParam param);

    public abstract void openIntersitial(ADParam param);

    public abstract void closeIntersitial(ADParam param);

    public abstract void loadBanner(ADParam param);

    public abstract void openBanner(ADParam param);

    public abstract void closeBanner(ADParam param);

    public abstract void loadOfferWall(ADParam param);

    public abstract void openOfferWall(ADParam param);

    public abstract void loadVideo(ADParam param);

    public abstract void openVideo(ADParam param);

    public abstract void closeVideo(ADParam param);
}
