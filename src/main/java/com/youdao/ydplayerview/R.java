package com.youdao.ydplayerview;

public final class R {

    private R() {}

    public static final class anim {
        public static final int controller_fade_in = 2130837543;
        public static final int controller_fade_out = 2130837544;
        public static final int loading_animation = 2130837594;

        private anim() {}
    }

    public static final class attr {
        public static final int closeWaterMark = 2130772560;
        public static final int lineSpace = 2130773196;
        public static final int pointColor = 2130773494;
        public static final int pointsRadius = 2130773495;
        public static final int textSize = 2130773871;

        private attr() {}
    }

    public static final class color {
        public static final int black = 2131099708;
        public static final int black_overlay = 2131099722;
        public static final int gray_pressed = 2131100030;
        public static final int grey_top = 2131100032;
        public static final int index_gray = 2131100058;
        public static final int index_red = 2131100059;
        public static final int lightblue = 2131100254;
        public static final int list_divider_grey = 2131100258;
        public static final int main_page_gray = 2131100708;
        public static final int material_blue_grey_800 = 2131100709;
        public static final int mediacontroller_bg = 2131100873;
        public static final int mediacontroller_bg_pressed = 2131100874;
        public static final int player_audio_btn_end = 2131100947;
        public static final int player_audio_btn_start = 2131100948;
        public static final int player_audio_time_text = 2131100949;
        public static final int player_more_text_black = 2131100952;
        public static final int player_more_text_detail = 2131100953;
        public static final int player_network_text = 2131100954;
        public static final int progress_bg = 2131100965;
        public static final int progress_text_green = 2131100968;
        public static final int radio_text_gray = 2131101052;
        public static final int suggest_pressed_blue = 2131101108;
        public static final int text_deep_grey = 2131101132;
        public static final int text_grey = 2131101134;
        public static final int text_hint = 2131101135;
        public static final int text_light_black = 2131101137;
        public static final int text_main_green = 2131101138;
        public static final int theme_green = 2131101142;
        public static final int transparent = 2131101152;
        public static final int transparent_main_page_gray = 2131101155;
        public static final int water_mark = 2131101183;
        public static final int white = 2131101184;

        private color() {}
    }

    public static final class dimen {
        public static final int audio_player_margin_lr = 2131165353;
        public static final int controller_bottom_btn_margin_bottom = 2131165474;
        public static final int controller_bottom_btn_margin_bottom_land = 2131165475;
        public static final int controller_bottom_btn_wh = 2131165476;
        public static final int controller_bottom_btn_wh_portrait = 2131165477;
        public static final int controller_bottom_number_margin_bottom = 2131165478;
        public static final int controller_bottom_number_margin_bottom_land = 2131165479;
        public static final int controller_bottom_text_margin_bottom = 2131165480;
        public static final int controller_bottom_text_margin_bottom_land = 2131165481;
        public static final int controller_height_land = 2131165482;
        public static final int controller_height_land_extra = 2131165483;
        public static final int controller_height_portait = 2131165484;
        public static final int controller_height_portait_extra = 2131165485;
        public static final int controller_lines_guide_margin_bottom = 2131165486;
        public static final int controller_lines_guide_margin_bottom_land = 2131165487;
        public static final int controller_lines_guide_margin_right = 2131165488;
        public static final int controller_lines_guide_margin_right_land = 2131165489;
        public static final int controller_play_btn_margin_left = 2131165490;
        public static final int controller_play_btn_margin_left_land = 2131165491;
        public static final int controller_play_btn_margin_right = 2131165492;
        public static final int controller_play_btn_margin_right_land = 2131165493;
        public static final int controller_progressbar_margin_bottom_landscape = 2131165494;
        public static final int controller_progressbar_margin_bottom_portrait = 2131165495;
        public static final int controller_progressbar_margin_left = 2131165496;
        public static final int controller_progressbar_margin_left_landscape = 2131165497;
        public static final int controller_progressbar_margin_lr = 2131165498;
        public static final int controller_time_group_margin_left = 2131165499;
        public static final int controller_time_group_margin_left_land = 2131165500;
        public static final int controller_title_landscape_margin_bottom = 2131165501;
        public static final int controller_title_landscape_margin_left = 2131165502;
        public static final int controller_title_margin_left = 2131165503;
        public static final int controller_title_portrait_margin_bottom = 2131165504;
        public static final int controller_top_height_landscape = 2131165505;
        public static final int controller_top_height_portrait = 2131165506;
        public static final int lebo_btn_margin_top = 2131166058;
        public static final int lebo_btn_margin_top_full = 2131166059;
        public static final int lebo_margin_top = 2131166060;
        public static final int lebo_margin_top_full = 2131166061;
        public static final int sdk_live_progress_ts = 2131167093;
        public static final int sdk_live_progress_ts_small = 2131167094;
        public static final int sdk_player_progress_text_padding_lr = 2131167095;
        public static final int ts_10 = 2131167284;
        public static final int ts_11 = 2131167285;
        public static final int ts_12 = 2131167286;
        public static final int ts_13 = 2131167287;
        public static final int ts_14 = 2131167288;
        public static final int ts_15 = 2131167289;
        public static final int ts_16 = 2131167290;
        public static final int ts_17 = 2131167291;
        public static final int ts_18 = 2131167292;
        public static final int ts_19 = 2131167293;
        public static final int ts_20 = 2131167294;
        public static final int ts_22 = 2131167295;
        public static final int ts_23 = 2131167296;
        public static final int ts_24 = 2131167297;
        public static final int ts_25 = 2131167298;
        public static final int ts_30 = 2131167301;
        public static final int ts_40 = 2131167303;
        public static final int ts_45 = 2131167304;
        public static final int ts_8 = 2131167305;
        public static final int ts_9 = 2131167306;
        public static final int watermark_left_margin = 2131167347;
        public static final int watermark_top_margin = 2131167348;
        public static final int zero_dp = 2131167423;

