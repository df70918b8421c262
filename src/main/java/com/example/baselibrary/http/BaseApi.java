/*
 * Holds the server address, the shared msg_type value and the endpoint paths. The feedback and
 * version paths are relative, while the three page addresses already include BASE_API.
 */
package com.example.baselibrary.http;

/**
 * Interface fields are implicitly public static final, so each value here is a compile-time
 * constant.
 */
public interface BaseApi {

    /**
     * 网络请求地址
     */
    String BASE_API = "http://app.example";

    /**
     * 通用的数字参数
     */
    int MSG_TYPE = 310;

    /**
     * 意见反馈
     */
    String FEEDBACK_URL = "/" + "solvaria/erling/feedbackmsg/add";

    /**
     * 获取最新版本
     */
    String LATES_VERSION = "/" + "solvaria/erling/version/queryByType/latestVersion";

    /**
     * 隐私政策
     */
    String PRIVACY_POLICY = BASE_API + "/" + "solvaria/erling/shudu/privacyPolicy";

    /**
     * 用户协议
     */
    String USER_AGREEMENT = BASE_API + "/" + "solvaria/erling/shudu/userAgreement";

    /**
     * 未成年人保护
     */
    String WEISHENGNIANRENBAOHU = BASE_API + "/" + "solvaria/erling/shudu/weishengnianrenbaohu";


}
