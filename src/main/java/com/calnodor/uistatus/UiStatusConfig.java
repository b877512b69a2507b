/*
 * Maps numeric UI status codes to the ViewStub ids that show each state; the map is filled once
 * when the class loads.
 */
package com.calnodor.uistatus;

import android.util.SparseIntArray;

/**
 * Ui状态配置文件
 */

public class UiStatusConfig {

    public static final int UI_STATUS_SIZE = 9;

    public static volatile SparseIntArray ID_ROUTER = new SparseIntArray();

    // UI状态 -> ViewStub id
    static {
        // Codes 1 to 9 are mapped except 6, so looking up 6 with get returns SparseIntArray's
        // default of 0.
        ID_ROUTER.put(1, R.ViewStubId.view_stub_loading);
        ID_ROUTER.put(2, R.ViewStubId.view_stub_network_error);
        ID_ROUTER.put(3, R.ViewStubId.view_stub_load_error);
        ID_ROUTER.put(4, R.ViewStubId.view_stub_empty);
        ID_ROUTER.put(5, R.ViewStubId.view_stub_not_found);
        ID_ROUTER.put(7, R.ViewStubId.view_stub_network_error_widget);
        ID_ROUTER.put(8, R.ViewStubId.view_stub_hint);
        ID_ROUTER.put(9, R.ViewStubId.view_stub_bottom_float);
    }
}
