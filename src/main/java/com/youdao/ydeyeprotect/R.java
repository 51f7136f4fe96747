package com.youdao.ydeyeprotect;

public final class R {
  private R() {}

  public static final class attr {
    public static final int summary = 0x7f010707;
    public static final int title = 0x7f010793;

    private attr() {}
  }

  public static final class drawable {
    public static final int bg_btn = 0x7f0800e0;
    public static final int btn_checkbox = 0x7f08026a;
    public static final int ic_eye_1 = 0x7f0803c2;
    public static final int ic_eye_2 = 0x7f0803c3;
    public static final int ic_eye_3 = 0x7f0803c4;
    public static final int ke_pref_check_box_off = 0x7f080668;
    public static final int ke_pref_check_box_on = 0x7f080669;

    private drawable() {}
  }

  public static final class id {
    public static final int btn_know = 0x7f0a013b;
    public static final int check = 0x7f0a01d6;
    public static final int iv = 0x7f0a048a;
    public static final int setting_eye_night = 0x7f0a0a2c;
    public static final int setting_view_posture = 0x7f0a0a2d;
    public static final int summary = 0x7f0a0a96;
    public static final int title = 0x7f0a0b03;
    public static final int toolbar = 0x7f0a0b10;
    public static final int tv_content = 0x7f0a0bab;
    public static final int tv_title = 0x7f0a0d56;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_eyes_land_layout = 0x7f0d011a;
    public static final int dialog_eyes_layout = 0x7f0d011b;
    public static final int fragment_eye_protect = 0x7f0d0184;
    public static final int setting_pref_check = 0x7f0d02e9;

    private layout() {}
  }

  public static final class string {
    public static final int eye_night_brightness = 0x7f1301ac;
    public static final int eye_night_brightness_setting = 0x7f1301ad;
    public static final int eye_night_posture = 0x7f1301ae;
    public static final int eye_night_posture_setting = 0x7f1301af;
    public static final int eye_night_watch_time = 0x7f1301b0;
    public static final int eye_night_watch_time_setting = 0x7f1301b1;
    public static final int know = 0x7f130239;
    public static final int setting_eye_night = 0x7f1304f6;
    public static final int setting_eye_protect = 0x7f1304f7;
    public static final int setting_view_posture = 0x7f1304fd;
    public static final int setting_watch_time = 0x7f1304fe;

    private string() {}
  }

  public static final class style {
    public static final int ToolBarTextAppearance = 0x7f14035d;
    public static final int ToolbarStyle = 0x7f140360;
    public static final int Translucent_NoTitle = 0x7f140361;

    private style() {}
  }

  public static final class styleable {
    public static final int[] PreferenceCheckView = { 0x7f010707, 0x7f010793 };
    public static final int PreferenceCheckView_summary = 0;
    public static final int PreferenceCheckView_title = 1;

    private styleable() {}
  }
}