        private dimen() {}
    }

    public static final class drawable {
        public static final int anim_live_loading = 2131230878;
        public static final int anim_live_loading_0 = 2131230879;
        public static final int anim_live_loading_1 = 2131230880;
        public static final int anim_live_loading_10 = 2131230881;
        public static final int anim_live_loading_11 = 2131230882;
        public static final int anim_live_loading_12 = 2131230883;
        public static final int anim_live_loading_13 = 2131230884;
        public static final int anim_live_loading_14 = 2131230885;
        public static final int anim_live_loading_15 = 2131230886;
        public static final int anim_live_loading_16 = 2131230887;
        public static final int anim_live_loading_17 = 2131230888;
        public static final int anim_live_loading_18 = 2131230889;
        public static final int anim_live_loading_19 = 2131230890;
        public static final int anim_live_loading_2 = 2131230891;
        public static final int anim_live_loading_20 = 2131230892;
        public static final int anim_live_loading_21 = 2131230893;
        public static final int anim_live_loading_22 = 2131230894;
        public static final int anim_live_loading_23 = 2131230895;
        public static final int anim_live_loading_24 = 2131230896;
        public static final int anim_live_loading_25 = 2131230897;
        public static final int anim_live_loading_26 = 2131230898;
        public static final int anim_live_loading_27 = 2131230899;
        public static final int anim_live_loading_28 = 2131230900;
        public static final int anim_live_loading_29 = 2131230901;
        public static final int anim_live_loading_3 = 2131230902;
        public static final int anim_live_loading_30 = 2131230903;
        public static final int anim_live_loading_31 = 2131230904;
        public static final int anim_live_loading_32 = 2131230905;
        public static final int anim_live_loading_33 = 2131230906;
        public static final int anim_live_loading_34 = 2131230907;
        public static final int anim_live_loading_35 = 2131230908;
        public static final int anim_live_loading_36 = 2131230909;
        public static final int anim_live_loading_37 = 2131230910;
        public static final int anim_live_loading_38 = 2131230911;
        public static final int anim_live_loading_39 = 2131230912;
        public static final int anim_live_loading_4 = 2131230913;
        public static final int anim_live_loading_40 = 2131230914;
        public static final int anim_live_loading_5 = 2131230915;
        public static final int anim_live_loading_6 = 2131230916;
        public static final int anim_live_loading_7 = 2131230917;
        public static final int anim_live_loading_8 = 2131230918;
        public static final int anim_live_loading_9 = 2131230919;
        public static final int anim_mic_hand_shake = 2131230920;
        public static final int audio_thumb_xml = 2131230931;
        public static final int bg_adjust_group = 2131230936;
        public static final int bg_lines_tips = 2131231115;
        public static final int bg_mediacontroller_down = 2131231143;
        public static final int bg_mediacontroller_down_land = 2131231144;
        public static final int bg_mediacontroller_top = 2131231145;
        public static final int bg_mediacontroller_top_land = 2131231146;
        public static final int bg_player_tv = 2131231197;
        public static final int bg_player_tv_full = 2131231198;
        public static final int bg_render = 2131231229;
        public static final int btn_audio_pause = 2131231333;
        public static final int btn_audio_play = 2131231334;
        public static final int btn_lines = 2131231356;
        public static final int btn_mic_apply_full = 2131231357;
        public static final int btn_mic_apply_full_press = 2131231358;
        public static final int btn_mic_apply_unable_full = 2131231359;
        public static final int btn_mic_cancel_full = 2131231360;
        public static final int btn_mic_cancel_full_press = 2131231361;
        public static final int btn_screen_lock = 2131231376;
        public static final int btn_screen_lock_press = 2131231377;
        public static final int btn_screen_unlock = 2131231378;
        public static final int btn_screen_unlock_press = 2131231379;
        public static final int btn_speed_red_shadow = 2131231384;
        public static final int btn_toast_close = 2131231397;
        public static final int ic_class_close = 2131231588;
        public static final int ic_mediacontroller_pause = 2131231887;
        public static final int ic_mediacontroller_play = 2131231888;
        public static final int ic_player_brightness = 2131231951;
        public static final int ic_player_toolbar_back = 2131231955;
        public static final int ic_player_volume = 2131231956;
        public static final int ic_shut_call_land = 2131232042;
        public static final int ic_switch_land = 2131232084;
        public static final int ic_tip_audio = 2131232126;
        public static final int ic_tip_video = 2131232127;
        public static final int ic_turn_land = 2131232131;
        public static final int ic_videobar_point = 2131232152;
        public static final int live_video_yd_bg = 2131232437;
        public static final int live_video_yd_logo = 2131232438;
        public static final int logo = 2131232445;
        public static final int logo_vertical = 2131232450;
        public static final int media_loading = 2131232479;
        public static final int mediacontroller_fullscreen = 2131232482;
        public static final int mediacontroller_pause = 2131232483;
        public static final int mediacontroller_pause_small = 2131232484;
        public static final int mediacontroller_play = 2131232485;
        public static final int mediacontroller_play_small = 2131232486;
        public static final int mediacontroller_screen_fit = 2131232487;
        public static final int mediacontroller_screen_size = 2131232488;
        public static final int mediacontroller_shrinks = 2131232489;
        public static final int mediacontroller_shrinks_normal = 2131232490;
        public static final int mediacontroller_shrinks_pressed = 2131232491;
        public static final int mediacontroller_sreen_size_100 = 2131232492;
        public static final int mediacontroller_sreen_size_crop = 2131232493;
        public static final int mediacontroller_thumb = 2131232494;
        public static final int mic_apply_button = 2131232496;
        public static final int mic_cancel_button = 2131232497;
        public static final int mic_hand_full_1 = 2131232512;
        public static final int mic_hand_full_12 = 2131232513;
        public static final int mic_hand_full_13 = 2131232514;
        public static final int mic_hand_full_14 = 2131232515;
        public static final int mic_hand_full_15 = 2131232516;
        public static final int mic_hand_full_16 = 2131232517;
        public static final int mic_hand_full_2 = 2131232518;
        public static final int mic_hand_full_3 = 2131232519;
        public static final int mic_hand_full_4 = 2131232520;
        public static final int mic_hand_full_5 = 2131232521;
        public static final int mic_hand_full_6 = 2131232522;
        public static final int pause_button_black = 2131232716;
        public static final int pic_tips_big = 2131232718;
        public static final int play_button_black = 2131232721;
        public static final int progress_gradient = 2131232729;
        public static final int progressbar_audio_drawable_rect = 2131232734;
        public static final int progressbar_drawable_oval = 2131232735;
        public static final int progressbar_drawable_rect = 2131232736;
        public static final int screen_lock_button = 2131232912;
        public static final int screen_unlock_button = 2131232913;
        public static final int scrubber_control_disabled_holo = 2131232915;
        public static final int scrubber_control_focused_holo = 2131232916;
        public static final int scrubber_control_normal_holo = 2131232917;
        public static final int scrubber_control_pressed_holo = 2131232918;
        public static final int scrubber_control_selector_holo = 2131232919;
        public static final int scrubber_primary_holo = 2131232920;
        public static final int scrubber_progress_horizontal_holo_dark = 2131232921;
        public static final int scrubber_secondary_holo = 2131232922;
        public static final int scrubber_track_holo_dark = 2131232923;
        public static final int shape_lebo_btn = 2131232955;
        public static final int shape_oval_continue_group = 2131232956;
        public static final int shape_oval_grounp_bg = 2131232957;
        public static final int shape_oval_progress_group_bg = 2131232958;
        public static final int shape_player_rect_corner_gray = 2131232959;
        public static final int shape_speed_btn_bg = 2131232960;
        public static final int thumb_audio = 2131233070;
        public static final int video_pause_big = 2131233215;
        public static final int video_pause_big_normal = 2131233216;
        public static final int video_pause_big_pressed = 2131233217;
        public static final int video_play_big = 2131233218;
        public static final int video_play_big_normal = 2131233219;
        public static final int video_play_big_pressed = 2131233220;

