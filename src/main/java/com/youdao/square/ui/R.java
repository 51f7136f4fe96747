package com.youdao.square.ui;

public final class R {
    private R() {

    }

    public static final class attr {
        public static final int avatarCornerSize = 2130772061;
        public static final int awv_centerBgColor = 2130772062;
        public static final int awv_centerTextColor = 2130772063;
        public static final int awv_centerTextStyle = 2130772064;
        public static final int awv_dividerTextColor = 2130772065;
        public static final int awv_dividerWidth = 2130772066;
        public static final int awv_initialPosition = 2130772067;
        public static final int awv_isCurve = 2130772068;
        public static final int awv_isLoop = 2130772069;
        public static final int awv_itemsVisibleCount = 2130772070;
        public static final int awv_leftDrawable = 2130772071;
        public static final int awv_leftIconMargin = 2130772072;
        public static final int awv_leftIconSize = 2130772073;
        public static final int awv_lineSpace = 2130772074;
        public static final int awv_outerTextColor = 2130772075;
        public static final int awv_outerTextStyle = 2130772076;
        public static final int awv_rightDrawable = 2130772077;
        public static final int awv_rightIconMargin = 2130772078;
        public static final int awv_rightIconSize = 2130772079;
        public static final int awv_scaleX = 2130772080;
        public static final int awv_textSize = 2130772081;
        public static final int bg_color = 2130772150;
        public static final int bg_drawable = 2130772151;
        public static final int civClipCircle = 2130772531;
        public static final int civClipPadding = 2130772532;
        public static final int civClipRoundCorner = 2130772533;
        public static final int civHeight = 2130772534;
        public static final int civMaskColor = 2130772535;
        public static final int civTipText = 2130772536;
        public static final int civTipTextSize = 2130772537;
        public static final int civWidth = 2130772538;
        public static final int clipBorderWidth = 2130772546;
        public static final int clipType = 2130772547;
        public static final int containerCornerRadius = 2130772646;
        public static final int containerDeltaLength = 2130772647;
        public static final int containerShadowColor = 2130772648;
        public static final int containerShadowRadius = 2130772649;
        public static final int deltaX = 2130772732;
        public static final int deltaY = 2130772733;
        public static final int enable = 2130772810;
        public static final int endColor = 2130772813;
        public static final int keep_origin_color = 2130773072;
        public static final int lottie_autoPlay = 2130773239;
        public static final int lottie_fileName = 2130773246;
        public static final int lottie_image = 2130773248;
        public static final int lottie_loop = 2130773250;
        public static final int lottie_speed = 2130773256;
        public static final int mHorizontalPadding = 2130773259;

        //横向，垂直渐变方向
        public static final int orientation = 2130773452;

        public static final int progress_color = 2130773512;
        public static final int progress_current = 2130773513;
        public static final int progress_default_color = 2130773514;
        public static final int progress_max = 2130773516;
        public static final int progress_start_angle = 2130773520;
        public static final int progress_stroke_padding = 2130773524;
        public static final int progress_stroke_width = 2130773525;
        public static final int removeDefaultPadding = 2130773567;
        public static final int sbl_alpha = 2130773593;
        public static final int sbl_blurRadius = 2130773594;
        public static final int sbl_cornerRadius = 2130773595;
        public static final int sbl_downscaleFactor = 2130773596;
        public static final int sbl_fps = 2130773597;
        public static final int scale_factor = 2130773600;
        public static final int shadowColor = 2130773644;
        public static final int star_color = 2130773724;
        public static final int star_drawable = 2130773725;
        public static final int star_spacing = 2130773726;
        public static final int startColor = 2130773727;
        public static final int strokeColor = 2130773747;
        public static final int strokeWidth = 2130773748;
        public static final int sub_star_color = 2130773752;

        private attr() {

        }
    }

