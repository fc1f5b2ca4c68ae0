/*
 * Binds the fragment_contact layout, a ConstraintLayout that holds a TabLayout and a ViewPager2,
 * and gives the fragment typed access to both. The inflate overloads delegate to bind. bind looks
 * up the two views in a fixed order and throws if either is absent, so callers can use both fields
 * without null checks.
 */
package cn.pelvelix.easy.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.pelvelix.easy.contacts.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPagerContact;

    private FragmentContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPagerContact) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPagerContact = viewPagerContact;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not resolved against any container
        // until the view is attached somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from parent
        // without adding it; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // tab_layout is checked before view_pager_contact, so if both are absent the exception
        // names tab_layout.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager_contact;
            ViewPager2 viewPagerContact = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerContact == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new FragmentContactBinding((ConstraintLayout) rootView, tabLayout,
                    viewPagerContact);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
