package com.scwang.smart.refresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshFooter: the view below the content. */
public interface RefreshFooter extends RefreshComponent {
}