    public static final class color {
        public static final int common_btn_text_color = 2131099833;
        public static final int common_text_color_1 = 2131099834;
        public static final int common_text_color_2 = 2131099835;
        public static final int common_text_color_3 = 2131099836;
        public static final int common_text_color_4 = 2131099837;
        public static final int common_title_color = 2131099838;
        public static final int default_avatar_border_color = 2131099865;
        public static final int ke_color_main_1_light = 0x7f06020c;
        public static final int ke_color_text_stress_light = 0x7f06023c;
        public static final int login_input_bg = 2131100267;
        public static final int login_text_link = 2131100268;
        public static final int white = 2131101184;

        public static final int record_lose = 2131101056;

        public static final int list_level_or_btn_text_color = 0x7f060263;

        public static final int color_card_1_top = 2131099791;
        public static final int color_card_1_bottom = 2131099790;

        private color() {

        }
    }

    public static final class dimen {
        public static final int ke_general_padding_lr = 2131165922;
        public static final int ke_space_11 = 2131165955;
        public static final int ke_space_18 = 2131165962;
        public static final int ke_space_19 = 2131165963;
        public static final int ke_space_20 = 2131165966;
        public static final int ke_space_25 = 2131165971;

        public static final int ke_space_6 = 2131166000;
        public static final int ke_space_8 = 2131166002;
        public static final int ke_ts_14 = 2131166008;

        public static final int common_side_margin = 2131165466;

        public static final int ke_space_23 = 2131165969;//23dp
        public static final int ke_space_24 = 2131165970;//24dp
        public static final int ke_space_5 = 2131165998;//5dp
        public static final int ke_space_10 = 2131165954;//10dp
        public static final int ke_space_15 = 2131165959;//15dp
        public static final int ke_space_50 = 2131165999;
        public static final int ts_20 = 2131167294;//20sp

        public static final int ke_space_21 = 2131165967;//21dp
        public static final int ts_11 = 2131167285;//11sp
        public static final int ke_ts_16 = 2131166010;//16sp
        public static final int ke_ts_24 = 2131166017;//24sp
        public static final int ts_12 = 2131167286;//12sp
        public static final int ts_14 = 2131167288;//14sp
        public static final int ts_24 = 2131167297;//24sp

        public static final int ke_space_9 = 2131166003;//9dp

        private dimen() {
        }


    }

    public static final class drawable {
        public static final int ic_rank_1 = 2131231995;
        public static final int ic_rank_2 = 2131231996;
        public static final int ic_rank_3 = 2131231997;
        public static final int bg_go_common = 2131231056;

        public static final int ic_star_selected = 2131232078;
        public static final int ic_star_not_selected = 2131232076;

        public static final int bg_xiangqi_common = 2131231319;
        public static final int bg_chess_common = 2131230973;
        public final static int ic_done_green = 2131231663;
        public final static int ic_done_gray = 2131231662;
        public static final int bg_mall_common_title = 2131231136;
        public static final int bg_chess_common_title = 2131230974;
        public static final int ic_right_arrow = 2131232016;
        public static final int bg_go_home_user_info = 2131231064;
        public static final int scroll_bar = 2131232914;
        public static final int progress_indeterminate_horizontal = 2131232730;
        public static final int ic_home_msg = 2131231770;
        public static final int ic_shop_record = 2131232036;
        public static final int bg_toast = 2131231283;
        public static final int bg_transparent = 2131231286;

        public static final int ic_kq_upload_loading = 2131231834;
        public static final int bg_list_item_btn = 2131231117;
        public static final int ic_default_avatar = 2131231656;
        public static final int bg_common = 2131230998;
        public static final int btn_gray = 2131231346;
        public static final int ic_home_daily_task = 2131231764;
        public static final int ic_square_logo_watermark = 2131232067;
        public static final int ic_dialog_close = 2131231659;
        public static final int ic_square_dialog_close = 2131232063;
        public static final int bg_square_dialog = 2131231261;

        public static final int ic_home = 2131231758;
        public static final int ic_home_activity = 2131231759;

