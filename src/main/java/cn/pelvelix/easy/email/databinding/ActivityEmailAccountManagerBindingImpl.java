/*
 * Binds the account manager screen to a left drawable and one click listener, which is shared by a
 * switch button, an add-account view and the title bar's title. Setters set bit 1 or bit 2 and
 * request a rebind, and invalidateAll sets bit 3. executeBindings clears the flags under a lock,
 * runs its branches through the masks 0xc and 0xa, and then flushes the included title bar. The
 * title bar binding is the only local field watched for changes.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.pelvelix.easy.email.BR;

public class ActivityEmailAccountManagerBindingImpl extends ActivityEmailAccountManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root's include sits at bindings slot 3. Slots 1 and 2 hold the switch button and the
        // add-account view, which are located by binding tag rather than by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_current_email_title, 4);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_current_email, 5);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_account_list_title, 6);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.rv_account_list, 7);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_add_account_title, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEmailAccountManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array once from the inflated tree, and the private
        // constructor's casts rely on those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEmailAccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers: 1 is the button, 7 the list, 3 the title bar, and 6, 2,
        // 8, 5 and 4 the text views, in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the binding tag used during mapping, because only views with bindings carry one.
        this.btSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes title bar changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.titleBarRoot);
        this.tvAddAccount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 survives. The next pass applies the fixed title and also the listener
                // and drawable, because both masks contain bit 3.
                mDirtyFlags = 0x8L;
        }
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
        // Counts the child's pending work as well, since it keeps separate flags.
        if (titleBarRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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
            // Reports ids that this layout does not declare as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        // Defers the work to executeBindings, so repeated setter calls collapse into one pass.
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        this.titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only BR._all marks bit 0; returning true asks the base class for a rebind, and the child
        // is flushed at the end of each pass.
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running mid-pass starts
        // another pass rather than losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;

        // Example: after setLeftDrawable alone the flags are 0x2. Since 0x2 & 0xc is 0, the
        // listeners are not reassigned; since 0x2 & 0xa is 2, only the drawable is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            // One listener serves all three views, so it must branch on the view it receives.
            this.btSwitch.setOnClickListener(click);
            this.titleBarRoot.setTitleClick(click);
            this.tvAddAccount.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation, because no setter sets bit 3.
            this.titleBarRoot.setTitleText("邮箱管理");
        }
        // Applies what was just set on the title bar now rather than in a later frame.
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
