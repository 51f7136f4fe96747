package com.youdao.square.mall;

public final class R {

    public static final class color {
        public static final int form_border = 2131100019;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_divider = 2131231033;
        public static final int bg_goods_price_item = 2131231071;
        public static final int bg_goods_price_item_selected = 2131231072;
        public static final int bg_my_bag_goods_item_selected = 2131231152;
        public static final int bg_my_shop_coin = 2131231153;
        public static final int bg_my_shop_item_bottom = 2131231154;
        public static final int bg_my_shop_item_title = 2131231155;
        public static final int bg_my_shop_preview = 2131231156;
        public static final int bg_my_shop_select_vip = 2131231157;
        public static final int bg_my_shop_sidebar = 2131231158;
        public static final int bg_my_shop_sidebar_normal = 2131231159;
        public static final int bg_my_shop_sidebar_selected = 2131231160;
        public static final int bg_notice_bubble = 2131231162;
        public static final int bg_purchase_goods = 2131231204;
        public static final int bg_purchase_record_item_img_bg = 2131231205;
        public static final int ic_already_have = 2131231511;
        public static final int ic_gold_coin = 2131231749;
        public static final int ic_in_use = 2131231786;
        public static final int ic_my_shop = 2131231907;
        public static final int ic_notice = 2131231913;
        public static final int ic_notice_down = 2131231914;
        public static final int ic_notice_up = 2131231915;
        public static final int ic_price_select = 2131231960;
        public static final int ic_shop_vip_coin = 2131232037;
        public static final int iv_chess_coin_rules = 2131232258;
        public static final int iv_go_coin_rules = 2131232260;
        public static final int iv_xiangqi_coin_rules = 2131232270;
        public static final int test_shop_avatar_border = 2131233069;
        public static final int tv_goods_preview = 2131233151;
        public static final int tv_my_bag = 2131233166;
        public static final int tv_purchase_goods_dialog_title = 2131233170;
        public static final int tv_purchase_record_title = 2131233171;
        public static final int tv_purchase_rules = 2131233172;
        public static final int tv_zongheng_shop = 2131233181;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_apply_goods = 2131362052;
        public static final int btn_left = 2131362113;
        public static final int btn_preview_goods = 2131362155;
        public static final int btn_retry = 2131362171;
        public static final int btn_right = 2131362172;
        public static final int cl_preview_content = 2131362300;
        public static final int fl_chess_coin_rules = 2131362641;
        public static final int fl_coin = 2131362646;
        public static final int fl_content = 2131362648;
        public static final int fl_effect_goods = 2131362663;
        public static final int fl_go_coin_rules = 2131362676;
        public static final int fl_goods = 2131362679;
        public static final int fl_goods_preview = 2131362680;
        public static final int fl_load_error = 2131362695;
        public static final int fl_loading = 2131362696;
        public static final int fl_player_container = 2131362720;
        public static final int fl_purchase_goods = 2131362726;
        public static final int fl_title = 2131362761;
        public static final int fl_xiangqi_coin_rules = 2131362771;
        public static final int goods_layer = 2131362814;
        public static final int iv_already_have = 2131362982;
        public static final int iv_back = 2131363000;
        public static final int iv_bag = 2131363003;
        public static final int iv_bg = 2131363010;
        public static final int iv_chess_coin_rules = 2131363028;
        public static final int iv_close = 2131363037;
        public static final int iv_close_rules = 2131363040;
        public static final int iv_dialog_title = 2131363078;
        public static final int iv_effect_goods = 2131363081;
        public static final int iv_go_coin_rules = 2131363118;
        public static final int iv_gold_coin = 2131363124;
        public static final int iv_goods = 2131363128;
        public static final int iv_goods_highlight = 2131363129;
        public static final int iv_goods_preview = 2131363130;
        public static final int iv_goods_shelves = 2131363131;
        public static final int iv_in_use = 2131363147;
        public static final int iv_notice = 2131363209;
        public static final int iv_owner = 2131363215;
        public static final int iv_select = 2131363293;
        public static final int iv_shop_record = 2131363304;
        public static final int iv_title = 2131363338;
        public static final int iv_user_avatar = 2131363351;
        public static final int iv_xiangqi_coin_rules = 2131363387;
        public static final int lav_select_animation = 2131363437;
        public static final int lav_user_have = 2131363446;
        public static final int ll_goods_price = 2131363584;
        public static final int ll_price = 2131363623;
        public static final int ll_purchase_goods = 2131363628;
        public static final int ll_top = 2131363649;
        public static final int ll_vip_goods = 2131363658;
        public static final int lottie_loader = 2131363677;
        public static final int player = 2131364022;
        public static final int rl_purchase_record_list = 2131364232;
        public static final int rv_goods_category = 2131364291;
        public static final int rv_goods_list = 2131364292;
        public static final int rv_price_list = 2131364314;
        public static final int rv_purchase_record_list = 2131364316;
        public static final int sc_goods_preview = 2131364343;
        public static final int shadow_container = 2131364400;
        public static final int tv_coin = 2131364768;
        public static final int tv_date = 2131364805;
        public static final int tv_goods_category_item = 2131364882;
        public static final int tv_goods_left_time = 2131364885;
        public static final int tv_goods_name = 2131364886;
        public static final int tv_goods_price = 2131364887;
        public static final int tv_goods_validity = 2131364888;
        public static final int tv_left_time = 2131364922;
        public static final int tv_no_record = 2131364977;
        public static final int tv_notice = 2131364981;
        public static final int tv_purchase_time = 2131365028;
        public static final int tv_rank_award = 2131365048;
        public static final int tv_rank_award_desc = 2131365049;
        public static final int tv_time_limited_reward = 2131365201;
        public static final int tv_vip_desc = 2131365257;
        public static final int tv_vip_goods_desc = 2131365259;
        public static final int view = 2131365383;
        public static final int view_border = 2131365392;
        public static final int view_chess_coin_rules = 2131365394;
        public static final int view_default_border = 2131365399;
        public static final int view_go_coin_rules = 2131365407;
        public static final int view_purchase_goods = 2131365422;
        public static final int view_selected_border = 2131365429;
        public static final int view_xiangqi_coin_rules = 2131365448;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_my_shop = 2131558498;
        public static final int activity_purchase_record = 2131558509;
        public static final int adapter_goods_category_item = 2131558578;
        public static final int adapter_goods_price = 2131558579;
        public static final int adapter_my_shop_goods_item = 2131558594;
        public static final int adapter_preview_effects_item = 2131558602;
        public static final int adapter_purchase_record_item = 2131558603;
        public static final int dialog_chess_coin_rules = 2131558667;
        public static final int dialog_common_layout = 2131558672;
        public static final int dialog_go_coin_rules = 2131558688;
        public static final int dialog_preview_goods = 2131558710;
        public static final int dialog_purchase_goods = 2131558713;
        public static final int dialog_xiangqi_coin_rules = 2131558734;
        public static final int my_shop_notice = 2131558991;
        public static final int purchase_record_notice = 2131559136;