        public static final int ic_btn_play = 2131231551;
        public static final int bg_xiangqi_battle_content = 2131231317;
        public static final int bg_common_dialog_no_border = 2131231001;
        public static final int square_dialog_title = 2131232973;
        public static final int ic_arrow_bottom = 2131231521;

        public static final int ic_colorful_lock = 2131231600;
        public static final int ic_gold_coin = 2131231749;
        public static final int ic_ability_test = 2131231496;
        public static final int ic_ability_test_detail = 2131231497;
        public static final int ic_ability_test_report = 2131231498;

        public static final int ic_home_bag = 2131231760;
        public static final int ic_home_mall = 2131231767;
        public static final int ic_home_friend = 2131231765;
        public static final int ic_home_collect = 2131231762;
        public static final int ic_home_record = 2131231775;
        public static final int ic_home_course = 2131231763;
        public static final int ic_home_setting = 2131231776;
        public static final int ic_square_home_course_living = 2131232066;
        public static final int ic_square_home_course_clock = 2131232065;
        public static final int ic_bottom_arrow = 2131231542;
        public static final int bg_home_minirank = 2131231075;
        public static final int ic_home_more = 2131231768;
        public static final int ic_home_play_rules = 2131231773;

        public static final int ic_square_close = 0x7f08053c;
        public static final int ic_square_back = 0x7f080539;

        public static final int ic_home_more_entrance = 0x7f080419;
        public static final int ic_home_friend_battle = 0x7f080416;

        public static final int ic_common_home_left = 0x7f08037e;
        public static final int ic_common_home_right = 0x7f08037f;

        public static final int btn_left_1 = 0x7f080277;
        public static final int btn_left_2 = 0x7f080278;
        public static final int btn_left_3 = 0x7f080279;
        public static final int btn_left_4 = 0x7f08027a;
        public static final int btn_right_1 = 0x7f080289;
        public static final int btn_right_2 = 0x7f08028b;
        public static final int btn_right_3 = 0x7f08028d;
        public static final int btn_right_4 = 0x7f08028e;

        public static final int tv_select_level = 0x7f080997;
        public static final int tv_vs = 0x7f08099b;
        public final static int ic_editor = 2131231670;
        public final static int bg_only_border = 2131231165;
        public final static int ic_correlation_selected = 2131231620;
        public final static int ic_correlation_normal = 2131231619;
        public static final int ic_like_selected = 0x7f080468;
        public static final int ic_like_normal = 0x7f080467;
        public static final int ic_attention_selected = 0x7f080325;
        public static final int ic_attention_normal = 0x7f080324;

        public static final int ic_dialog_split_left = 2131231660;
        public static final int ic_dialog_split_right = 2131231661;

        public static final int ic_location = 0x7f080472;

        public static final int bg_gradient_gray_border = 0x7f080161;
        public static final int bg_thin_gray_border = 0x7f080231;

        public static final int tv_bottom_course = 0x7f080959;
        public static final int tv_bottom_contest = 0x7f080957;
        public static final int tv_bottom_play_chess = 0x7f08095b;
        public static final int tv_bottom_subject = 0x7f08095d;
        public static final int tv_bottom_contest_disabled = 0x7f080958;
        public static final int tv_bottom_course_disable = 0x7f08095a;
        public static final int tv_bottom_play_chess_disabled = 0x7f08095c;
        public static final int tv_bottom_subject_disabled = 0x7f08095e;
        public static final int bg_home_tab_course_living = 0x7f080166;
        public static final int bg_home_tab_course_not_living = 0x7f080167;

        public static final int bg_btn_border = 0x7f0800e2;
        public static final int bg_check_in_success = 0x7f0800f3;
        public static final int bg_check_in_success_card = 0x7f0800f4;
        public static final int bg_dialog_btn_cancel = 0x7f080136;
        public static final int bg_dialog_btn_confirm = 0x7f080137;

        public static final int ic_goods_preview_highlight = 2131231754;
        public static final int ic_customer_service = 2131231645;
        public static final int ic_course_comment = 2131231635;

