/*
 * Holds typed references to the account manager layout's views and its two bindable variables, and
 * offers static factories that inflate or bind that layout. The setters are abstract;
 * ActivityEmailAccountManagerBindingImpl implements them by marking dirty bits and scheduling a
 * rebind, while the getters here only return the stored fields. Each view field is final and is
 * filled once in the constructor from the bindings array that the subclass maps.
 */
package cn.pelvelix.easy.email.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmailAccountManagerBinding extends ViewDataBinding {
    @NonNull
    public final Button btSwitch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAccountList;
    @NonNull
    public final cn.pelvelix.common.databinding.TitleBarBinding titleBarRoot;
    @NonNull
    public final TextView tvAccountListTitle;
    @NonNull
    public final TextView tvAddAccount;
    @NonNull
    public final TextView tvAddAccountTitle;
    @NonNull
    public final TextView tvCurrentEmail;
    @NonNull
    public final TextView tvCurrentEmailTitle;
    @Bindable
    protected Drawable mLeftDrawable;

    /**
     * Holds the single listener that the subclass hands to every clickable view, so one callback
     * serves several views.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Views are passed by position. Swapping two arguments of the same type, such as the
     * TextViews, would still compile but bind the wrong views.
     */
    protected ActivityEmailAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btSwitch, androidx.recyclerview.widget.RecyclerView rvAccountList, cn.pelvelix.common.databinding.TitleBarBinding titleBarRoot
        , TextView tvAccountListTitle, TextView tvAddAccount, TextView tvAddAccountTitle, TextView tvCurrentEmail
        , TextView tvCurrentEmailTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSwitch = btSwitch;
        this.rvAccountList = rvAccountList;
        this.titleBarRoot = titleBarRoot;
        this.tvAccountListTitle = tvAccountListTitle;
        this.tvAddAccount = tvAddAccount;
        this.tvAddAccountTitle = tvAddAccountTitle;
        this.tvCurrentEmail = tvCurrentEmail;
        this.tvCurrentEmailTitle = tvCurrentEmailTitle;
    }

    /**
     * The subclass implementation also calls notifyPropertyChanged, so observers of this binding
     * see the change.
     */
    public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);
    @Nullable
    public Drawable getLeftDrawable() {
        return mLeftDrawable;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the parent only supplies layout
     * params for the root.
     */
    @NonNull
    public static ActivityEmailAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload takes an explicit component, and the non-deprecated inflate with a
     * parent routes here.
     */
    @NonNull
    @Deprecated
    public static ActivityEmailAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEmailAccountManagerBinding>inflateInternal(inflater, cn.pelvelix.easy.email.R.layout.activity_email_account_manager, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEmailAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    @Deprecated
    public static ActivityEmailAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEmailAccountManagerBinding>inflateInternal(inflater, cn.pelvelix.easy.email.R.layout.activity_email_account_manager, null, false, component);
    }
    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    @NonNull
    public static ActivityEmailAccountManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEmailAccountManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_email_account_manager, the layout
        // id passed here.
        return (ActivityEmailAccountManagerBinding)bind(component, view, cn.pelvelix.easy.email.R.layout.activity_email_account_manager);
    }
}
