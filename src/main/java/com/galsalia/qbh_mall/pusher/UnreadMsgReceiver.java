/*
 * Receives the local unread-message broadcast and forwards its count string to a single registered
 * listener.
 */
package com.galsalia.qbh_mall.pusher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsalia.qbh_mall.app.Constants;

/**
 * 未读消息数的本地广播（Constants.LOCAL_UNREAD_MSG_COUNT_RECEIVER）接收者，
 * 把广播里的数量（字符串，键 Constants.LOCAL_UNREAD_MSG_COUNT）交给监听者。
 */
public class UnreadMsgReceiver extends BroadcastReceiver {

    private OnUnreadMsgCountListener onUnreadMsgCountListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String count = intent.getStringExtra(Constants.LOCAL_UNREAD_MSG_COUNT);
        // The broadcast is dropped when no listener is set or the extra is missing. The count is
        // passed on unparsed, so the listener deals with its format.
        if (onUnreadMsgCountListener != null && count != null) {
            onUnreadMsgCountListener.onUnreadMsgCount(count);
        }
    }

    public void setOnUnreadMsgCountListener(OnUnreadMsgCountListener onUnreadMsgCountListener) {
        // Holds one listener at a time: a new call replaces the old one, and null stops
        // forwarding.
        this.onUnreadMsgCountListener = onUnreadMsgCountListener;
    }

    public interface OnUnreadMsgCountListener {
        void onUnreadMsgCount(String count);
    }
}