        public static final int tv_my_record = 2131233168;

        public static final int bg_red_btn = 0x7f0801fb;

        public static final int bg_common_big_dialog = 2131230999;
        public static final int bg_common_title = 2131231003;
        public static final int bg_home_more2 = 2131231076;
        public static final int bg_home_more3 = 2131231077;
        public static final int bg_list_item = 2131231116;
        public static final int bg_login_enabled = 2131231124;
        public static final int ic_home_newbie_task = 2131231772;
        public static final int ic_home_time_limited_task = 2131231777;
        public static final int ic_home_user_svip = 2131231778;
        public static final int ic_home_user_vip = 2131231779;
        public static final int ic_home_vip = 2131231780;
        public static final int ic_matching_default_avatar = 2131231872;

        private drawable() {
        }

    }

    public static final class id {
        public static final int ll_loading = 0x7f0a070f;
        public static final int tv_loading_end = 2131364940;

        public static final int fl_empty = 2131362665;
        public static final int tv_empty_desc = 2131364828;
        public static final int ll_load_error = 0x7f0a070d;
        public static final int btn_retry = 0x7f0a017b;
        public static final int iv_kq_loading = 2131363155;
        public static final int tv_loading = 2131364937;

        public static final int tv_title = 2131365206;
        public static final int btn_dialog_negative = 0x7f0a012a;
        public static final int btn_dialog_positive = 0x7f0a012b;
        public static final int tv_dialog_content = 2131364818;

        public static final int recycler_view = 2131364141;

        public static final int view_blur = 0x7f0a0e0f;

        public static final int iv_avatar_frame = 0x7f0a04b6;
        public static final int iv_avatar = 0x7f0a04b3;
        public static final int default_avatar_border = 0x7f0a028e;

        public static final int lottie_loader = 0x7f0a075d;
        public static final int lav = 0x7f0a065c;
        public final static int horizontal = 2131362847;
        public final static int vertical = 2131365361;
        public final static int rectangle = 2131364137;
        public final static int circle = 2131362271;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_lottie_image = 2131559223;
        public static final int view_blur = 2131559176;
        public static final int view_user_avatar = 2131559255;

        public static final int adapter_footer = 2131558573;
        public static final int square_dialog = 2131559149;
        public static final int view_square_recycler = 2131559247;
        public static final int view_toast = 2131559253;
        public static final int dialog_upload_photo = 2131558729;

        private layout() {
        }
    }

    public static final class string {
        public static final int webview_loading_text = 2131953438;

        public static final int tv_already_bottom = 0x7f130630;

        public static final int server_error = 0x7f1304e3;
        public static final int tv_loading = 0x7f130677;

        public static final int btn_retry = 0x7f1300d1;

        private string() {
        }
    }

    public static final class style {
        public static final int SquareTheme = 2132017660;
        public static final int level_progress_horizontal = 2132018440;
        public static final int SquareDialog = 2132017658;
        public static final int SquareDialogTheme = 2132017659;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RatingBar_bg_color = 0;
        public static final int RatingBar_bg_drawable = 1;
        public static final int RatingBar_keep_origin_color = 2;
        public static final int RatingBar_star_drawable = 5;
        public static final int RatingBar_star_color = 4;
        public static final int RatingBar_sub_star_color = 7;
        public static final int RatingBar_scale_factor = 3;
        public static final int RatingBar_star_spacing = 6;

        public static final int[] RatingBar = new int[]{
                R.attr.bg_color,
                R.attr.bg_drawable,
                R.attr.keep_origin_color,
                R.attr.scale_factor,
                R.attr.star_color,
                R.attr.star_drawable,
                R.attr.star_spacing,
                R.attr.sub_star_color
        };