        private layout() {
        }
    }

    public static final class string {
        public static final int default_goods_expiration_time = 2131951999;
        public static final int mall_in_week_rank_goods_desc = 2131952373;
        public static final int my_bag_btn_apply_goods = 2131952512;
        public static final int my_bag_in_use = 2131952513;
        public static final int my_shop_bag_notice_content_chess = 2131952516;
        public static final int my_shop_bag_notice_content_go = 2131952517;
        public static final int my_shop_bag_notice_content_go_scene = 2131952518;
        public static final int my_shop_bag_notice_content_xiangqi = 2131952519;
        public static final int my_shop_btn_apply_and_use_goods = 2131952520;
        public static final int my_shop_btn_time_limited_goods = 2131952521;
        public static final int my_shop_btn_use_goods = 2131952522;
        public static final int my_shop_svip_goods = 2131952524;
        public static final int normal_goods_expiration_time = 2131952555;
        public static final int purchase_dialog_validate_time_title = 2131952743;
        public static final int purchase_record_goods_name = 2131952744;
        public static final int purchase_record_goods_price = 2131952745;
        public static final int purchase_record_goods_validity = 2131952746;
        public static final int purchase_record_no_record = 2131952747;
        public static final int purchase_record_notice_content = 2131952748;
        public static final int purchase_record_time = 2131952749;
        public static final int rank_award_goods_expiration_time = 2131952791;
        public static final int my_shop = 2131952514;
        public static final int tv_back = 2131953202;
        public static final int tv_my_bag = 2131953273;
        public static final int tv_my_shop = 2131953274;
        public static final int tv_no_prop = 2131953277;
        public static final int tv_rank_award_title = 2131953288;
        public static final int tv_shop_record = 2131953307;
        public static final int tv_shop_user_coin = 2131953308;
        public static final int tv_time_limited_reward = 2131953314;
        public static final int tv_xiangqi_coin_rules = 2131953326;
        public static final int vip_goods_expiration_time = 2131953405;

        private string() {
        }
    }

    public static final class style {
        public static final int bagRoundedCornerStyle = 2132018420;

        private style() {
        }
    }

    private R() {
    }
}
