/*
 * Robolectric tests for the document tab against the fake server. Before each test a new user
 * creates and selects a company, and a background thread empties the Room-backed recents. That
 * thread is joined so no earlier test's entries survive. folder and file add documents to
 * server.store. openTab signs in and switches to the document tab, storing the MainActivity in
 * main for the other helpers. rows, clickRow, recents and typeCode read lists, tap rows, read the
 * database and enter folder passwords, and the tests chain them in that order.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.view.ImagePreviewActivity;
import cn.pelvelix.comeasy.view.widget.passwordInput.PasswordInputView;
import cn.pelvelix.easy.document.room.entity.DocumentBean;
import cn.pelvelix.easy.document.room.repository.DocumentRepository;
import cn.pelvelix.easy.document.view.activity.DocumentActivity;
import cn.pelvelix.easy.document.view.activity.DocumentPreviewActivity;
import cn.pelvelix.easy.view.activity.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J21: the document tab, its folders (some behind a password), files and the recent files. */
public class DocumentTest extends AppTest {
    private JsonObject user;
    private JsonObject company;
    private MainActivity main;

    @Before
    public void userOfACompany() throws Exception {
        user = newUser("资料员");
        company = server.store.createCompany("资料公司" + newPhone(), user);
        server.store.selectCompany(user, company.get("companyId").getAsString());
        // The recents live in one Room database for the whole run.
        Thread clear = new Thread(() -> {
            for (DocumentBean bean : DocumentRepository.INSTANCE.getDocumentList()) {
                DocumentRepository.INSTANCE.deleteDocument(bean);
            }
        });
        clear.start();
        clear.join();
    }

    private void openTab() {
        main = startLoggedIn(user);
        selectTab(main, R.id.navigation_document, R.id.rv_folder_list);
    }

    /**
     * A parentId of 0 puts the folder at the top level. A non-null password makes opening it ask
     * for that code. The null content marks the entry as a folder.
     */
    private JsonObject folder(int parentId, String title, String password) {
        return server.store.addDocument(company, parentId, title, password, null);
    }

    /**
     * The file goes inside the given folder's id, with no password and its text stored as UTF-8
     * bytes.
     */
    private JsonObject file(JsonObject folder, String title, String content) {
        return server.store.addDocument(company, folder.get("id").getAsInt(), title, null,
                content.getBytes(StandardCharsets.UTF_8));
    }

