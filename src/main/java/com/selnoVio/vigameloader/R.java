package com.selnoVio.vigameloader;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_permission2 = 0x7f09001d;
        public static final int activity_permission = 0x7f09001c;

        private layout() {
        }
    }

    public static final class id {
        public static final int tv_path = 0x7f07016e;
        public static final int btn_close = 0x7f07004a;
        public static final int tv_permission_storage = 0x7f070170;
        public static final int btn_confirm = 0x7f07004c;
        public static final int tv_permission_phone = 0x7f07016f;
        public static final int textView = 0x7f070159;

        private id() {
        }
    }

    public static final class style {
        public static final int WbPermissionDialog = 0x7f0d0124;

        private style() {
        }
    }

    public static final class drawable {
        public static final int shap_permission2 = 0x7f060107;
        public static final int wb_permission_open = 0x7f06011a;
        public static final int wb_permission_item = 0x7f060119;
        public static final int shap_permission = 0x7f060106;
        public static final int wb_permission_goopen = 0x7f060118;
        public static final int wb_permission_close = 0x7f060117;
        public static final int wb_permission_phone = 0x7f06011b;
        public static final int wb_permission_sdcard = 0x7f06011e;
        public static final int wb_permission_radio1 = 0x7f06011c;
        public static final int wb_permission_bottom = 0x7f060116;
        public static final int wb_permission_radio2 = 0x7f06011d;

        private drawable() {
        }
    }
}
