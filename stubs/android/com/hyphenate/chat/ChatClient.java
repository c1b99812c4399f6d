/*
 * Stand-in for the Hyphenate (Easemob) customer-service SDK client (com.hyphenate.chat.ChatClient).
 * The real client signs visitors in to an outside chat service. That service cannot be reached
 * here, so register and login always report failure (never a faked success), nobody is ever
 * logged in, and there are never unread messages. It does not talk to any server.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    /**
     * Error code passed to onError when the service cannot be reached.
     */
    public static final int ERROR_SERVER_NOT_REACHABLE = 2;
    private static final String ERROR_MESSAGE = "客服服务不可用";

    private static final ChatClient INSTANCE = new ChatClient();

    private Options options;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the options; nothing is connected.
     */
    public void init(Context context, Options options) {
        this.options = options;
    }

    public void register(String username, String password, Callback callback) {
        callback.onError(ERROR_SERVER_NOT_REACHABLE, ERROR_MESSAGE);
    }

    public void login(String username, String password, Callback callback) {
        callback.onError(ERROR_SERVER_NOT_REACHABLE, ERROR_MESSAGE);
    }

    /**
     * Nobody is logged in, so there is nothing to undo: reports success.
     */
    public void logout(boolean unbindToken, Callback callback) {
        callback.onSuccess();
    }

    /**
     * Always 0: no message can arrive without the service.
     */
    public int getUnreadMessageCount() {
        return 0;
    }

    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }
}
