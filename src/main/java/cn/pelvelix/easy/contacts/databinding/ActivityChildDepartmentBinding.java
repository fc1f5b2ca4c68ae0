/*
 * Holds typed references to the views of the activity_child_department layout: a RelativeLayout
 * root containing a RecyclerView, a ClearEditText and two included layouts that are wrapped in
 * their own binding types. Both inflate overloads end in bind. bind resolves every required child
 * by ID and then builds the instance through the private constructor, so a binding is never
 * created with a missing view. getRoot returns the RelativeLayout, which callers can set as the
 * content view.
 */
package cn.pelvelix.easy.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.databinding.CommonEmptyViewBinding;
import cn.pelvelix.comeasy.databinding.CommonHeaderBinding;
import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.easy.contacts.R;

public final class ActivityChildDepartmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView contactList;

    /**
     * The included empty-page layout is exposed through its own binding rather than as a raw View,
     * so its inner views are reached through emptyPage's fields.
     */
    @NonNull
    public final CommonEmptyViewBinding emptyPage;

    @NonNull
    public final CommonHeaderBinding pageTitleView;

    @NonNull
    public final ClearEditText searchEt;

    private ActivityChildDepartmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView contactList, @NonNull CommonEmptyViewBinding emptyPage,
            @NonNull CommonHeaderBinding pageTitleView, @NonNull ClearEditText searchEt) {
        this.rootView = rootView;
        this.contactList = contactList;
        this.emptyPage = emptyPage;
        this.pageTitleView = pageTitleView;
        this.searchEt = searchEt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChildDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChildDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view. Adding happens below only when asked, and a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_child_department, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChildDepartmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id naming the first missing view. For example, if contact_list is found but empty_page
        // is absent, the exception message ends in empty_page's resource name.
        missingId: {
            id = R.id.contact_list;
            RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
            if (contactList == null) {
                break missingId;
            }

            id = R.id.empty_page;
            View emptyPage = ViewBindings.findChildViewById(rootView, id);
            if (emptyPage == null) {
                break missingId;
            }
            // The nested bind resolves the included layout's own children and can throw its own
            // missing-view exception before the remaining IDs here are checked.
            CommonEmptyViewBinding binding_emptyPage = CommonEmptyViewBinding.bind(emptyPage);

            id = R.id.page_title_view;
            View pageTitleView = ViewBindings.findChildViewById(rootView, id);
            if (pageTitleView == null) {
                break missingId;
            }
            CommonHeaderBinding binding_pageTitleView = CommonHeaderBinding.bind(pageTitleView);

            id = R.id.search_et;
            ClearEditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityChildDepartmentBinding((RelativeLayout) rootView, contactList,
                    binding_emptyPage, binding_pageTitleView, searchEt);
        }
        // getResourceName returns the full package:id/name form, which makes the message identify
        // the view precisely.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
