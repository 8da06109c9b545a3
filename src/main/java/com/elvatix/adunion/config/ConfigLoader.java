/*
 * Fetches the channel configuration for an app over the network and, on a good reply, loads it
 * into ChannelConfig before telling the listener. The request URL is built from a server base,
 * which a system property can override, plus the app id and the package name. Each listener
 * callback is skipped when the listener is null.
 */
package com.elvatix.adunion.config;

import com.elvatix.adunion.core.AdUnionSdk;
import com.elvatix.adunion.listener.ResultListener;
import com.elvatix.library.network.NetworkClient;
import com.elvatix.library.network.ResponseListener;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
    /**
     * 获取渠道配置信息
     *
     * @param appId          开发者应用Id
     * @param resultListener 结果回调
     */
    public static void fetchConfig(String appId, final ResultListener resultListener) {
        // The server base is read from the system property when it is set, so the endpoint can be
        // changed without editing this code.
        final String url = String.format("%s/service/sdk/config/home?app_id=%s&pkg=%s", System.getProperty("adunion.config.server", "https://union.4399.cn"), appId, AdUnionSdk.getPackageName());
        NetworkClient.getInstance().request(url, new ResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonResult = new JSONObject(result);

                    // optInt yields 0 when the code field is missing, and that counts as an error
                    // below, since only 10000 is treated as success.
                    int resultCode = jsonResult.optInt("code");
                    String message = jsonResult.optString("message");
                    JSONObject jsonChannel = jsonResult.optJSONObject("data");

                    if (resultCode != 10000) { //返回错误
                        if (resultListener != null) {
                            resultListener.onFailed(message);
                        }
                    } else { //渠道配置
                        //更新内存中的渠道配置
                        ChannelConfig.load(jsonChannel);

                        if (resultListener != null) {
                            resultListener.onSucceed();
                        }
                    }
                } catch (JSONException e) {
                    if (resultListener != null) {
                        resultListener.onFailed("SDK init failed");
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (resultListener != null) {
                    resultListener.onFailed(error.getMessage());
                }
            }
        });
    }
}
