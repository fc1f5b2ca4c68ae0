/*
 * Connects the email detail screen's views to two values: a click listener and a drawable for the
 * left side of the title bar. The constructor maps the inflated tree into a 30-slot array, passes
 * the views to the superclass and calls invalidateAll so the first pass applies both values. Each
 * setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * reads and clears those bits under the lock, updates only the views whose bits are set, and
 * finally runs the included title bar's own bindings. The title bar binding is observed as local
 * field 0, so changes to it also mark this binding dirty.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.common.R;
import cn.pelvelix.easy.email.BR;

public class ActivityEmailDetailBindingImpl extends ActivityEmailDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the slot count. Slot 0 is the root layout, slots 1 to 6 are views tagged for
        // binding, slot 7 holds the included title bar and slots 8 to 29 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {R.layout.title_bar});
        // Each view id maps to its array slot, for example tv_email_title to 8 and rv_attach to
        // 29. These views are only exposed as fields and no variable is bound to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_email_title, 8);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.iv_head, 9);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_from_name, 10);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_from_name_time, 11);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.view_line, 12);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.cl_title_expand, 13);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_from, 14);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_from_detail, 15);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_from_detail_email, 16);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_receive, 17);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.rv_expand_receive, 18);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_copy, 19);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.rv_expand_copy, 20);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_bcopy, 21);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.rv_expand_bcopy, 22);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_date, 23);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_date_detail, 24);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_theme, 25);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_expand_theme_detail, 26);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.re_email_content, 27);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_attach_title, 28);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.rv_attach, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEmailDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array. The count passed here must be the
        // highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityEmailDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because only the title bar binding is observed. The
        // casts are positional, so they must follow the superclass constructor's parameter order
        // exactly.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (jp.wasabeef.richeditor.RichEditor) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        // These views carried tags that let mapBindings find them. The tags are reset to null once
        // mapping is done.
        this.ivDelete.setTag(null);
        this.ivForward.setTag(null);
        this.ivReply.setTag(null);
        this.ivReplyAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included title bar as a child so that its rebinds are chained to this
        // binding.
        setContainedBinding(this.titleBarRoot);
        this.tvDownloadAll.setTag(null);
        this.tvReceiveName.setTag(null);
        // Stores this binding on the root view, so a later binding lookup on that view returns
        // this instance.
        setRootTag(root);
        // Forces the first executeBindings to apply the listener and drawable, even while both are
        // still null.
        invalidateAll();
    }

    /**
     * Sets only bit 3 (0x8), which belongs to no variable but is part of both masks. For example,
     * 0x8 & 0xc = 0x8 and 0x8 & 0xa = 0x8, so every block runs. Assigning instead of OR-ing is
     * harmless here because every block runs anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The title bar keeps its own dirty state, so it has to be invalidated separately.
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending here even when only the title bar has unapplied changes.
        if (titleBarRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on a BR id and returns false for ids this layout does not declare. A value of the
     * wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.leftDrawable == variableId) {
            setLeftDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views do not change here. The new drawable reaches the title bar only when
     * executeBindings sees bit 0x2.
     */
    public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4. A null listener is stored as well and is applied in the next pass.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The title bar is the only observed field (id 0), so any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1. No block tests that bit, so it affects
     * only hasPendingBindings.
     */
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // then sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;

        // The mask 0xc is the click bit 0x4 plus the invalidate bit 0x8. The same listener goes to
        // seven views, so that one listener receives the clicks from all of them.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivDelete.setOnClickListener(click);
            this.ivForward.setOnClickListener(click);
            this.ivReply.setOnClickListener(click);
            this.ivReplyAll.setOnClickListener(click);
            this.titleBarRoot.setTitleClick(click);
            this.tvDownloadAll.setOnClickListener(click);
            this.tvReceiveName.setOnClickListener(click);
        }
        // The mask 0xa is the drawable bit 0x2 plus 0x8. For example, if only setClick ran, the
        // flags are 0x4, 0x4 & 0xa = 0, and the title bar's drawable is left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        // Runs after the values above have been pushed into the title bar, so they take effect in
        // this same pass.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): leftDrawable
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
