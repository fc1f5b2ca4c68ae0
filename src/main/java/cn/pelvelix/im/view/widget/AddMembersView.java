package cn.pelvelix.im.view.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.pelvelix.im.databinding.ViewAddMembersBinding;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.im.view.adapter.AddMembersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The member grid of the chat settings page, five to a row, followed by the add button (and, for
 * a group the user manages, the remove button) of AddMembersAdapter.
 */
public class AddMembersView extends RelativeLayout {

    private static final int COLUMNS = 5;

    private ViewAddMembersBinding viewBinding;
    private AddMembersAdapter adapter;
    private List<ChatUserInfoEntity> datas;

    public AddMembersView(Context context) {
        super(context);
        initView(context);
    }

    public AddMembersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddMembersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating without a parent drops the root's layout_ attributes, so the width and height
        // are given again in addView.
        viewBinding = ViewAddMembersBinding.inflate(LayoutInflater.from(context));
        addView(viewBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new AddMembersAdapter(context);
        viewBinding.listUsers.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        viewBinding.listUsers.setAdapter(adapter);
        // The "watch more" link is always hidden; every member is shown in the grid.
        viewBinding.watchMore.setVisibility(View.GONE);
    }

    /**
     * The members shown, null until setDatas.
     */
    public List<ChatUserInfoEntity> getDatas() {
        return datas;
    }

    /**
     * Shows a copy of the members of a chat of chatType (a MessageType code); isDelete adds the
     * remove button of a group, which opens the removal page for groupId.
     */
    public void setDatas(List<ChatUserInfoEntity> datas, int chatType, boolean isDelete, String groupId) {
        // A copy, so later changes to the caller's list do not alter what is shown. Null gives an
        // empty grid.
        this.datas = datas != null ? new ArrayList<>(datas) : new ArrayList<>();
        adapter.setType(chatType);
        adapter.setDelete(isDelete);
        adapter.setGroupId(groupId != null ? groupId : "");
        // The adapter gets a second copy of its own, so datas and the shown list are separate
        // lists, and upDateItem has to set both.
        adapter.setDatas(new ArrayList<>(this.datas));
    }

    /**
     * Replaces the member at index and redraws only that cell.
     */
    public void upDateItem(int index, ChatUserInfoEntity entity) {
        if (datas == null || index < 0 || index >= datas.size()) return;
        datas.set(index, entity);
        List<ChatUserInfoEntity> shown = adapter.getDatas();
        // The adapter's list may no longer match datas. The cell is redrawn only when index exists
        // in it.
        if (index < shown.size()) {
            shown.set(index, entity);
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * The launcher the add button starts the contact picker with.
     */
    public void setResultLauncher(ActivityResultLauncher<Intent> resultLauncher) {
        adapter.setResultLauncher(resultLauncher);
    }
}
