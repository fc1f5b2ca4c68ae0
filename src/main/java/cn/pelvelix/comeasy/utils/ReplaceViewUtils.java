package cn.pelvelix.comeasy.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Swaps a view in its parent for a status view (empty or error page) at the same position and
 * with the same layout params, and swaps it back. Several instances may be made for one view: the
 * view standing in its place is remembered per source view.
 */
public class ReplaceViewUtils {

    private static final Map<View, View> REPLACED = new WeakHashMap<>();

    private final View srcView;

    public ReplaceViewUtils(View srcView) {
        this.srcView = srcView;
    }

    /**
     * Shows statusView where the source view (or the status view now replacing it) stands.
     */
    public void showStatusLayout(View statusView) {
        if (srcView == null || statusView == null) return;
        View current = REPLACED.get(srcView);
        View target = current != null ? current : srcView;
        if (target == statusView || !(target.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewParent oldParent = statusView.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(statusView);
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(statusView, index, params);
        REPLACED.put(srcView, statusView);
    }

    /**
     * Puts the source view back in place of the status view; does nothing when it is shown.
     */
    public void restoreLayout() {
        if (srcView == null) return;
        View current = REPLACED.remove(srcView);
        if (current == null || !(current.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) current.getParent();
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = current.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(srcView, index, params);
    }
}
