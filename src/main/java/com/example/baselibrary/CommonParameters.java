/*
 * Shared string constants for the app. The existing comments mark them as an analytics app key and
 * as stored keys for privacy consent, the account, the last update version and ad switches.
 */
package com.example.baselibrary;

public interface CommonParameters {
    String YOUMENG_APPKEY = "YOUR_UMENG_APPKEY";//友盟统计key
    String SP_KEY_AGREE_PRIVACY_POLICY = "sp_shudu_key_agree_privacy_policy";//key 是否同意隐私协议

    String SP_KEY_LOGIN_VIRTUAL_NUMBER = "sp_shudu_key_login_virtual_number";//虚拟账号

    String SP_KEY_LAST_VERSION_CODE = "sp_shudu_key_last_version_code";//上次更新版本 版本号

    String SP_AD_OPEN="sud_sp_ad_open";//广告开关

    /**
     * This key has no comment, but it follows the same sud_sp_ad_open pattern as the commented ad
     * switch keys.
     */
    String SP_AD_OPEN_04="sud_sp_ad_open_04";



    /**
     * These four keys form one family. Each string is distinct, so each stored value sits under
     * its own key.
     */
    String SP_JINGDU_JIANDAN="sp_shudu_jingdu_jiandan";
    String SP_JINGDU_PUTONG="sp_shudu_jingdu_putong";
    String SP_JINGDU_KUNNAN="sp_shudu_jingdu_kunnan";
    String SP_JINGDU_DASHI="sp_shudu_jingdu_dashi";

    String SP_ZUIHOU_GUANKA="sp_shudu_zuihou_guanka";

    /**
     * Each key string must stay unique, because two constants with the same text would read and
     * write the same stored value.
     */
    String SP_KEY_CLOSEAD = "sp_shudu_key_closeAd";

    String SP_UI_SHOW = "sp_ui_show";

    String SP_AD_OPEN_01="sud_sp_ad_open_01";//广告开关
    String SP_AD_OPEN_02="sud_sp_ad_open_02";//广告开关
    String SP_AD_OPEN_03="sud_sp_ad_open_03";//广告开关



}
