package com.calnodor.uistatus;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int layout_status_controller_layout = 0x7f0b00b4;
    }

    public static final class ViewStubId {
        private ViewStubId() {
        }

        public static final int view_stub_bottom_float = 0x7f0803e0;
        public static final int view_stub_empty = 0x7f0803e1;
        public static final int view_stub_hint = 0x7f0803e2;
        public static final int view_stub_load_error = 0x7f0803e3;
        public static final int view_stub_loading = 0x7f0803e4;
        public static final int view_stub_network_error = 0x7f0803e5;
        public static final int view_stub_network_error_widget = 0x7f0803e6;
        public static final int view_stub_not_found = 0x7f0803e7;

        public static final int layout_bottom_float = 0x7f080192;
        public static final int layout_empty = 0x7f080193;
        public static final int layout_load_error = 0x7f080194;
        public static final int layout_loading = 0x7f080195;
        public static final int layout_network_error = 0x7f080196;
        public static final int layout_network_error_widget = 0x7f080197;
        public static final int layout_not_found = 0x7f080198;
    }
}
