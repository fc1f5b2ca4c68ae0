/*
 * Runs the OA article journey end to end. The test server's store holds articles for two
 * companies, and a logged-in clerk opens the list, then one article, then its PDF attachment.
 * Before the attachment is tapped, the test prepares the device: shared storage placed over the
 * download folder, free space, storage permissions, and the app's download service bound. The last
 * checks compare the file written to disk and the view intent the app starts.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.easy.worker.view.activity.OAArticleActivity;
import cn.pelvelix.easy.worker.view.activity.OAArticleDetailActivity;

import com.google.gson.JsonObject;
import com.pelvelix.arouter.RouteUtils;
import com.pelvelix.download.DownloadService;
import com.pelvelix.download.utils.DownloadFileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** J19: the company's OA articles, one article with its key words and its attachment. */
public class ArticleTest extends AppTest {

    /**
     * Looks only at rows the RecyclerView has laid out as children, and returns the first whose
     * visible texts contain the given text, or null. collectTexts skips views that are not
     * visible, so hidden text never matches.
     */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collectTexts(list.getChildAt(i), texts);
            if (texts.toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void j19_theListOpensAnArticleWhoseAttachmentDownloads() throws Exception {
        JsonObject clerk = newUser("李四");
        JsonObject company = server.store.createCompany("易办公科技", clerk);
        server.store.selectCompany(clerk, company.get("companyId").getAsString());
        // The other company's article must never appear in the clerk's list.
        JsonObject other = server.store.createCompany("别家公司", newUser("赵六"));
        server.store.addArticle(other, "别家的通知", "办公室", "不是本公司的发文");
        server.store.addArticle(company, "年会通知", "行政部", "年会在一月举行。");
        JsonObject article = server.store.addArticle(company, "关于国庆放假的通知", "行政部", "国庆节放假七天。\n请提前安排工作。");
        article.getAsJsonArray("keyWordList").add("放假");
        byte[] pdf = "%PDF-1.4 放假安排".getBytes(StandardCharsets.UTF_8);
        JsonObject file = new JsonObject();
        file.addProperty("name", "放假安排.pdf");
        // putFile stores the bytes on the server and returns the URL the app downloads from. size
        // is the UTF-8 byte length of the file.
        file.addProperty("url", server.store.putFile("放假安排.pdf", pdf));
        file.addProperty("size", pdf.length);
        article.getAsJsonArray("fileList").add(file);

        startLoggedIn(clerk);
        // Opens the list through its route path, as the app itself would, and next then requires
        // the started activity to be OAArticleActivity.
        RouteUtils.gotoNextActivity("/worker/activity/OAArticleActivity");
        OAArticleActivity list = next(OAArticleActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_wait);
        waitFor("the articles", () -> rowWith(rows, "关于国庆放假的通知") != null);
        // The article added last must appear above the one added before it. If either title were
        // missing, indexOf would return -1 and this check would fail.
        assertTrue(screenText(list).indexOf("关于国庆放假的通知") < screenText(list).indexOf("年会通知"));
        assertTrue(!screenText(list).contains("别家的通知"));

        idleFor(600);
        click(rowWith(rows, "关于国庆放假的通知"));
        OAArticleDetailActivity detail = next(OAArticleDetailActivity.class);
        waitFor("the article", () -> screenText(detail).contains("国庆节放假七天"));
        String shown = screenText(detail);
        // The read count shows 1 after this single opening.
        assertTrue(shown.contains("1阅读"));
        // Requires a text view whose text ends with the key word, because collectTexts appends a
        // newline after each text.
        assertTrue(shown.contains("放假\n"));
        assertTrue(shown.contains("放假安排.pdf"));

        // The device: shared storage holds the public Download folder (Robolectric keeps the two
        // apart, and FileProvider remembers the roots it saw first) and has room for the file;
        // Android binds the app's own download service; the app may write to shared storage.
        File shared = new File(DownloadFileUtils.DOWNLOAD_DIR).getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(shared.toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Registers 1000 blocks in all, 1000 free and 1000 available at that path, so a free-space
        // check finds room.
        ShadowStatFs.registerStats(shared, 1000, 1000, 1000);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // bindService for DownloadService now delivers the binder of the service created just
        // above.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), DownloadService.class), service.onBind(new Intent()));
        RecyclerView files = detail.findViewById(R.id.file_rv);
        idleFor(600);
        click(rowWith(files, "放假安排.pdf"));
        // Waits for the intent that opens the saved file. Other started activities would not pass
        // the ACTION_VIEW check.
        waitFor("the downloaded file to open", () -> peekNext() != null && Intent.ACTION_VIEW.equals(peekNext().getAction()));
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/pdf", open.getType());
        // The content URI's last part is the URL-encoded file name.
        assertTrue(open.getData().toString().endsWith(android.net.Uri.encode("放假安排.pdf")));
        File saved = new File(DownloadFileUtils.getFileDirPath("放假安排.pdf"), "放假安排.pdf");
        // The file on disk must match the served bytes exactly.
        assertArrayEquals(pdf, java.nio.file.Files.readAllBytes(saved.toPath()));
        TextView department = detail.findViewById(R.id.department);
        assertEquals("行政部", department.getText().toString());
    }
}
