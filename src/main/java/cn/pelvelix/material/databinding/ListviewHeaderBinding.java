/*
 * Binds the listview_header layout: a LinearLayout root holding a header content area with an
 * arrow image, a SimpleViewSwitcher progress view, status and last-refresh-time text views, and
 * their containers. inflate builds the tree and calls bind. bind looks up seven children by id in
 * a fixed order and throws a NullPointerException naming the first absent one. The root is exposed
 * twice: getRoot() returns the private rootView_, and the public rootView field holds the same
 * view, set from the root rather than from a lookup.
 */
package cn.pelvelix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.material.R;

import com.jcodecraeer.xrecyclerview.SimpleViewSwitcher;

@SuppressWarnings("all")
public final class ListviewHeaderBinding implements ViewBinding {
    /**
     * Backs getRoot(). The trailing underscore keeps it apart from the public rootView field,
     * which holds the identical object.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final LinearLayout headerRefreshTimeContainer;

    @NonNull
    public final TextView lastRefreshTime;

    @NonNull
    public final ImageView listviewHeaderArrow;

    @NonNull
    public final RelativeLayout listviewHeaderContent;

    @NonNull
    public final SimpleViewSwitcher listviewHeaderProgressbar;

    @NonNull
    public final LinearLayout listviewHeaderText;

    @NonNull
    public final TextView refreshStatusTextview;

    /**
     * Not found by id: bind fills it with the root cast to LinearLayout, so rootView == getRoot()
     * for every binding.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The first argument is the root used by getRoot() and the last is the same root for the
     * public rootView field, so the two must not be swapped for different views.
     */
    private ListviewHeaderBinding(@NonNull LinearLayout rootView_,
                                  @NonNull LinearLayout headerRefreshTimeContainer, @NonNull TextView lastRefreshTime,
                                  @NonNull ImageView listviewHeaderArrow,
                                  @NonNull RelativeLayout listviewHeaderContent,
                                  @NonNull SimpleViewSwitcher listviewHeaderProgressbar,
                                  @NonNull LinearLayout listviewHeaderText,
                                  @NonNull TextView refreshStatusTextview, @NonNull LinearLayout rootView) {
        this.rootView_ = rootView_;
        this.headerRefreshTimeContainer = headerRefreshTimeContainer;
        this.lastRefreshTime = lastRefreshTime;
        this.listviewHeaderArrow = listviewHeaderArrow;
        this.listviewHeaderContent = listviewHeaderContent;
        this.listviewHeaderProgressbar = listviewHeaderProgressbar;
        this.listviewHeaderText = listviewHeaderText;
        this.refreshStatusTextview = refreshStatusTextview;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below, not by the inflater; when it is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.listview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewHeaderBinding bind(@NonNull View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            // Lookup order decides which id gets reported: if last_refresh_time and
            // refresh_status_textview are both absent, the error names last_refresh_time.
            id = R.id.header_refresh_time_container;
            LinearLayout headerRefreshTimeContainer = rootView.findViewById(id);
            if (headerRefreshTimeContainer == null) {
                break missingId;
            }

            id = R.id.last_refresh_time;
            TextView lastRefreshTime = rootView.findViewById(id);
            if (lastRefreshTime == null) {
                break missingId;
            }

            id = R.id.listview_header_arrow;
            ImageView listviewHeaderArrow = rootView.findViewById(id);
            if (listviewHeaderArrow == null) {
                break missingId;
            }

            id = R.id.listview_header_content;
            RelativeLayout listviewHeaderContent = rootView.findViewById(id);
            if (listviewHeaderContent == null) {
                break missingId;
            }

            id = R.id.listview_header_progressbar;
            // The result is assigned to SimpleViewSwitcher, so a view with this id of another
            // class throws ClassCastException instead of the missing-view error.
            SimpleViewSwitcher listviewHeaderProgressbar = rootView.findViewById(id);
            if (listviewHeaderProgressbar == null) {
                break missingId;
            }

            id = R.id.listview_header_text;
            LinearLayout listviewHeaderText = rootView.findViewById(id);
            if (listviewHeaderText == null) {
                break missingId;
            }

            id = R.id.refresh_status_textview;
            TextView refreshStatusTextview = rootView.findViewById(id);
            if (refreshStatusTextview == null) {
                break missingId;
            }

            // Both casts of the root happen only after all seven lookups pass, so a root that is
            // not a LinearLayout fails with ClassCastException rather than the missing-view error.
            LinearLayout rootView2 = (LinearLayout) rootView;

            return new ListviewHeaderBinding((LinearLayout) rootView, headerRefreshTimeContainer,
                    lastRefreshTime, listviewHeaderArrow, listviewHeaderContent,
                    listviewHeaderProgressbar, listviewHeaderText, refreshStatusTextview, rootView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
