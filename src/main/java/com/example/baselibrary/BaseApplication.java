/*
 * Starts the app by initializing the EasyHttp request library with this application and pointing
 * its shared instance at the chosen base URL.
 */
package com.example.baselibrary;

import android.app.Application;

import com.example.baselibrary.http.BaseApi;
import com.zhouyou.http.EasyHttp;

/**
 * 基础库的 Application：启动时初始化网络请求库。
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 系统属性 shudu.base_api 可把请求地址指向本机的服务替身（运行和测试时用），默认仍是 BASE_API。
        String baseUrl = System.getProperty("shudu.base_api", BaseApi.BASE_API);
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(baseUrl);
    }
}
