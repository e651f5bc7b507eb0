package com.scwang.smart.refresh.layout.api;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/** Stand-in for SmartRefreshLayout's header/footer contract: a view that shows the layout's state. */
public interface RefreshComponent {
    View getView();

    void onStateChanged(RefreshState state);
}