        private drawable() {}
    }

    public static final class id {
        public static final int audio_seekbar = 2131361962;
        public static final int btn_audio_speed = 2131362053;
        public static final int btn_close = 2131362075;
        public static final int btn_lebo = 2131362112;
        public static final int controller_info_group = 2131362375;
        public static final int ib_fullscreen = 2131362862;
        public static final int ib_play_pause = 2131362863;
        public static final int ijkVideoView_container = 2131362885;
        public static final int im_loading = 2131362891;
        public static final int inner_mc = 2131362930;
        public static final int iv_adjust = 2131362978;
        public static final int iv_bubble_tips = 2131363016;
        public static final int iv_default = 2131363073;
        public static final int iv_front_image = 2131363110;
        public static final int iv_ke_logo = 2131363152;
        public static final int iv_last_played_close = 2131363158;
        public static final int iv_lebo_back = 2131363161;
        public static final int iv_lines = 2131363167;
        public static final int iv_lines_guide = 2131363168;
        public static final int iv_loading_bg = 2131363173;
        public static final int iv_mic_tip = 2131363191;
        public static final int iv_play = 2131363225;
        public static final int iv_ring_off = 2131363282;
        public static final int iv_switch_camera = 2131363327;
        public static final int iv_tips = 2131363337;
        public static final int iv_turn_land = 2131363345;
        public static final int last_played_group = 2131363417;
        public static final int last_played_group_full = 2131363418;
        public static final int layout_mic_text = 2131363505;
        public static final int layout_render = 2131363508;
        public static final int ll_adjust_group = 2131363550;
        public static final int ll_progress_group = 2131363626;
        public static final int loading_group = 2131363668;
        public static final int loading_rate = 2131363673;
        public static final int media_controller = 2131363730;
        public static final int mediacontroller_file_name = 2131363733;
        public static final int mediacontroller_fullscreen = 2131363734;
        public static final int mediacontroller_play_pause = 2131363735;
        public static final int mediacontroller_seekbar = 2131363736;
        public static final int mediacontroller_status_text = 2131363737;
        public static final int mediacontroller_time_current = 2131363738;
        public static final int mediacontroller_time_total = 2131363739;
        public static final int mediacontroller_time_total_copy = 2131363740;
        public static final int pb_adjust = 2131363968;
        public static final int play_progress_center = 2131364020;
        public static final int play_progress_group = 2131364021;
        public static final int player_box = 2131364023;
        public static final int player_container = 2131364024;
        public static final int player_view = 2131364028;
        public static final int psb_tv = 2131364081;
        public static final int rl_play_progress_center = 2131364221;
        public static final int sub_video_container = 2131364496;
        public static final int title_controller = 2131364616;
        public static final int toolbar = 2131364624;
        public static final int tv_collection = 2131364772;
        public static final int tv_device_name = 2131364817;
        public static final int tv_duration_copy = 2131364824;
        public static final int tv_last_played = 2131364915;
        public static final int tv_lay = 2131364917;
        public static final int tv_lesson_name = 2131364924;
        public static final int tv_lock = 2131364943;
        public static final int tv_mic = 2131364953;
        public static final int tv_progress_copy = 2131365021;
        public static final int tv_resolution = 2131365090;
        public static final int tv_speed = 2131365147;
        public static final int tv_speed_pop = 2131365153;
        public static final int tv_state = 2131365158;
        public static final int tv_time1 = 2131365196;
        public static final int tv_time2 = 2131365197;
        public static final int tv_time_current = 2131365198;
        public static final int tv_time_full = 2131365199;
        public static final int tv_time_group = 2131365200;
        public static final int userWaterMark = 2131365314;
        public static final int userWaterMarkVertical = 2131365315;
        public static final int view_live_player = 2131365411;
        public static final int view_player_lay = 2131365421;

