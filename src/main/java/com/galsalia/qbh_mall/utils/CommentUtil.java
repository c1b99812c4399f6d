/*
 * Builds JSON arrays of review entries, each holding content, id, star and a picList of picture
 * paths. toJson writes a single entry by joining strings. toJsonArray has Gson serialise a list of
 * maps, one per order item.
 */
package com.galsalia.qbh_mall.utils;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.entity.productcomment.CanCommentOrderResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentUtil {
    public static String toJson(String content, String id, int star, List<String> images) {
        // 评论内容经Gson转义，避免引号等字符破坏JSON结构
        String json = "[{\"content\":" + new Gson().toJson(content) + ",\"id\":" + id + ",\"star\":" + star + ",\"picList\":";

        List<Map<String, String>> list = new ArrayList<>();
        if (null != images && !images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("picture", images.get(i));
                list.add(map);
            }
        }

        // Null or empty images give an empty picList array.
        json += new Gson().toJson(list) + "}]";

        return json;
    }

    public static String toJsonArray(List<CanCommentOrderResult> data) {
        List<Map<String, Object>> list = new ArrayList<>();

        if (null != data && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("content", data.get(i).getEvaluationContent());
                map.put("id", data.get(i).getId());
                // The cast truncates the rating, so 4.5 becomes 4.
                map.put("star", (int) data.get(i).getRating());

                List<Map<String, String>> pics = new ArrayList<>();
                if (null != data.get(i).getEvaluationImages() && !data.get(i).getEvaluationImages().isEmpty()) {
                    for (int j = 0; j < data.get(i).getEvaluationImages().size(); j++) {
                        Map<String, String> pic = new HashMap<>();
                        // Every image element must be a LocalMedia, or the cast throws
                        // ClassCastException.
                        pic.put("picture", ((LocalMedia) data.get(i).getEvaluationImages().get(j)).getPath());
                        pics.add(pic);
                    }
                }
                map.put("picList", pics);

                list.add(map);
            }
        }

        // Null or empty data gives []; key order inside each object follows HashMap, not insertion
        // order.
        return new Gson().toJson(list);
    }


}
