/*
 * Compound view that shows a vertical list of candidate members above a horizontal strip of the
 * members chosen so far. setData loads the candidates and registers a toggle callback that adds or
 * removes the tapped entity in the selected adapter's list and updates the count on the done
 * button. Tapping the done button collects the userId of every selected entity and hands the ids
 * to the registered listener, or shows a toast when nothing is selected.
 */
package cn.pelvelix.im.view.widget.selectmembers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelvelix.im.databinding.ViewSelectMembersBinding;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.material.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMembersView extends RelativeLayout {


    private Context mContext;
    private SelectMembersAdapter adapter;
    private SelectedMemberAdapter selectedAdapter;
    /**
     * Set by the toggle callback when the selected list changes and cleared only by setData, so
     * after the first change every later toggle also refreshes the strip and button text.
     */
    private boolean isChanged = false;
    private String groupId;


    private ViewSelectMembersBinding viewBinding;

    public SelectMembersView(Context context) {
        super(context);
        initView(context);
    }

    public SelectMembersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectMembersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SelectMembersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflation and adapter setup run only once, even if initView were reached again.
        if (viewBinding == null) {
            // Inflated without a parent, then attached with full width and wrap-content height so
            // the view sizes itself around its content.
            viewBinding = ViewSelectMembersBinding.inflate(LayoutInflater.from(context));
            addView(viewBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            adapter = new SelectMembersAdapter(mContext);
            viewBinding.membersList.setAdapter(adapter);
            viewBinding.membersList.setLayoutManager(new LinearLayoutManager(mContext));

            selectedAdapter = new SelectedMemberAdapter(mContext);
            viewBinding.selectedList.setAdapter(selectedAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewBinding.selectedList.setLayoutManager(manager);


            viewBinding.workDown.setOnClickListener(v -> {
                // An empty selection shows the toast instead of calling the listener with an empty
                // list.
                if (selectedAdapter != null && selectedAdapter.getSelectedList().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (ChatUserInfoEntity model : selectedAdapter.getSelectedList()) {
                        list.add(model.userId);
                    }
                    // With no listener registered, the collected ids are dropped.
                    if (listener != null) {
                        listener.onSelectUsers(list);
                    }
                } else {
                    ToastUtils.showShort("请选择待移除的成员");
                }
            });
        }
    }


    /**
     * Must be called after construction before any toggle is reported, because the selection
     * callback is only registered here.
     */
    public void setData(List<ChatUserInfoEntity> datas, String groupId) {
        if (adapter != null) {
            isChanged = false;
        }

        this.groupId = groupId;


        // contains and remove rely on the entity's equals: an entity already in the list is
        // removed only when its isSelect flag is false, and one not in the list is added whatever
        // its flag.
        adapter.setDataWithListener(datas, model -> {
            if (selectedAdapter != null) {
                if (selectedAdapter.getSelectedList().contains(model)) {
                    if (!model.isSelect) {
                        isChanged = true;
                        selectedAdapter.getSelectedList().remove(model);
                    }
                } else {
                    isChanged = true;
                    selectedAdapter.getSelectedList().add(model);
                }
                if (isChanged) {
                    selectedAdapter.notifyDataSetChanged();
                    // Example: with three entities selected, the button shows the label followed
                    // by 3 in full-width parentheses.
                    viewBinding.workDown.setText("完成（" + selectedAdapter.getSelectedList().size() + "）");
                }
            }
        });
    }


    private onSelectUsersListener listener;

    public void setOnSelectUsersListener(onSelectUsersListener listener) {
        this.listener = listener;
    }

    public interface onSelectUsersListener {
        void onSelectUsers(List<String> list);
    }
}
