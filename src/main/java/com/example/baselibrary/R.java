package com.example.baselibrary;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int alignOnlyOneLine = 0x7f03002b;

    public static final int android_textColor = 0x7f030030;
  }

  public static final class id {
    private id() {}

    public static final int ad_dingxiangtuisong = 0x7f08004b;

    public static final int btn_accomplish = 0x7f08006a;

    public static final int btn_agreement = 0x7f08006b;

    public static final int btn_guanbi = 0x7f08006f;

    public static final int btn_disagree = 0x7f08006e;

    public static final int btn_next = 0x7f080070;

    public static final int btn_return = 0x7f080071;

    public static final int btn_tiaozhuan = 0x7f080072;

    public static final int btn_update = 0x7f080073;

    public static final int btn_zhichi = 0x7f080074;

    public static final int chronometer_haoshi = 0x7f08008e;

    public static final int checkbox_close = 0x7f080086;

    public static final int feedback_text = 0x7f0800db;

    public static final int iv_bg = 0x7f080110;

    public static final int line1 = 0x7f080124;

    public static final int line2 = 0x7f080125;

    public static final int loadingview = 0x7f080136;

    public static final int np_bar = 0x7f08018b;

    public static final int radio_bg_select_black = 0x7f0801ad;

    public static final int radio_bg_select_blue = 0x7f0801ae;

    public static final int radio_bg_select_fuchisa = 0x7f0801af;

    public static final int radio_bg_select_lawngreen = 0x7f0801b0;

    public static final int radio_bg_select_lime = 0x7f0801b1;

    public static final int radio_bg_select_red = 0x7f0801b2;

    public static final int radio_bg_select_white = 0x7f0801b3;

    public static final int radio_bg_select_yellow = 0x7f0801b4;

    public static final int radio_lagre = 0x7f0801b5;

    public static final int radio_medium = 0x7f0801b6;

    public static final int radio_select_black = 0x7f0801b7;

    public static final int radio_select_blue = 0x7f0801b8;

    public static final int radio_select_fuchisa = 0x7f0801b9;

    public static final int radio_select_lawngreen = 0x7f0801ba;

    public static final int radio_select_lime = 0x7f0801bb;

    public static final int radio_select_red = 0x7f0801bc;

    public static final int radio_select_white = 0x7f0801bd;

    public static final int radio_select_yellow = 0x7f0801be;

    public static final int radio_small = 0x7f0801bf;

    public static final int radio_speed_fastfast = 0x7f0801c0;

    public static final int radio_speed_medium = 0x7f0801c1;

    public static final int radio_speed_slow = 0x7f0801c2;

    public static final int radio_speed_zidingyi = 0x7f0801c3;

    public static final int radio_to_immobility = 0x7f0801c4;

    public static final int radio_to_left = 0x7f0801c5;

    public static final int radio_to_right = 0x7f0801c6;

    public static final int radio_zidingyi = 0x7f0801c7;

    public static final int radiograduo_speed = 0x7f0801c8;

    public static final int radiogroup_bg_select_color = 0x7f0801c9;

    public static final int radiogroup_direction = 0x7f0801ca;

    public static final int radiogroup_select_color = 0x7f0801cb;

    public static final int radiogroup_text_size = 0x7f0801cc;

    public static final int scroll_text = 0x7f0801e2;

    public static final int tv1 = 0x7f080259;

    public static final int tv_content = 0x7f080262;

    public static final int tv_description = 0x7f080264;

    public static final int tv_examine = 0x7f080266;

    public static final int tv_guanka = 0x7f080268;

    public static final int tv_message = 0x7f08026e;

    public static final int tv_size = 0x7f080275;

    public static final int tv_speed = 0x7f080276;

    public static final int tv_title = 0x7f080279;
  }

  public static final class layout {
    private layout() {}

    public static final int layout_dialog_setting = 0x7f0b005a;

    public static final int layout_permissions = 0x7f0b005b;

    public static final int layout_popup_ad = 0x7f0b005c;

    public static final int layout_popup_clear_crache = 0x7f0b005d;

    public static final int layout_popup_close_ad = 0x7f0b005e;

    public static final int layout_popup_feedback = 0x7f0b005f;

    public static final int layout_popup_privacy_policy = 0x7f0b0060;

    public static final int layout_popup_success = 0x7f0b0061;

    public static final int layout_popup_update = 0x7f0b0062;

    public static final int toast_image_layout = 0x7f0b00a8;

    public static final int toast_text_layout = 0x7f0b00a9;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] BothEndsAlignTextView = { 0x7f03002b, 0x7f030030 };

    public static final int BothEndsAlignTextView_alignOnlyOneLine = 0x00000000;

    public static final int BothEndsAlignTextView_android_textColor = 0x00000001;
  }

  public static final class xml {
    private xml() {}

    public static final int network_security_config = 0x7f120002;
  }
}
