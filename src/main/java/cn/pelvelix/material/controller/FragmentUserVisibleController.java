package cn.pelvelix.material.controller;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Works out whether a fragment is really visible to the user: resumed, with a true user-visible
 * hint, and inside a parent fragment that is visible too. A child whose parent is hidden waits
 * (waitingShowToUser) and is shown when the parent becomes visible. Changes are reported to the
 * callback's onVisibleToUserChanged.
 */
@SuppressWarnings("deprecation")
public class FragmentUserVisibleController {
    private final Fragment fragment;
    private final UserVisibleCallback callback;
    /**
     * Read and written only through the accessors below.
     */
    private boolean waitingShowToUser;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * A child that was told it is visible while its parent is hidden drops the hint and waits.
     */
    public void activityCreated() {
        // The parent is known by now, so a hint set before attachment is checked against it here.
        if (fragment.getUserVisibleHint() && parentHidden()) {
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
        }
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            // Reported as a lifecycle change. A fragment whose hint is false reports nothing on
            // resume or pause.
            callback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(false, true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && parentHidden()) {
            // Shown later, when the parent becomes visible.
            callback.setWaitingShowToUser(true);
            // The hint is forced false, so the fragment does not count as visible meanwhile.
            callback.callSuperSetUserVisibleHint(false);
            return;
        }
        // A hint change before resume is not reported here; resume reports it later.
        if (fragment.isResumed()) {
            callback.onVisibleToUserChanged(isVisibleToUser, false);
        }
        // getChildFragmentManager throws while the fragment is not attached.
        if (fragment.getHost() == null) return;
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            // Only children that implement the callback take part.
            if (!(child instanceof UserVisibleCallback)) continue;
            UserVisibleCallback childCallback = (UserVisibleCallback) child;
            if (isVisibleToUser && childCallback.isWaitingShowToUser()) {
                childCallback.setWaitingShowToUser(false);
                child.setUserVisibleHint(true);
            } else if (!isVisibleToUser && childCallback.isVisibleToUser()) {
                // Hidden with the parent, and shown again with it.
                child.setUserVisibleHint(false);
                childCallback.setWaitingShowToUser(true);
            }
        }
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    /**
     * Resumed and with a true user-visible hint.
     */
    public boolean isVisibleToUser() {
        // A resumed fragment with a false hint is not visible.
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    private boolean parentHidden() {
        Fragment parent = fragment.getParentFragment();
        // A fragment with no parent is never held back.
        return parent != null && !parent.getUserVisibleHint();
    }

    public interface UserVisibleCallback {
        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }
}
