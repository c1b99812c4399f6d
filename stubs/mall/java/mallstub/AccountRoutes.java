package mallstub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Account: sending codes (logs -> token -> sendMessage), code login, agreement titles,
 * personal and company registration, first and forgotten passwords, changing phone and password.
 */
class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    static void register(MallServer mall) {
        Store store = mall.store;

        // Whether sent codes are checked (a setting of the mall).
        mall.route("common/messageValid.json", true, call -> store.object("settings").get("messageValid"));

        // Logs the channel's request for a code and answers a one-time challenge for the phone,
        // wrapped in three characters on each side; sendMessage wants the challenge back encrypted.
        mall.route("common/logs.json", true, call -> {
            String phone = call.require("phone");
            String challenge = random(16);
            store.object("codeChallenges").addProperty(phone, challenge);
            JsonObject log = new JsonObject();
            log.addProperty("id", store.nextId());
            log.addProperty("phone", phone);
            store.list("channelLogs").add(log);
            return random(3) + challenge + random(3);
        });

        // Sends a code only for a token that decrypts (with the shared AES key) to the phone's challenge.
        mall.route("common/sendMessage.json", true, call -> {
            String phone = call.require("phone");
            String type = call.require("type");
            JsonObject challenges = store.object("codeChallenges");
            String expected = challenges.has(phone) ? challenges.get(phone).getAsString() : null;
            if (expected == null || !expected.equals(decrypt(mall.aesKey, call.param("token")))) {
                throw new MallServer.Refusal("请求无效，请重新获取验证码");
            }
            challenges.remove(phone);
            boolean registered = store.find("users", "phone", phone) != null;
            if ((type.equals("Regist") || type.equals("BindNewPhone")) && registered) {
                throw new MallServer.Refusal("该手机号已注册");
            }
            if ((type.equals("Login") || type.equals("ForgetPassword") || type.equals("ValidOldPhone")) && !registered) {
                throw new MallServer.Refusal("该手机号未注册");
            }
            store.sendCode(phone);
            return "验证码已发送";
        });

        mall.route("auth/loginByCode.json", true, call -> {
            JsonObject user = store.find("users", "phone", call.require("phone"));
            if (user == null) {
                throw new MallServer.Refusal("该手机号未注册");
            }
            store.checkCode(user.get("phone").getAsString(), call.require("code"));
            return StartRoutes.session(store, user);
        });

        mall.route("article/systemArticleTitle.json", true, call -> {
            JsonObject article = store.find("systemArticles", "articleType", call.require("articleType"));
            if (article == null) {
                throw new MallServer.Refusal("文章不存在");
            }
            return article.get("title").getAsString();
        });

        // Registration answers a token for setting the first password.
        mall.route("auth/regist.json", true, call -> {
            JsonObject user = newUser(store, call.require("phone"), call.require("code"));
            return accountToken(store, user, "setPassword");
        });

        mall.route("auth/eRegist.json", true, call -> {
            JsonObject enterprise = new JsonObject();
            for (String field : new String[]{"name", "abbreviation", "businessLicense", "licensePicture", "addrDetail"}) {
                enterprise.addProperty(field, call.require(field));
            }
            enterprise.addProperty("applyType", 1);
            JsonObject user = newUser(store, call.require("phone"), call.require("code"));
            user.add("enterprise", enterprise);
            return accountToken(store, user, "setPassword");
        });

        mall.route("auth/setPassword.json", true, call -> {
            JsonObject user = useToken(store, call.require("token"), "setPassword", null);
            user.addProperty("password", password(call.require("password")));
            return "设置成功";
        });

        mall.route("auth/forgetPassword.json", true, call -> {
            JsonObject user = store.find("users", "phone", call.require("phone"));
            if (user == null) {
                throw new MallServer.Refusal("该手机号未注册");
            }
            store.checkCode(user.get("phone").getAsString(), call.require("code"));
            return accountToken(store, user, "resetPassword");
        });

        mall.route("auth/resetPassword.json", true, call -> {
            JsonObject user = useToken(store, call.require("token"), "resetPassword", null);
            user.addProperty("password", password(call.require("newPassword")));
            return "重置成功";
        });

        // Checks the code sent to the account's own phone; the token for binding a new one is the message.
        mall.route("appUser/validPhone.json", false, call -> {
            String phone = call.user.get("phone").getAsString();
            if (!phone.equals(call.require("oldPhone"))) {
                throw new MallServer.Refusal("手机号与当前账号不一致");
            }
            store.checkCode(phone, call.require("code"));
            return accountToken(store, call.user, "bindPhone");
        });

        mall.route("appUser/updatePhone.json", false, call -> {
            String newPhone = call.require("newPhone");
            if (store.find("users", "phone", newPhone) != null) {
                throw new MallServer.Refusal("该手机号已注册");
            }
            store.checkCode(newPhone, call.require("code"));
            useToken(store, call.param("token"), "bindPhone", call.userId());
            call.user.addProperty("phone", newPhone);
            return "更换成功";
        });

        // Without a new password only the original one is checked.
        mall.route("appUser/updatePassword.json", false, call -> {
            if (!call.user.has("password") || !call.user.get("password").getAsString().equals(call.require("oldPwd"))) {
                throw new MallServer.Refusal("原密码错误");
            }
            if (call.param("newPwd") == null) {
                return "验证成功";
            }
            call.user.addProperty("password", password(call.param("newPwd")));
            return "修改成功";
        });
    }

    /** A new user for the phone, once its code checks out. */
    private static JsonObject newUser(Store store, String phone, String code) {
        if (store.find("users", "phone", phone) != null) {
            throw new MallServer.Refusal("该手机号已注册");
        }
        store.checkCode(phone, code);
        JsonObject user = new JsonObject();
        user.addProperty("id", store.nextId());
        user.addProperty("phone", phone);
        user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("avatar", "");
        user.addProperty("sex", "");
        user.addProperty("birthday", "");
        user.addProperty("vipType", "Common");
        user.addProperty("authStatus", "No");
        user.addProperty("balance", "0.00");
        user.addProperty("pushEnabled", true);
        user.addProperty("notificationEnabled", 1);
        store.list("users").add(user);
        return user;
    }

    /** A one-time token that lets the user take the next step of a flow. */
    private static String accountToken(Store store, JsonObject user, String purpose) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", user.get("id").getAsString());
        entry.addProperty("purpose", purpose);
        store.object("accountTokens").add(token, entry);
        return token;
    }

    /** The user of a one-time token of this purpose (and this user, if given); uses it up. */
    private static JsonObject useToken(Store store, String token, String purpose, String userId) {
        JsonObject tokens = store.object("accountTokens");
        JsonObject entry = token == null || !tokens.has(token) ? null : tokens.getAsJsonObject(token);
        if (entry == null || !entry.get("purpose").getAsString().equals(purpose)
                || (userId != null && !userId.equals(entry.get("userId").getAsString()))) {
            throw new MallServer.Refusal("操作已过期，请重新验证");
        }
        tokens.remove(token);
        return store.require("users", entry.get("userId").getAsString(), "用户");
    }

    private static String password(String password) {
        if (password.length() < 6 || password.length() > 16) {
            throw new MallServer.Refusal("密码长度为6-16位");
        }
        return password;
    }

    /** AES/ECB/PKCS5Padding of Base64 text with the shared key, or null when it does not decrypt. */
    static String decrypt(String key, String base64) {
        if (key == null || base64 == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String random(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return text.toString();
    }
}
