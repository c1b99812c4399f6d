package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Category tab and product page: categories, product lists, details, spec prices,
 * params, comments, security services, coupons, add to cart, collections and shares.
 */
class ProductRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(MallServer mall) {
        Store store = mall.store;

        mall.route("product/producCategory.json", true, call -> {
            JsonArray reply = new JsonArray();
            for (JsonObject category : sorted(store.where("categories", "parentId", "0"), "sort")) {
                JsonObject item = new JsonObject();
                item.add("id", category.get("id"));
                item.add("name", category.get("name"));
                reply.add(item);
            }
            return reply;
        });

        // The sub-categories of a top category, each with its ad and its products on sale.
        mall.route("product/categoryProductList.json", true, call -> {
            store.require("categories", call.require("parentId"), "分类");
            JsonArray reply = new JsonArray();
            for (JsonObject category : sorted(store.where("categories", "parentId", call.param("parentId")), "sort")) {
                JsonObject item = new JsonObject();
                item.add("name", category.get("name"));
                JsonObject ad = category.has("adId") ? store.find("ads", category.get("adId").getAsString()) : null;
                item.add("ad", ad == null ? JsonNull.INSTANCE : ad(ad));
                JsonArray products = new JsonArray();
                for (JsonElement element : store.where("products", "categoryId", category.get("id").getAsString())) {
                    JsonObject product = element.getAsJsonObject();
                    if (onSale(product)) {
                        JsonObject row = new JsonObject();
                        row.add("id", product.get("id"));
                        row.add("name", product.get("name"));
                        row.add("realPicture", product.get("picture"));
                        products.add(row);
                    }
                }
                item.add("productList", products);
                reply.add(item);
            }
            return reply;
        });

