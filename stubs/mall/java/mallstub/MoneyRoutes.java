package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Coupons, invoices, money and membership: my coupons, the coupon centre and
 * exchange codes; invoice requests for received orders; rebates, rewards, outlays, the voucher
 * account; approvals (enterprise, business card, e-mail code, work card, other proofs), the
 * membership packages and their renewal.
 */
class MoneyRoutes {

    private static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

    static void register(MallServer mall) {
        Store store = mall.store;

        // ---- coupons ----

        // The user's coupons in a state: 0 unused, 1 used, 2 expired (an unused one past its end too).
        mall.route("discounts/discountList.json", false, call -> {
            int status = call.intParam("status", 0);
            JsonArray items = new JsonArray();
            for (JsonElement element : store.where("userCoupons", "userId", call.userId())) {
                JsonObject held = element.getAsJsonObject();
                JsonObject coupon = store.find("coupons", held.get("couponId").getAsString());
                int state = held.get("status").getAsInt();
                if (state == 0 && ended(coupon)) {
                    state = 2;
                }
                if (coupon != null && state == status) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"id", "name", "title", "type", "discounttype", "discountAmount",
                            "limitAmount", "productNames", "startTime", "endTime"}) {
                        item.add(field, coupon.get(field));
                    }
                    items.add(item);
                }
            }
            return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // The coupons on offer: not ended and not held by the user.
        mall.route("discounts/listDis.json", false, call -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : store.list("coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                if (!ended(coupon) && !holds(store, call.userId(), coupon.get("id").getAsString())) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"id", "name", "type", "discountAmount", "limitAmount",
                            "productNames", "startTime", "endTime"}) {
                        item.add(field, coupon.get(field));
                    }
                    items.add(item);
                }
            }
            return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        mall.route("discounts/getDisByCode.json", false, call -> {
            JsonObject coupon = store.find("coupons", "code", call.require("code").trim().toUpperCase());
            if (coupon == null) {
                throw new MallServer.Refusal("兑换码无效");
            }
            if (ended(coupon)) {
                throw new MallServer.Refusal("优惠券已过期");
            }
            if (!StartRoutes.giveCoupon(store, call.userId(), coupon.get("id").getAsString())) {
                throw new MallServer.Refusal("您已领取过该优惠券");
            }
            return "兑换成功";
        });

        // ---- invoices ----

        // Received orders not yet in an invoice request, newest first.
        mall.route("invoice/getRebateList.json", false, call -> {
            JsonArray items = new JsonArray();
            for (JsonObject order : OrderRoutes.orders(store, call.userId())) {
                if (invoiceable(order) && invoiceOf(store, order.get("id").getAsString()) == null) {
                    JsonObject item = new JsonObject();
                    item.add("id", order.get("id"));
                    item.add("orderNo", order.get("orderNo"));
                    item.add("orderTime", order.get("orderTime"));
                    item.add("picture", order.getAsJsonArray("orderProductList").get(0).getAsJsonObject().get("realPicture"));
                    item.addProperty("totalPrice", paid(order));
                    items.add(item);
                }
            }
            return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // The user's invoice requests, newest first; the amount is what their orders came to.
        mall.route("invoice/getInvoiceUserList.json", false, call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : store.where("invoices", "userId", call.userId())) {
                mine.add(element.getAsJsonObject());
            }
            mine.sort(Comparator.comparing((JsonObject invoice) -> invoice.get("createTime").getAsString()).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject invoice : mine) {
                JsonObject item = new JsonObject();
                item.add("id", invoice.get("id"));
                item.add("orderId", invoice.getAsJsonArray("orderIds").get(0));
                item.add("createTime", invoice.get("createTime"));
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement id : invoice.getAsJsonArray("orderIds")) {
                    total = total.add(paid(store.find("orders", id.getAsString())));
                }
                item.addProperty("totalPrice", total);
                item.add("way", invoice.get("way"));
                item.add("type", invoice.get("type"));
                item.add("status", invoice.get("status"));
                item.add("refuseReason", invoice.get("refuseReason"));
                boolean email = invoice.get("way").getAsInt() == 1;
                item.add("email", email ? invoice.get("email") : null);
                item.add("address", email ? null : invoice.get("address"));
                items.add(item);
            }
            return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // A request for the orders, or (with id) a refused request sent again with new details.
        mall.route("invoice/addInvoiceUser.json", false, call -> {
            JsonObject invoice;
            if (call.param("id") != null) {
                invoice = store.find("invoices", call.param("id"));
                if (invoice == null || !invoice.get("userId").getAsString().equals(call.userId())) {
                    throw new MallServer.Refusal("发票申请不存在");
                }
                if (invoice.get("status").getAsInt() != 3) {
                    throw new MallServer.Refusal("该发票申请不能重新提交");
                }
            } else {
                JsonArray orderIds = new JsonArray();
                for (String id : call.list("orderIds")) {
                    JsonObject order = OrderRoutes.order(store, call, id);
                    if (!invoiceable(order)) {
                        throw new MallServer.Refusal("订单" + order.get("orderNo").getAsString() + "不能开票");
                    }
                    if (invoiceOf(store, id) != null) {
                        throw new MallServer.Refusal("订单" + order.get("orderNo").getAsString() + "已申请过发票");
                    }
                    orderIds.add(Long.parseLong(id));
                }
                if (orderIds.size() == 0) {
                    throw new MallServer.Refusal("请选择开票订单");
                }
                invoice = new JsonObject();
                invoice.addProperty("id", store.nextId());
                invoice.addProperty("userId", Long.parseLong(call.userId()));
                invoice.add("orderIds", orderIds);
            }
            int invoiceType = call.intParam("invoiceType", 0);
            int type = call.intParam("type", 0);
            int way = call.intParam("way", 0);
            if (invoiceType != 1 && invoiceType != 2 || type != 1 && type != 2 || way != 1 && way != 2) {
                throw new MallServer.Refusal("发票信息不正确");
            }
            String title = call.require("invoiceTitle");
            if (invoiceType == 1 && call.param("identificationNumber") == null) {
                throw new MallServer.Refusal("请填写纳税人识别号");
            }
            String email = null;
            String address = null;
            if (way == 1) {
                email = call.require("email");
                if (!email.matches(EMAIL)) {
                    throw new MallServer.Refusal("接收邮箱地址格式不正确");
                }
            } else {
                JsonObject picked = store.find("addresses", call.param("addressId"));
                if (picked == null || !picked.get("userId").getAsString().equals(call.userId())) {
                    throw new MallServer.Refusal("请选择收货地址");
                }
                address = picked.get("name").getAsString() + " " + picked.get("phone").getAsString() + " "
                        + picked.get("address").getAsString() + picked.get("detailAddress").getAsString();
            }
            invoice.addProperty("invoiceType", invoiceType);
            invoice.addProperty("type", type);
            invoice.addProperty("invoiceTitle", title);
            for (String field : new String[]{"identificationNumber", "businessPhone", "openBank", "bankNo", "businessAddress"}) {
                invoice.addProperty(field, invoiceType == 1 ? call.param(field) : null);
            }
            invoice.addProperty("way", way);
            invoice.addProperty("email", email);
            invoice.addProperty("address", address);
            invoice.addProperty("status", 1);
            invoice.add("refuseReason", null);
            if (call.param("id") == null) {
                invoice.addProperty("createTime", OrderRoutes.now());
                store.list("invoices").add(invoice);
            }
            return "提交成功";
        });

        // ---- rebates ----

        mall.route("rebate/statistics.json", false, call -> {
            BigDecimal sent = BigDecimal.ZERO;
            BigDecimal used = BigDecimal.ZERO;
            BigDecimal waiting = BigDecimal.ZERO;
            for (JsonElement element : store.where("rebates", "userId", call.userId())) {
                JsonObject rebate = element.getAsJsonObject();
                BigDecimal value = new BigDecimal(rebate.get("rebateValue").getAsString());
                switch (rebate.get("kind").getAsString()) {
                    case "Income":
                        sent = sent.add(value);
                        break;
                    case "Out":
                        used = rebate.get("cancelFlag").getAsInt() == 1 ? used : used.add(value);
                        break;
                    case "Waiting":
                        waiting = waiting.add(value);
                        break;
                    default:
                        break;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("usableRebate", sent.subtract(used));
            reply.addProperty("totalRebate", sent);
            reply.addProperty("alreadySent", sent);
            reply.addProperty("totalUsed", used);
            reply.addProperty("waitingSend", waiting);
            return reply;
        });

        // operType: 1 income, 2 spent, 3 waiting to be sent, 4 expired; newest first.
        mall.route("rebate/rebateList.json", false, call -> {
            String[] kinds = {"Income", "Out", "Waiting", "Invalid"};
            int operType = call.intParam("operType", 1);
            if (operType < 1 || operType > kinds.length) {
                throw new MallServer.Refusal("类型不正确");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : store.where("rebates", "userId", call.userId())) {
                if (element.getAsJsonObject().get("kind").getAsString().equals(kinds[operType - 1])) {
                    mine.add(element.getAsJsonObject());
                }
            }
            mine.sort(Comparator.comparing((JsonObject rebate) -> rebate.get("updateTime").getAsString()).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject rebate : mine) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"orderNo", "orderType", "orderStatus", "cancelFlag"}) {
                    item.add(field, rebate.get(field));
                }
                item.addProperty("rebateValue", new BigDecimal(rebate.get("rebateValue").getAsString()));
                for (String field : new String[]{"createTime", "sendTime", "updateTime", "validDate"}) {
                    item.addProperty(field, millis(rebate.get(field).getAsString()));
                }
                items.add(item);
            }
            return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // ---- rewards, outlays and the voucher account ----

        mall.route("profit/profitCount.json", false, call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("profit", rewards(store, call.userId(), "Profit"));
            reply.addProperty("waitProfit", rewards(store, call.userId(), "WaitProfit"));
            return reply;
        });

        mall.route("profit/profitList.json", false, call -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : store.where("profits", "userId", call.userId())) {
                JsonObject reward = element.getAsJsonObject();
                if (reward.get("status").getAsString().equals(call.require("status"))) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"id", "inviatePicture", "inviteName", "orderCompleteTime", "orderStatusDesc"}) {
                        item.add(field, reward.get(field));
                    }
                    item.add("realInviatePicture", reward.get("inviatePicture"));
                    item.add("orderStatus", reward.get("status"));
                    item.addProperty("profit", new BigDecimal(reward.get("profit").getAsString()));
                    items.add(item);
                }
            }
            return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // What is left: the rewards received less what was spent.
        mall.route("profit/balance.json", false, call ->
                OrderRoutes.money(rewards(store, call.userId(), "Profit").subtract(outlays(store, call.userId()))));

        mall.route("profit/profitUse.json", false, call -> {
            JsonArray items = new JsonArray();
            for (JsonObject outlay : byTime(store.where("outlays", "userId", call.userId()), "createTime")) {
                JsonObject item = new JsonObject();
                item.add("userPicture", call.user.get("avatar"));
                item.add("createTime", outlay.get("createTime"));
                item.addProperty("useMoney", new BigDecimal(outlay.get("useMoney").getAsString()));
                item.add("orderNo", outlay.get("orderNo"));
                items.add(item);
            }
            return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // The account's entries: rewards received and what was spent, newest first.
        mall.route("profit/accountDetail.json", false, call -> {
            List<JsonObject> entries = new ArrayList<>();
            for (JsonElement element : store.where("profits", "userId", call.userId())) {
                JsonObject reward = element.getAsJsonObject();
                if (reward.get("status").getAsString().equals("Profit")) {
                    entries.add(entry("Profit", "邀请奖励", reward.get("profit").getAsString(), reward, "orderCompleteTime"));
                }
            }
            for (JsonElement element : store.where("outlays", "userId", call.userId())) {
                JsonObject outlay = element.getAsJsonObject();
                entries.add(entry("OrderPay", "订单抵扣", outlay.get("useMoney").getAsString(), outlay, "createTime"));
            }
            entries.sort(Comparator.comparing((JsonObject entry) -> entry.get("createTime").getAsString()).reversed());
            JsonArray items = new JsonArray();
            entries.forEach(items::add);
            return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // ---- approvals ----

        mall.route("appUser/authStatus.json", false, call -> {
            JsonObject reply = new JsonObject();
            reply.add("authStatus", call.user.get("authStatus"));
            reply.add("reason", call.user.get("reason"));
            return reply;
        });

        // The enterprise with its licence; the user's approval then waits for review.
        mall.route("appUser/authByEnterprise.json", false, call -> {
            JsonObject enterprise = new JsonObject();
            for (String field : new String[]{"name", "abbreviation", "businessLicense", "addrDetail"}) {
                enterprise.addProperty(field, call.require(field));
            }
            enterprise.addProperty("licensePicture", upload(mall, call, "licensePicture", "请上传营业执照"));
            enterprise.addProperty("applyType", 1);
            JsonObject approval = approval(store, call, "Enterprise");
            approval.add("enterprise", enterprise);
            call.user.add("enterprise", enterprise.deepCopy());
            return "提交成功";
        });

        mall.route("appUser/authByBusinessCard.json", false, call -> {
            String card = upload(mall, call, "businessCard", "请上传名片");
            approval(store, call, "BusinessCard").addProperty("businessCard", card);
            return "提交成功";
        });

        mall.route("appUser/authByWorkCard.json", false, call -> {
            String card = upload(mall, call, "workCard", "请上传工牌");
            approval(store, call, "WorkCard").addProperty("workCard", card);
            return "提交成功";
        });

        mall.route("common/email.json", false, call -> {
            String email = call.require("email");
            if (!email.matches(EMAIL)) {
                throw new MallServer.Refusal("邮箱格式不正确");
            }
            store.sendCode(email);
            return "发送成功";
        });

        mall.route("appUser/authByEmail.json", false, call -> {
            String email = call.require("email");
            waiting(call);
            store.checkCode(email, call.require("code"));
            approval(store, call, "Email").addProperty("email", email);
            return "提交成功";
        });

        // Another proof: a membership code, a DingTalk or enterprise WeChat card, or another certificate.
        mall.route("appUser/auth.json", false, call -> {
            String authType = call.require("authType");
            switch (authType) {
                case "Vipcode": {
                    JsonObject code = store.find("vipCodes", "code", call.require("code"));
                    if (code == null || code.get("used").getAsBoolean()) {
                        throw new MallServer.Refusal("兑换码无效");
                    }
                    waiting(call);
                    code.addProperty("used", true);
                    approval(store, call, authType).add("code", code.get("code"));
                    break;
                }
                case "Dingding":
                case "Ewx":
                    String field = authType.equals("Dingding") ? "dingding" : "ewx";
                    String card = upload(mall, call, field, "请上传名片");
                    approval(store, call, authType).addProperty(field, card);
                    break;
                case "OtherCert":
                    String cert = upload(mall, call, "otherCert", "请上传证件");
                    JsonObject approval = approval(store, call, authType);
                    approval.addProperty("otherCert", cert);
                    approval.addProperty("certNo", call.require("certNo"));
                    break;
                default:
                    throw new MallServer.Refusal("认证方式不正确");
            }
            return "提交成功";
        });

        // ---- membership ----

        mall.route("appUser/vipPackage.json", false, call -> {
            JsonArray items = new JsonArray();
            for (JsonElement element : store.where("vipPackages", "type", call.param("type") == null ? "1" : call.param("type"))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "name", "price"}) {
                    item.add(field, element.getAsJsonObject().get(field));
                }
                items.add(item);
            }
            return items;
        });

        // A payment request for the package; the membership runs on only once the payment is made.
        mall.route("appUser/renew.json", false, call -> {
            JsonObject vipPackage = store.require("vipPackages", call.require("id"), "套餐");
            String payWay = call.require("payWay");
            if (!"Weixin".equals(payWay) && !"Alipay".equals(payWay)) {
                throw new MallServer.Refusal("不支持的支付方式");
            }
            String payNo = "P" + store.nextId();
            JsonObject payment = new JsonObject();
            payment.addProperty("payNo", payNo);
            payment.addProperty("userId", Long.parseLong(call.userId()));
            payment.addProperty("kind", "renewal");
            payment.add("packageId", vipPackage.get("id"));
            payment.addProperty("payWay", payWay);
            payment.add("amount", vipPackage.get("price"));
            payment.addProperty("status", "Unpaid");
            payment.addProperty("createTime", OrderRoutes.now());
            store.list("payments").add(payment);

            return CartRoutes.payParams(payment);
        });
    }

    /** A new approval of the user, waiting for review; the user's approval state follows it. */
    private static JsonObject approval(Store store, Call call, String authType) {
        waiting(call);
        JsonObject approval = new JsonObject();
        approval.addProperty("id", store.nextId());
        approval.addProperty("userId", Long.parseLong(call.userId()));
        approval.addProperty("authType", authType);
        approval.addProperty("status", "Wait");
        approval.addProperty("createTime", OrderRoutes.now());
        store.list("approvals").add(approval);
        call.user.addProperty("authStatus", "Wait");
        call.user.remove("reason");
        return approval;
    }

    /** Refuses while an approval of the user waits for review. */
    private static void waiting(Call call) {
        if ("Wait".equals(OrderRoutes.text(call.user, "authStatus"))) {
            throw new MallServer.Refusal("认证审核中，请勿重复提交");
        }
    }

    /** The url of a picture uploaded to this server, named by the parameter. */
    private static String upload(MallServer mall, Call call, String name, String missing) {
        String url = call.param(name);
        String files = mall.root() + "files/";
        if (url == null || !url.startsWith(files) || mall.file(url.substring(files.length())) == null) {
            throw new MallServer.Refusal(missing);
        }
        return url;
    }

    private static boolean ended(JsonObject coupon) {
        return coupon == null || LocalDateTime.parse(coupon.get("endTime").getAsString(), OrderRoutes.TIME).isBefore(LocalDateTime.now());
    }

    private static boolean holds(Store store, String userId, String couponId) {
        for (JsonElement element : store.where("userCoupons", "userId", userId)) {
            if (element.getAsJsonObject().get("couponId").getAsString().equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    /** A received order can be invoiced. */
    private static boolean invoiceable(JsonObject order) {
        return OrderRoutes.is(order, "WaitComment", "Complete");
    }

    /** The invoice request that holds the order, or null. */
    private static JsonObject invoiceOf(Store store, String orderId) {
        for (JsonElement element : store.list("invoices")) {
            for (JsonElement id : element.getAsJsonObject().getAsJsonArray("orderIds")) {
                if (id.getAsString().equals(orderId)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** What the order came to: its lines and postage, less the discount and rebate used. */
    private static BigDecimal paid(JsonObject order) {
        BigDecimal total = new BigDecimal(order.get("postage").getAsString());
        for (JsonElement line : order.getAsJsonArray("orderProductList")) {
            total = total.add(OrderRoutes.lineTotal(line.getAsJsonObject()));
        }
        return total.subtract(new BigDecimal(order.get("discountAmount").getAsString()))
                .subtract(new BigDecimal(order.get("useRebate").getAsString()));
    }

    private static long millis(String time) {
        return time.isEmpty() ? 0 : LocalDateTime.parse(time, OrderRoutes.TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static BigDecimal rewards(Store store, String userId, String status) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : store.where("profits", "userId", userId)) {
            if (element.getAsJsonObject().get("status").getAsString().equals(status)) {
                total = total.add(new BigDecimal(element.getAsJsonObject().get("profit").getAsString()));
            }
        }
        return total;
    }

    private static BigDecimal outlays(Store store, String userId) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : store.where("outlays", "userId", userId)) {
            total = total.add(new BigDecimal(element.getAsJsonObject().get("useMoney").getAsString()));
        }
        return total;
    }

    private static List<JsonObject> byTime(JsonArray records, String field) {
        List<JsonObject> sorted = new ArrayList<>();
        records.forEach(element -> sorted.add(element.getAsJsonObject()));
        sorted.sort(Comparator.comparing((JsonObject record) -> record.get(field).getAsString()).reversed());
        return sorted;
    }

    private static JsonObject entry(String status, String statusDesc, String amount, JsonObject record, String timeField) {
        JsonObject entry = new JsonObject();
        entry.addProperty("status", status);
        entry.addProperty("statusDesc", statusDesc);
        entry.addProperty("profit", new BigDecimal(amount));
        entry.add("orderNo", record.get("orderNo"));
        entry.add("createTime", record.get(timeField));
        return entry;
    }
}
