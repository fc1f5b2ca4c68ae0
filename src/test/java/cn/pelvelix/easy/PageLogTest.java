/*
 * Checks that page visits are logged and uploaded in one batch of five records, each marked as
 * sent, numbered 1 to 5, with the first one naming the splash screen.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.pelvelix.easy.mine.view.activity.SettingActivity;
import cn.pelvelix.easy.view.activity.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J25: the pages a user opens are logged on the device and uploaded to the log service five at a time. */
public class PageLogTest extends AppTest {

    @Test
    public void theFirstFiveLogsReachTheLogEndpointTogether() {
        // Clears the server's log list first, so the five entries counted below all come from this
        // run.
        server.store.logs.clear();
        MainActivity main = startLoggedIn(newUser("日志甲"));
        // Opening the settings screen adds further page visits after the splash and main screens.
        click(main.findViewById(R.id.slide_setting_tv));
        next(SettingActivity.class);
        waitFor("a batch of logs", () -> server.store.logs.size() >= 5);
        List<Long> ids = new ArrayList<>();
        for (JsonObject entry : server.store.logs.subList(0, 5)) {
            JsonObject record = entry.getAsJsonObject("record");
            assertEquals(1, record.get("sendStatus").getAsInt());
            ids.add(record.get("id").getAsLong());
            // The record with id 1 is the first visit; it must have type 3 and name SplashActivity
            // in its content.
            if (record.get("id").getAsLong() == 1) {
                assertEquals(3, record.get("type").getAsInt());
                assertTrue(record.get("content").getAsString().contains("SplashActivity"));
            }
        }
        // Sorting ignores the order in which the records arrived; only the set of ids 1 to 5 is
        // checked.
        ids.sort(null);
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L), ids);
    }
}
