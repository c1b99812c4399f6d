package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab: mine page, profile, addresses and the area tree, messages, settings
 * (customer phone, switches, logout, closing the account), article lists and feedback.
 */
class MineRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(MallServer mall) {
        Store store = mall.store;

        // Profile, membership, order badges and the coupons the user can still collect.
        mall.route("appUser/my.json", false, call -> {
            JsonObject me = call.user;
            JsonObject user = new JsonObject();
            user.addProperty("nickname", me.get("nickName").getAsString());
            user.addProperty("realPhoto", me.get("avatar").getAsString());
            user.addProperty("vipType", me.get("vipType").getAsString());
            user.addProperty("flag", flag(me.get("vipType").getAsString()));
            String expires = text(me, "expiresDate");
            user.addProperty("expiresDate", expires);
            user.addProperty("isExpires", isExpires(expires));
            user.addProperty("authStatus", text(me, "authStatus"));
            user.addProperty("reason", text(me, "reason"));
            user.addProperty("notificationEnabled", me.has("notificationEnabled") ? me.get("notificationEnabled").getAsInt() : 1);
            user.add("enterprise", me.get("enterprise"));

            JsonObject order = new JsonObject();
            String[][] badges = {{"waitPay", "WaitPay"}, {"waitAudit", "WaitAudit"}, {"waitLogistics", "WaitLogistics"},
                    {"waitConfirm", "WaitConfirm"}, {"waitComment", "WaitComment"}};
            JsonArray orders = store.where("orders", "userId", call.userId());
            for (String[] badge : badges) {
                int count = 0;
                for (JsonElement element : orders) {
                    if (badge[1].equals(text(element.getAsJsonObject(), "status"))) {
                        count++;
                    }
                }
                order.addProperty(badge[0], count);
            }
            order.addProperty("after", openAfterSales(store, call.userId()));

            JsonArray discounts = new JsonArray();
            for (JsonElement element : store.list("coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                if (!held(store, call.userId(), coupon.get("id").getAsString())
                        && LocalDateTime.parse(coupon.get("endTime").getAsString(), TIME).isAfter(LocalDateTime.now())) {
                    JsonObject discount = new JsonObject();
                    for (String field : new String[]{"id", "name", "type", "discountAmount", "limitAmount"}) {
                        discount.add(field, coupon.get(field));
                    }
                    discounts.add(discount);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("user", user);
            reply.add("order", order);
            reply.add("discounts", discounts);
            return reply;
        });

        mall.route("appUser/userInfo.json", false, call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("realPhoto", call.user.get("avatar").getAsString());
            reply.addProperty("nickName", call.user.get("nickName").getAsString());
            reply.addProperty("phone", call.user.get("phone").getAsString());
            String sex = text(call.user, "sex");
            reply.addProperty("sexDesc", sex.equals("Man") ? "男" : sex.equals("Woman") ? "女" : "");
            reply.addProperty("birth", text(call.user, "birthday"));
            return reply;
        });

        // Changes each field that is sent.
        mall.route("appUser/update.json", false, call -> {
            JsonObject user = call.user;
            String nickname = call.param("nickname");
            if (nickname != null) {
                if (nickname.trim().length() < 2 || nickname.length() > 16) {
                    throw new MallServer.Refusal("昵称长度为2-16位");
                }
                user.addProperty("nickName", nickname);
            }
            if (call.param("photo") != null) {
                user.addProperty("avatar", call.param("photo"));
            }
            String sex = call.param("sex");
            if (sex != null) {
                if (!sex.equals("Man") && !sex.equals("Woman")) {
                    throw new MallServer.Refusal("性别不正确");
                }
                user.addProperty("sex", sex);
            }
            String birth = call.param("birth");
            if (birth != null) {
                LocalDate date;
                try {
                    date = LocalDate.parse(birth, DateTimeFormatter.ofPattern("yyyy-M-d"));
                } catch (RuntimeException e) {
                    throw new MallServer.Refusal("生日格式不正确");
                }
                if (date.isAfter(LocalDate.now())) {
                    throw new MallServer.Refusal("生日不能晚于今天");
                }
                user.addProperty("birthday", date.toString());
            }
            if (call.param("notificationEnabled") != null) {
                user.addProperty("notificationEnabled", call.intParam("notificationEnabled", 1) == 1 ? 1 : 0);
            }
            return "修改成功";
        });

        // The push (one-way message) switch of the account.
        mall.route("appUser/switchMessage.json", false, call -> {
            call.user.addProperty("pushEnabled", Boolean.parseBoolean(call.require("switcher"))
                    || call.require("switcher").equals("1"));
            return "设置成功";
        });

        mall.route("appUser/configure.json", false, call -> {
            JsonObject reply = new JsonObject();
            reply.add("phone", store.object("settings").get("customerPhone"));
            return reply;
        });

        mall.route("appUser/logout.json", false, call -> {
            store.logout(call.token);
            return "退出成功";
        });

        // Closes the account: the user and all its sessions are gone.
        mall.route("appUser/unsubscribe.json", false, call -> {
            String id = call.userId();
            store.tokens.values().removeIf(id::equals);
            store.list("users").remove(call.user);
            return "注销成功";
        });

        // Messages of one type, newest first, paged.
        mall.route("appUser/listMsg.json", false, call -> {
            String type = call.require("type");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : store.where("messages", "userId", call.userId())) {
                if (element.getAsJsonObject().get("type").getAsString().equals(type)) {
                    mine.add(element.getAsJsonObject());
                }
            }
            mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            JsonArray items = new JsonArray();
            for (JsonObject message : mine) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "title", "content", "createTime", "detailType"}) {
                    item.add(field, message.get(field));
                }
                item.addProperty("isRead", message.get("read").getAsBoolean() ? 1 : 0);
                String detailId = text(message, "detailId");
                item.addProperty("detailId", detailId.isEmpty() ? 0 : Long.parseLong(detailId));
                if ("Order".equals(text(message, "detailType"))) {
                    JsonObject order = store.find("orders", detailId);
                    item.addProperty("orderStatus", order == null ? null : text(order, "status"));
                }
                item.addProperty("afterType", text(message, "afterType"));
                items.add(item);
            }
            return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        mall.route("appUser/readMsg.json", false, call -> {
            JsonObject message = ownMessage(store, call, call.require("id"));
            message.addProperty("read", true);
            return "已读";
        });

        mall.page("appUser/viewMsg.jhtml", call -> {
            JsonObject message = store.find("messages", call.require("id"));
            return message == null ? MallServer.html("消息不存在", "")
                    : MallServer.html(message.get("title").getAsString(), message.get("content").getAsString());
        });

        mall.route("appUser/feedback.json", false, call -> {
            String content = call.require("content");
            if (content.length() < 10) {
                throw new MallServer.Refusal("请详细描述问题,不少于10字");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", store.nextId());
            feedback.addProperty("userId", Long.parseLong(call.userId()));
            feedback.addProperty("phone", call.user.get("phone").getAsString());
            feedback.addProperty("type", call.require("type"));
            feedback.addProperty("content", content);
            JsonArray pics = new JsonArray();
            call.list("pics").forEach(pics::add);
            feedback.add("pics", pics);
            feedback.addProperty("createTime", LocalDateTime.now().format(TIME));
            store.list("feedbacks").add(feedback);
            return "提交成功";
        });

        // Addresses: the default one first.
        mall.route("address/listAddress.json", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : store.where("addresses", "userId", call.userId())) {
                if (element.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                    list.add(element);
                }
            }
            for (JsonElement element : store.where("addresses", "userId", call.userId())) {
                if (element.getAsJsonObject().get("isDefault").getAsInt() != 1) {
                    list.add(element);
                }
            }
            return list;
        });

        mall.route("address/addAddress.json", false, call -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", store.nextId());
            address.addProperty("userId", Long.parseLong(call.userId()));
            fill(store, call, address);
            store.list("addresses").add(address);
            return "添加成功";
        });

        mall.route("address/editAddress.json", false, call -> {
            fill(store, call, ownAddress(store, call));
            return "修改成功";
        });

        mall.route("address/delAddress.json", false, call -> {
            store.list("addresses").remove(ownAddress(store, call));
            return "删除成功";
        });

        // The children of an area (the provinces without an id), with their full names.
        mall.route("common/area.json", true, call -> {
            String parent = call.param("id") == null ? "" : call.param("id");
            JsonArray children = new JsonArray();
            for (JsonElement element : store.list("areas")) {
                JsonObject area = element.getAsJsonObject();
                if (text(area, "parentId").equals(parent)) {
                    JsonObject item = area.deepCopy();
                    item.addProperty("fullName", fullName(store, area));
                    children.add(item);
                }
            }
            return children;
        });

        mall.route("article/usArticleList.json", true, call -> articles(store, "aboutArticles", call));
        mall.route("article/protectArticleList.json", true, call -> articles(store, "protectArticles", call));
        mall.route("article/helpArticleList.json", true, call -> articles(store, "helpArticles", call));
    }

    /** Name, phone, region and default flag of an address from the call; the region from its deepest area. */
    private static void fill(Store store, Call call, JsonObject address) {
        String name = call.require("name");
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new MallServer.Refusal("手机号码格式不正确");
        }
        JsonObject area = store.find("areas", call.param("cityId"));
        if (area == null) {
            throw new MallServer.Refusal("请选择地区");
        }
        JsonObject province = area;
        while (!text(province, "parentId").isEmpty()) {
            province = store.require("areas", province.get("parentId").getAsString(), "地区");
        }
        boolean isDefault = call.intParam("isDefault", 0) == 1;
        if (isDefault) {
            for (JsonElement element : store.where("addresses", "userId", call.userId())) {
                element.getAsJsonObject().addProperty("isDefault", 0);
            }
        }
        address.addProperty("name", name);
        address.addProperty("phone", phone);
        address.addProperty("address", fullName(store, area));
        address.addProperty("detailAddress", call.require("detailAddress"));
        address.addProperty("isDefault", isDefault ? 1 : 0);
        address.addProperty("proviceId", province.get("id").getAsString());
        address.addProperty("provice", province.get("name").getAsString());
        address.addProperty("cityId", area.get("id").getAsString());
        address.addProperty("city", area.get("name").getAsString());
    }

    private static JsonObject ownAddress(Store store, Call call) {
        JsonObject address = store.find("addresses", call.require("id"));
        if (address == null || !address.get("userId").getAsString().equals(call.userId())) {
            throw new MallServer.Refusal("地址不存在");
        }
        return address;
    }

    private static JsonObject ownMessage(Store store, Call call, String id) {
        JsonObject message = store.find("messages", id);
        if (message == null || !message.get("userId").getAsString().equals(call.userId())) {
            throw new MallServer.Refusal("消息不存在");
        }
        return message;
    }

    /** The names of the area and its parents, top first, e.g. 广东省深圳市南山区. */
    private static String fullName(Store store, JsonObject area) {
        String name = area.get("name").getAsString();
        String parent = text(area, "parentId");
        return parent.isEmpty() ? name : fullName(store, store.require("areas", parent, "地区")) + name;
    }

    private static JsonArray articles(Store store, String list, Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement element : store.list(list)) {
            JsonObject item = new JsonObject();
            item.add("id", element.getAsJsonObject().get("id"));
            item.add("title", element.getAsJsonObject().get("title"));
            items.add(item);
        }
        return Store.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
    }

    private static boolean held(Store store, String userId, String couponId) {
        for (JsonElement element : store.where("userCoupons", "userId", userId)) {
            if (element.getAsJsonObject().get("couponId").getAsString().equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    /** After-sale applications of the user that are not closed yet. */
    private static int openAfterSales(Store store, String userId) {
        int count = 0;
        for (JsonElement element : store.where("afterSales", "userId", userId)) {
            String status = text(element.getAsJsonObject(), "status");
            if (!status.equals("RefundSuccess") && !status.equals("RefundClose")) {
                count++;
            }
        }
        return count;
    }

    /** The label of a membership type. */
    private static String flag(String vipType) {
        switch (vipType) {
            case "Payment":
                return "付费会员";
            case "Enterprise":
                return "企业会员";
            case "Temp":
                return "内购会员";
            default:
                return "普通会员";
        }
    }

    /** "0" without an end date, "1" while it is to come, "2" once it has passed. */
    private static String isExpires(String expiresDate) {
        if (expiresDate.isEmpty()) {
            return "0";
        }
        return LocalDate.parse(expiresDate).isBefore(LocalDate.now()) ? "2" : "1";
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
