package com.youdao.square.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int common_text_color_1=0x7f0600ba;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_base_btn=0x7f0800dc;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_retry=0x7f0a017b;
        public static final int ll_load_error=0x7f0a070d;
        public static final int ll_loading=0x7f0a070f;
        public static final int lottie_loader=0x7f0a075d;
        public static final int status_pager_id=0x7f0a0a87;
        public static final int tv_empty=0x7f0a0bdb;
        public static final int tv_loading=0x7f0a0c49;

        private id() {
        }
    }

    public static final class layout {
        public static final int state_empty=0x7f0d02ee;
        public static final int state_error=0x7f0d02ef;
        public static final int state_loading=0x7f0d02f0;

        private layout() {
        }
    }

    public static final class string {
        public static final int btn_retry=0x7f1300d1;
        public static final int server_error=0x7f1304e3;
        public static final int webview_loading_text=0x7f13071e;

        private string() {
        }
    }

    public static final class style {
        public static final int ShareStyle=0x7f1401f9;

        private style() {
        }
    }
}
