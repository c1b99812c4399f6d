/*
 * Stand-in for the Hyphenate (Easemob) customer-service SDK client (com.hyphenate.chat.ChatClient).
 * The real client signs visitors in to an outside chat service, which cannot be reached here. This
 * one keeps the visitor accounts in memory: register adds one (error 203 when it exists), login
 * checks its password, logout ends the session. No chat messages ever arrive, so the unread count
 * is 0. It does not talk to any server.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {

    /**
     * Error codes passed to onError.
     */
    public static final int ERROR_USER_EXISTS = 203;
    public static final int ERROR_INVALID_PASSWORD = 202;

    private static final ChatClient INSTANCE = new ChatClient();

    private final Map<String, String> accounts = new HashMap<>();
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

    public synchronized void register(String username, String password, Callback callback) {
        if (accounts.containsKey(username)) {
            callback.onError(ERROR_USER_EXISTS, "用户已存在");
            return;
        }
        accounts.put(username, password);
        callback.onSuccess();
    }

    public synchronized void login(String username, String password, Callback callback) {
        if (password == null || !password.equals(accounts.get(username))) {
            callback.onError(ERROR_INVALID_PASSWORD, "用户名或密码错误");
            return;
        }
        callback.onSuccess();
    }

    public synchronized void logout(boolean unbindToken, Callback callback) {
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
