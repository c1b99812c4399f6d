/*
 * Lets a list row slide left to reveal whatever part of the row's layout extends past its right
 * edge, then snaps that row open or shut when the finger lifts. ACTION_DOWN records the touched
 * row, its overhang width and the start coordinates. Later MOVE events in onInterceptTouchEvent
 * read that state to decide whether to take over the gesture. Once isDragging is set, onTouchEvent
 * scrolls the row instead of the list. openRow keeps at most one row open, and it is reset by a
 * press on another row, by closeMenu, or when the open row is reattached.
 */
package com.galsalia.qbh_mall.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 可左滑显示菜单的 RecyclerView。
 * 行布局里超出行宽、排在右侧之外的部分就是菜单（如根布局为水平 LinearLayout，第一个子 View
 * 宽度 match_parent，最后一个子 View 为固定宽度的删除按钮）；左滑时整行向左滚动露出菜单。
 * 菜单直接显示在行内的布局不会滑动。同一时间只打开一行，按下其它行时关闭已打开的行。
 */
public class SkidRecyclerView extends RecyclerView {

    /**
     * Distance in pixels the finger must travel before a horizontal move counts as a row drag.
     */
    private final int touchSlop;

    /**
     * 当前手指下的行及其菜单宽度
     */
    private View touchRow;
    /**
     * Computed once per ACTION_DOWN; 0 means the touched row cannot be dragged in this gesture.
     */
    private int menuWidth;
    /**
     * 已打开菜单的行
     */
    private View openRow;

    private float downX;
    private float downY;
    /**
     * X of the last handled event; each MOVE adds only the step since this point to the row's
     * scroll.
     */
    private float lastX;
    /**
     * Set only when onInterceptTouchEvent claims the gesture; cleared on the next down and on up
     * or cancel.
     */
    private boolean isDragging;

    public SkidRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SkidRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkidRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                isDragging = false;
                // A press on empty space gives null here; getMenuWidth then returns 0, so no drag
                // can start.
                touchRow = findChildViewUnder(e.getX(), e.getY());
                menuWidth = getMenuWidth(touchRow);
                // Pressing the row that is already open leaves it open, so it can be dragged back
                // closed.
                if (openRow != null && openRow != touchRow) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // 水平滑动超过阈值且比垂直方向大时，由本类拖动该行
                if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isDragging = true;
                    // Restarting from the current point keeps the slop distance out of the first
                    // scroll step.
                    lastX = e.getX();
                    // Stops enclosing views such as a horizontal pager from taking the gesture
                    // back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning true makes the framework cancel the child's touch and route the
                    // rest of the gesture to onTouchEvent.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isDragging) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left makes lastX - x positive, so the scroll grows and more menu
                // shows.
                int scrollX = touchRow.getScrollX() + (int) (lastX - e.getX());
                // The clamp keeps the scroll within 0..menuWidth; with menuWidth 160, at 150 and a
                // 30 px left move, 180 becomes 160.
                touchRow.scrollTo(Math.max(0, Math.min(scrollX, menuWidth)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                // 超过菜单一半宽度则打开，否则收回
                if (touchRow.getScrollX() > menuWidth / 2) {
                    touchRow.scrollTo(menuWidth, 0);
                    // Any other open row was already closed on ACTION_DOWN, so only one stays
                    // open.
                    openRow = touchRow;
                } else {
                    touchRow.scrollTo(0, 0);
                    if (openRow == touchRow) {
                        openRow = null;
                    }
                }
                break;
        }
        // Consumes every event of the drag, so the list itself does not scroll vertically
        // meanwhile.
        return true;
    }

    /**
     * 关闭已打开的菜单
     */
    public void closeMenu() {
        // scrollTo jumps without animation; safe to call when nothing is open.
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // 复用的行可能还处在滑开状态
        if (child.getScrollX() != 0) {
            child.scrollTo(0, 0);
        }
        // The open row was just reset, so forgetting it keeps openRow matching what is on screen.
        if (child == openRow) {
            openRow = null;
        }
    }

    /**
     * 菜单宽度 = 行内子 View 超出行宽的部分；没有超出（菜单直接显示在行内）时为 0，不能滑动
     */
    private int getMenuWidth(View row) {
        // Also covers null, since instanceof is false for null.
        if (!(row instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        int right = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // GONE children are skipped, so a hidden menu gives no overhang.
            if (child.getVisibility() != GONE) {
                right = Math.max(right, child.getRight());
            }
        }
        // child.getRight() is measured from the row's left edge; with row width 1080, right
        // padding 0 and the farthest child ending at 1240, the menu is 160.
        return Math.max(0, right + group.getPaddingRight() - group.getWidth());
    }
}
