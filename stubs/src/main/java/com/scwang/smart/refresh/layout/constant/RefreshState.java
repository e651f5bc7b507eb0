package com.scwang.smart.refresh.layout.constant;

/** Stand-in for SmartRefreshLayout's RefreshState (not used from the served, support-library build). */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading, NoMoreData
}
