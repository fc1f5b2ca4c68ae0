/*
 * Connects the write-email screen's inflated views to one click listener. The static id table
 * tells mapBindings which views to collect into a 31-slot array. The constructor passes those
 * views to the base class, clears the tags of the root and the nine clickable views, then
 * schedules a first bind. The views and the binding thread share mDirtyFlags, which is guarded by
 * synchronized(this): setClick sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings copies
 * and clears these bits, and if either was set it gives the current listener to all nine clickable
 * views.
 */
package cn.pelvelix.easy.email.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.view.widget.EditTextWithScrollView;
import cn.pelvelix.easy.email.BR;
import cn.pelvelix.easy.email.R;
import cn.pelvelix.easy.email.view.widget.flowlayout.TagFlowLayout;

import jp.wasabeef.richeditor.RichEditor;

public class ActivityWriteEmailBindingImpl extends ActivityWriteEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds pending-change bits: 0x1 means the click variable changed and 0x2 means a full rebind
     * is needed. The starting value -1 is replaced right away, because the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps layout ids to array slots 10 through 30 for views that get no binding expressions.
        // Slots 0 to 9, used by the root and the bound views, are not listed here.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.cl_title, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.tv_email_name, 12);
        sViewsWithIds.put(R.id.tv_email_address, 13);
        sViewsWithIds.put(R.id.view_line0, 14);
        sViewsWithIds.put(R.id.tv_receive_title, 15);
        sViewsWithIds.put(R.id.tfl_receive, 16);
        sViewsWithIds.put(R.id.view_divider, 17);
        sViewsWithIds.put(R.id.view_line1, 18);
        sViewsWithIds.put(R.id.tv_copy_title, 19);
        sViewsWithIds.put(R.id.tfl_copy, 20);
        sViewsWithIds.put(R.id.view_line2, 21);
        sViewsWithIds.put(R.id.tv_bcopy_title, 22);
        sViewsWithIds.put(R.id.tfl_bcopy, 23);
        sViewsWithIds.put(R.id.view_line3, 24);
        sViewsWithIds.put(R.id.tv_theme_title, 25);
        sViewsWithIds.put(R.id.et_theme, 26);
        sViewsWithIds.put(R.id.view_line4, 27);
        sViewsWithIds.put(R.id.rich_editor, 28);
        sViewsWithIds.put(R.id.tv_attach_size, 29);
        sViewsWithIds.put(R.id.rv_attach, 30);
    }

    public ActivityWriteEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size, one slot for each index from 0 to 30, so it must grow if the table
        // above gains a higher slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityWriteEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (cn.pelvelix.comeasy.view.widget.EditTextWithScrollView) bindings[26]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (jp.wasabeef.richeditor.RichEditor) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
                , (cn.pelvelix.easy.email.view.widget.flowlayout.TagFlowLayout) bindings[23]
                , (cn.pelvelix.easy.email.view.widget.flowlayout.TagFlowLayout) bindings[20]
                , (cn.pelvelix.easy.email.view.widget.flowlayout.TagFlowLayout) bindings[16]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[25]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[27]
        );
        // Tags are cleared here so these views no longer carry the markers that data binding reads
        // while mapping the layout.
        this.btSwitchEmail.setTag(null);
        this.ivAddBcopy.setTag(null);
        this.ivAddCopy.setTag(null);
        this.ivAddReceive.setTag(null);
        this.ivClose.setTag(null);
        this.ivFile.setTag(null);
        this.ivImg.setTag(null);
        this.ivShowCopy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the listener, even a null one, is applied before
        // the view is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 2 instead of OR-ing it in, which drops other pending bits. 2 still falls
                // inside the 0x3 mask, so the listener gets reapplied.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the starting -1 and any bit set by setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is accepted, and other ids return false. A value that is not an
        // OnClickListener fails with ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        // executeBindings reads mClick after taking its snapshot.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the bits and zeroing them under the lock means a setClick that arrives
            // during the apply sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mClick = this.mClick;
        // For example, after setClick the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // applied. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, which also applies
        // it. A null mClick removes the listeners from all nine views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btSwitchEmail.setOnClickListener(mClick);
            this.ivAddBcopy.setOnClickListener(mClick);
            this.ivAddCopy.setOnClickListener(mClick);
            this.ivAddReceive.setOnClickListener(mClick);
            this.ivClose.setOnClickListener(mClick);
            this.ivFile.setOnClickListener(mClick);
            this.ivImg.setOnClickListener(mClick);
            this.ivShowCopy.setOnClickListener(mClick);
            this.tvSend.setOnClickListener(mClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
