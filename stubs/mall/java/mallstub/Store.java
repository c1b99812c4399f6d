package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

/** The mall stand-in's state: the seeded data (mall-data/*.json) as JSON, plus sessions and codes. */
public class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    private JsonObject data;
    private long nextId;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();

    /** The seed files, one per area of the mall; their top-level fields make up the data. */
    private static final String[] SEEDS = {"users", "content", "catalog", "find", "orders", "after", "cart", "money"};

    /** Loads the seed again; "{root}" in it becomes the server's address. */
    void reset(String root) {
        data = new JsonObject();
        for (String seed : SEEDS) {
            InputStream in = Store.class.getClassLoader().getResourceAsStream("mall-data/" + seed + ".json");
            if (in == null) {
                continue;
            }
            try (Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
                String text = scanner.useDelimiter("\\A").next().replace("{root}", root);
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
        nextId = 90000;
        tokens.clear();
        codes.clear();
        uploadTokens.clear();
    }

    /** A top-level list of the data ("users", "products", ...), created empty when absent. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A top-level object of the data ("settings", ...). */
    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The element of the list whose field equals value (compared as strings), or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && !item.get(field).isJsonNull() && value.equals(item.get(field).getAsString())) {
                return item;
            }
        }
        return null;
    }

    public JsonObject find(String list, String id) {
        return find(list, "id", id);
    }

    public JsonObject require(String list, String id, String what) {
        JsonObject item = find(list, id);
        if (item == null) {
            throw new MallServer.Refusal(what + "不存在");
        }
        return item;
    }

    public long nextId() {
        return ++nextId;
    }

    /** Items of the list whose field equals value. */
    public JsonArray where(String list, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && !item.get(field).isJsonNull() && item.get(field).getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    /** Page pageNumber (from 1) of pageSize items. */
    public static JsonArray page(JsonArray all, int pageNumber, int pageSize) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, (pageNumber - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    JsonObject userByToken(String token) {
        return token == null ? null : find("users", tokens.get(token));
    }

    /** Opens a session for the user and returns its token. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    /** The SMS / e-mail gateway: a new 6-digit code for this phone or address, printed to the log. */
    public String sendCode(String to) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(to, code);
        MallServer.log("code for " + to + ": " + code);
        return code;
    }

    /** Checks and uses up the code last sent to this phone or address. */
    public void checkCode(String to, String code) {
        if (code == null || !code.equals(codes.get(to))) {
            throw new MallServer.Refusal("验证码错误");
        }
        codes.remove(to);
    }

    public String newUploadToken() {
        String token = UUID.randomUUID().toString();
        uploadTokens.add(token);
        return token;
    }
}
