package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface, written for this project.
 * The listeners receive the layout through this type; the project calls nothing on it.
 */
public interface RefreshLayout {
}
