/*
 * Binds activity_main, whose root is a DrawerLayout holding a ConstraintLayout container, a
 * BottomNavigationView, a ViewPager2, a count text view and a plain View named middle. bind
 * resolves the five child IDs in declaration order and throws for the first one that is missing.
 * The drawer is the root itself, so it is taken from rootView by a cast rather than looked up.
 */
package cn.pelvelix.easy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.pelvelix.easy.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView countTv;

    /**
     * This is the same object as rootView, exposed under its own name so callers need not cast the
     * result of getRoot.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Typed only as View, so callers receive no widget-specific methods through this field.
     */
    @NonNull
    public final View middle;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView countTv, @NonNull DrawerLayout drawerLayout,
            @NonNull View middle, @NonNull BottomNavigationView navView,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.countTv = countTv;
        this.drawerLayout = drawerLayout;
        this.middle = middle;
        this.navView = navView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that parent supplies layout params; the view is
        // added only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Because id is set before each search, the value at the break is the ID of the first
        // missing child. For example, if nav_view and view_pager are both absent, the message
        // names nav_view.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.count_tv;
            AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            // id is not updated here because this step never takes the missing-view path; a root
            // that is not a DrawerLayout throws ClassCastException instead.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.middle;
            View middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The first and fourth constructor arguments are the same DrawerLayout instance.
            return new ActivityMainBinding((DrawerLayout) rootView, container, countTv, drawerLayout,
                    middle, navView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
