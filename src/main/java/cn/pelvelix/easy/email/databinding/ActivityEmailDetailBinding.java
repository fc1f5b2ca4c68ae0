/*
 * Holds typed references to every view of the email detail layout, two bindable variables (a left
 * drawable and a click listener), and static factories that inflate or bind the layout. Each view
 * field is final, non-null and assigned once in the constructor. The included title bar is kept as
 * its own binding object rather than as a View. The setters are abstract, so a subclass decides
 * how values are applied, and the getters return whatever it last stored.
 */
package cn.pelvelix.easy.email.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmailDetailBinding extends ViewDataBinding {
    /**
     * Fields are public and final, so a screen reads its views straight from the binding instead
     * of calling findViewById, and can never replace them.
     */
    @NonNull
    public final ConstraintLayout clTitleExpand;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivForward;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivReply;
    @NonNull
    public final ImageView ivReplyAll;
    /**
     * A RichEditor from the jp.wasabeef richeditor library rather than a TextView, so its content
     * is set through that library's methods.
     */
    @NonNull
    public final jp.wasabeef.richeditor.RichEditor reEmailContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAttach;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvExpandBcopy;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvExpandCopy;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvExpandReceive;
    /**
     * Typed as the included layout's binding, so the title bar's views and variables are reached
     * through that object's own members.
     */
    @NonNull
    public final cn.pelvelix.common.databinding.TitleBarBinding titleBarRoot;
    @NonNull
    public final TextView tvAttachTitle;
    @NonNull
    public final TextView tvDownloadAll;
    @NonNull
    public final TextView tvEmailTitle;
    @NonNull
    public final TextView tvExpandBcopy;
    @NonNull
    public final TextView tvExpandCopy;
    @NonNull
    public final TextView tvExpandDate;
    @NonNull
    public final TextView tvExpandDateDetail;
    @NonNull
    public final TextView tvExpandFrom;
    @NonNull
    public final TextView tvExpandFromDetail;
    @NonNull
    public final TextView tvExpandFromDetailEmail;
    @NonNull
    public final TextView tvExpandReceive;
    @NonNull
    public final TextView tvExpandTheme;
    @NonNull
    public final TextView tvExpandThemeDetail;
    @NonNull
    public final TextView tvFromName;
    @NonNull
    public final TextView tvFromNameTime;
    @NonNull
    public final TextView tvReceiveName;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;
    @Bindable
    protected Drawable mLeftDrawable;

    /**
     * Holds the one listener the subclass may hand to several views; it is null until set.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The parameters follow the alphabetical order of the field names. Callers pass views by
     * position, so two arguments of the same type could be swapped and still compile.
     */
    protected ActivityEmailDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleExpand, ImageView ivDelete, ImageView ivForward, ImageView ivHead
        , ImageView ivReply, ImageView ivReplyAll, jp.wasabeef.richeditor.RichEditor reEmailContent
        , androidx.recyclerview.widget.RecyclerView rvAttach, androidx.recyclerview.widget.RecyclerView rvExpandBcopy
        , androidx.recyclerview.widget.RecyclerView rvExpandCopy, androidx.recyclerview.widget.RecyclerView rvExpandReceive
        , cn.pelvelix.common.databinding.TitleBarBinding titleBarRoot, TextView tvAttachTitle, TextView tvDownloadAll
        , TextView tvEmailTitle, TextView tvExpandBcopy, TextView tvExpandCopy, TextView tvExpandDate
        , TextView tvExpandDateDetail, TextView tvExpandFrom, TextView tvExpandFromDetail, TextView tvExpandFromDetailEmail
        , TextView tvExpandReceive, TextView tvExpandTheme, TextView tvExpandThemeDetail, TextView tvFromName
        , TextView tvFromNameTime, TextView tvReceiveName, View viewLine
    ) {
        // The local field count tells the base class how many observable fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleExpand = clTitleExpand;
        this.ivDelete = ivDelete;
        this.ivForward = ivForward;
        this.ivHead = ivHead;
        this.ivReply = ivReply;
        this.ivReplyAll = ivReplyAll;
        this.reEmailContent = reEmailContent;
        this.rvAttach = rvAttach;
        this.rvExpandBcopy = rvExpandBcopy;
        this.rvExpandCopy = rvExpandCopy;
        this.rvExpandReceive = rvExpandReceive;
        this.titleBarRoot = titleBarRoot;
        this.tvAttachTitle = tvAttachTitle;
        this.tvDownloadAll = tvDownloadAll;
        this.tvEmailTitle = tvEmailTitle;
        this.tvExpandBcopy = tvExpandBcopy;
        this.tvExpandCopy = tvExpandCopy;
        this.tvExpandDate = tvExpandDate;
        this.tvExpandDateDetail = tvExpandDateDetail;
        this.tvExpandFrom = tvExpandFrom;
        this.tvExpandFromDetail = tvExpandFromDetail;
        this.tvExpandFromDetailEmail = tvExpandFromDetailEmail;
        this.tvExpandReceive = tvExpandReceive;
        this.tvExpandTheme = tvExpandTheme;
        this.tvExpandThemeDetail = tvExpandThemeDetail;
        this.tvFromName = tvFromName;
        this.tvFromNameTime = tvFromNameTime;
        this.tvReceiveName = tvReceiveName;
        this.viewLine = viewLine;
    }

    /**
     * The subclass implements this method and decides which views receive the drawable.
     */
    public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);
    @Nullable
    public Drawable getLeftDrawable() {
        return mLeftDrawable;
    }

    /**
     * The subclass implements this method and decides which views receive the listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Delegates with the default binding component; attachToRoot decides whether the root is added
     * to the parent.
     */
    @NonNull
    public static ActivityEmailDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload takes an explicit component, and the three-argument inflate routes
     * here.
     */
    @NonNull
    @Deprecated
    public static ActivityEmailDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEmailDetailBinding>inflateInternal(inflater, cn.pelvelix.easy.email.R.layout.activity_email_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with the default component and no parent.
     */
    @NonNull
    public static ActivityEmailDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and attachToRoot false, the root gets no layout params from a parent.
     */
    @NonNull
    @Deprecated
    public static ActivityEmailDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEmailDetailBinding>inflateInternal(inflater, cn.pelvelix.easy.email.R.layout.activity_email_detail, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    @NonNull
    public static ActivityEmailDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEmailDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_email_detail, the layout id passed
        // here.
        return (ActivityEmailDetailBinding)bind(component, view, cn.pelvelix.easy.email.R.layout.activity_email_detail);
    }
}