    /** The texts of the list's rows, once it shows that many. */
    private String[] rows(Activity activity, int listId, int count) {
        // Measuring at an exact 720 px width but unspecified height lets the RecyclerView lay out
        // every row, not only those that fit a screen. The wait holds until exactly count rows
        // exist.
        RecyclerView list = activity.findViewById(listId);
        waitFor(count + " rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 720, list.getMeasuredHeight());
            return list.getChildCount() == count;
        });
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            StringBuilder text = new StringBuilder();
            collectTexts(list.getChildAt(i), text);
            // Only the first line of each row's text is kept, which the tests compare against
            // titles such as "plan.pdf".
            texts[i] = text.toString().split("\n")[0];
        }
        return texts;
    }

    private void clickRow(Activity activity, int listId, int count, String title) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = List.of(rows(activity, listId, count));
        assertTrue(title + " in " + texts, texts.contains(title));
        // The child view at the matched index is clicked, so the row order must match the text
        // order read by rows.
        click(list.getChildAt(texts.indexOf(title)));
    }

    private List<String> recents() throws Exception {
        List<String> titles = new ArrayList<>();
        // The read runs on its own thread. join orders the thread's additions before the list is
        // returned.
        Thread read = new Thread(() -> DocumentRepository.INSTANCE.getDocumentList().forEach(d -> titles.add(d.getTitle())));
        read.start();
        read.join();
        return titles;
    }

    private void typeCode(Dialog dialog, String code) {
        ViewGroup boxes = dialog.findViewById(R.id.piv_password);
        // Each box of the password view gets one character of the code. For "2468" that is boxes
        // 0–3 with 2, 4, 6 and 8.
        for (int i = 0; i < code.length(); i++) {
            ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        idleFor(10);
    }

    @Test
    public void tabListsTheServersFolders() {
        folder(0, "合同", null);
        JsonObject reports = folder(0, "报表", "2468");
        // top.pdf lives inside 报表, so the tab lists only the two top-level folders, in the order
        // they were added.
        file(reports, "top.pdf", "not a folder");
        openTab();
        assertArrayEquals(new String[]{"合同", "报表"}, rows(main, R.id.rv_folder_list, 2));
    }

    @Test
    public void passwordFolderOpensOnlyWithItsPassword() {
        JsonObject reports = folder(0, "报表", "2468");
        file(reports, "q1.pdf", "first quarter");
        openTab();
        clickRow(main, R.id.rv_folder_list, 1, "报表");
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.piv_password) instanceof PasswordInputView);

        // A wrong code shows the 密码错误 toast, keeps the dialog open and starts no activity.
        typeCode(dialog, "1357");
        assertEquals("密码错误", latestToast().trim());
        assertTrue(dialog.isShowing());
        assertNull(peekNext());

        typeCode(dialog, "2468");
        assertFalse(dialog.isShowing());
        DocumentActivity folder = next(DocumentActivity.class);
        assertArrayEquals(new String[]{"q1.pdf"}, rows(folder, R.id.rv_file, 1));
    }

    @Test
    public void openingAFileDownloadsItAddsItToTheRecentsAndStartsTheViewer() throws Exception {
        JsonObject contracts = folder(0, "合同", null);
        file(contracts, "plan.pdf", "the plan");
        // A name with no known MIME type is listed too, with the unknown-type icon.
        file(contracts, "notes.xyz", "notes");
        openTab();
        clickRow(main, R.id.rv_folder_list, 1, "合同");
        DocumentActivity folder = next(DocumentActivity.class);
        clickRow(folder, R.id.rv_file, 2, "plan.pdf");
        DocumentPreviewActivity preview = next(DocumentPreviewActivity.class);
        // Opening the preview is enough to add the file to the recents list on the main screen,
        // before the open button is pressed.
        waitFor("the recents", () -> rows(main, R.id.rv_recently, 1)[0].equals("plan.pdf"));

        click(preview.findViewById(R.id.bt_open));
        waitFor("the viewer", () -> peekNext() != null);
        Intent view = peekNext();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer receives a content URI from the app's file provider rather than a raw file
        // path. The download lands in the external cache under document/plan.pdf.
        assertEquals("cn.pelvelix.easy.provider", view.getData().getAuthority());
        File downloaded = new File(preview.getExternalCacheDir(), "document/plan.pdf");
        assertEquals("the plan", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
        // notes.xyz was never opened, so plan.pdf is the only recent.
        assertEquals(List.of("plan.pdf"), recents());
    }

    @Test
    public void aDeletedDocumentIsRefusedAndLeavesTheRecents() throws Exception {
        JsonObject plan = file(folder(0, "合同", null), "old.pdf", "gone soon");
        openTab();
        clickRow(main, R.id.rv_folder_list, 1, "合同");
        clickRow(next(DocumentActivity.class), R.id.rv_file, 1, "old.pdf");
        // The first open only puts old.pdf into the recents, and the preview is closed again.
        next(DocumentPreviewActivity.class).finish();

        // Changing the store's JsonObject marks the document deleted on the server only after it
        // entered the recents.
        plan.addProperty("isDelete", 1);
        clickRow(main, R.id.rv_recently, 1, "old.pdf");
        DocumentPreviewActivity preview = next(DocumentPreviewActivity.class);
        click(preview.findViewById(R.id.bt_open));
        waitFor("the refusal", preview::isFinishing);
        assertEquals("当前文档已被删除", latestToast().trim());
        assertNull(peekNext());
        waitFor("the recents to empty", () -> {
            try {
                return recents().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageOpensInTheImagePreview() {
        Bitmap picture = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject photo = server.store.addDocument(company, folder(0, "相册", null).get("id").getAsInt(), "photo.png", null, png.toByteArray());
        openTab();
        clickRow(main, R.id.rv_folder_list, 1, "相册");
        clickRow(next(DocumentActivity.class), R.id.rv_file, 1, "photo.png");
        ImagePreviewActivity preview = next(ImagePreviewActivity.class);
        assertEquals(photo.get("resourceAddress").getAsString(), preview.getIntent().getStringExtra("imageUrl"));

        // At 720 × 1280 the picture fills the width of the image area: 720 × 450 blue pixels.
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[720 * 1280];
        waitFor("the picture drawn", () -> {
            View root = preview.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            // Pre-draw listeners run before drawing, as they would before a real frame.
            root.getViewTreeObserver().dispatchOnPreDraw();
            root.draw(new Canvas(screen));
            screen.getPixels(pixels, 0, 720, 0, 0, 720, 1280);
            // Scaling 320 × 200 to 720 wide gives 720 × 450 = 324,000 blue pixels. The threshold
            // of 720 × 440 = 316,800 leaves ten rows of margin.
            return Arrays.stream(pixels).filter(p -> p == Color.BLUE).count() >= 720 * 440;
        });
    }

    @Test
    public void theTwentyFirstDocumentOpenedStaysInTheRecents() throws Exception {
        JsonObject old = folder(0, "旧档", null);
        List<JsonObject> seen = new ArrayList<>();
        for (int i = 1; i <= 20; i++) seen.add(file(old, "seen" + i + ".pdf", "seen"));
        file(folder(0, "合同", null), "new.pdf", "the newest");
        // The 20 recents are written straight into the database, using the server ids and titles
        // of the files in 旧档.
        Thread add = new Thread(() -> seen.forEach(d -> DocumentRepository.INSTANCE.addDocument(new DocumentBean(
                d.get("id").getAsInt(), "", 0, d.get("title").getAsString(), 2, "", "1KB",
                "2024-01-01 08:00:00", "2024-01-01 08:00:00", "", null, null))));
        add.start();
        add.join();
        openTab();
        clickRow(main, R.id.rv_folder_list, 2, "合同");
        clickRow(next(DocumentActivity.class), R.id.rv_file, 1, "new.pdf");
        next(DocumentPreviewActivity.class);
        // With 20 entries already stored, the newly opened file must still appear among the 20
        // rows shown rather than being left out.
        waitFor("new.pdf in the recents", () -> List.of(rows(main, R.id.rv_recently, 20)).contains("new.pdf"));
    }

    @Test
    public void theRecentsKeepAtMostTwenty() throws Exception {
        Thread seen = new Thread(() -> {
            for (int i = 1; i <= 21; i++) {
                // 21 entries with ids 1 to 21 go straight into the database, one more than the
                // list should keep.
                DocumentRepository.INSTANCE.addDocument(new DocumentBean(i, "", 0, "seen" + i + ".pdf", 2, "", "1KB",
                        "2024-01-01 08:00:00", "2024-01-01 08:00:00", "", null, null));
            }
        });
        seen.start();
        seen.join();
        openTab();
        // Both the tab and the database must hold 20 entries after the 21 inserts.
        assertEquals(20, rows(main, R.id.rv_recently, 20).length);
        assertEquals(20, recents().size());
    }
}
