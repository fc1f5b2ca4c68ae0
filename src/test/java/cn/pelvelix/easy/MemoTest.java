package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.easy.message.view.activity.CreateMemoActivity;
import cn.pelvelix.easy.message.view.activity.FolderActivity;
import cn.pelvelix.easy.message.view.activity.MemoActivity;
import cn.pelvelix.easy.message.view.activity.MemoDeleteActivity;

import com.google.gson.JsonObject;
import com.pelvelix.arouter.RouteUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import jp.wasabeef.richeditor.RichEditor;

/** J13: memos in folders, moved between them, deleted to the bin and restored. */
public class MemoTest extends PlannerTest {

    @Test
    public void memoInAFolderIsMovedDeletedAndRestoredFromTheBin() {
        JsonObject user = newUser("孙三");
        startLoggedIn(user);
        RouteUtils.gotoNextActivity("/message/activity/FolderActivity");
        ActivityController<FolderActivity> folders = nextScreen(FolderActivity.class);
        addFolder(folders.get(), "工作");
        addFolder(folders.get(), "生活");
        RecyclerView folderList = folders.get().findViewById(R.id.rv_folder_list);

        click(row(folderList, "工作"));
        ActivityController<MemoActivity> work = nextScreen(MemoActivity.class);
        click(work.get().findViewById(R.id.title_bar_right_iv));
        CreateMemoActivity create = next(CreateMemoActivity.class);
        write(create.findViewById(R.id.et_title), "采购清单");
        write(create.findViewById(R.id.et_content), "<div>打印纸两箱</div>");
        click(create.findViewById(R.id.bt_complete));
        waitFor("the memo saved", create::isFinishing);
        back(work);
        JsonObject memo = server.store.memos.values().stream()
                .filter(m -> "采购清单".equals(m.get("title").getAsString())
                        && m.get("userId").equals(user.get("userId"))).findFirst().get();
        assertEquals(folderId(user, "工作"), memo.get("parentId").getAsInt());

        // Moved to the other folder, it leaves this one.
        RecyclerView workList = work.get().findViewById(R.id.rv_memo);
        tapText(row(workList, "采购清单"), "移动");
        click(row(folderChoice(work.get()), "生活"));
        waitFor("the move", () -> memo.get("parentId").getAsInt() == folderId(user, "生活"));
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
        waitFor("the bin's count", () -> "1".contentEquals(inBin.getText()));

        // Restored from the bin into the first folder.
        click(folders.get().findViewById(R.id.cl_delete));
        MemoDeleteActivity bin = next(MemoDeleteActivity.class);
        tapText(row(bin.findViewById(R.id.rv_memo), "采购清单"), "恢复");
        click(row(folderChoice(bin), "工作"));
        waitFor("the restore", () -> memo.get("isDelete").getAsInt() == 0);
        assertEquals(folderId(user, "工作"), memo.get("parentId").getAsInt());
        bin.finish();
        back(folders);
        waitFor("the bin emptied", () -> "0".contentEquals(inBin.getText()));
        row(folderList, "工作");
    }

    @Test
    public void draggedFolderKeepsItsNewPlace() {
        JsonObject user = newUser("周四");
        startLoggedIn(user);
        RouteUtils.gotoNextActivity("/message/activity/FolderActivity");
        ActivityController<FolderActivity> folders = nextScreen(FolderActivity.class);
        for (String name : new String[]{"甲", "乙", "丙"}) addFolder(folders.get(), name);
        click(folders.get().findViewById(R.id.right_tv));
        RecyclerView list = folders.get().findViewById(R.id.rv_folder_list);

        drag(list, row(list, "甲"), 2);
        waitFor("the new order", () -> folderOrder(user).equals("乙丙甲"));
        RouteUtils.gotoNextActivity("/message/activity/FolderActivity");
        RecyclerView again = next(FolderActivity.class).findViewById(R.id.rv_folder_list);
        row(again, "甲");
        StringBuilder texts = new StringBuilder();
        collectTexts(again, texts);
        assertTrue(texts.toString().matches("(?s).*乙.*丙.*甲.*"));
    }

    /** The user's folder names in the server's order. */
    private String folderOrder(JsonObject user) {
        return server.store.memos.values().stream()
                .filter(m -> m.get("userId").equals(user.get("userId")) && m.get("type").getAsInt() == 1)
                .sorted(java.util.Comparator.comparingDouble(m -> m.get("sort").getAsDouble()))
                .map(m -> m.get("title").getAsString()).collect(java.util.stream.Collectors.joining());
    }

    /** Holds the row's drag handle and moves the finger down by that many rows. */
    private void drag(RecyclerView list, View item, int rows) {
        View handle = withText(item, "拖动");
        float x = item.getWidth() - handle.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        for (int step = 1; step <= rows * 4; step++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 20,
                    android.view.MotionEvent.ACTION_MOVE, x, y + step * item.getHeight() / 4f, 0));
            idleFor(20);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + rows * 100,
                android.view.MotionEvent.ACTION_UP, x, y + rows * item.getHeight(), 0));
        idleFor(1000);
    }

    private void addFolder(FolderActivity folders, String name) {
        click(folders.findViewById(R.id.tv_add_folder));
        Dialog dialog = latestDialog();
        type(dialog.findViewById(R.id.et_name), name);
        click(dialog.findViewById(R.id.dialog_commit));
        row(folders.findViewById(R.id.rv_folder_list), name);
    }

    /** The folder list of the move dialog that the screen opened. */
    private RecyclerView folderChoice(FragmentActivity screen) {
        idleFor(100);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("changeFolder");
        return dialog.requireView().findViewById(R.id.rv_folder_list);
    }

    private int folderId(JsonObject user, String name) {
        return server.store.memos.values().stream()
                .filter(m -> m.get("userId").equals(user.get("userId")) && m.get("type").getAsInt() == 1
                        && name.equals(m.get("title").getAsString()))
                .findFirst().get().get("id").getAsInt();
    }

    /** Types into the rich editor: its page reports each change back with the editor's html. */
    private void write(RichEditor editor, String html) {
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));
        idleFor(50);
    }
}
