/*
 * Robolectric tests that drive the memo screens through their views and then check the test
 * server's store: folders are added, a memo is written with a picture, moved, sent to the bin,
 * restored or erased, and folders are reordered by a drag. Each test makes its own user, logs in,
 * and only then opens screens by route path. Checks read `server.store.memos`, where folders have
 * type 1, memos type 2, `parentId` points a memo at its folder and `isDelete` is 1 while it sits
 * in the bin. `folderId` and `folderOrder` turn that store into folder ids and orders, and
 * `reorderFolders` prepares the two drag tests.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.easy.message.net.bean.MemoBean;
import cn.pelvelix.easy.message.view.activity.CreateMemoActivity;
import cn.pelvelix.easy.message.view.activity.FolderActivity;
import cn.pelvelix.easy.message.view.activity.MemoActivity;
import cn.pelvelix.easy.message.view.activity.MemoDeleteActivity;

import com.google.gson.JsonObject;
import com.pelvelix.arouter.RouteUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import jp.wasabeef.richeditor.RichEditor;

/** J13: memos in folders, moved between them, deleted to the bin and restored. */
public class MemoTest extends PlannerTest {

    @Test
    public void memoInAFolderIsMovedDeletedAndRestoredFromTheBin() throws Exception {
        JsonObject user = newUser("孙三");
        startLoggedIn(user);
        // The route opens the folder screen, and `nextScreen` takes it as a controller so that
        // `back` can later resume it.
        RouteUtils.gotoNextActivity("/message/activity/FolderActivity");
        ActivityController<FolderActivity> folders = nextScreen(FolderActivity.class);
        addFolder(folders.get(), "工作");
        addFolder(folders.get(), "生活");
        // The same list view is used for the whole test, because the folder screen stays alive
        // under the screens opened from it.
        RecyclerView folderList = folders.get().findViewById(R.id.rv_folder_list);

        click(row(folderList, "工作"));
        ActivityController<MemoActivity> work = nextScreen(MemoActivity.class);
        click(work.get().findViewById(R.id.title_bar_right_iv));
        // `next` gives the activity itself, while `nextScreen` gives a controller. Only screens
        // that must be resumed later are taken as controllers.
        CreateMemoActivity create = next(CreateMemoActivity.class);
        write(create.findViewById(R.id.et_title), "采购清单");
        // The content field is a rich editor, so its text goes in as HTML through the page
        // callback that `write` fakes.
        write(create.findViewById(R.id.et_content), "<div>打印纸两箱</div>");
        // The picture is attached before saving, so the saved memo carries the uploaded image.
        attachPicture(create);
        click(create.findViewById(R.id.bt_complete));
        // The create screen finishes itself once the save is done, so finishing marks the end of
        // the save.
        waitFor("the memo saved", create::isFinishing);
        back(work);
        // This is the store's own object for the memo. The later waits read its fields again and
        // see the server's changes without a new lookup. The filter also matches the user id, so a
        // memo with the same title that belongs to another user is never picked.
        JsonObject memo = server.store.memos.values().stream()
                .filter(m -> "采购清单".equals(m.get("title").getAsString())
                        && m.get("userId").equals(user.get("userId"))).findFirst().get();
        // A memo created inside a folder must carry that folder's id as its `parentId`.
        assertEquals(folderId(user, "工作"), memo.get("parentId").getAsInt());

        // Moved to the other folder, it leaves this one.
        RecyclerView workList = work.get().findViewById(R.id.rv_memo);
        // The row's "移动" action opens the move dialog that `folderChoice` looks up by its tag.
        tapText(row(workList, "采购清单"), "移动");
        click(row(folderChoice(work.get()), "生活"));
        waitFor("the move", () -> memo.get("parentId").getAsInt() == folderId(user, "生活"));
        // The result is dropped: the call only checks that the emptied list shows its empty-state
        // row.
        row(workList, "暂无备忘录");

        // Deleted in that folder, it goes to the bin.
        work.get().finish();
        back(folders);
        click(row(folderList, "生活"));
        MemoActivity life = next(MemoActivity.class);
        tapText(row(life.findViewById(R.id.rv_memo), "采购清单"), "删除");
        waitFor("the bin", () -> memo.get("isDelete").getAsInt() == 1);
        life.finish();
        back(folders);
        TextView inBin = folders.get().findViewById(R.id.tv_num_delete);
        // `getText` returns a CharSequence, so `contentEquals` compares it to "1" without calling
        // `toString`.
        waitFor("the bin's count", () -> "1".contentEquals(inBin.getText()));

        // Restored from the bin into the first folder.
        click(folders.get().findViewById(R.id.cl_delete));
        MemoDeleteActivity bin = next(MemoDeleteActivity.class);
        tapText(row(bin.findViewById(R.id.rv_memo), "采购清单"), "恢复");
        // Restoring asks for a target folder through the same "changeFolder" dialog that a move
        // uses.
        click(row(folderChoice(bin), "工作"));
        waitFor("the restore", () -> memo.get("isDelete").getAsInt() == 0);
        // The restored memo lands in the folder picked in the dialog, not in the one it was
        // deleted from.
        assertEquals(folderId(user, "工作"), memo.get("parentId").getAsInt());
        bin.finish();
        back(folders);
        waitFor("the bin emptied", () -> "0".contentEquals(inBin.getText()));
        row(folderList, "工作");
    }

