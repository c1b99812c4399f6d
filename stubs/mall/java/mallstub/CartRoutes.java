package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cart, settlement and payment: the user's cart lines (carts, added by
 * shoppingCar/addProduct.json), settlements kept as temp orders until submitted, orders made in
 * OrderRoutes' schema, payment requests for Alipay and WeChat (recorded as payments; no money moves
 * here), bank transfers waiting for the check, and the membership fee.
 */
class CartRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** Time to pay a new order. */
    private static final long PAY_WITHIN = 24 * 60 * 60 * 1000L;

    static void register(MallServer mall) {
        Store store = mall.store;

        // The lines that can be bought, and the invalid ones (put off, or their spec sold out).
        mall.route("shoppingCar/productList.json", false, call -> {
            JsonArray valid = new JsonArray();
            JsonArray invalid = new JsonArray();
            for (JsonObject line : lines(store, call.userId())) {
                JsonObject product = store.find("products", text(line, "productId"));
                if (valid(product, priceOf(product, line))) {
                    valid.add(cartItem(store, call.user, line));
                } else {
                    JsonObject item = new JsonObject();
                    item.add("id", line.get("id"));
                    item.add("productId", line.get("productId"));
                    item.add("productName", product.get("name"));
                    item.add("realProductPicture", product.get("picture"));
                    item.add("amount", line.get("amount"));
                    invalid.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("productList", valid);
            reply.add("disableList", invalid);
            reply.add("appUser", ProductRoutes.appUser(call));
            reply.addProperty("totalPrice", OrderRoutes.money(total(store, call.user)));
            return reply;
        });

        // The changes below answer the new total of the checked lines.
        mall.route("shoppingCar/checked.json", false, call -> {
            JsonObject line = ownLine(store, call, call.require("id"));
            line.addProperty("checked", "ON".equals(call.require("switcher")));
            return OrderRoutes.money(total(store, call.user));
        });

        mall.route("shoppingCar/checkedAll.json", false, call -> {
            boolean on = "ON".equals(call.require("switcher"));
            for (JsonObject line : lines(store, call.userId())) {
                line.addProperty("checked", on);
            }
            return OrderRoutes.money(total(store, call.user));
        });

        mall.route("shoppingCar/setAmount.json", false, call -> {
            JsonObject line = ownLine(store, call, call.require("id"));
            int amount = call.intParam("amount", 0);
            if (amount < 1) {
                throw new MallServer.Refusal("购买数量不能小于1");
            }
            JsonObject product = store.find("products", text(line, "productId"));
            if (amount > priceOf(product, line).get("stock").getAsInt()) {
                throw new MallServer.Refusal("库存不足");
            }
            line.addProperty("amount", amount);
            return OrderRoutes.money(total(store, call.user));
        });

        // The line's security services become the chosen specs (none clears them).
        mall.route("shoppingCar/selSecurity.json", false, call -> {
            JsonObject line = ownLine(store, call, call.require("carId"));
            JsonObject product = store.find("products", text(line, "productId"));
            line.add("securitySpecificationIds", offered(store, product, "securities", "securityIds",
                    call.list("securitySpecificationIds"), "保障服务"));
            return OrderRoutes.money(total(store, call.user));
        });

        mall.route("shoppingCar/delCanotBuy.json", false, call -> {
            store.list("carts").remove(ownLine(store, call, call.require("carId")));
            return "删除成功";
        });

        mall.route("shoppingCar/removeProduct.json", false, call -> {
            int removed = 0;
            for (String id : call.list("ids")) {
                JsonObject line = store.find("carts", id);
                if (line != null && call.userId().equals(text(line, "userId"))) {
                    store.list("carts").remove(line);
                    removed++;
                }
            }
            if (removed == 0) {
                throw new MallServer.Refusal("商品不存在");
            }
            return "删除成功";
        });

        // Settling the checked cart lines.
        mall.route("order/shoppingCarOrder.json", false, call -> {
            member(call);
            JsonArray lines = new JsonArray();
            JsonArray cartIds = new JsonArray();
            for (JsonObject line : lines(store, call.userId())) {
                JsonObject product = store.find("products", text(line, "productId"));
                JsonObject price = priceOf(product, line);
                if (!line.get("checked").getAsBoolean() || !valid(product, price)) {
                    continue;
                }
                if (line.get("amount").getAsInt() > price.get("stock").getAsInt()) {
                    throw new MallServer.Refusal(text(product, "name") + "库存不足");
                }
                JsonObject item = new JsonObject();
                for (String field : new String[]{"productId", "priceId", "amount", "securitySpecificationIds", "giftSpecificationIds"}) {
                    item.add(field, line.get(field));
                }
                item.add("shareStr", line.get("shareStr"));
                lines.add(item);
                cartIds.add(line.get("id"));
            }
            if (lines.size() == 0) {
                throw new MallServer.Refusal("请选择要结算的商品");
            }
            return settlement(store, call.user, temp(store, call, lines, cartIds, false));
        });

        // Buying one line now from the product page; a product on the spike list is an activity order.
        mall.route("order/fillOrder.json", false, call -> {
            member(call);
            JsonObject product = store.require("products", call.require("productId"), "商品");
            if (!ProductRoutes.onSale(product)) {
                throw new MallServer.Refusal("商品已下架");
            }
            JsonObject price = ProductRoutes.byId(product.getAsJsonArray("prices"), call.require("priceId"));
            if (price == null) {
                throw new MallServer.Refusal("规格不存在");
            }
            int amount = call.intParam("amount", 0);
            if (amount < 1) {
                throw new MallServer.Refusal("购买数量不能小于1");
            }
            JsonObject spike = ProductRoutes.spike(store, product);
            if (amount > stock(price, spike)) {
                throw new MallServer.Refusal("库存不足");
            }
            JsonObject item = new JsonObject();
            item.add("productId", product.get("id"));
            item.add("priceId", price.get("id"));
            item.addProperty("amount", amount);
            item.add("securitySpecificationIds", offered(store, product, "securities", "securityIds",
                    call.list("securitySpecificationIds"), "保障服务"));
            item.add("giftSpecificationIds", offered(store, product, "gifts", "giftIds",
                    call.list("giftSpecificationIds"), "赠品"));
            item.addProperty("shareStr", call.param("shareStr"));
            JsonArray lines = new JsonArray();
            lines.add(item);
            return settlement(store, call.user, temp(store, call, lines, new JsonArray(), spike != null));
        });

        // The amounts of a settlement with the chosen coupons, vouchers and rebate.
        mall.route("order/queryPrice.json", false, call -> {
            JsonObject temp = ownTemp(store, call);
            if (call.param("addressId") != null) {
                ownAddress(store, call, call.param("addressId"));
            }
            Bill bill = bill(store, call.user, temp, call.param("userDiscountsId"), call.param("specifalDiscountsId"),
                    "true".equals(call.param("useProfit")), "true".equals(call.param("useRebate")));
            JsonObject reply = new JsonObject();
            reply.addProperty("productTotalPrice", OrderRoutes.money(bill.products));
            reply.addProperty("postage", OrderRoutes.money(bill.postage));
            reply.addProperty("discountAmount", OrderRoutes.money(bill.discount));
            reply.addProperty("useMoney", OrderRoutes.money(bill.money));
            reply.addProperty("useRebate", OrderRoutes.money(bill.rebate));
            reply.addProperty("total", OrderRoutes.money(bill.total()));
            return reply;
        });

        mall.route("order/order.json", false, call -> submit(store, call, false));
        mall.route("order/actOrder.json", false, call -> submit(store, call, true));

        // A payment request for an unpaid order; its parameters travel AES-encrypted, as the app's
        // sign does (order id and timestamp).
        mall.route("order/orderPayment.json", false, call -> {
            JsonObject order = OrderRoutes.order(store, call, call.require("id"));
            String sign = AccountRoutes.decrypt(mall.aesKey, call.require("sign"));
            if (!(text(order, "id") + call.require("timestamp")).equals(sign)) {
                throw new MallServer.Refusal("支付签名错误");
            }
            if (!OrderRoutes.is(order, "WaitPay")) {
                throw new MallServer.Refusal("订单不是待付款状态");
            }
            JsonObject payment = payment(store, call, "order", text(order, "id"), orderAmount(order));
            return encrypt(mall.aesKey, payParams(payment).toString());
        });

        // The membership fee, and a payment request for it.
        mall.route("appUser/paymentPrice.json", false, call -> text(store.object("membership"), "paymentPrice"));

        mall.route("order/paymentOrder.json", false, call ->
                payParams(payment(store, call, "membership", null, new BigDecimal(text(store.object("membership"), "paymentPrice")))));

        // Bank transfer: the company's account, the accounts that receive transfers, the proof.
        mall.route("common/getCompanyInfo.jhtml", true, call -> store.object("companyInfo"));

        mall.route("transferAccount/findAll.json", true, call -> {
            JsonArray reply = new JsonArray();
            for (JsonElement element : store.list("transferAccounts")) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"name", "depositBank", "account"}) {
                    item.add(field, element.getAsJsonObject().get(field));
                }
                reply.add(item);
            }
            return reply;
        });

        // An unpaid order, or a transfer order closed after its proof was refused, waits for the check.
        mall.route("transferOrder/addTransferOrder.json", false, call -> {
            JsonObject order = OrderRoutes.order(store, call, call.require("orderId"));
            if (!OrderRoutes.is(order, "WaitPay") && !(OrderRoutes.is(order, "Close") && order.get("orderType").getAsInt() == 2)) {
                throw new MallServer.Refusal("该订单不能转账支付");
            }
            String picture = call.param("picture");
            if (picture == null) {
                throw new MallServer.Refusal("请上传转账证明");
            }
            JsonObject transfer = store.find("transfers", "orderId", text(order, "id"));
            if (transfer == null) {
                transfer = new JsonObject();
                transfer.add("orderId", order.get("id"));
                store.list("transfers").add(transfer);
            }
            transfer.addProperty("picture", picture);
            transfer.addProperty("remark", call.param("remark") == null ? "" : call.param("remark"));
            transfer.addProperty("createTime", OrderRoutes.now());
            order.addProperty("status", "WaitAudit");
            order.addProperty("orderType", 2);
            order.remove("closeReason");
            return "提交成功";
        });

        mall.route("transferOrder/getTransferOrderInfo.json", false, call -> {
            JsonObject order = OrderRoutes.order(store, call, call.require("id"));
            JsonObject transfer = store.find("transfers", "orderId", text(order, "id"));
            if (transfer == null) {
                throw new MallServer.Refusal("暂无转账信息");
            }
            JsonObject reply = store.object("companyInfo").deepCopy();
            reply.add("orderId", order.get("id"));
            reply.add("picture", transfer.get("picture"));
            reply.add("remark", transfer.get("remark"));
            return reply;
        });
    }

    // ---- cart ----

    static List<JsonObject> lines(Store store, String userId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : store.where("carts", "userId", userId)) {
            lines.add(element.getAsJsonObject());
        }
        return lines;
    }

    private static JsonObject ownLine(Store store, Call call, String id) {
        JsonObject line = store.find("carts", id);
        if (line == null || !call.userId().equals(text(line, "userId"))) {
            throw new MallServer.Refusal("购物车商品不存在");
        }
        return line;
    }

    private static JsonObject priceOf(JsonObject product, JsonObject line) {
        return ProductRoutes.byId(product.getAsJsonArray("prices"), text(line, "priceId"));
    }

    /** A line can be bought while its product is on sale and its spec is in stock. */
    private static boolean valid(JsonObject product, JsonObject price) {
        return ProductRoutes.onSale(product) && price != null && price.get("stock").getAsInt() > 0;
    }

    /** The price the user pays: the list price, the member price or the enterprise price. */
    static BigDecimal unitPrice(JsonObject user, JsonObject product, JsonObject price) {
        String type = text(user, "vipType");
        String field = "Common".equals(type) ? "price" : "Enterprise".equals(type) ? "eprice" : "vipPrice";
        return new BigDecimal((price.has(field) ? price : product).get(field).getAsString());
    }

    /** The stock of the spec, within the spike's own stock for an activity. */
    private static int stock(JsonObject price, JsonObject spike) {
        int stock = price.get("stock").getAsInt();
        return spike == null ? stock : Math.min(stock, spike.get("stock").getAsInt());
    }

    /** The total of the checked lines that can be bought. */
    private static BigDecimal total(Store store, JsonObject user) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines(store, text(user, "id"))) {
            JsonObject product = store.find("products", text(line, "productId"));
            JsonObject price = priceOf(product, line);
            if (line.get("checked").getAsBoolean() && valid(product, price)
                    && line.get("amount").getAsInt() <= price.get("stock").getAsInt()) {
                total = total.add(lineTotal(store, unitPrice(user, product, price), line));
            }
        }
        return total;
    }

    /** The unit price and the line's security services, times its amount. */
    private static BigDecimal lineTotal(Store store, BigDecimal unit, JsonObject line) {
        for (JsonElement id : line.getAsJsonArray("securitySpecificationIds")) {
            unit = unit.add(new BigDecimal(spec(store, "securities", id.getAsString())[1].get("price").getAsString()));
        }
        return unit.multiply(BigDecimal.valueOf(line.get("amount").getAsInt()));
    }

    private static JsonObject cartItem(Store store, JsonObject user, JsonObject line) {
        JsonObject product = store.find("products", text(line, "productId"));
        JsonObject price = priceOf(product, line);
        int amount = line.get("amount").getAsInt();
        int stock = price.get("stock").getAsInt();
        JsonObject item = new JsonObject();
        item.add("id", line.get("id"));
        item.add("productId", product.get("id"));
        item.add("productName", product.get("name"));
        item.add("specification", price.get("specification"));
        item.add("realProductPicture", product.get("picture"));
        item.addProperty("unitPrice", OrderRoutes.money(unitPrice(user, product, price)));
        item.add("price", (price.has("vipPrice") ? price : product).get("vipPrice"));
        item.addProperty("amount", amount);
        item.addProperty("inventoryAmount", stock);
        item.addProperty("checked", line.get("checked").getAsBoolean() ? 1 : 0);
        item.addProperty("canBuy", amount <= stock);
        item.addProperty("isPromotions", product.has("promotions") ? 0 : 1);
        item.addProperty("promotions", product.has("promotions") ? text(product, "promotions") : "");

        item.add("securityList", ProductRoutes.securityList(store, product));
        item.add("shoppingcarSecurity", securities(store, line));
        item.add("gift", gifts(store, line, "name", "realPicture", true));
        return item;
    }

    /** The line's chosen services as {security, securitySpecification, price}. */
    private static JsonArray securities(Store store, JsonObject line) {
        JsonArray chosen = new JsonArray();
        for (JsonElement id : line.getAsJsonArray("securitySpecificationIds")) {
            JsonObject[] spec = spec(store, "securities", id.getAsString());
            JsonObject service = new JsonObject();
            service.add("security", spec[0].get("name"));
            service.add("securitySpecification", spec[1].get("value"));
            service.add("price", spec[1].get("price"));
            chosen.add(service);
        }
        return chosen;
    }

    /** The line's gifts (one of each per unit), under the field names the reader uses. */
    private static JsonArray gifts(Store store, JsonObject line, String name, String picture, boolean withAmount) {
        JsonArray gifts = new JsonArray();
        for (JsonElement id : line.getAsJsonArray("giftSpecificationIds")) {
            JsonObject gift = spec(store, "gifts", id.getAsString())[0];
            JsonObject item = new JsonObject();
            item.add(name, gift.get("name"));
            item.add(picture, gift.get("picture"));
            if (withAmount) {
                item.add("amount", line.get("amount"));
            }
            gifts.add(item);
        }
        return gifts;
    }

    /** The service (or gift) that has the spec, and the spec: {owner, spec}, or null. */
    private static JsonObject[] spec(Store store, String list, String specId) {
        for (JsonElement owner : store.list(list)) {
            for (JsonElement spec : owner.getAsJsonObject().getAsJsonArray("specs")) {
                if (text(spec.getAsJsonObject(), "id").equals(specId)) {
                    return new JsonObject[]{owner.getAsJsonObject(), spec.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The spec ids, each of a service (or gift) the product offers. */
    private static JsonArray offered(Store store, JsonObject product, String list, String offeredField, List<String> ids, String what) {
        JsonArray result = new JsonArray();
        for (String id : ids) {
            JsonObject[] spec = spec(store, list, id);
            if (spec == null || !product.getAsJsonArray(offeredField).contains(spec[0].get("id"))) {
                throw new MallServer.Refusal(what + "不存在");
            }
            result.add(Long.parseLong(id));
        }
        return result;
    }

    // ---- settlement ----

    /** Only members settle (the app keeps Common users from it too). */
    private static void member(Call call) {
        if ("Common".equals(text(call.user, "vipType"))) {
            throw new MallServer.Refusal("认证会员后才能购买");
        }
    }

    /** A settlement in progress: its lines, the cart lines it came from, whether it is an activity. */
    private static JsonObject temp(Store store, Call call, JsonArray lines, JsonArray cartIds, boolean activity) {
        JsonObject temp = new JsonObject();
        temp.addProperty("tempOrderNo", "T" + store.nextId());
        temp.addProperty("userId", Long.parseLong(call.userId()));
        temp.add("lines", lines);
        temp.add("cartIds", cartIds);
        temp.addProperty("isActivity", activity ? 1 : 0);
        store.list("tempOrders").add(temp);
        return temp;
    }

    private static JsonObject ownTemp(Store store, Call call) {
        JsonObject temp = store.find("tempOrders", "tempOrderNo", call.require("tempOrderNo"));
        if (temp == null || !call.userId().equals(text(temp, "userId"))) {
            throw new MallServer.Refusal("订单已失效，请重新结算");
        }
        return temp;
    }

    private static JsonObject ownAddress(Store store, Call call, String id) {
        JsonObject address = store.find("addresses", id);
        if (address == null || !call.userId().equals(text(address, "userId"))) {
            throw new MallServer.Refusal("收货地址不存在");
        }
        return address;
    }

    /** A line of a settlement with its product, price line and amounts. */
    private static class Item {
        JsonObject line;
        JsonObject product;
        JsonObject price;
        JsonObject spike;
        BigDecimal unit;
        BigDecimal total;
    }

    private static List<Item> items(Store store, JsonObject user, JsonObject temp) {
        List<Item> items = new ArrayList<>();
        for (JsonElement element : temp.getAsJsonArray("lines")) {
            Item item = new Item();
            item.line = element.getAsJsonObject();
            item.product = store.find("products", text(item.line, "productId"));
            item.price = priceOf(item.product, item.line);
            item.spike = temp.get("isActivity").getAsInt() == 1 ? ProductRoutes.spike(store, item.product) : null;
            item.unit = item.spike != null ? new BigDecimal(text(item.spike, "activityPrice")) : unitPrice(user, item.product, item.price);
            item.total = lineTotal(store, item.unit, item.line);
            items.add(item);
        }
        return items;
    }

    /** What a settlement comes to. */
    private static class Bill {
        BigDecimal products = BigDecimal.ZERO;
        BigDecimal postage = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal rebate = BigDecimal.ZERO;
        JsonObject userCoupon;
        JsonObject special;

        BigDecimal total() {
            return products.add(postage).subtract(discount).subtract(money).subtract(rebate);
        }
    }

    /**
     * The products' total, the postage (the highest of the products'), a coupon's discount (on the
     * lines it applies to, once they reach its limit), an exclusive coupon's (not with a coupon when
     * it does not overlap), then the rebate and the vouchers, each up to what is left to pay.
     */
    private static Bill bill(Store store, JsonObject user, JsonObject temp, String userCouponId, String specialId,
                             boolean useMoney, boolean useRebate) {
        Bill bill = new Bill();
        List<Item> items = items(store, user, temp);
        for (Item item : items) {
            bill.products = bill.products.add(item.total);
            bill.postage = bill.postage.max(new BigDecimal(text(item.product, "postage")));
        }
        if (userCouponId != null) {
            bill.userCoupon = store.find("userCoupons", userCouponId);
            if (bill.userCoupon == null || !text(bill.userCoupon, "userId").equals(text(user, "id"))
                    || bill.userCoupon.get("status").getAsInt() != 0) {
                throw new MallServer.Refusal("优惠券不可用");
            }
            JsonObject coupon = store.find("coupons", text(bill.userCoupon, "couponId"));
            BigDecimal base = couponBase(coupon, items);
            if (!usable(coupon, base)) {
                throw new MallServer.Refusal("未满足优惠券使用条件");
            }
            bill.discount = amount(coupon, "discountAmount").min(base);
        }
        if (specialId != null) {
            bill.special = store.find("specialDiscounts", specialId);
            if (bill.special == null || !text(bill.special, "userId").equals(text(user, "id"))
                    || bill.special.get("status").getAsInt() != 0) {
                throw new MallServer.Refusal("优惠券不可用");
            }
            if (bill.products.compareTo(amount(bill.special, "limitAmount")) < 0) {
                throw new MallServer.Refusal("未满足优惠券使用条件");
            }
            if (bill.userCoupon != null && "0".equals(text(bill.special, "overlap"))) {
                throw new MallServer.Refusal("优惠券不可叠加使用");
            }
            bill.discount = bill.discount.add(amount(bill.special, "discountAmount"));
        }
        bill.discount = bill.discount.min(bill.products);
        if (useRebate) {
            bill.rebate = rebate(store, text(user, "id")).min(bill.total());
        }
        if (useMoney) {
            bill.money = voucher(store, text(user, "id")).min(bill.total());
        }
        return bill;
    }

    /** The voucher account (as MoneyRoutes keeps it): the rewards received less what was spent. */
    private static BigDecimal voucher(Store store, String userId) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : store.where("profits", "userId", userId)) {
            if ("Profit".equals(text(element.getAsJsonObject(), "status"))) {
                total = total.add(amount(element.getAsJsonObject(), "profit"));
            }
        }
        for (JsonElement element : store.where("outlays", "userId", userId)) {
            total = total.subtract(amount(element.getAsJsonObject(), "useMoney"));
        }
        return total;
    }

    /** The usable rebate (as MoneyRoutes keeps it): received less spent (not cancelled). */
    private static BigDecimal rebate(Store store, String userId) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : store.where("rebates", "userId", userId)) {
            JsonObject rebate = element.getAsJsonObject();
            if ("Income".equals(text(rebate, "kind"))) {
                total = total.add(amount(rebate, "rebateValue"));
            } else if ("Out".equals(text(rebate, "kind")) && rebate.get("cancelFlag").getAsInt() != 1) {
                total = total.subtract(amount(rebate, "rebateValue"));
            }
        }
        return total;
    }

    /** The total of the lines the coupon applies to: those of its products, or all. */
    private static BigDecimal couponBase(JsonObject coupon, List<Item> items) {
        JsonArray ids = coupon.getAsJsonArray("productIds");
        BigDecimal base = BigDecimal.ZERO;
        for (Item item : items) {
            if (ids.size() == 0 || ids.contains(item.product.get("id"))) {
                base = base.add(item.total);
            }
        }
        return base;
    }

    /** In its time, with lines it applies to, reaching its limit. */
    private static boolean usable(JsonObject coupon, BigDecimal base) {
        String now = OrderRoutes.now();
        return now.compareTo(text(coupon, "startTime")) >= 0 && now.compareTo(text(coupon, "endTime")) <= 0
                && base.signum() > 0 && base.compareTo(amount(coupon, "limitAmount")) >= 0;
    }

    private static JsonObject settlement(Store store, JsonObject user, JsonObject temp) {
        List<Item> items = items(store, user, temp);
        Bill bill = bill(store, user, temp, null, null, false, false);
        JsonObject reply = new JsonObject();
        reply.add("tempOrderNo", temp.get("tempOrderNo"));
        reply.add("isActivity", temp.get("isActivity"));

        JsonObject address = null;
        for (JsonElement element : store.where("addresses", "userId", text(user, "id"))) {
            if (address == null || element.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                address = element.getAsJsonObject();
            }
        }
        if (address == null) {
            reply.add("address", JsonNull.INSTANCE);
        } else {
            JsonObject item = new JsonObject();
            item.add("id", address.get("id"));
            item.add("name", address.get("name"));
            item.add("phone", address.get("phone"));
            item.addProperty("detailAddress", fullAddress(address));
            reply.add("address", item);
        }

        JsonArray products = new JsonArray();
        for (Item item : items) {
            JsonObject product = new JsonObject();
            product.add("name", item.product.get("name"));
            product.add("specification", item.price.get("specification"));
            product.addProperty("price", OrderRoutes.money(item.unit));
            product.add("amount", item.line.get("amount"));
            product.add("realPicture", item.product.get("picture"));
            JsonArray services = new JsonArray();
            for (JsonElement element : securities(store, item.line)) {
                JsonObject service = new JsonObject();
                service.addProperty("productName", text(element.getAsJsonObject(), "security")
                        + text(element.getAsJsonObject(), "securitySpecification"));
                services.add(service);
            }
            product.add("securityList", services);
            product.add("giftList", gifts(store, item.line, "productName", "realProductPicture", false));
            products.add(product);
        }
        reply.add("productList", products);

        JsonArray discounts = new JsonArray();
        for (JsonElement element : store.where("userCoupons", "userId", text(user, "id"))) {
            JsonObject held = element.getAsJsonObject();
            JsonObject coupon = store.find("coupons", text(held, "couponId"));
            if (held.get("status").getAsInt() == 0 && usable(coupon, couponBase(coupon, items))) {
                JsonObject discount = new JsonObject();
                discount.add("userDiscountsId", held.get("id"));
                for (String field : new String[]{"name", "type", "limitAmount", "discountAmount", "startTime", "endTime"}) {
                    discount.add(field, coupon.get(field));
                }
                discounts.add(discount);
            }
        }
        reply.add("discounts", discounts);

        JsonArray specials = new JsonArray();
        for (JsonElement element : store.where("specialDiscounts", "userId", text(user, "id"))) {
            JsonObject special = element.getAsJsonObject();
            if (special.get("status").getAsInt() == 0 && bill.products.compareTo(amount(special, "limitAmount")) >= 0) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "overlap", "limitAmount", "discountAmount"}) {
                    item.add(field, special.get(field));
                }
                specials.add(item);
            }
        }
        reply.add("specifalDiscounts", specials);

        reply.addProperty("profit", OrderRoutes.money(voucher(store, text(user, "id"))));
        reply.addProperty("rebate", OrderRoutes.money(rebate(store, text(user, "id"))));
        reply.addProperty("productTotalPrice", OrderRoutes.money(bill.products));
        reply.addProperty("postage", OrderRoutes.money(bill.postage));
        reply.addProperty("total", OrderRoutes.money(bill.total()));
        return reply;
    }

    /**
     * Submits a settlement: the order (in OrderRoutes' schema) with snapshots of its lines and
     * address, waiting to be paid (or paid already when nothing is left to pay); the coupons become
     * used, the vouchers and rebate spent are recorded (outlays, rebates), the stock goes down and
     * the settled cart lines go.
     */
    private static JsonObject submit(Store store, Call call, boolean activity) {
        JsonObject temp = ownTemp(store, call);
        if ((temp.get("isActivity").getAsInt() == 1) != activity) {
            throw new MallServer.Refusal(activity ? "该订单不是活动订单" : "活动商品请按活动下单");
        }
        if (call.param("addressId") == null) {
            throw new MallServer.Refusal("请选择收货地址");
        }
        JsonObject address = ownAddress(store, call, call.param("addressId"));
        JsonObject user = call.user;
        Bill bill = bill(store, user, temp, call.param("userDiscountsId"), call.param("specialDiscountsId"),
                "true".equals(call.param("useProfit")), "true".equals(call.param("useRebate")));
        List<Item> items = items(store, user, temp);
        for (Item item : items) {
            if (!valid(item.product, item.price)) {
                throw new MallServer.Refusal(text(item.product, "name") + "已失效");
            }
            if (item.line.get("amount").getAsInt() > stock(item.price, item.spike)) {
                throw new MallServer.Refusal(text(item.product, "name") + "库存不足");
            }
        }

        long id = store.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("userId", Long.parseLong(call.userId()));
        order.addProperty("orderNo", "QBH" + LocalDate.now().format(DAY) + id);
        order.addProperty("orderType", 1);
        order.addProperty("activity", activity);
        order.addProperty("orderTime", OrderRoutes.now());
        order.addProperty("postage", OrderRoutes.money(bill.postage));
        // The order's discount covers the coupons and the vouchers spent; the rebate has its own field.
        order.addProperty("discountAmount", OrderRoutes.money(bill.discount.add(bill.money)));
        order.addProperty("useMoney", OrderRoutes.money(bill.money));
        order.addProperty("useRebate", OrderRoutes.money(bill.rebate));
        order.addProperty("buyerRemark", call.param("remark") == null ? "" : call.param("remark"));
        order.add("receiveName", address.get("name"));
        order.add("receivePhone", address.get("phone"));
        order.addProperty("addressDetail", fullAddress(address));
        if (bill.total().signum() > 0) {
            order.addProperty("status", "WaitPay");
            order.addProperty("timeout", System.currentTimeMillis() + PAY_WITHIN);
        } else {
            order.addProperty("status", "WaitLogistics");
            order.addProperty("payTime", OrderRoutes.now());
        }
        JsonArray products = new JsonArray();
        for (Item item : items) {
            JsonObject line = new JsonObject();
            line.addProperty("id", store.nextId());
            line.add("productId", item.product.get("id"));
            line.add("name", item.product.get("name"));
            line.add("realPicture", item.product.get("picture"));
            line.add("specification", item.price.get("specification"));
            line.addProperty("unitPrice", OrderRoutes.money(item.unit));
            line.add("amount", item.line.get("amount"));
            line.add("securityList", securities(store, item.line));
            line.add("giftList", gifts(store, item.line, "name", "realPicture", true));
            line.add("shareStr", item.line.get("shareStr"));
            products.add(line);

            int amount = item.line.get("amount").getAsInt();
            item.price.addProperty("stock", item.price.get("stock").getAsInt() - amount);
            item.product.addProperty("stock", item.product.get("stock").getAsInt() - amount);
            item.product.addProperty("sales", item.product.get("sales").getAsInt() + amount);
            if (item.spike != null) {
                item.spike.addProperty("stock", item.spike.get("stock").getAsInt() - amount);
            }
        }
        order.add("orderProductList", products);
        store.list("orders").add(order);

        if (bill.userCoupon != null) {
            bill.userCoupon.addProperty("status", 1);
        }
        if (bill.special != null) {
            bill.special.addProperty("status", 1);
        }
        if (bill.money.signum() > 0) {
            JsonObject outlay = new JsonObject();
            outlay.addProperty("id", store.nextId());
            outlay.add("userId", order.get("userId"));
            outlay.add("orderNo", order.get("orderNo"));
            outlay.addProperty("useMoney", OrderRoutes.money(bill.money));
            outlay.add("createTime", order.get("orderTime"));
            store.list("outlays").add(outlay);
        }
        if (bill.rebate.signum() > 0) {
            JsonObject spent = new JsonObject();
            spent.addProperty("id", store.nextId());
            spent.add("userId", order.get("userId"));
            spent.addProperty("kind", "Out");
            spent.add("orderNo", order.get("orderNo"));
            spent.addProperty("orderType", "返利抵扣");
            spent.addProperty("orderStatus", "待付款");
            spent.addProperty("rebateValue", OrderRoutes.money(bill.rebate));
            spent.addProperty("cancelFlag", 0);
            spent.add("createTime", order.get("orderTime"));
            spent.addProperty("sendTime", "");
            spent.add("updateTime", order.get("orderTime"));
            spent.addProperty("validDate", "");
            store.list("rebates").add(spent);
        }
        for (JsonElement cartId : temp.getAsJsonArray("cartIds")) {
            store.list("carts").remove(store.find("carts", cartId.getAsString()));
        }
        store.list("tempOrders").remove(temp);

        JsonObject reply = new JsonObject();
        reply.addProperty("id", String.valueOf(id));
        reply.addProperty("orderAmount", OrderRoutes.money(bill.total()));
        reply.addProperty("timeout", OrderRoutes.deadline(order));
        return reply;
    }

    private static String fullAddress(JsonObject address) {
        return text(address, "address") + (address.has("detailAddress") ? text(address, "detailAddress") : "");
    }

    // ---- payment ----

    /** What an order comes to, as OrderRoutes computes it. */
    private static BigDecimal orderAmount(JsonObject order) {
        BigDecimal total = new BigDecimal(text(order, "postage"));
        for (JsonElement line : order.getAsJsonArray("orderProductList")) {
            total = total.add(OrderRoutes.lineTotal(line.getAsJsonObject()));
        }
        return total.subtract(new BigDecimal(text(order, "discountAmount"))).subtract(new BigDecimal(text(order, "useRebate")));
    }

    /** A payment request, unpaid until the platform reports it paid (nothing does here). */
    private static JsonObject payment(Store store, Call call, String kind, String orderId, BigDecimal amount) {
        String payWay = call.require("payWay");
        if (!"Weixin".equals(payWay) && !"Alipay".equals(payWay)) {
            throw new MallServer.Refusal("不支持的支付方式");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("payNo", "P" + store.nextId());
        payment.addProperty("userId", Long.parseLong(call.userId()));
        payment.addProperty("kind", kind);
        payment.addProperty("orderId", orderId);
        payment.addProperty("payWay", payWay);
        payment.addProperty("amount", OrderRoutes.money(amount));
        payment.addProperty("status", "Unpaid");
        payment.addProperty("createTime", OrderRoutes.now());
        store.list("payments").add(payment);
        return payment;
    }

    /** The parameters the app hands to the platform's SDK (PayResult): WeChat's, or Alipay's order string. */
    static JsonObject payParams(JsonObject payment) {
        JsonObject params = new JsonObject();
        String payNo = text(payment, "payNo");
        if ("Weixin".equals(text(payment, "payWay"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wxmall00000000001");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + payNo);
            wx.addProperty("noncestr", md5(payNo).substring(0, 16));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // In this stub the sign is the MD5 of this object's JSON text, with no key. WeChat
            // Pay's MD5 sign is instead taken over the parameters sorted by name, written as
            // key=value pairs joined by &, with the merchant key appended, then upper-cased.
            wx.addProperty("sign", md5(wx.toString()).toUpperCase());
            params.add("wxpay", wx);
        } else {
            String order = "app_id=2021000000000001&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + payNo
                    + "\",\"total_amount\":\"" + text(payment, "amount") + "\",\"subject\":\"商城订单\"}";
            // In this stub the order string is signed with a bare MD5 of its text and carries no
            // sign_type. Alipay signs an app-pay order string with RSA/RSA2 using the merchant's
            // private key.
            params.addProperty("alipay", order + "&sign=" + md5(order));
        }
        return params;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5 with the shared key, Base64, as the app's AESUtil.encrypt/decrypt. */
    private static String encrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static BigDecimal amount(JsonObject record, String field) {
        return new BigDecimal(text(record, field));
    }

    static String text(JsonObject record, String field) {
        return OrderRoutes.text(record, field);
    }
}
