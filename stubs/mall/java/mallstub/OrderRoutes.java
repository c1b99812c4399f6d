package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * My orders and order details: paged lists by status, details, cancel, delete,
 * confirm receipt, shipping reminder, delivery address, logistics. An order keeps its product lines
 * and its address as snapshots; its amounts are computed from the lines.
 */
class OrderRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Map<String, String> STATUS_DESC = Map.of("WaitPay", "待付款", "WaitAudit", "待审核",
            "WaitLogistics", "待发货", "WaitConfirm", "待收货", "WaitComment", "待评价", "Complete", "已完成",
            "Cancel", "已取消", "Close", "已关闭");

    static void register(MallServer mall) {
        Store store = mall.store;

        // status "" (the all tab) lists every order of the user, newest first.
        mall.route("order/orderList.json", false, call -> {
            String status = call.param("status");
            JsonArray list = new JsonArray();
            for (JsonObject order : orders(store, call.userId())) {
                if (status == null || status.equals(text(order, "status"))) {
                    list.add(listItem(order));
                }
            }
            return Store.page(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        mall.route("order/orderDetail.json", false, call -> details(order(store, call, call.param("id"))));

        // An unpaid order, or one closed after a refused transfer, can be cancelled with a reason.
        mall.route("order/cancelOrder.json", false, call -> {
            JsonObject order = order(store, call, call.param("id"));
            String reason = call.param("reason");
            if (reason == null) {
                throw new MallServer.Refusal("请选择取消原因");
            }
            if (!is(order, "WaitPay", "Close")) {
                throw new MallServer.Refusal("该订单不能取消");
            }
            order.addProperty("status", "Cancel");
            order.addProperty("cancelReason", reason);
            order.addProperty("cancelTime", now());
            return "取消订单成功";
        });

        mall.route("order/delOrder.json", false, call -> {
            JsonObject order = order(store, call, call.param("id"));
            if (!is(order, "Cancel")) {
                throw new MallServer.Refusal("只能删除已取消的订单");
            }
            order.addProperty("deleted", true);
            return "删除订单成功";
        });

        mall.route("order/confirmOrder.json", false, call -> {
            JsonObject order = order(store, call, call.param("id"));
            if (!is(order, "WaitConfirm")) {
                throw new MallServer.Refusal("该订单不是待收货状态");
            }
            order.addProperty("status", "WaitComment");
            order.addProperty("receiveTime", now());
            return "确认收货成功";
        });

        // One reminder a day per order.
        mall.route("order/shipmentRemind.json", false, call -> {
            JsonObject order = order(store, call, call.param("id"));
            if (!is(order, "WaitLogistics")) {
                throw new MallServer.Refusal("该订单不是待发货状态");
            }
            String last = text(order, "remindTime");
            if (last != null && LocalDateTime.parse(last, TIME).isAfter(LocalDateTime.now().minusDays(1))) {
                throw new MallServer.Refusal("今天已经提醒过了，商家会尽快发货");
            }
            order.addProperty("remindTime", now());
            return "已提醒商家尽快发货";
        });

        // Until the order ships, its address snapshot can be replaced by another address of the user.
        mall.route("order/updateAddress.json", false, call -> {
            JsonObject order = order(store, call, call.param("id"));
            if (!is(order, "WaitPay", "WaitAudit", "WaitLogistics")) {
                throw new MallServer.Refusal("订单已发货，不能修改地址");
            }
            JsonObject address = store.find("addresses", call.param("addressId"));
            if (address == null || !call.userId().equals(text(address, "userId"))) {
                throw new MallServer.Refusal("地址不存在");
            }
            order.addProperty("receiveName", text(address, "name"));
            order.addProperty("receivePhone", text(address, "phone"));
            String detail = text(address, "detailAddress");
            order.addProperty("addressDetail", text(address, "address") + (detail == null ? "" : detail));
            return "修改地址成功";
        });

        mall.route("order/logistics.json", false, call -> {
            JsonObject order = order(store, call, call.param("id"));
            if (!order.has("logistics")) {
                throw new MallServer.Refusal("暂无物流信息");
            }
            JsonObject logistics = order.getAsJsonObject("logistics");
            JsonObject reply = new JsonObject();
            reply.add("com", logistics.get("com"));
            reply.add("nu", logistics.get("nu"));
            reply.add("data", logistics.get("steps"));
            return reply;
        });
    }

    /** The user's orders that are not deleted, newest first (unpaid ones past their deadline closed). */
    static List<JsonObject> orders(Store store, String userId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : store.where("orders", "userId", userId)) {
            JsonObject order = element.getAsJsonObject();
            if (!order.has("deleted")) {
                settle(order);
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JsonObject order) -> text(order, "orderTime")).reversed());
        return orders;
    }

    /** The user's order with this id (not deleted), or a refusal. */
    static JsonObject order(Store store, Call call, String id) {
        JsonObject order = store.find("orders", id);
        if (order == null || order.has("deleted") || !call.userId().equals(text(order, "userId"))) {
            throw new MallServer.Refusal("订单不存在");
        }
        settle(order);
        return order;
    }

    /** The product line with this id among the user's orders, as {order, line}, or a refusal. */
    static JsonObject[] line(Store store, Call call, String lineId) {
        for (JsonObject order : orders(store, call.userId())) {
            for (JsonElement element : order.getAsJsonArray("orderProductList")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(lineId)) {
                    return new JsonObject[]{order, element.getAsJsonObject()};
                }
            }
        }
        throw new MallServer.Refusal("订单商品不存在");
    }

    /** Closes an unpaid order whose time to pay has run out. */
    private static void settle(JsonObject order) {
        deadline(order);
        if (is(order, "WaitPay") && order.get("timeout").getAsLong() < System.currentTimeMillis()) {
            order.addProperty("status", "Cancel");
            order.addProperty("cancelReason", "超时未支付，订单自动关闭");
            order.addProperty("cancelTime", now());
        }
    }

    /**
     * The record's deadline in epoch milliseconds (0 without one). A seeded record gives it as
     * closeInMinutes, counted from when the state is first used.
     */
    static long deadline(JsonObject record) {
        if (record.has("closeInMinutes")) {
            record.addProperty("timeout", System.currentTimeMillis() + record.get("closeInMinutes").getAsLong() * 60000);
            record.remove("closeInMinutes");
        }
        return record.has("timeout") ? record.get("timeout").getAsLong() : 0;
    }

    private static JsonObject listItem(JsonObject order) {
        JsonObject item = new JsonObject();
        item.add("id", order.get("id"));
        item.add("orderNo", order.get("orderNo"));
        item.add("status", order.get("status"));
        item.addProperty("statusDesc", STATUS_DESC.get(text(order, "status")));
        item.add("orderType", order.get("orderType"));
        int amount = 0;
        for (JsonElement line : order.getAsJsonArray("orderProductList")) {
            amount += line.getAsJsonObject().get("amount").getAsInt();
        }
        item.addProperty("productAmount", amount);
        item.addProperty("orderAmount", money(orderAmount(order)));
        item.addProperty("timeout", deadline(order));
        item.add("orderProductList", order.get("orderProductList"));
        return item;
    }

    private static JsonObject details(JsonObject order) {
        JsonObject reply = new JsonObject();
        for (String field : new String[]{"orderNo", "orderType", "receiveName", "receivePhone", "addressDetail",
                "buyerRemark", "postage", "discountAmount", "useRebate", "orderTime", "payTime", "sendTime",
                "receiveTime", "orderProductList"}) {
            reply.add(field, order.get(field));
        }
        reply.addProperty("statusDesc", STATUS_DESC.get(text(order, "status")));
        reply.addProperty("productPrice", money(productPrice(order)));
        reply.addProperty("orderAmount", money(orderAmount(order)));
        reply.addProperty("timeout", deadline(order));
        if (order.has("logistics")) {
            JsonObject latest = order.getAsJsonObject("logistics").getAsJsonArray("steps").get(0).getAsJsonObject();
            reply.add("logisticsInfo", latest.get("context"));
            reply.add("logisticsTime", latest.get("ftime"));
        }
        return reply;
    }

    /** A line's price: its unit price and security services, times its amount. */
    static BigDecimal lineTotal(JsonObject line) {
        BigDecimal unit = new BigDecimal(line.get("unitPrice").getAsString());
        for (JsonElement security : line.getAsJsonArray("securityList")) {
            unit = unit.add(new BigDecimal(security.getAsJsonObject().get("price").getAsString()));
        }
        return unit.multiply(BigDecimal.valueOf(line.get("amount").getAsInt()));
    }

    private static BigDecimal productPrice(JsonObject order) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement line : order.getAsJsonArray("orderProductList")) {
            total = total.add(lineTotal(line.getAsJsonObject()));
        }
        return total;
    }

    private static BigDecimal orderAmount(JsonObject order) {
        return productPrice(order).add(new BigDecimal(text(order, "postage")))
                .subtract(new BigDecimal(text(order, "discountAmount")))
                .subtract(new BigDecimal(text(order, "useRebate")));
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean is(JsonObject record, String... statuses) {
        for (String status : statuses) {
            if (status.equals(text(record, "status"))) {
                return true;
            }
        }
        return false;
    }

    static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : null;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