        private id() {}
    }

    public static final class layout {
        public static final int activity_auto_rotate_list_video = 2131558439;
        public static final int activity_simple_video = 2131558519;
        public static final int mediacontroller = 2131558956;
        public static final int view_adjust_lumia_and_volume = 2131559167;
        public static final int view_yd_audio_player = 2131559275;
        public static final int view_ydplayer = 2131559277;

        private layout() {}
    }

    public static final class mipmap {
        public static final int tips = 2131755016;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131951797;
        public static final int changed_speed = 2131951846;
        public static final int course_import = 2131951990;
        public static final int last_played_to = 2131952186;
        public static final int lebo_apply_tv = 2131952195;
        public static final int lebo_apply_tv_fail = 2131952196;
        public static final int lebo_connect_out = 2131952197;
        public static final int lebo_connect_tv = 2131952198;
        public static final int lebo_play_complete = 2131952200;
        public static final int lebo_play_complete_out = 2131952201;
        public static final int lebo_play_error = 2131952202;
        public static final int lebo_play_pause = 2131952203;
        public static final int lebo_try_connect_again = 2131952204;
        public static final int lebo_tv_out = 2131952205;
        public static final int live_soda_waiting = 2131952231;
        public static final int live_soda_waiting_text = 2131952232;
        public static final int mediacontroller_fullscreen = 2131952400;
        public static final int mediacontroller_play_pause = 2131952401;
        public static final int mic_state_cancel = 2131952416;
        public static final int mic_state_unavailable = 2131952421;
        public static final int resulotion = 2131952816;
        public static final int retrying = 2131952820;
        public static final int sdk_player_play_speed = 2131952857;
        public static final int speed_under_23_message = 2131952917;

        private string() {}
    }

    public static final class style {
        public static final int MediaController_SeekBar = 2132017538;
        public static final int MediaController_Text = 2132017539;
        public static final int NoActionBar = 2132017544;
        public static final int PlayerNoActionBar = 2132017566;
        public static final int PlayerToolBarTextAppearance = 2132017567;
        public static final int PlayerToolbarStyle = 2132017568;

        private style() {}
    }

    public static final class styleable {
        public static final int[] PointSeekBar = new int[] { 2130773494, 2130773495 };
        public static final int PointSeekBar_pointColor = 0;
        public static final int PointSeekBar_pointsRadius = 1;
        public static final int[] VerticalWaterMarkTextView = new int[] { 2130773196, 2130773871 };
        public static final int VerticalWaterMarkTextView_lineSpace = 0;
        public static final int VerticalWaterMarkTextView_textSize = 1;
        public static final int[] YDPlayerView = new int[] { 2130772560 };
        public static final int YDPlayerView_closeWaterMark = 0;

        private styleable() {}
    }
}
