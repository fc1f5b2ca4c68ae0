/*
 * Binds layout_slide, whose views are inflated straight into a caller-supplied parent rather than
 * under a root of their own, so the binding's root is that parent. inflate adds the views to
 * parent and then binds parent. bind searches parent for ten required views: text views, image
 * views, a RecyclerView and a ConstraintLayout. It throws on the first one missing, so a
 * constructed binding holds all of them.
 */
package cn.pelvelix.easy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.R;

public final class LayoutSlideBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class because the root is whatever parent was passed in,
     * and bind applies no cast to it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView companyManagerTv;

    @NonNull
    public final RecyclerView companyRecycler;

    @NonNull
    public final AppCompatTextView createTv;

    @NonNull
    public final TextView depPosTv;

    @NonNull
    public final AppCompatImageView headerIv;

    @NonNull
    public final AppCompatTextView inTv;

    @NonNull
    public final AppCompatImageView myQrCode;

    /**
     * Found by ID search like the other views, so it is a descendant of the root and not the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout slideCl;

    @NonNull
    public final AppCompatImageView slideSettingTv;

    @NonNull
    public final AppCompatTextView userNameTv;

    private LayoutSlideBinding(@NonNull View rootView,
            @NonNull AppCompatTextView companyManagerTv, @NonNull RecyclerView companyRecycler,
            @NonNull AppCompatTextView createTv, @NonNull TextView depPosTv,
            @NonNull AppCompatImageView headerIv, @NonNull AppCompatTextView inTv,
            @NonNull AppCompatImageView myQrCode, @NonNull ConstraintLayout slideCl,
            @NonNull AppCompatImageView slideSettingTv, @NonNull AppCompatTextView userNameTv) {
        this.rootView = rootView;
        this.companyManagerTv = companyManagerTv;
        this.companyRecycler = companyRecycler;
        this.createTv = createTv;
        this.depPosTv = depPosTv;
        this.headerIv = headerIv;
        this.inTv = inTv;
        this.myQrCode = myQrCode;
        this.slideCl = slideCl;
        this.slideSettingTv = slideSettingTv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No parentless overload exists because the views need a container to be added to; callers
     * must pass the ViewGroup that will hold them.
     */
    @NonNull
    public static LayoutSlideBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the views to parent immediately.
        // Calling this twice on the same parent adds a second copy, and later lookups then find
        // whichever match the search reaches first.
        inflater.inflate(R.layout.layout_slide, parent);
        // Binding parent works because the inflated views now sit beneath it.
        return bind(parent);
    }

    @NonNull
    public static LayoutSlideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // IDs are checked in declaration order. For example, if header_iv and my_qr_code are both
        // absent, the exception names header_iv because it is reached first.
        missingId: {
            id = R.id.company_manager_tv;
            AppCompatTextView companyManagerTv = ViewBindings.findChildViewById(rootView, id);
            if (companyManagerTv == null) {
                break missingId;
            }

            id = R.id.company_recycler;
            RecyclerView companyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (companyRecycler == null) {
                break missingId;
            }

            id = R.id.create_tv;
            AppCompatTextView createTv = ViewBindings.findChildViewById(rootView, id);
            if (createTv == null) {
                break missingId;
            }

            id = R.id.dep_pos_tv;
            TextView depPosTv = ViewBindings.findChildViewById(rootView, id);
            if (depPosTv == null) {
                break missingId;
            }

            id = R.id.header_iv;
            AppCompatImageView headerIv = ViewBindings.findChildViewById(rootView, id);
            if (headerIv == null) {
                break missingId;
            }

            id = R.id.in_tv;
            AppCompatTextView inTv = ViewBindings.findChildViewById(rootView, id);
            if (inTv == null) {
                break missingId;
            }

            id = R.id.my_qr_code;
            AppCompatImageView myQrCode = ViewBindings.findChildViewById(rootView, id);
            if (myQrCode == null) {
                break missingId;
            }

            id = R.id.slide_cl;
            ConstraintLayout slideCl = ViewBindings.findChildViewById(rootView, id);
            if (slideCl == null) {
                break missingId;
            }

            id = R.id.slide_setting_tv;
            AppCompatImageView slideSettingTv = ViewBindings.findChildViewById(rootView, id);
            if (slideSettingTv == null) {
                break missingId;
            }

            id = R.id.user_name_tv;
            AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View type is accepted as the root, unlike
            // the other bindings.
            return new LayoutSlideBinding(rootView, companyManagerTv, companyRecycler, createTv,
                    depPosTv, headerIv, inTv, myQrCode, slideCl, slideSettingTv, userNameTv);
        }
        // id holds the ID of the first view whose lookup returned null, and its resource name
        // completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