        public static final int LoopView_awv_centerBgColor = 0;
        public static final int LoopView_awv_centerTextColor = 1;
        public static final int LoopView_awv_centerTextStyle = 2;
        public static final int LoopView_awv_dividerTextColor = 3;
        public static final int LoopView_awv_dividerWidth = 4;
        public static final int LoopView_awv_initialPosition = 5;
        public static final int LoopView_awv_itemsVisibleCount = 8;
        public static final int LoopView_awv_lineSpace = 12;
        public static final int LoopView_awv_outerTextColor = 13;
        public static final int LoopView_awv_outerTextStyle = 14;
        public static final int LoopView_awv_isCurve = 6;

        //leftDrawable
        public static final int LoopView_awv_leftDrawable = 9;
        public static final int LoopView_awv_leftIconMargin = 10;
        public static final int LoopView_awv_leftIconSize = 11;

        //rightDrawable
        public static final int LoopView_awv_rightDrawable = 15;
        public static final int LoopView_awv_rightIconMargin = 16;
        public static final int LoopView_awv_rightIconSize = 17;

        /**
         * 是否有循环效果
         */
        public static final int LoopView_awv_isLoop = 7;
        /**
         * 缩放比例变化
         */
        public static final int LoopView_awv_scaleX = 18;
        public static final int LoopView_awv_textSize = 19;

        public static final int[] LoopView = new int[]{
                R.attr.awv_centerBgColor,
                R.attr.awv_centerTextColor,
                R.attr.awv_centerTextStyle,
                R.attr.awv_dividerTextColor,
                R.attr.awv_dividerWidth,
                R.attr.awv_initialPosition,
                R.attr.awv_isCurve,
                R.attr.awv_isLoop,
                R.attr.awv_itemsVisibleCount,
                R.attr.awv_leftDrawable,
                R.attr.awv_leftIconMargin,
                R.attr.awv_leftIconSize,
                R.attr.awv_lineSpace,
                R.attr.awv_outerTextColor,
                R.attr.awv_outerTextStyle,
                R.attr.awv_rightDrawable,
                R.attr.awv_rightIconMargin,
                R.attr.awv_rightIconSize,
                R.attr.awv_scaleX,
                R.attr.awv_textSize
        };

        public static final int UserAvatar_avatarCornerSize = 0;

        public static final int[] UserAvatar = new int[]{
                R.attr.avatarCornerSize
        };

        public static final int[] GradientTextView = new int[]{
                R.attr.endColor,
                R.attr.orientation,
                R.attr.startColor
        };

        public static final int GradientTextView_endColor = 0;
        public static final int GradientTextView_orientation = 1;
        public static final int GradientTextView_startColor = 2;

        public static final int[] ShadowContainer = new int[]{
                R.attr.containerCornerRadius,
                R.attr.containerDeltaLength,
                R.attr.containerShadowColor,
                R.attr.containerShadowRadius,
                R.attr.deltaX,
                R.attr.deltaY,
                R.attr.enable
        };

        public static final int ShadowContainer_containerCornerRadius = 0;
        public static final int ShadowContainer_containerDeltaLength = 1;
        public static final int ShadowContainer_containerShadowColor = 2;
        public static final int ShadowContainer_containerShadowRadius = 3;
        public static final int ShadowContainer_deltaX = 4;
        public static final int ShadowContainer_deltaY = 5;
        public static final int ShadowContainer_enable = 6;

        public static final int[] NoPaddingTextView = new int[]{
                R.attr.removeDefaultPadding,
        };

        public static final int NoPaddingTextView_removeDefaultPadding = 0;

        public static final int[] ClipViewLayout=new int[]{
                R.attr.clipBorderWidth,
                R.attr.clipType,
                R.attr.mHorizontalPadding,
                R.attr.shadowColor
        };

        public static final int ClipViewLayout_clipBorderWidth=0;
        public static final int ClipViewLayout_clipType=1;
        public static final int ClipViewLayout_mHorizontalPadding=2;
        public static final int ClipViewLayout_shadowColor=3;

