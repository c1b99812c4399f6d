/*
 * Registers the home, topic, search and discover endpoints on a MallServer; most of them answer
 * with JSON built from collections in the shared Store. Read routes join records across
 * collections (spike entries to products, topic discounts to coupons, comments to users) and skip
 * products that ProductRoutes.onSale rejects. The paged routes default to pageNumber 1 and
 * pageSize 10 through Store.page. Write routes change Store lists in place and reject bad input by
 * throwing MallServer.Refusal with a message. remember moves a repeated keyword to the end of the
 * history, and latestFirst sorts records newest first by createTime, then by id.
 */
package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Home tab, search, topics and the find tab: banners, spike and new products,
 * category floors, topics and their coupons, hot and history keywords, discover banner, articles
 * and their comments.
 */
class HomeRoutes {

    static void register(MallServer mall) {
        Store store = mall.store;

        mall.route("common/adList.json", true, call -> ProductRoutes.ads(store, "Home"));

        // The spike session (its products, ending today) and the new products.
        mall.route("product/homePage.json", true, call -> {
            JsonObject spike = store.object("spike");
            JsonArray spikeProducts = new JsonArray();
            for (JsonElement element : spike.getAsJsonArray("products")) {
                JsonObject product = store.find("products", element.getAsJsonObject().get("productId").getAsString());
                JsonObject item = new JsonObject();
                item.add("id", product.get("id"));
                item.add("name", product.get("name"));
                item.add("realPicture", product.get("picture"));
                item.add("activityPrice", element.getAsJsonObject().get("activityPrice"));
                item.add("vipPrice", product.get("vipPrice"));
                spikeProducts.add(item);
            }
            JsonObject activity = new JsonObject();
            activity.addProperty("endTimestamp", ProductRoutes.spikeEnd(store));
            activity.add("productList", spikeProducts);
            JsonArray hot = new JsonArray();
            for (JsonElement element : store.where("products", "new", "true")) {
                JsonObject product = element.getAsJsonObject();
                if (ProductRoutes.onSale(product)) {
                    JsonObject item = new JsonObject();
                    item.add("id", product.get("id"));
                    item.add("realHomepage", product.get("homepage"));
                    hot.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("activity", activity);
            reply.add("hotList", hot);
            return reply;
        });

        // One floor per top category with products on sale, best sellers first: two on top, up to
        // six below; floors are paged.
        mall.route("product/homePageCategory.json", true, call -> {
            JsonArray floors = new JsonArray();
            for (JsonObject category : ProductRoutes.sorted(store.where("categories", "parentId", "0"), "sort")) {
                List<JsonObject> products = new ArrayList<>();
                for (JsonElement element : store.list("products")) {
                    JsonObject product = element.getAsJsonObject();
                    JsonObject own = store.find("categories", product.get("categoryId").getAsString());
                    if (ProductRoutes.onSale(product) && (own.get("id").equals(category.get("id")) || own.get("parentId").equals(category.get("id")))) {
                        products.add(product);
                    }
                }
                if (products.isEmpty()) {
                    continue;
                }
                products.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
                JsonArray up = new JsonArray();
                JsonArray down = new JsonArray();
                for (int i = 0; i < products.size() && i < 8; i++) {
                    JsonObject item = ProductRoutes.listItem(products.get(i));
                    item.remove("saleAmount");
                    if (i < 2) {
                        up.add(item);
                    } else {
                        item.remove("eprice");
                        down.add(item);
                    }
                }
                JsonObject floor = new JsonObject();
                floor.add("id", category.get("id"));
                floor.add("name", category.get("name"));
                floor.add("uptList", up);
                floor.add("downList", down);
                floors.add(floor);
            }
            JsonObject reply = new JsonObject();
            reply.add("productList", Store.page(floors, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return reply;
        });

        mall.route("special/specialList.json", true, call -> {
            JsonArray reply = new JsonArray();
            for (JsonObject special : ProductRoutes.sorted(store.list("specials"), "sort")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", special.get("id").getAsString());
                item.add("picture", special.get("picture"));
                reply.add(item);
            }
            return reply;
        });

        // A topic with its coupons (how many are given out of how many) and its goods.
        mall.route("special/detail.json", true, call -> {
            JsonObject special = store.require("specials", call.require("id"), "专题");
            JsonObject head = new JsonObject();
            for (String field : new String[]{"title", "picture", "bgColor"}) {
                head.add(field, special.get(field));
            }
            JsonArray discounts = new JsonArray();
            for (JsonElement element : special.getAsJsonArray("discounts")) {
                JsonObject discount = element.getAsJsonObject();
                JsonObject coupon = store.find("coupons", discount.get("couponId").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("id", coupon.get("id").getAsString());
                item.add("name", coupon.get("name"));
                item.add("type", discount.get("type"));
                item.add("discountAmount", coupon.get("discountAmount"));
                item.add("limitAmount", coupon.get("limitAmount"));
                item.addProperty("amount", discount.get("amount").getAsString());
                item.addProperty("amountGet", String.valueOf(store.where("userCoupons", "couponId", coupon.get("id").getAsString()).size()));
                discounts.add(item);
            }
            JsonArray goods = new JsonArray();
            for (JsonElement id : special.getAsJsonArray("productIds")) {
                JsonObject product = store.find("products", id.getAsString());
                if (!ProductRoutes.onSale(product)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", product.get("id").getAsString());
                item.add("name", product.get("name"));
                item.add("picture", product.get("picture"));
                item.add("markerPrice", product.get("price"));
                item.add("vipPrice", product.get("vipPrice"));
                item.add("eprice", product.get("eprice"));
                item.addProperty("saleAmount", product.get("sales").getAsString());
                goods.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("special", head);
            reply.add("spicialDiscounts", discounts);
            reply.add("goods", goods);
            reply.add("appUser", ProductRoutes.appUser(call));
            return reply;
        });

        // Collects a topic coupon: free ones (type "1") as they are, the others with their card code.
        mall.route("special/get.json", false, call -> {
            String couponId = call.require("discountId");
            JsonObject discount = null;
            for (JsonElement special : store.list("specials")) {
                for (JsonElement element : special.getAsJsonObject().getAsJsonArray("discounts")) {
                    if (element.getAsJsonObject().get("couponId").getAsString().equals(couponId)) {
                        discount = element.getAsJsonObject();
                    }
                }
            }
            if (discount == null) {
                throw new MallServer.Refusal("优惠券不存在");
            }
            if (!"1".equals(discount.get("type").getAsString())) {
                if (call.param("password") == null) {
                    throw new MallServer.Refusal("请输入卡密");
                }
                if (!discount.get("password").getAsString().equals(call.param("password").trim())) {
                    throw new MallServer.Refusal("卡密错误");
                }
            }
            if (store.where("userCoupons", "couponId", couponId).size() >= discount.get("amount").getAsInt()) {
                throw new MallServer.Refusal("优惠券已领完");
            }
            if (!StartRoutes.giveCoupon(store, call.userId(), couponId)) {
                throw new MallServer.Refusal("您已领取过该优惠券");
            }
            return "领取成功";
        });

        mall.route("product/hotSearch.json", true, call -> store.list("hotSearches"));

        // The user's keywords, the latest first.
        mall.route("poroductUser/hisSearch.json", false, call -> {
            JsonArray reply = new JsonArray();
            JsonArray mine = store.where("searchHistory", "userId", call.userId());
            for (int i = mine.size() - 1; i >= 0 && reply.size() < 10; i--) {
                JsonObject item = new JsonObject();
                item.add("keyword", mine.get(i).getAsJsonObject().get("keyword"));
                reply.add(item);
            }
            return reply;
        });

        mall.route("poroductUser/clearHisSearch.json", false, call -> {
            for (JsonElement element : store.where("searchHistory", "userId", call.userId())) {
                store.list("searchHistory").remove(element);
            }
            return "已清空";
        });

        mall.route("common/discover.json", true, call -> {
            List<JsonObject> banners = ProductRoutes.sorted(store.list("discoverBanners"), "sort");
            if (banners.isEmpty()) {
                throw new MallServer.Refusal("暂无内容");
            }
            JsonObject ad = ProductRoutes.ad(banners.get(0));
            ad.remove("specialId");
            return ad;
        });

        mall.route("article/discoverCategory.json", true, call -> {
            JsonArray reply = new JsonArray();
            for (JsonObject category : ProductRoutes.sorted(store.list("articleCategories"), "sort")) {
                JsonObject item = new JsonObject();
                item.add("id", category.get("id"));
                item.add("name", category.get("name"));
                reply.add(item);
            }
            return reply;
        });

        // A category's articles, the latest first, paged.
        mall.route("article/articleList.json", true, call -> {
            JsonArray all = new JsonArray();
            for (JsonObject article : latestFirst(store.where("articles", "categoryId", call.require("categoryId")))) {
                JsonObject item = new JsonObject();
                item.add("id", article.get("id"));
                item.add("title", article.get("title"));
                item.add("realPicture", article.get("picture"));
                item.add("createTime", article.get("createTime"));
                all.add(item);
            }
            return Store.page(all, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // An article's comments, the latest first, paged; the author's current name and photo.
        mall.route("article/commentsList.json", true, call -> {
            store.require("articles", call.require("id"), "文章");
            JsonArray all = new JsonArray();
            for (JsonObject comment : latestFirst(store.where("articleComments", "articleId", call.param("id")))) {
                JsonObject author = comment.has("userId") && !comment.get("userId").isJsonNull()
                        ? store.find("users", comment.get("userId").getAsString()) : null;
                JsonObject item = new JsonObject();
                item.add("nickname", author != null ? author.get("nickName") : comment.get("nickname"));
                item.add("realPhoto", author != null ? author.get("avatar") : comment.get("avatar"));
                item.add("createTime", comment.get("createTime"));
                item.add("content", comment.get("content"));
                item.add("reply", comment.get("reply"));
                all.add(item);
            }
            return Store.page(all, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        mall.route("article/comment.json", false, call -> {
            JsonObject article = store.require("articles", call.require("id"), "文章");
            String content = call.param("content") == null ? "" : call.param("content").trim();
            if (content.isEmpty()) {
                throw new MallServer.Refusal("评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store.nextId());
            comment.add("articleId", article.get("id"));
            comment.addProperty("userId", Long.parseLong(call.userId()));
            comment.addProperty("content", content);
            comment.addProperty("createTime", LocalDateTime.now().format(ProductRoutes.TIME));
            comment.addProperty("reply", "");
            store.list("articleComments").add(comment);
            return "评论成功";
        });

        // The article page; viewAmount=1 counts a view.
        // Every article has its own id: discover articles and the about, help and privacy lists.
        mall.page("article/viewArticle.jhtml", call -> {
            JsonObject article = null;
            for (String list : new String[]{"articles", "aboutArticles", "helpArticles", "protectArticles"}) {
                article = article != null ? article : store.find(list, call.require("id"));
            }
            if (article == null) {
                return MallServer.html("文章不存在", "");
            }
            if ("1".equals(call.param("viewAmount"))) {
                article.addProperty("views", article.get("views").getAsInt() + 1);
            }
            return MallServer.html(article.get("title").getAsString(), article.get("content").getAsString());
        });
    }

    /** Records the user's keyword as the latest in the search history. */
    static void remember(Store store, String userId, String keyword) {
        for (JsonElement element : store.where("searchHistory", "userId", userId)) {
            if (element.getAsJsonObject().get("keyword").getAsString().equals(keyword)) {
                store.list("searchHistory").remove(element);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", Long.parseLong(userId));
        entry.addProperty("keyword", keyword);
        entry.addProperty("time", LocalDateTime.now().format(ProductRoutes.TIME));
        store.list("searchHistory").add(entry);
    }

    private static List<JsonObject> latestFirst(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : items) {
            list.add(element.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject item) -> item.get("createTime").getAsString())
                .thenComparingLong(item -> item.get("id").getAsLong()).reversed());
        return list;
    }
}