        // Products on sale matching the keyword, category (or its sub-categories) and coupon, sorted
        // and paged. A logged-in user's keyword goes into the search history.
        mall.route("product/productList.json", true, call -> {
            String keyword = call.param("titlelike");
            String categoryId = call.param("categoryId");
            JsonObject coupon = call.param("discountId") == null ? null : store.require("coupons", call.param("discountId"), "优惠券");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list("products")) {
                JsonObject product = element.getAsJsonObject();
                if (!onSale(product)
                        || keyword != null && !product.get("name").getAsString().toLowerCase().contains(keyword.trim().toLowerCase())
                        || categoryId != null && !inCategory(store, product, categoryId)
                        || coupon != null && !forCoupon(coupon, product)) {
                    continue;
                }
                found.add(product);
            }
            found.sort(order(store, call.param("sort"), call.param("dir")));
            if (keyword != null && call.user != null) {
                HomeRoutes.remember(store, call.userId(), keyword.trim());
            }
            JsonArray all = new JsonArray();
            for (JsonObject product : found) {
                all.add(listItem(product));
            }
            JsonObject reply = new JsonObject();
            reply.add("appUser", appUser(call));
            reply.add("productList", Store.page(all, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return reply;
        });

        mall.route("product/detail.json", true, call -> {
            JsonObject product = store.find("products", call.require("id"));
            if (product == null) {
                throw new MallServer.Refusal("2001", "商品不存在或已失效");
            }
            return details(mall, call, product);
        });

        // The price line of the chosen specs: one value of every spec group.
        mall.route("product/queryPrice.json", true, call -> {
            JsonObject product = store.require("products", call.require("productId"), "商品");
            List<String> ids = call.list("specificationIds");
            if (ids.size() < product.getAsJsonArray("specs").size()) {
                throw new MallServer.Refusal("请选择完整规格");
            }
            JsonObject price = priceOf(product, ids);
            if (price == null) {
                throw new MallServer.Refusal("规格不存在");
            }
            JsonObject spike = spike(store, product);
            JsonObject reply = new JsonObject();
            reply.add("id", price.get("id"));
            reply.add("specification", price.get("specification"));
            reply.addProperty("isActivity", spike == null ? 0 : 1);
            reply.addProperty("amount", price.get("stock").getAsInt());
            reply.addProperty("activityAmount", spike == null ? 0 : Math.min(spike.get("stock").getAsInt(), price.get("stock").getAsInt()));
            reply.add("vipPrice", field(product, price, "vipPrice"));
            reply.add("marketPrice", field(product, price, "price"));
            reply.add("eprice", field(product, price, "eprice"));
            reply.add("activityPrice", spike == null ? JsonNull.INSTANCE : spike.get("activityPrice"));
            reply.add("adList", price.has("pictures") ? price.get("pictures") : new JsonArray());
            return reply;
        });

        mall.route("product/productParameters.json", true, call -> {
            JsonObject params = store.require("products", call.require("id"), "商品").getAsJsonObject("params");
            JsonObject reply = new JsonObject();
            reply.add("majoyParameters", params.get("majoy"));
            reply.add("otherParameters", params.get("other"));
            reply.add("afterSale", params.has("afterSale") ? params.get("afterSale") : JsonNull.INSTANCE);
            reply.add("packingList", params.has("packing") ? params.get("packing") : JsonNull.INSTANCE);
            return reply;
        });

        // Comments of the product, newest first; hasPics=1 keeps those with pictures.
        mall.route("product/comments.json", true, call -> {
            store.require("products", call.require("id"), "商品");
            boolean withPictures = call.intParam("hasPics", -1) == 1;
            JsonArray all = new JsonArray();
            for (JsonObject comment : comments(store, call.param("id"))) {
                if (!withPictures || comment.getAsJsonArray("pics").size() > 0) {
                    all.add(comment(store, comment, true));
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total", all.size());
            reply.add("list", Store.page(all, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return reply;
        });

        mall.route("product/scrutiryDetail.json", true, call -> {
            JsonObject security = store.require("securities", call.require("id"), "保障服务");
            JsonObject reply = new JsonObject();
            reply.add("name", security.get("name"));
            reply.add("picList", pictures(security.getAsJsonArray("pictures")));
            JsonArray specs = new JsonArray();
            for (JsonElement element : security.getAsJsonArray("specs")) {
                JsonObject spec = new JsonObject();
                spec.add("value", element.getAsJsonObject().get("value"));
                spec.add("securityPrice", element.getAsJsonObject().get("price"));
                specs.add(spec);
            }
            reply.add("spList", specs);
            return reply;
        });

        // The product page's ad (CommonApi.getGoodsAd).
        mall.route("ad_page/getAd.json", true, call -> ads(store, "Goods"));

        // The description page of a product or of a security service.
        mall.page("product/h5Detail.jhtml", call -> {
            JsonObject item = store.find("products", call.require("id"));
            if (item == null) {
                item = store.find("securities", call.param("id"));
            }
            return item == null ? MallServer.html("商品不存在", "")
                    : MallServer.html(item.get("name").getAsString(), item.get("detail").getAsString());
        });

        mall.route("discounts/getDis.json", false, call -> {
            String couponId = call.require("discountId");
            store.require("coupons", couponId, "优惠券");
            if (!StartRoutes.giveCoupon(store, call.userId(), couponId)) {
                throw new MallServer.Refusal("您已领取过该优惠券");
            }
            return "领取成功";
        });

        // A cart line of the chosen price, services and gifts; the same line again adds its amount.
        mall.route("shoppingCar/addProduct.json", false, call -> {
            JsonObject product = store.require("products", call.require("productId"), "商品");
            if (!onSale(product)) {
                throw new MallServer.Refusal("商品已下架");
            }
            JsonObject price = byId(product.getAsJsonArray("prices"), call.require("priceId"));
            if (price == null) {
                throw new MallServer.Refusal("规格不存在");
            }
            int amount = call.intParam("amount", 0);
            if (amount < 1) {
                throw new MallServer.Refusal("购买数量不能小于1");
            }
            JsonArray securityIds = specIds(store, call.list("securitySpecificationIds"), "securities", product.getAsJsonArray("securityIds"), "保障服务");
            JsonArray giftIds = specIds(store, call.list("giftSpecificationIds"), "gifts", product.getAsJsonArray("giftIds"), "赠品");
            JsonObject line = null;
            for (JsonElement element : store.where("carts", "userId", call.userId())) {
                JsonObject cart = element.getAsJsonObject();
                if (cart.get("priceId").getAsString().equals(price.get("id").getAsString())
                        && cart.get("securitySpecificationIds").equals(securityIds) && cart.get("giftSpecificationIds").equals(giftIds)) {
                    line = cart;
                }
            }
            int total = amount + (line == null ? 0 : line.get("amount").getAsInt());
            if (total > price.get("stock").getAsInt()) {
                throw new MallServer.Refusal("库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", store.nextId());
                line.addProperty("userId", Long.parseLong(call.userId()));
                line.add("productId", product.get("id"));
                line.add("priceId", price.get("id"));
                line.add("securitySpecificationIds", securityIds);
                line.add("giftSpecificationIds", giftIds);
                line.addProperty("checked", true);
                store.list("carts").add(line);
            }
            line.addProperty("amount", total);
            if (call.param("shareStr") != null) {
                line.addProperty("shareStr", call.param("shareStr"));
            }
            return "已加入购物车";
        });

        // Collects the products (product ids); those already collected are left as they are.
        mall.route("poroductUser/collectProduct.json", false, call -> {
            int added = 0;
            for (String productId : call.list("ids")) {
                JsonObject product = store.require("products", productId, "商品");
                if (collection(store, call.userId(), productId) == null) {
                    JsonObject collection = new JsonObject();
                    collection.addProperty("id", store.nextId());
                    collection.addProperty("userId", Long.parseLong(call.userId()));
                    collection.add("productId", product.get("id"));
                    collection.addProperty("createTime", LocalDateTime.now().format(TIME));
                    store.list("collections").add(collection);
                    added++;
                }
            }
            if (added == 0) {
                throw new MallServer.Refusal("商品已在收藏夹中");
            }
            return "收藏成功";
        });

        // Uncollects one product (product id), from the product page.
        mall.route("poroductUser/unCollect.json", false, call -> {
            JsonObject collection = collection(store, call.userId(), call.require("id"));
            if (collection == null) {
                throw new MallServer.Refusal("该商品未收藏");
            }
            store.list("collections").remove(collection);
            return "已取消收藏";
        });

        // Removes collections (collection ids), from the collection list.
        mall.route("poroductUser/removeCollect.json", false, call -> {
            int removed = 0;
            for (String id : call.list("ids")) {
                JsonObject collection = store.find("collections", id);
                if (collection != null && collection.get("userId").getAsString().equals(call.userId())) {
                    store.list("collections").remove(collection);
                    removed++;
                }
            }
            if (removed == 0) {
                throw new MallServer.Refusal("收藏不存在");
            }
            return "已取消收藏";
        });

        mall.route("poroductUser/collectList.json", false, call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : store.where("collections", "userId", call.userId())) {
                mine.add(element.getAsJsonObject());
            }
            mine.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString())
                    .thenComparing(c -> c.get("id").getAsLong()).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject collection : mine) {
                JsonObject product = store.find("products", collection.get("productId").getAsString());
                JsonObject item = new JsonObject();
                item.add("id", collection.get("id"));
                item.add("productId", product.get("id"));
                item.add("name", product.get("name"));
                item.add("price", product.get("vipPrice"));
                item.add("realPicture", product.get("picture"));
                all.add(item);
            }
            return Store.page(all, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // A share link carrying the user's share code for the product.
        mall.route("poroductUser/share.json", false, call -> {
            JsonObject product = store.require("products", call.require("id"), "商品");
            String shareStr = shareStr(store, call.userId(), product);
            JsonObject reply = new JsonObject();
            reply.addProperty("url", mall.baseUrl() + "product/h5Detail.jhtml?id=" + product.get("id").getAsString() + "&shareStr=" + shareStr);
            reply.add("name", product.get("name"));
            reply.add("title", product.get("title"));
            reply.add("picture", product.get("picture"));
            return reply;
        });

        // The share command text (￥code￥) that the main screen reads back from the clipboard.
        mall.route("poroductUser/shareProfit.json", false, call -> {
            JsonObject product = store.require("products", call.require("id"), "商品");
            if (product.get("canProfit").getAsInt() != 1) {
                throw new MallServer.Refusal("该商品暂不支持分享赚佣金");
            }
            return "【" + product.get("name").getAsString() + "】￥" + shareStr(store, call.userId(), product)
                    + "￥ 复制这条消息，打开商城App即可查看";
        });
    }

    static boolean onSale(JsonObject product) {
        return "PutOn".equals(product.get("status").getAsString());
    }

    /** Null for a guest, else the user's membership as the entities read it. */
    static JsonElement appUser(Call call) {
        if (call.user == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject user = new JsonObject();
        user.add("vipType", call.user.get("vipType"));
        return user;
    }

    /** A product as the search, category and list rows read it. */
    static JsonObject listItem(JsonObject product) {
        JsonObject item = new JsonObject();
        item.add("id", product.get("id"));
        item.add("name", product.get("name"));
        item.add("realPicture", product.get("picture"));
        item.add("markerPrice", product.get("price"));
        item.add("vipPrice", product.get("vipPrice"));
        item.add("eprice", product.get("eprice"));
        item.add("saleAmount", product.get("sales"));
        return item;
    }

    /** An ad as HomeBannerResult reads it. */
    static JsonObject ad(JsonObject ad) {
        JsonObject item = new JsonObject();
        item.add("id", ad.get("id"));
        item.add("type", ad.get("type"));
        item.add("title", ad.get("title"));
        item.add("realPicture", ad.get("picture"));
        item.addProperty("linkUrl", ad.has("linkUrl") ? ad.get("linkUrl").getAsString() : "");
        item.addProperty("productId", ad.has("productId") ? ad.get("productId").getAsLong() : 0);
        item.addProperty("specialId", ad.has("specialId") ? ad.get("specialId").getAsLong() : 0);
        return item;
    }

    static JsonArray ads(Store store, String position) {
        JsonArray reply = new JsonArray();
        for (JsonObject ad : sorted(store.where("ads", "position", position), "sort")) {
            reply.add(ad(ad));
        }
        return reply;
    }

    static List<JsonObject> sorted(JsonArray items, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : items) {
            list.add(element.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt(item -> item.get(field).getAsInt()));
        return list;
    }

    /** The product's spike entry while it is on the spike list, or null. */
    static JsonObject spike(Store store, JsonObject product) {
        for (JsonElement element : store.object("spike").getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("productId").getAsString().equals(product.get("id").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The spike session ends every day at the same time: today's end, in milliseconds. */
    static long spikeEnd(Store store) {
        LocalTime end = LocalTime.parse(store.object("spike").get("endsDaily").getAsString());
        return LocalDateTime.of(LocalDate.now(), end).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static boolean inCategory(Store store, JsonObject product, String categoryId) {
        JsonObject category = store.find("categories", product.get("categoryId").getAsString());
        return category.get("id").getAsString().equals(categoryId) || category.get("parentId").getAsString().equals(categoryId);
    }

    /** A coupon for named products applies to those; one without products applies to all. */
    private static boolean forCoupon(JsonObject coupon, JsonObject product) {
        JsonArray ids = coupon.getAsJsonArray("productIds");
        return ids.size() == 0 || ids.contains(product.get("id"));
    }

    /** Time (default), SaleAmount, Price (the member price) or Comments; DESC unless ASC. */
    private static Comparator<JsonObject> order(Store store, String sort, String dir) {
        Comparator<JsonObject> order;
        if ("SaleAmount".equals(sort)) {
            order = Comparator.comparingInt(p -> p.get("sales").getAsInt());
        } else if ("Price".equals(sort)) {
            order = Comparator.comparing(p -> new BigDecimal(p.get("vipPrice").getAsString()));
        } else if ("Comments".equals(sort)) {
            order = Comparator.comparingInt(p -> comments(store, p.get("id").getAsString()).size());
        } else {
            order = Comparator.comparing(p -> p.get("createTime").getAsString());
        }
        order = order.thenComparingLong(p -> p.get("id").getAsLong());
        return "ASC".equalsIgnoreCase(dir) ? order : order.reversed();
    }

    /** The price line whose specs are exactly the given value ids. */
    private static JsonObject priceOf(JsonObject product, List<String> ids) {
        Set<String> wanted = new HashSet<>(ids);
        for (JsonElement element : product.getAsJsonArray("prices")) {
            JsonObject price = element.getAsJsonObject();
            Set<String> specs = new HashSet<>();
            for (JsonElement id : price.getAsJsonArray("specIds")) {
                specs.add(id.getAsString());
            }
            if (specs.equals(wanted)) {
                return price;
            }
        }
        return null;
    }

    static JsonObject byId(JsonArray items, String id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A price line's own value of the field, else the product's. */
    private static JsonElement field(JsonObject product, JsonObject price, String name) {
        return price.has(name) ? price.get(name) : product.get(name);
    }

    private static JsonArray pictures(JsonArray urls) {
        JsonArray pictures = new JsonArray();
        for (JsonElement url : urls) {
            JsonObject picture = new JsonObject();
            picture.add("realPicture", url);
            picture.addProperty("videoPath", "");
            picture.addProperty("realVideoPath", "");
            pictures.add(picture);
        }
        return pictures;
    }

    /**
     * The product's comments, newest first: those users wrote on their orders (productComments) and
     * the seeded reviews of other shoppers (productReviews).
     */
    static List<JsonObject> comments(Store store, String productId) {
        List<JsonObject> list = new ArrayList<>();
        for (String name : new String[]{"productComments", "productReviews"}) {
            for (JsonElement element : store.where(name, "productId", productId)) {
                list.add(element.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed());
        return list;
    }

    /** A comment as the lists read it; the author's current name and photo when it is a user. */
    private static JsonObject comment(Store store, JsonObject comment, boolean full) {
        JsonObject author = comment.has("userId") && !comment.get("userId").isJsonNull()
                ? store.find("users", comment.get("userId").getAsString()) : null;
        JsonObject item = new JsonObject();
        item.add("nickname", author != null ? author.get("nickName") : comment.get("nickname"));
        item.add("realPhoto", author != null ? author.get("avatar") : comment.get("avatar"));
        item.add("star", comment.get("star"));
        item.add("content", comment.get("content"));
        JsonArray pictures = new JsonArray();
        for (JsonElement url : comment.getAsJsonArray("pics")) {
            JsonObject picture = new JsonObject();
            picture.add("realPicture", url);
            pictures.add(picture);
        }
        item.add("picList", pictures);
        if (full) {
            item.add("createTime", comment.get("createTime"));
            item.addProperty("specification", comment.has("orderProductId") ? orderedSpec(store, comment.get("orderProductId").getAsString())
                    : comment.get("specification").getAsString());
        }
        return item;
    }

    /** The spec of the ordered line a comment was written on. */
    private static String orderedSpec(Store store, String orderProductId) {
        for (JsonElement order : store.list("orders")) {
            for (JsonElement line : order.getAsJsonObject().getAsJsonArray("orderProductList")) {
                if (line.getAsJsonObject().get("id").getAsString().equals(orderProductId)) {
                    return line.getAsJsonObject().get("specification").getAsString();
                }
            }
        }
        return "";
    }

    private static JsonObject details(MallServer mall, Call call, JsonObject product) {
        Store store = mall.store;
        JsonObject detail = new JsonObject();
        JsonObject first = product.getAsJsonArray("prices").get(0).getAsJsonObject();
        JsonObject spike = spike(store, product);
        for (String name : new String[]{"name", "title", "vipPrice", "eprice"}) {
            detail.add(name, product.get(name));
        }
        detail.add("concatSpecification", first.get("specification"));
        detail.add("markerPrice", product.get("price"));
        detail.add("activityPrice", spike == null ? JsonNull.INSTANCE : spike.get("activityPrice"));
        String putStatus = spike != null ? "Activity" : product.has("promotions") ? "Promotions"
                : product.has("new") ? "New" : "Common";
        detail.addProperty("putStatus", putStatus);
        detail.addProperty("promotions", product.has("promotions") ? product.get("promotions").getAsString() : "");
        detail.addProperty("endTimestamp", spike == null ? 0 : spikeEnd(store));
        detail.add("canProfit", product.get("canProfit"));
        detail.add("headPostage", product.get("postage"));
        detail.add("saleAmount", product.get("sales"));
        detail.addProperty("isCollect", call.user != null && collection(store, call.userId(), product.get("id").getAsString()) != null ? 1 : 0);
        detail.add("status", product.get("status"));
        detail.addProperty("buyReturn", product.has("buyReturn") ? product.get("buyReturn").getAsString() : "0");
        detail.addProperty("returnType", product.has("returnType") ? product.get("returnType").getAsString() : "");
        detail.add("returnAmount", product.has("returnAmount") ? product.get("returnAmount") : JsonNull.INSTANCE);
        detail.add("returnRate", product.has("returnRate") ? product.get("returnRate") : JsonNull.INSTANCE);
        JsonArray pictures = pictures(product.getAsJsonArray("pictures"));
        if (product.has("video")) {
            // The first picture is the video's cover; the video file is served beside the pictures.
            String video = product.get("video").getAsString();
            JsonObject cover = pictures.get(0).getAsJsonObject();
            cover.addProperty("videoPath", video);
            cover.addProperty("realVideoPath", mall.putFile(video, ("video " + video).getBytes(StandardCharsets.UTF_8)));
        }
        detail.add("picList", pictures);

        JsonArray specs = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("specs")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject spec = new JsonObject();
            spec.add("name", group.get("name"));
            JsonArray values = new JsonArray();
            for (JsonElement value : group.getAsJsonArray("values")) {
                JsonObject item = value.getAsJsonObject().deepCopy();
                item.addProperty("haspic", 0);
                values.add(item);
            }
            spec.add("productSpecification", values);
            specs.add(spec);
        }
        detail.add("specificationList", specs);

        JsonArray discounts = new JsonArray();
        for (JsonElement id : product.getAsJsonArray("couponIds")) {
            JsonObject coupon = store.find("coupons", id.getAsString());
            JsonObject item = new JsonObject();
            for (String name : new String[]{"id", "name", "type", "limitAmount", "discountAmount", "startTime", "endTime"}) {
                item.add(name, coupon.get(name));
            }
            discounts.add(item);
        }
        detail.add("discounts", discounts);

        JsonArray gifts = new JsonArray();
        for (JsonElement id : product.getAsJsonArray("giftIds")) {
            JsonObject gift = store.find("gifts", id.getAsString());
            JsonObject item = new JsonObject();
            item.add("name", gift.get("name"));
            item.add("realPicture", gift.get("picture"));
            JsonArray specList = new JsonArray();
            for (JsonElement element : gift.getAsJsonArray("specs")) {
                JsonObject spec = new JsonObject();
                spec.add("id", element.getAsJsonObject().get("id"));
                spec.add("value", element.getAsJsonObject().get("value"));
                spec.add("inventoryAmount", element.getAsJsonObject().get("stock"));
                specList.add(spec);
            }
            item.add("spList", specList);
            gifts.add(item);
        }
        detail.add("giftList", gifts);

        detail.add("securityList", securityList(store, product));

        List<JsonObject> all = comments(store, product.get("id").getAsString());
        JsonObject comments = new JsonObject();
        comments.addProperty("total", all.size());
        JsonArray latest = new JsonArray();
        for (JsonObject comment : all.subList(0, Math.min(2, all.size()))) {
            latest.add(comment(store, comment, false));
        }
        comments.add("list", latest);
        detail.add("comments", comments);

        JsonObject reply = new JsonObject();
        reply.add("appUser", appUser(call));
        reply.add("productDetail", detail);
        return reply;
    }

    static JsonObject collection(Store store, String userId, String productId) {
        for (JsonElement element : store.where("collections", "userId", userId)) {
            if (element.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The spec ids, each of a service (or gift) the product offers. */
    private static JsonArray specIds(Store store, List<String> ids, String list, JsonArray offered, String what) {
        JsonArray result = new JsonArray();
        for (String id : ids) {
            boolean found = false;
            for (JsonElement owner : offered) {
                for (JsonElement spec : store.find(list, owner.getAsString()).getAsJsonArray("specs")) {
                    found |= spec.getAsJsonObject().get("id").getAsString().equals(id);
                }
            }
            if (!found) {
                throw new MallServer.Refusal(what + "不存在");
            }
            result.add(Long.parseLong(id));
        }
        return result;
    }

    /** The user's share code for the product, made on the first share. */
    private static String shareStr(Store store, String userId, JsonObject product) {
        for (JsonElement element : store.where("shares", "userId", userId)) {
            if (element.getAsJsonObject().get("productId").getAsString().equals(product.get("id").getAsString())) {
                return element.getAsJsonObject().get("shareStr").getAsString();
            }
        }
        JsonObject share = new JsonObject();
        share.addProperty("shareStr", "QBH" + store.nextId());
        share.add("productId", product.get("id"));
        share.addProperty("userId", Long.parseLong(userId));
        store.list("shares").add(share);
        return share.get("shareStr").getAsString();
    }

    /** The security services a product offers, each with its specs and their prices. */
    static JsonArray securityList(Store store, JsonObject product) {
        JsonArray securities = new JsonArray();
        for (JsonElement id : product.getAsJsonArray("securityIds")) {
            JsonObject security = store.find("securities", id.getAsString());
            JsonObject item = new JsonObject();
            item.add("id", security.get("id"));
            item.add("name", security.get("name"));
            JsonArray specList = new JsonArray();
            for (JsonElement element : security.getAsJsonArray("specs")) {
                JsonObject spec = new JsonObject();
                spec.add("id", element.getAsJsonObject().get("id"));
                spec.add("value", element.getAsJsonObject().get("value"));
                spec.add("securityPrice", element.getAsJsonObject().get("price"));
                specList.add(spec);
            }
            item.add("spList", specList);
            securities.add(item);
        }
        return securities;
    }
}
