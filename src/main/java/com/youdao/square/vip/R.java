package com.youdao.square.vip;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int bg_test;

    public static final int bg_vip_dialog;

    public static final int ic_ac_time_limit_free;

    public static final int ic_ai_review;

    public static final int ic_chess_animation_course_lock;

    public static final int ic_chess_lock;

    public static final int ic_ending_game;

    public static final int ic_free_course;

    public static final int ic_go_vip_benefits;

    public static final int ic_lock;

    public static final int ic_special_practice;

    public static final int ic_square_ai_review;

    public static final int ic_square_animation_course;

    public static final int ic_svip_lock;

    public static final int ic_vip_animation_course;

    public static final int ic_vip_dialog_left_dot;

    public static final int ic_vip_dialog_right_dot;

    public static final int ic_vip_frame;

    public static final int ic_vip_go_exam_simulation;

    public static final int ic_vip_go_question_bank;

    public static final int ic_vip_infinite_puzzle;

    public static final int ic_xiangqi_unlimit_puzzle;

    static {
      bg_test = 2131231280;
      bg_vip_dialog = 2131231309;
      ic_ac_time_limit_free = 2131231499;
      ic_ai_review = 2131231508;
      ic_chess_animation_course_lock = 2131231563;
      ic_chess_lock = 2131231581;
      ic_ending_game = 2131231676;
      ic_free_course = 2131231694;
      ic_go_vip_benefits = 2131231747;
      ic_lock = 2131231859;
      ic_special_practice = 2131232053;
      ic_square_ai_review = 2131232055;
      ic_square_animation_course = 2131232056;
      ic_svip_lock = 2131232082;
      ic_vip_animation_course = 2131232153;
      ic_vip_dialog_left_dot = 2131232154;
      ic_vip_dialog_right_dot = 2131232155;
      ic_vip_frame = 2131232156;
      ic_vip_go_exam_simulation = 2131232157;
      ic_vip_go_question_bank = 2131232158;
      ic_vip_infinite_puzzle = 2131232159;
      ic_xiangqi_unlimit_puzzle = 2131232184;
    }

    private drawable() {
    }
  }

  public static final class id {
    public static final int btn_exit;

    public static final int btn_for_membership;

    public static final int chess_vip_benefits;

    public static final int fl_title;

    public static final int go_vip_benefits;

    public static final int ic_free;

    public static final int iv_ai_review;

    public static final int iv_animated_lesson;

    public static final int iv_back;

    public static final int iv_close;

    public static final int iv_free_course;

    public static final int iv_left;

    public static final int iv_right;

    public static final int iv_special_practice;

    public static final int iv_title;

    public static final int iv_unlimited_puzzle;

    public static final int iv_video_preview;

    public static final int iv_vip_benefits;

    public static final int iv_vip_frame;

    public static final int iv_vip_go_exam_simulation;

    public static final int iv_vip_infinite_puzzle;

    public static final int iv_vip_lock;

    public static final int liv_bg;

    public static final int ll_video_item;

    public static final int ll_vip_course;

    public static final int rv_video;

    public static final int tv_sub_title;

    public static final int tv_title;

    public static final int tv_video_title;

    public static final int tv_vip_unlock;

    public static final int xiangqi_vip_benefits;

    static {
      btn_exit = 2131362096;
      btn_for_membership = 2131362102;
      chess_vip_benefits = 2131362267;
      fl_title = 2131362761;
      go_vip_benefits = 2131362812;
      ic_free = 2131362868;
      iv_ai_review = 2131362981;
      iv_animated_lesson = 2131362984;
      iv_back = 2131363000;
      iv_close = 2131363037;
      iv_free_course = 2131363105;
      iv_left = 2131363162;
      iv_right = 2131363277;
      iv_special_practice = 2131363307;
      iv_title = 2131363338;
      iv_unlimited_puzzle = 2131363347;
      iv_video_preview = 2131363362;
      iv_vip_benefits = 2131363366;
      iv_vip_frame = 2131363368;
      iv_vip_go_exam_simulation = 2131363369;
      iv_vip_infinite_puzzle = 2131363371;
      iv_vip_lock = 2131363372;
      liv_bg = 2131363543;
      ll_video_item = 2131363656;
      ll_vip_course = 2131363657;
      rv_video = 2131364334;
      tv_sub_title = 2131365167;
      tv_title = 2131365206;
      tv_video_title = 2131365255;
      tv_vip_unlock = 2131365263;
      xiangqi_vip_benefits = 2131365504;
    }

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_animation_course;

    public static final int adapter_animation_video;

    public static final int dialog_vip;

    public static final int view_chess_vip_benefits;

    public static final int view_go_vip_benefits;

    public static final int view_xiangqi_vip_benefits;

    static {
      activity_animation_course = 2131558438;
      adapter_animation_video = 2131558546;
      dialog_vip = 2131558732;
      view_chess_vip_benefits = 2131559183;
      view_go_vip_benefits = 2131559201;
      view_xiangqi_vip_benefits = 2131559274;
    }

    private layout() {
    }
  }

  public static final class string {
    public static final int btn_for_membership;

    public static final int tv_title_animation_course;

    static {
      btn_for_membership = 2131951822;
      tv_title_animation_course = 2131953315;
    }

    private string() {
    }
  }

  public static final class style {
    public static final int SquareTheme_Video;

    static {
      SquareTheme_Video = 2132017661;
    }

    private style() {
    }
  }
}
