/*
 * Sends the app's two POST requests through EasyHttp, each tagged with the shared msg_type, and
 * passes the outcome to the caller's HttpCallBack. Each method returns the RxJava Disposable that
 * execute gives back, so a caller can dispose it to drop the request. Results arrive only through
 * the callback.
 */
package com.example.baselibrary.http;

import com.example.baselibrary.bean.VersionInforBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class HttpImpl {

    /**
     * 上传意见 反馈
     */
    public static Disposable commitFeedbackMsg(String msgContent, String update_time, String reserved, HttpCallBack<String> httpCallBack) {
        // MSG_TYPE is sent as text, so 310 goes out as "310". The other three values are sent as
        // given.
        return EasyHttp.post(BaseApi.FEEDBACK_URL)
                .params("msg_type", String.valueOf(BaseApi.MSG_TYPE))
                .params("msg_content", msgContent)
                .params("update_time", update_time)
                .params("reserved", reserved)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        httpCallBack.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        httpCallBack.onSuccess(s);
                    }
                });
    }

    /**
     * 获取最新版本 版本更新
     */
    public static Disposable getLatestVersion(HttpCallBack<VersionInforBean> versionCallBack, String loginVirtualNumber, String loginVersionName) {
        // Same shape as commitFeedbackMsg, but the callback comes first and SimpleCallBack parses
        // the response into VersionInforBean before it reaches versionCallBack.
        return EasyHttp.post(BaseApi.LATES_VERSION)
                .params("msg_type", String.valueOf(BaseApi.MSG_TYPE))
                .params("login_virtual_number", loginVirtualNumber)
                .params("login_version_name", loginVersionName)
                .execute(new SimpleCallBack<VersionInforBean>() {
                    @Override
                    public void onError(ApiException e) {
                        versionCallBack.onError(e);
                    }

                    @Override
                    public void onSuccess(VersionInforBean versionInforBean) {
                        versionCallBack.onSuccess(versionInforBean);
                    }
                });
    }
}
