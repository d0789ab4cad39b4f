package com.evroza.app;

public final class R {
    private R() {}

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0d0000;
    }

    public static final class drawable {
        private drawable() {}
        public static int evroza_mark = 0x7f080057;
        public static int ic_e_bank = 0x7f08005e;
        public static int ic_e_done = 0x7f08005f;
        public static int ic_e_gov = 0x7f080060;
        public static int ic_e_home = 0x7f080061;
        public static int ic_e_meet = 0x7f080062;
        public static int ic_e_pharm = 0x7f080063;
        public static int ic_e_school = 0x7f080064;
        public static int ic_e_shop = 0x7f080065;
    }

    public static final class xml {
        private xml() {}
        public static int automotive_app_desc = 0x7f110000;
    }
}
