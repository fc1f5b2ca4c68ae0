package cn.pelvelix.comeasy.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvelix.picloader.bean.PreviewBean;
import com.pelvelix.picloader.bean.PreviewImage;
import com.pelvelix.picloader.view.PicturePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen (route /root/activity/PictureDisplayActivity). Extras, as RouteUtils
 * sends them: "list", a JSON array of {"origin","originSize","size","small"}; "bean", a JSON object
 * whose "imgList" items carry the address in "img" (used when "list" holds nothing); "index", the
 * 1-based number of the picture to open on.
 */
public class PictureDisplayActivity extends PicturePreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        List<PreviewImage> images = parseList(getIntent().getStringExtra("list"));
        if (images.isEmpty()) {
            images = parseBean(getIntent().getStringExtra("bean"));
        }
        // "index" is 1-based; when it is missing the default 1 opens the first picture.
        int position = getIntent().getIntExtra("index", 1) - 1;
        // For example, index 7 with five pictures opens the fifth, and 0 or below opens the first.
        // With no pictures the position is 0.
        position = Math.max(0, Math.min(position, images.size() - 1));
        // The base class reads its pictures from this extra in its onCreate.
        getIntent().putExtra(PREVIEW_SOURCE_TAG, new PreviewBean(position, images));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewChanged(int index) {
        // This screen has nothing beside the pager that follows the page.
    }

    private static List<PreviewImage> parseList(String json) {
        List<PreviewImage> images = new ArrayList<>();
        JsonElement element = parse(json);
        if (element == null || !element.isJsonArray()) {
            return images;
        }
        for (JsonElement item : element.getAsJsonArray()) {
            if (!item.isJsonObject()) {
                continue;
            }
            JsonObject object = item.getAsJsonObject();
            String origin = string(object, "origin");
            String small = string(object, "small");
            if (TextUtils.isEmpty(origin)) {
                // Without an original address the small copy serves as the original; an item with
                // neither is skipped.
                origin = small;
            }
            if (TextUtils.isEmpty(origin)) {
                continue;
            }
            // A smaller copy is only worth showing first when it differs from the original.
            PreviewImage image = new PreviewImage(origin, TextUtils.equals(small, origin) ? null : small, toLong(string(object, "originSize")));
            String size = string(object, "size");
            // A non-numeric "size" such as "1.2MB" is shown as given. A numeric one, or "0", is
            // ignored in favour of originSize.
            if (!TextUtils.isEmpty(size) && toLong(size) == 0 && !"0".equals(size.trim())) {
                image.setFormatSize(size);
            }
            images.add(image);
        }
        return images;
    }

    private static List<PreviewImage> parseBean(String json) {
        List<PreviewImage> images = new ArrayList<>();
        JsonElement element = parse(json);
        if (element == null || !element.isJsonObject() || !element.getAsJsonObject().has("imgList")
                || !element.getAsJsonObject().get("imgList").isJsonArray()) {
            return images;
        }
        JsonArray list = element.getAsJsonObject().getAsJsonArray("imgList");
        for (JsonElement item : list) {
            // Items without an "img" string are skipped. These pictures carry no small copy and a
            // size of 0.
            if (item.isJsonObject() && !TextUtils.isEmpty(string(item.getAsJsonObject(), "img"))) {
                images.add(new PreviewImage(string(item.getAsJsonObject(), "img"), null, 0));
            }
        }
        return images;
    }

    private static JsonElement parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing key and a JSON null both give null.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long toLong(String value) {
        try {
            // Surrounding spaces are ignored. A non-number, or a value beyond long range, gives 0.
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
