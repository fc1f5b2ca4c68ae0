/*
 * Keeps one LoadingDialog per Context in a static WeakHashMap, so repeated show calls reuse the
 * same dialog, and hidePageLoading dismisses it if it is showing. showPageLoading creates the
 * dialog on first use and sets its window to full width and screen height minus the status bar,
 * anchored to the bottom. For LifecycleOwner contexts it also registers an observer that dismisses
 * the dialog and removes the entry on ON_DESTROY. The context is cast to Activity, so it must be
 * one.
 */
package cn.pelvelix.material.widget.loading;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelvelix.utils.ScreenUtil;

import java.util.WeakHashMap;

public class LoadingDialogHelper {
    /**
     * Created on the first showPageLoading call; before that, hidePageLoading does nothing. Weak
     * keys do not keep a context alive.
     */
    private static WeakHashMap weakHashMap = null;

    public LoadingDialogHelper() {
    }

    public static void hidePageLoading(Context context) {
        // Does nothing for a null context or a context with no stored dialog.
        if (weakHashMap != null && context != null && weakHashMap.containsKey(context)) {
            LoadingDialog mPageLoadingView = (LoadingDialog)weakHashMap.get(context);
            if (mPageLoadingView != null && mPageLoadingView.isShowing()) {
                mPageLoadingView.dismiss();
            }
        }

    }

    public static void showPageLoading(final Context context, boolean canDismiss) {
        if (context != null) {
            if (weakHashMap == null) {
                weakHashMap = new WeakHashMap();
            }

            Object mPageLoadingView = null;
            if (weakHashMap.containsKey(context)) {
                mPageLoadingView = (LoadingDialog)weakHashMap.get(context);
            }

            if (mPageLoadingView == null) {
                // canDismiss only takes effect here; later calls reuse the stored dialog whatever
                // value they pass.
                mPageLoadingView = new LoadingDialog(context, canDismiss);
                WindowManager.LayoutParams lp = ((LoadingDialog)mPageLoadingView).getWindow().getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                lp.gravity = Gravity.BOTTOM;
                // For example, a 1920 px display with a 60 px status bar, as returned by
                // ScreenUtil.getStatusBar, gives a height of 1860.
                lp.height = dm.heightPixels - ScreenUtil.getStatusBar(context);
                lp.width = dm.widthPixels;
            }

            if (mPageLoadingView != null && !weakHashMap.containsKey(context)) {
                weakHashMap.put(context, mPageLoadingView);
            }

            // A new observer is added on every call. Each observer removes itself on destroy, and
            // only the first one still finds the map entry.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner)context).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (Lifecycle.Event.ON_DESTROY == event) {
                            ((LifecycleOwner)context).getLifecycle().removeObserver(this);
                            if (LoadingDialogHelper.weakHashMap.containsKey(context)) {
                                LoadingDialog mPageLoadingView = (LoadingDialog)LoadingDialogHelper.weakHashMap.get(context);
                                if (mPageLoadingView.isShowing()) {
                                    mPageLoadingView.dismiss();
                                }

                                LoadingDialogHelper.weakHashMap.remove(context);
                            }
                        }

                    }
                });
            }

            // Shows the dialog only if it is not already showing and the activity is not
            // finishing.
            if (mPageLoadingView != null && !((LoadingDialog)mPageLoadingView).isShowing() && !((Activity)context).isFinishing()) {
                ((LoadingDialog)mPageLoadingView).show();
            }
        }

    }
}
