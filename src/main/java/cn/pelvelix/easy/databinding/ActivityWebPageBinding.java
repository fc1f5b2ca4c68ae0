/*
 * Binds activity_web_page, a LinearLayout wrapping a single WebView. bind finds the WebView by ID
 * and throws a NullPointerException naming web_page if it is absent. A constructed binding
 * therefore always holds both the root and the WebView.
 */
package cn.pelvelix.easy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.R;

public final class ActivityWebPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved by ID search from the root, so it can sit at any depth inside the LinearLayout.
     */
    @NonNull
    public final WebView webPage;

    private ActivityWebPageBinding(@NonNull LinearLayout rootView, @NonNull WebView webPage) {
        this.rootView = rootView;
        this.webPage = webPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent shape the layout params without adding the view;
        // attachToParent true then adds it and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With only one lookup, id is always web_page at the break, so a failure message always
        // names that view.
        missingId: {
            id = R.id.web_page;
            WebView webPage = ViewBindings.findChildViewById(rootView, id);
            if (webPage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityWebPageBinding((LinearLayout) rootView, webPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
