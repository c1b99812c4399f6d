package mallstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** One request to the mall stand-in: its query parameters, JSON body and the logged-in user. */
public class Call {

    private final Map<String, List<String>> query;
    public final JsonElement body;
    /** The user of the request's token, or null. */
    public final JsonObject user;
    public final String token;

    Call(Store store, Map<String, List<String>> query, byte[] body, String token) {
        this.query = query;
        this.body = MallServer.parseJson(body);
        this.token = token;
        this.user = store.userByToken(token);
    }

    /** The parameter, or null when absent or empty. */
    public String param(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() || values.get(0).isEmpty() ? null : values.get(0);
    }

    public String require(String name) {
        String value = param(name);
        if (value == null) {
            throw new MallServer.Refusal("参数" + name + "不能为空");
        }
        return value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new MallServer.Refusal("参数" + name + "格式错误");
        }
    }

    /** A list parameter, sent repeated (ids=1&ids=2) or comma-separated (ids=1,2). */
    public List<String> list(String name) {
        List<String> values = query.getOrDefault(name, Collections.emptyList());
        List<String> items = new ArrayList<>();
        for (String value : values) {
            for (String item : value.split(",")) {
                String trimmed = item.trim().replaceAll("^\\[|\\]$", "");
                if (!trimmed.isEmpty()) {
                    items.add(trimmed);
                }
            }
        }
        return items;
    }

    public String userId() {
        return user == null ? null : user.get("id").getAsString();
    }
}
