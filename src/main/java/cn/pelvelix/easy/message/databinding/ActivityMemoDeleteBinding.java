/*
 * Declares the typed surface of the memo-delete screen's data binding: final references to its
 * views, including the nested title bar binding, and five @Bindable variables that a concrete
 * subclass turns into view updates. Getters read the stored fields directly, while setters are
 * abstract so the subclass can mark pending work and schedule a rebind. All static inflate and
 * bind factories resolve to the activity_memo_delete layout. The overloads without a component
 * fill in DataBindingUtil's default component before delegating.
 */
package cn.pelvelix.easy.message.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.message.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityMemoDeleteBinding extends ViewDataBinding {

    public final ConstraintLayout clOperate;
    public final ConstraintLayout clSearch;
    public final ClearEditText etSearch;
    public final SwipeRecyclerView rvMemo;
    public final RecyclerView rvSearch;
    /**
     * Binding of the included title bar layout rather than a plain view; the subclass forwards
     * title, click, icon and right-text values into it.
     */
    public final TitleBarBinding titleBarRoot;
    public final TextView tvDelete;
    public final TextView tvResume;
    public final TextView tvWarn;
    @Bindable
    protected Drawable mLeftDrawable;
    @Bindable
    protected String mRightText;
    @Bindable
    protected View.OnClickListener mClick;

    @Bindable
    protected Boolean mIsEdit;

    @Bindable
    protected String mTitleString;
    /**
     * Receives views already located by the subclass and only stores them; _localFieldCount sizes
     * the base class's table of observed fields.
     */
    protected ActivityMemoDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clOperate, ConstraintLayout clSearch, ClearEditText etSearch, SwipeRecyclerView rvMemo, RecyclerView rvSearch, TitleBarBinding titleBarRoot, TextView tvDelete, TextView tvResume, TextView tvWarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOperate = clOperate;
        this.clSearch = clSearch;
        this.etSearch = etSearch;
        this.rvMemo = rvMemo;
        this.rvSearch = rvSearch;
        this.titleBarRoot = titleBarRoot;
        this.tvDelete = tvDelete;
        this.tvResume = tvResume;
        this.tvWarn = tvWarn;
    }

    public Drawable getLeftDrawable() {
        return mLeftDrawable;
    }

    public String getRightText() {
        return mRightText;
    }

    public View.OnClickListener getClick() {
        return mClick;
    }

    public String getTitleString() {
        return mTitleString;
    }

    public Boolean getIsEdit() {
        return mIsEdit;
    }

    /**
     * Abstract so the concrete binding decides which dirty bits to set and whether a rebind is
     * requested.
     */
    public abstract void setLeftDrawable(Drawable leftDrawable);

    public abstract void setRightText(String rightText);

    public abstract void setClick(View.OnClickListener click);
    public abstract void setIsEdit(Boolean isEdit);

    public abstract void setTitleString(String titleString);

    public static ActivityMemoDeleteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemoDeleteBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Passes a null parent and false, so the returned root is detached and the caller must add
        // it to a window or view.
        return (ActivityMemoDeleteBinding) inflateInternal(layoutInflater, R.layout.activity_memo_delete, null, false, bindingComponent);
    }

    public static ActivityMemoDeleteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemoDeleteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        return (ActivityMemoDeleteBinding) inflateInternal(layoutInflater, R.layout.activity_memo_delete, viewGroup, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view tree, for example one set as the activity's content, instead
     * of inflating a new one.
     */
    public static ActivityMemoDeleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemoDeleteBinding bind(View view, Object bindingComponent) {
        return (ActivityMemoDeleteBinding)bind(bindingComponent, view, R.layout.activity_memo_delete);
    }
}