        public static final int[] LottieImageView = new int[]{
                R.attr.lottie_autoPlay,
                R.attr.lottie_fileName,
                R.attr.lottie_image,
                R.attr.lottie_loop,
                R.attr.lottie_speed
        };
        public static final int LottieImageView_lottie_autoPlay = 0;
        public static final int LottieImageView_lottie_fileName = 1;
        public static final int LottieImageView_lottie_image = 2;
        public static final int LottieImageView_lottie_loop = 3;
        public static final int LottieImageView_lottie_speed = 4;

        public static final int[] ClipImageView = new int[]{
                R.attr.civClipCircle,
                R.attr.civClipPadding,
                R.attr.civClipRoundCorner,
                R.attr.civHeight,
                R.attr.civMaskColor,
                R.attr.civTipText,
                R.attr.civTipTextSize,
                R.attr.civWidth
        };

        public static final int ClipImageView_civClipCircle = 0;
        public static final int ClipImageView_civClipPadding = 1;
        public static final int ClipImageView_civClipRoundCorner = 2;
        public static final int ClipImageView_civHeight = 3;
        public static final int ClipImageView_civMaskColor = 4;
        public static final int ClipImageView_civTipText = 5;
        public static final int ClipImageView_civTipTextSize = 6;
        public static final int ClipImageView_civWidth = 7;

        public static final int[] StrokeTextView = new int[]{
                R.attr.strokeColor,
                R.attr.strokeWidth
        };
        public static final int StrokeTextView_strokeColor = 0;
        public static final int StrokeTextView_strokeWidth = 1;

        public static final int[] SquareBlurLayout = new int[]{
                R.attr.sbl_alpha,
                R.attr.sbl_blurRadius,
                R.attr.sbl_cornerRadius,
                R.attr.sbl_downscaleFactor,
                R.attr.sbl_fps
        };
        public static final int SquareBlurLayout_sbl_alpha = 0;
        public static final int SquareBlurLayout_sbl_blurRadius = 1;
        public static final int SquareBlurLayout_sbl_cornerRadius = 2;
        public static final int SquareBlurLayout_sbl_downscaleFactor = 3;
        public static final int SquareBlurLayout_sbl_fps = 4;

        public static final int[] CircleProgressBar = new int[]{
                2130772779,
                2130773198,
                2130773199,
                2130773511,
                R.attr.progress_color,
                R.attr.progress_current,
                R.attr.progress_default_color,
                2130773515,
                R.attr.progress_max,
                2130773519,
                R.attr.progress_start_angle,
                2130773521,
                2130773522,
                2130773523,
                R.attr.progress_stroke_padding,
                R.attr.progress_stroke_width,
                2130773526,
                2130773527,
                2130773528,
                2130773750
        };
        public static final int CircleProgressBar_drawBackgroundOutsideProgress = 0;
        public static final int CircleProgressBar_line_count = 1;
        public static final int CircleProgressBar_line_width = 2;
        public static final int CircleProgressBar_progress_background_color = 3;
        public static final int CircleProgressBar_progress_color = 4;
        public static final int CircleProgressBar_progress_current = 5;
        public static final int CircleProgressBar_progress_default_color = 6;
        public static final int CircleProgressBar_progress_end_color = 7;
        public static final int CircleProgressBar_progress_max = 8;
        public static final int CircleProgressBar_progress_shader = 9;
        public static final int CircleProgressBar_progress_start_angle = 10;
        public static final int CircleProgressBar_progress_start_color = 11;
        public static final int CircleProgressBar_progress_start_degree = 12;
        public static final int CircleProgressBar_progress_stroke_cap = 13;
        public static final int CircleProgressBar_progress_stroke_padding = 14;
        public static final int CircleProgressBar_progress_stroke_width = 15;
        public static final int CircleProgressBar_progress_text_color = 16;
        public static final int CircleProgressBar_progress_text_position = 17;
        public static final int CircleProgressBar_progress_text_size = 18;
        public static final int CircleProgressBar_style = 19;

        private styleable() {
        }
    }

    public static final class font {
        public static final int you_she_biao_ti_hei = 2131296256;

        private font() {

        }
    }
}
