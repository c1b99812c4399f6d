package com.yinglan.alphatabs;

/**
 * Stand-in for AlphaTabs' OnTabChangedListner (spelled as the library spells it), written for
 * this project.
 */
public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}
