/*
 * Answers the app's launch, ad, coupon, share and password-login requests from the Store's seeded
 * lists, and answers the agreement and ad web pages with HTML built by MallServer.html; handlers
 * read call parameters and either reply or throw MallServer.Refusal with a message for the app.
 */
package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Launch, main screen and password login: boot page, ads, version, popup ad, messages, login. */
class StartRoutes {

    static void register(MallServer mall) {
        Store store = mall.store;

        mall.route("common/bootPage.json", true, call -> store.object("bootPage"));

        mall.route("common/adPages.json", true, call -> store.object("adPage"));

        // The newest package for the device, or a refusal when the app already has it.
        mall.route("common/version.json", true, call -> {
            String current = call.require("version");
            JsonObject newest = null;
            for (JsonElement element : store.list("versions")) {
                JsonObject version = element.getAsJsonObject();
                if (version.get("device").getAsString().equalsIgnoreCase(call.param("device") == null ? "android" : call.param("device"))
                        && (newest == null || compare(version.get("version").getAsString(), newest.get("version").getAsString()) > 0)) {
                    newest = version;
                }
            }
            if (newest == null || compare(newest.get("version").getAsString(), current) <= 0) {
                throw new MallServer.Refusal("已是最新版本");
            }
            JsonObject reply = newest.deepCopy();
            String name = "qbh-" + newest.get("version").getAsString() + ".apk";
            // The served update file is only a few bytes of text naming the package, not an
            // installable APK as a real update server would deliver; the address that putFile
            // returns becomes the reply's url.
            reply.addProperty("url", mall.putFile(name, ("package " + name).getBytes(StandardCharsets.UTF_8)));
            return reply;
        });

        mall.route("popupad/detail.json", false, call -> {
            JsonArray ads = store.list("popupAds");
            return ads.size() == 0 ? null : ads.get(0);
        });

        // Gives the user each coupon of the popup ad that the user does not hold yet.
        mall.route("discounts/batchGetDis.json", false, call -> {
            int given = 0;
            for (String id : call.list("discountIds")) {
                store.require("coupons", id, "优惠券");
                if (giveCoupon(store, call.userId(), id)) {
                    given++;
                }
            }
            if (given == 0) {
                throw new MallServer.Refusal("您已领取过这些优惠券");
            }
            return "领取成功";
        });

        mall.route("poroductUser/shareDisc.json", false, call -> {
            JsonObject share = store.find("shares", "shareStr", call.require("shareStr"));
            if (share == null) {
                throw new MallServer.Refusal("口令无效");
            }
            JsonObject product = store.require("products", share.get("productId").getAsString(), "商品");
            JsonObject sharer = store.find("users", share.get("userId").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("productId", product.get("id").getAsString());
            reply.addProperty("productName", product.get("name").getAsString());
            reply.addProperty("productPicture", product.get("picture").getAsString());
            reply.addProperty("shareNickname", sharer == null ? "" : sharer.get("nickName").getAsString());
            return reply;
        });

        // Unread messages of the user, by type.
        mall.route("appUser/couontMsg.json", false, call -> {
            JsonObject counts = new JsonObject();
            for (String type : new String[]{"Specifal", "System", "Logistics"}) {
                counts.addProperty(type, 0);
            }
            for (JsonElement element : store.where("messages", "userId", call.userId())) {
                JsonObject message = element.getAsJsonObject();
                String type = message.get("type").getAsString();
                if (!message.get("read").getAsBoolean()) {
                    counts.addProperty(type, counts.get(type).getAsInt() + 1);
                }
            }
            return counts;
        });

        mall.route("auth/loginByPassword.json", true, call -> {
            JsonObject user = store.find("users", "phone", call.require("phone"));
            if (user == null) {
                throw new MallServer.Refusal("该手机号未注册");
            }
            if (!user.has("password") || !user.get("password").getAsString().equals(call.require("password"))) {
                throw new MallServer.Refusal("密码错误");
            }
            return session(store, user);
        });

        // The pages that agreements and ads open in the web view.
        mall.page("article/viewSysArticle.jhtml", call -> {
            JsonObject article = store.find("systemArticles", "articleType", call.require("articleType"));
            return article == null ? MallServer.html("文章不存在", "")
                    : MallServer.html(article.get("title").getAsString(), article.get("content").getAsString());
        });
        mall.page("common/ad_detail.jhtml", call -> {
            JsonObject ad = store.find("adDetails", call.require("id"));
            return ad == null ? MallServer.html("活动不存在", "")
                    : MallServer.html(ad.get("title").getAsString(), ad.get("content").getAsString());
        });

        mall.page("common/viewAdPage.jhtml", call -> {
            JsonObject ad = store.object("adPage");
            return !call.require("id").equals(ad.get("id").getAsString()) ? MallServer.html("活动不存在", "")
                    : MallServer.html(ad.get("title").getAsString(), ad.get("content").getAsString());
        });

        // Open: company registration uploads its licence before any login.
        mall.route("common/qiniu/getToken.json", true, call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("token", store.newUploadToken());
            reply.addProperty("domain", "");
            return reply;
        });
    }

    /** Opens a session: the user as UserResult reads it, with its token. */
    static JsonObject session(Store store, JsonObject user) {
        JsonObject reply = new JsonObject();
        for (String field : new String[]{"id", "phone", "nickName", "vipType"}) {
            reply.add(field, user.get(field));
        }
        reply.addProperty("authentication", store.login(user));
        return reply;
    }

    /** Adds the coupon to the user's coupons, unused; false when the user holds it already. */
    static boolean giveCoupon(Store store, String userId, String couponId) {
        for (JsonElement element : store.where("userCoupons", "userId", userId)) {
            if (element.getAsJsonObject().get("couponId").getAsString().equals(couponId)) {
                return false;
            }
        }
        JsonObject userCoupon = new JsonObject();
        userCoupon.addProperty("id", store.nextId());
        userCoupon.addProperty("userId", Long.parseLong(userId));
        userCoupon.addProperty("couponId", Long.parseLong(couponId));
        userCoupon.addProperty("status", 0);
        store.list("userCoupons").add(userCoupon);
        return true;
    }

    /** Compares dotted versions number by number. */
    static int compare(String a, String b) {
        List<String> left = List.of(a.split("\\."));
        List<String> right = List.of(b.split("\\."));
        for (int i = 0; i < Math.max(left.size(), right.size()); i++) {
            int x = i < left.size() ? Integer.parseInt(left.get(i)) : 0;
            int y = i < right.size() ? Integer.parseInt(right.get(i)) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
