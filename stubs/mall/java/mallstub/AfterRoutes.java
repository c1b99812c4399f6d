package mallstub;

import static mallstub.OrderRoutes.is;
import static mallstub.OrderRoutes.money;
import static mallstub.OrderRoutes.now;
import static mallstub.OrderRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * After-sale and evaluation. An application (refund only, return, exchange) is made
 * for one product line of an order; the business answers within a deadline, the buyer may modify,
 * revoke, agree to the business's answer or send the goods back. Evaluations rate the lines of a
 * received order; an order whose lines are all rated is complete.
 */
class AfterRoutes {

    private static final Map<String, String> TYPE_DESC = Map.of("Refund", "仅退款", "SaleReturn", "退货退款",
            "ExchangeGoods", "换货");
    private static final String[] STAR_DESC = {"", "非常差", "差", "一般", "好", "非常好"};

    static void register(MallServer mall) {
        Store store = mall.store;

        // The line an application would be made for (also asked when the type is chosen).
        mall.route("afterOrder/queryProduct.json", false, call -> {
            JsonObject[] found = OrderRoutes.line(store, call, call.param("id"));
            if (!is(found[0], "WaitLogistics", "WaitConfirm", "WaitComment", "Complete")) {
                throw new MallServer.Refusal("该订单不能申请售后");
            }
            if (open(store, found[1]) != null) {
                throw new MallServer.Refusal("正在售后或售后成功");
            }
            return info(found);
        });

        // The line of an application, for modifying it.
        mall.route("afterOrder/queryAfter.json", false, call -> info(lineOf(store, call, application(store, call, null))));

        mall.route("afterOrder/refund.json", false, call -> apply(store, call, "Refund"));
        mall.route("afterOrder/saleReturn.json", false, call -> apply(store, call, "SaleReturn"));
        mall.route("afterOrder/barter.json", false, call -> apply(store, call, "ExchangeGoods"));

        mall.route("afterOrder/refundModify.json", false, call -> modify(store, call, "Refund"));
        mall.route("afterOrder/saleReturnModify.json", false, call -> modify(store, call, "SaleReturn"));
        mall.route("afterOrder/modifyBarter.json", false, call -> modify(store, call, "ExchangeGoods"));

        mall.route("afterOrder/refundCancel.json", false, call -> revoke(store, call, "Refund"));
        mall.route("afterOrder/saleReturnCancel.json", false, call -> revoke(store, call, "SaleReturn"));
        mall.route("afterOrder/cancelBarter.json", false, call -> revoke(store, call, "ExchangeGoods"));

        mall.route("afterOrder/refundAgreeRefuse.json", false, call -> agree(store, call, "Refund"));
        mall.route("afterOrder/saleReturnAgreeRefuse.json", false, call -> agree(store, call, "SaleReturn"));
        mall.route("afterOrder/barterAgreeRefuse.json", false, call -> agree(store, call, "ExchangeGoods"));

        // The buyer sends the goods of a return back.
        mall.route("afterOrder/saleReturnBuyer.json", false, call -> {
            JsonObject after = application(store, call, "SaleReturn");
            JsonObject company = store.find("logisticsCompanies", "code", call.param("companyCode"));
            if (company == null) {
                throw new MallServer.Refusal("请选择物流公司");
            }
            return send(store, call, after, company.get("name").getAsString(), call.param("saleReturnSn"), call.param("desc"));
        });

        // The buyer sends the goods of an exchange back.
        mall.route("afterOrder/send.json", false, call -> {
            JsonObject after = application(store, call, "ExchangeGoods");
            if (call.param("company") == null) {
                throw new MallServer.Refusal("请选择物流公司");
            }
            return send(store, call, after, call.param("company"), call.param("expressNumber"), call.param("reason"));
        });

        mall.route("afterOrder/afterList.json", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject after : applications(store, call.userId())) {
                JsonObject line = lineOf(store, call, after)[1];
                JsonObject item = new JsonObject();
                item.add("id", after.get("id"));
                item.add("type", after.get("type"));
                item.addProperty("typeDesc", TYPE_DESC.get(text(after, "type")));
                item.addProperty("statusDesc", statusDesc(after));
                item.add("afterNo", after.get("afterNo"));
                item.add("productTitle", line.get("name"));
                item.add("specification", line.get("specification"));
                item.add("realProductPicture", line.get("realPicture"));
                list.add(item);
            }
            return list;
        });

        mall.route("afterOrder/afterDetail.json", false, call -> {
            JsonObject after = application(store, call, null);
            JsonObject line = lineOf(store, call, after)[1];
            JsonObject reply = new JsonObject();
            reply.add("productId", line.get("productId"));
            reply.add("status", after.get("status"));
            reply.addProperty("statusDesc", statusDesc(after));
            reply.addProperty("typeDesc", TYPE_DESC.get(text(after, "type")));
            reply.addProperty("tips", tips(after));
            reply.addProperty("timeout", OrderRoutes.deadline(after));
            reply.add("realProductPicture", line.get("realPicture"));
            reply.add("productTitle", line.get("name"));
            reply.add("specification", line.get("specification"));
            reply.add("reason", after.get("reason"));
            reply.add("afterPrice", after.get("afterPrice"));
            reply.add("amount", line.get("amount"));
            reply.add("orderNo", after.get("afterNo"));
            reply.add("applyTime", after.get("applyTime"));
            reply.add("payWayDesc", after.get("payWayDesc"));
            if (is(after, "WaitBuyerReturn")) {
                reply.add("returnAddress", store.object("afterSaleSettings").get("returnAddress"));
            }
            return reply;
        });

        // The negotiation history, newest first.
        mall.route("afterOrder/afterPro.json", false, call -> {
            JsonObject after = application(store, call, null);
            JsonObject settings = store.object("afterSaleSettings");
            JsonArray list = new JsonArray();
            for (JsonElement element : after.getAsJsonArray("history")) {
                JsonObject entry = element.getAsJsonObject();
                boolean buyer = "buyer".equals(text(entry, "who"));
                JsonObject item = new JsonObject();
                item.add("nickname", buyer ? call.user.get("nickName") : settings.get("businessName"));
                item.add("realPhoto", buyer ? call.user.get("avatar") : settings.get("businessPhoto"));
                item.add("createTime", entry.get("createTime"));
                item.add("step", entry.get("step"));
                item.add("content", entry.get("content"));
                list.add(item);
            }
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newest.add(list.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("proList", newest);
            return reply;
        });

        mall.route("common/logisticsCompany.json", false, call -> store.list("logisticsCompanies"));

        // Evaluation: the lines of an order still to rate.
        mall.route("productcomment/canComments.json", false, call -> {
            JsonObject order = store.find("orders", "orderNo", call.param("orderNo"));
            if (order == null) {
                throw new MallServer.Refusal("订单不存在");
            }
            order = OrderRoutes.order(store, call, text(order, "id"));
            if (!is(order, "WaitComment")) {
                throw new MallServer.Refusal("该订单不能评价");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("orderProductList")) {
                JsonObject line = element.getAsJsonObject();
                if (!line.has("commentId")) {
                    JsonObject item = new JsonObject();
                    item.add("id", line.get("id"));
                    item.add("productPicture", line.get("realPicture"));
                    item.add("realProductPicture", line.get("realPicture"));
                    list.add(item);
                }
            }
            return list;
        });

        mall.route("productcomment/waitComment.json", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject line : waiting(store, call.userId())) {
                list.add(centerItem(line.get("id"), line));
            }
            return centerPage(call, list);
        });

        mall.route("productcomment/alreadyComment.json", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject comment : comments(store, call.userId())) {
                list.add(centerItem(comment.get("id"), lineOf(store, call, comment)[1]));
            }
            return centerPage(call, list);
        });

        mall.route("productcomment/center.json", false, call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("countWait", waiting(store, call.userId()).size());
            reply.addProperty("countAlready", comments(store, call.userId()).size());
            return reply;
        });

        // Rates lines of received orders: [{id (line), star, content, picList: [{picture}]}].
        mall.route("productcomment/comment.json", false, call -> {
            if (call.body == null || !call.body.isJsonArray() || call.body.getAsJsonArray().size() == 0) {
                throw new MallServer.Refusal("没有可评价的商品");
            }
            List<JsonObject[]> rated = new ArrayList<>();
            for (JsonElement element : call.body.getAsJsonArray()) {
                JsonObject comment = element.getAsJsonObject();
                JsonObject[] found = OrderRoutes.line(store, call, comment.get("id").getAsString());
                if (!is(found[0], "WaitComment") || found[1].has("commentId")) {
                    throw new MallServer.Refusal("该商品已评价或不能评价");
                }
                int star = comment.has("star") ? comment.get("star").getAsInt() : 0;
                if (star < 1 || star > 5) {
                    throw new MallServer.Refusal("请为商品评分");
                }
                String content = text(comment, "content");
                if (content == null || content.trim().isEmpty()) {
                    throw new MallServer.Refusal("请填写评价内容");
                }
                rated.add(found);
            }
            JsonArray body = call.body.getAsJsonArray();
            for (int i = 0; i < rated.size(); i++) {
                JsonObject comment = body.get(i).getAsJsonObject();
                JsonObject line = rated.get(i)[1];
                JsonObject stored = new JsonObject();
                stored.addProperty("id", store.nextId());
                stored.addProperty("userId", Long.parseLong(call.userId()));
                stored.add("orderId", rated.get(i)[0].get("id"));
                stored.add("orderProductId", line.get("id"));
                stored.add("productId", line.get("productId"));
                stored.addProperty("star", comment.get("star").getAsInt());
                stored.add("content", comment.get("content"));
                JsonArray pics = new JsonArray();
                if (comment.has("picList")) {
                    for (JsonElement pic : comment.getAsJsonArray("picList")) {
                        pics.add(pic.getAsJsonObject().get("picture"));
                    }
                }
                stored.add("pics", pics);
                stored.addProperty("createTime", now());
                store.list("productComments").add(stored);
                line.add("commentId", stored.get("id"));
            }
            for (JsonObject[] found : rated) {
                boolean all = true;
                for (JsonElement line : found[0].getAsJsonArray("orderProductList")) {
                    all &= line.getAsJsonObject().has("commentId");
                }
                if (all) {
                    found[0].addProperty("status", "Complete");
                }
            }
            return "评价成功";
        });

        mall.route("productcomment/viewComment.json", false, call -> {
            JsonObject comment = store.find("productComments", call.param("id"));
            if (comment == null || !call.userId().equals(text(comment, "userId"))) {
                throw new MallServer.Refusal("评价不存在");
            }
            JsonObject reply = new JsonObject();
            reply.add("realProductPicture", lineOf(store, call, comment)[1].get("realPicture"));
            int star = comment.get("star").getAsInt();
            reply.addProperty("star", star);
            reply.addProperty("starDesc", STAR_DESC[star]);
            reply.add("content", comment.get("content"));
            JsonArray pics = new JsonArray();
            for (JsonElement pic : comment.getAsJsonArray("pics")) {
                JsonObject item = new JsonObject();
                item.add("realPicture", pic);
                pics.add(item);
            }
            reply.add("picList", pics);
            return reply;
        });
    }

    /** A new application of the type for a line: reason, amount (not for an exchange), pictures. */
    private static String apply(Store store, Call call, String type) {
        JsonObject[] found = OrderRoutes.line(store, call, call.param("id"));
        boolean exchange = type.equals("ExchangeGoods");
        String[] allowed = type.equals("Refund") ? new String[]{"WaitLogistics", "WaitConfirm", "WaitComment", "Complete"}
                : new String[]{"WaitConfirm", "WaitComment", "Complete"};
        if (!is(found[0], allowed)) {
            throw new MallServer.Refusal("该订单当前不能申请" + TYPE_DESC.get(type));
        }
        if (open(store, found[1]) != null) {
            throw new MallServer.Refusal("正在售后或售后成功");
        }
        JsonObject after = new JsonObject();
        long id = store.nextId();
        after.addProperty("id", id);
        after.addProperty("userId", Long.parseLong(call.userId()));
        after.addProperty("afterNo", "SH" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id);
        after.addProperty("type", type);
        after.add("orderId", found[0].get("id"));
        after.add("orderProductId", found[1].get("id"));
        after.addProperty("applyTime", now());
        after.addProperty("payWayDesc", "微信");
        after.add("history", new JsonArray());
        fill(call, after, found[1], exchange);
        after.addProperty("status", "WaitBusinessHandle");
        after.addProperty("timeout", System.currentTimeMillis() + minutes(store, "handleMinutes"));
        history(after, "buyer", "买家发起了" + TYPE_DESC.get(type) + "申请", summary(after, exchange));
        store.list("afterSales").add(after);
        return "申请提交成功";
    }

    /** Changes an application the business has not agreed to; it goes back to the business. */
    private static String modify(Store store, Call call, String type) {
        JsonObject after = application(store, call, type);
        if (!is(after, "WaitBusinessHandle", "WaitBuyerHandle")) {
            throw new MallServer.Refusal("商家已处理，不能修改申请");
        }
        boolean exchange = type.equals("ExchangeGoods");
        fill(call, after, lineOf(store, call, after)[1], exchange);
        after.addProperty("status", "WaitBusinessHandle");
        after.addProperty("timeout", System.currentTimeMillis() + minutes(store, "handleMinutes"));
        history(after, "buyer", "买家修改了" + TYPE_DESC.get(type) + "申请", summary(after, exchange));
        return "修改申请成功";
    }

    /** The buyer withdraws an application that is not finished. */
    private static String revoke(Store store, Call call, String type) {
        JsonObject after = application(store, call, type);
        if (is(after, "RefundSuccess", "RefundClose")) {
            throw new MallServer.Refusal("售后已结束，不能撤销");
        }
        close(after, "buyer", "买家撤销了申请", "售后关闭");
        return "撤销申请成功";
    }

    /** The buyer accepts the business's refusal, which closes the application. */
    private static String agree(Store store, Call call, String type) {
        JsonObject after = application(store, call, type);
        if (!is(after, "WaitBuyerHandle")) {
            throw new MallServer.Refusal("当前状态不能操作");
        }
        close(after, "buyer", "买家同意了商家的处理意见", "售后关闭");
        return "操作成功";
    }

    private static String send(Store store, Call call, JsonObject after, String company, String number, String desc) {
        if (!is(after, "WaitBuyerReturn")) {
            throw new MallServer.Refusal("当前状态不能填写物流");
        }
        if (number == null) {
            throw new MallServer.Refusal("请填写物流单号");
        }
        JsonObject logistics = new JsonObject();
        logistics.addProperty("company", company);
        logistics.addProperty("number", number);
        logistics.addProperty("desc", desc);
        after.add("logistics", logistics);
        after.addProperty("status", "WaitBusinessRefund");
        after.addProperty("timeout", 0);
        history(after, "buyer", "买家已退货", company + " " + number + (desc == null ? "" : "，" + desc));
        return "提交成功";
    }

    /** Reason, description, amount (not above the line's price) and pictures of the call. */
    private static void fill(Call call, JsonObject after, JsonObject line, boolean exchange) {
        String reason = call.param("reason");
        if (reason == null) {
            throw new MallServer.Refusal(exchange ? "请选择换货原因" : "请选择退款原因");
        }
        BigDecimal most = OrderRoutes.lineTotal(line);
        BigDecimal price = most;
        if (!exchange) {
            try {
                price = new BigDecimal(call.require("afterPrice"));
            } catch (NumberFormatException e) {
                throw new MallServer.Refusal("请输入正确的退款金额");
            }
            if (price.signum() <= 0 || price.compareTo(most) > 0) {
                throw new MallServer.Refusal("退款金额应在￥0.01-￥" + money(most) + "之间");
            }
        }
        after.addProperty("reason", reason);
        after.addProperty("desc", exchange ? call.param("declare") : call.param("desc"));
        after.addProperty("afterPrice", money(price));
        JsonArray pics = new JsonArray();
        for (String pic : call.list("pics")) {
            pics.add(pic);
        }
        after.add("pics", pics);
    }

    private static String summary(JsonObject after, boolean exchange) {
        return exchange ? "换货原因：" + text(after, "reason")
                : "退款原因：" + text(after, "reason") + "，退款金额：￥" + text(after, "afterPrice");
    }

    /** The user's application with the id of the call (of the type, when given), its deadline applied. */
    private static JsonObject application(Store store, Call call, String type) {
        JsonObject after = store.find("afterSales", call.param("id"));
        if (after == null || !call.userId().equals(text(after, "userId")) || (type != null && !type.equals(text(after, "type")))) {
            throw new MallServer.Refusal("售后单不存在");
        }
        settle(store, after);
        return after;
    }

    /** The user's applications, newest first. */
    private static List<JsonObject> applications(Store store, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.where("afterSales", "userId", userId)) {
            settle(store, element.getAsJsonObject());
            list.add(element.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject after) -> text(after, "applyTime"))
                .thenComparing(after -> after.get("id").getAsLong()).reversed());
        return list;
    }

    /**
     * When a deadline has passed: an application the business did not answer is agreed (a refund
     * is paid, goods are to be sent back); one the buyer did not act on is closed.
     */
    private static void settle(Store store, JsonObject after) {
        long deadline = OrderRoutes.deadline(after);
        if (deadline == 0 || deadline > System.currentTimeMillis()) {
            return;
        }
        if (is(after, "WaitBusinessHandle") && "Refund".equals(text(after, "type"))) {
            after.addProperty("status", "RefundSuccess");
            after.addProperty("timeout", 0);
            history(after, "business", "商家超时未处理，系统自动同意退款", "退款金额：￥" + text(after, "afterPrice"));
        } else if (is(after, "WaitBusinessHandle")) {
            after.addProperty("status", "WaitBuyerReturn");
            after.addProperty("timeout", System.currentTimeMillis() + minutes(store, "returnMinutes"));
            history(after, "business", "商家超时未处理，系统自动同意申请", "请在规定时间内将商品寄回");
        } else if (is(after, "WaitBuyerReturn", "WaitBuyerHandle")) {
            close(after, "business", "买家超时未处理", "售后关闭");
        }
    }

    private static void close(JsonObject after, String who, String step, String content) {
        after.addProperty("status", "RefundClose");
        after.addProperty("timeout", 0);
        history(after, who, step, content);
    }

    private static void history(JsonObject after, String who, String step, String content) {
        JsonObject entry = new JsonObject();
        entry.addProperty("who", who);
        entry.addProperty("createTime", now());
        entry.addProperty("step", step);
        entry.addProperty("content", content);
        after.getAsJsonArray("history").add(entry);
    }

    /** The application of the line that is not closed, or null. */
    private static JsonObject open(Store store, JsonObject line) {
        for (JsonElement element : store.where("afterSales", "orderProductId", line.get("id").getAsString())) {
            settle(store, element.getAsJsonObject());
            if (!is(element.getAsJsonObject(), "RefundClose")) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** {order, line} of an application or a comment. */
    private static JsonObject[] lineOf(Store store, Call call, JsonObject record) {
        return OrderRoutes.line(store, call, record.get("orderProductId").getAsString());
    }

    private static JsonObject info(JsonObject[] found) {
        JsonObject reply = new JsonObject();
        reply.add("status", found[0].get("status"));
        reply.add("realProductPicture", found[1].get("realPicture"));
        reply.add("productTitle", found[1].get("name"));
        reply.add("specification", found[1].get("specification"));
        reply.addProperty("afterPrice", money(OrderRoutes.lineTotal(found[1])));
        return reply;
    }

    private static String statusDesc(JsonObject after) {
        boolean exchange = "ExchangeGoods".equals(text(after, "type"));
        switch (text(after, "status")) {
            case "WaitBusinessHandle":
                return "待商家处理";
            case "WaitBuyerReturn":
                return "待买家退货";
            case "WaitBusinessRefund":
                return exchange ? "待商家发货" : "待商家退款";
            case "WaitBuyerHandle":
                return "待买家处理";
            case "RefundSuccess":
                return exchange ? "换货成功" : "退款成功";
            default:
                return "售后关闭";
        }
    }

    private static String tips(JsonObject after) {
        switch (text(after, "status")) {
            case "WaitBusinessHandle":
                return "您已成功发起申请，请耐心等待商家处理";
            case "WaitBuyerReturn":
                return "商家已同意，请在规定时间内将商品寄回并填写物流单号";
            case "WaitBusinessRefund":
                return "商家收到退货后将尽快处理";
            case "WaitBuyerHandle":
                return "商家拒绝了您的申请，您可以修改申请后再次提交，或同意商家的处理意见";
            case "RefundSuccess":
                return "售后已完成";
            default:
                return "售后已关闭";
        }
    }

    /** The user's lines waiting for a rating: those of received orders not rated yet. */
    private static List<JsonObject> waiting(Store store, String userId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject order : OrderRoutes.orders(store, userId)) {
            if (is(order, "WaitComment")) {
                for (JsonElement line : order.getAsJsonArray("orderProductList")) {
                    if (!line.getAsJsonObject().has("commentId")) {
                        lines.add(line.getAsJsonObject());
                    }
                }
            }
        }
        return lines;
    }

    /** The user's comments, newest first. */
    private static List<JsonObject> comments(Store store, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.where("productComments", "userId", userId)) {
            list.add(element.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject comment) -> text(comment, "createTime"))
                .thenComparing(comment -> comment.get("id").getAsLong()).reversed());
        return list;
    }

    private static JsonObject centerItem(JsonElement id, JsonObject line) {
        JsonObject item = new JsonObject();
        item.add("id", id);
        item.add("productTitle", line.get("name"));
        item.add("specification", line.get("specification"));
        item.add("realProductPicture", line.get("realPicture"));
        return item;
    }

    private static JsonObject centerPage(Call call, JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add("list", Store.page(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        return reply;
    }

    private static long minutes(Store store, String setting) {
        return store.object("afterSaleSettings").get(setting).getAsLong() * 60000;
    }
}