    @Test
    public void memoDeletedInTheBinIsGoneForGood() throws Exception {
        JsonObject user = newUser("郑七");
        // The memo is made and binned through the API before the app starts, so the bin already
        // holds it when the screen opens. No `parentId` is sent.
        int id = call(user, "memorandum/addMemorandum", "{\"type\":2,\"title\":\"旧笔记\",\"contents\":\"过期\"}").getAsInt();
        call(user, "memorandum/deleteMemorandum", "{\"memorandumIds\":[" + id + "]}");
        startLoggedIn(user);
        RouteUtils.gotoNextActivity("/message/activity/FolderActivity");
        click(next(FolderActivity.class).findViewById(R.id.cl_delete));
        RecyclerView inBin = next(MemoDeleteActivity.class).findViewById(R.id.rv_memo);
        tapText(row(inBin, "旧笔记"), "删除");
        // The first "删除" is on the row, and the second confirms in the dialog that it opens.
        tapText(latestDialog().getWindow().getDecorView(), "删除");
        // A delete from the bin removes the key from the store, while a delete in a folder only
        // sets `isDelete`.
        waitFor("the memo gone", () -> !server.store.memos.containsKey(id));
        waitFor("the bin emptied", () -> inBin.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theMoveSheetStillMovesTheMemoAfterTheScreenIsRecreated() throws Exception {
        JsonObject user = newUser("冯八");
        // Both folders and a memo inside "工作" are made through the API, and the id from each call
        // is reused as the memo's `parentId`.
        int work = call(user, "memorandum/addMemorandum", "{\"type\":1,\"title\":\"工作\"}").getAsInt();
        call(user, "memorandum/addMemorandum", "{\"type\":1,\"title\":\"生活\"}");
        int id = call(user, "memorandum/addMemorandum", "{\"type\":2,\"title\":\"周报\",\"parentId\":" + work + "}").getAsInt();
        startLoggedIn(user);
        RouteUtils.gotoNextActivity("/message/activity/FolderActivity");
        click(row(next(FolderActivity.class).findViewById(R.id.rv_folder_list), "工作"));
        ActivityController<MemoActivity> memos = nextScreen(MemoActivity.class);
        tapText(row(memos.get().findViewById(R.id.rv_memo), "周报"), "移动");
        // The activity is recreated while the move sheet is open. `folderChoice` then reads the
        // sheet from the new instance's fragment manager, and the tap must still reach the server.
        memos.recreate();
        click(row(folderChoice(memos.get()), "生活"));
        waitFor("the move", () -> server.store.memos.get(id).get("parentId").getAsInt() == folderId(user, "生活"));
    }

    @Test
    public void thePictureSheetClosesWhenTheScreenIsRecreated() {
        startLoggedIn(newUser("陈九"));
        RouteUtils.gotoNextActivity("/message/activity/CreateMemoActivity");
        ActivityController<CreateMemoActivity> create = nextScreen(CreateMemoActivity.class);
        // The picture button opens a sheet added under the tag "add img".
        click(create.get().findViewById(R.id.iv_img));
        create.recreate();
        idleFor(100);
        // After the recreate and a short idle, no fragment with that tag is left.
        assertNull(create.get().getSupportFragmentManager().findFragmentByTag("add img"));
    }

    @Test
    public void draggedFolderKeepsItsNewPlace() {
        reorderFolders(newUser("周四"));
        RouteUtils.gotoNextActivity("/message/activity/FolderActivity");
        // A fresh folder screen is opened, so the order shown comes from the server and not from
        // the list that was dragged.
        RecyclerView again = next(FolderActivity.class).findViewById(R.id.rv_folder_list);
        // The result is dropped: the call only checks that the folder rows have loaded.
        row(again, "甲");
        StringBuilder texts = new StringBuilder();
        collectTexts(again, texts);
        // `collectTexts` joins the texts in view order. `(?s)` lets `.` match across newlines, and
        // the pattern needs 乙 before 丙 before 甲.
        assertTrue(texts.toString().matches("(?s).*乙.*丙.*甲.*"));
    }

    @Test
    public void afterAReorderATapOpensTheFolderShown() {
        ActivityController<FolderActivity> folders = reorderFolders(newUser("吴五"));
        RecyclerView list = folders.get().findViewById(R.id.rv_folder_list);
        // `right_tv` is tapped a second time, after the tap in `reorderFolders` that started the
        // drag.
        click(folders.get().findViewById(R.id.right_tv));

        // The tap is repeated until the next started activity is the one for 乙. Each check takes
        // that intent from the queue, so a stale intent from an earlier round is not read twice.
        waitFor("a tap on 乙 to open 乙", () -> {
            click(row(list, "乙"));
            Intent opened = shadowOf(app()).getNextStartedActivity();
            return "乙".equals(((MemoBean) opened.getSerializableExtra("key")).getTitle());
        });
    }

    /** The user adds folders 甲, 乙, 丙 and, in edit mode, drags 甲 to the end (the server takes it). */
    private ActivityController<FolderActivity> reorderFolders(JsonObject user) {
        // The helper starts its own login and screen, so callers pass only a new user.
        startLoggedIn(user);
        RouteUtils.gotoNextActivity("/message/activity/FolderActivity");
        ActivityController<FolderActivity> folders = nextScreen(FolderActivity.class);
        for (String name : new String[]{"甲", "乙", "丙"}) addFolder(folders.get(), name);
        click(folders.get().findViewById(R.id.right_tv));
        RecyclerView list = folders.get().findViewById(R.id.rv_folder_list);
        // Moving "甲" down by two rows out of three puts it last.
        drag(list, row(list, "甲"), 2);
        // The wait ends only when the server's stored order is 乙丙甲, not when the list merely looks
        // reordered.
        waitFor("the new order", () -> folderOrder(user).equals("乙丙甲"));
        return folders;
    }

    /** The user's folder names in the server's order. */
    private String folderOrder(JsonObject user) {
        // Only this user's folders (type 1) are kept, sorted by `sort` as a double, and their
        // titles are joined. For example, sorts 甲=3, 乙=1, 丙=2 give "乙丙甲".
        return server.store.memos.values().stream()
                .filter(m -> m.get("userId").equals(user.get("userId")) && m.get("type").getAsInt() == 1)
                .sorted(Comparator.comparingDouble(m -> m.get("sort").getAsDouble()))
                .map(m -> m.get("title").getAsString()).collect(Collectors.joining());
    }

    /** Holds the row's drag handle and moves the finger down past that many rows. */
    private void drag(RecyclerView list, View item, int rows) {
        View handle = withText(item, "拖动");
        // This is the horizontal centre of the handle, if the handle sits at the row's right edge.
        // The row's top is relative to the list, so these coordinates fit the list's own touch
        // events.
        float x = item.getWidth() - handle.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The finger goes down before the long click, so the list sees a touch in progress when
        // the drag starts.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        // Each step moves a quarter of a row, and there are `rows*4+2` steps. For `rows` = 2 that
        // is 10 steps, ending 2.5 rows down: half a row past the target, so the second row is
        // really crossed.
        for (int step = 1; step <= rows * 4 + 2; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 100,
                    MotionEvent.ACTION_MOVE, x, y + step * item.getHeight() / 4f, 0));
            // The app idles between moves so the list can respond to each position.
            idleFor(100);
        }
        // The finger lifts `rows` whole rows below where it started.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + rows * 100,
                MotionEvent.ACTION_UP, x, y + rows * item.getHeight(), 0));
        // The long idle leaves time for the drop to settle and for the new order to be sent.
        idleFor(1000);
    }

    private void addFolder(FolderActivity folders, String name) {
        // The add button opens a naming dialog, which `latestDialog` then returns.
        click(folders.findViewById(R.id.tv_add_folder));
        Dialog dialog = latestDialog();
        type(dialog.findViewById(R.id.et_name), name);
        click(dialog.findViewById(R.id.dialog_commit));
        // The result is dropped: the call only checks that the new folder's row appears before the
        // next step.
        row(folders.findViewById(R.id.rv_folder_list), name);
    }

    /** The folder list of the move dialog that the screen opened. */
    private RecyclerView folderChoice(FragmentActivity screen) {
        // The short idle lets the dialog fragment be added before it is looked up by its tag.
        idleFor(100);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("changeFolder");
        return dialog.requireView().findViewById(R.id.rv_folder_list);
    }

    private int folderId(JsonObject user, String name) {
        // This returns the first of this user's folders with the title. If no folder has it,
        // `get()` throws `NoSuchElementException`.
        return server.store.memos.values().stream()
                .filter(m -> m.get("userId").equals(user.get("userId")) && m.get("type").getAsInt() == 1
                        && name.equals(m.get("title").getAsString()))
                .findFirst().get().get("id").getAsInt();
    }

    /**
     * Picks a picture from the gallery into the memo's text: it is uploaded, and the editor's page
     * (loaded by now) is told to show it from the server.
     */
    private void attachPicture(CreateMemoActivity create) throws Exception {
        RichEditor editor = create.findViewById(R.id.et_content);
        // The editor's page is reported as loaded, so the editor runs the script calls it gets
        // later.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        // Read permission is granted up front, so picking from the gallery needs no permission
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(create.findViewById(R.id.iv_img));
        DialogFragment sheet = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("add img");
        click(row(sheet.requireView().findViewById(R.id.rv_list), "相册"));
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        // The "相册" entry must launch a pick intent, and its result is faked below.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = new File(create.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 64×48 PNG is written, so the upload has an actual image file to send.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file keys are copied before the pick, so the new upload is whichever key was not
        // there before.
        Set<String> before = new HashSet<>(server.store.files.keySet());
        // The result is sent back to the same intent that was started, carrying the file's Uri.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor("the upload", () -> server.store.files.size() > before.size());
        String uploaded = server.store.files.keySet().stream().filter(k -> !before.contains(k)).findFirst().get();
        waitFor("the picture in the text", () -> {
            String js = shadowOf(editor).getLastEvaluatedJavascript();
            // The upload counts as inserted only when the editor's last script calls `insertImage`
            // with the server path of the new file.
            return js != null && js.contains("insertImage") && js.contains("files/" + uploaded);
        });
    }

    /** Types into the rich editor: its page reports each change back with the editor's html. */
    private void write(RichEditor editor, String html) {
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));
        idleFor(50);
    }
}
