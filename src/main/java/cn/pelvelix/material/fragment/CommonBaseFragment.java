/*
 * A base fragment that runs four setup hooks once its view exists and forwards lifecycle and
 * visibility events to a FragmentUserVisibleController, which is given this fragment as both its
 * fragment and its callback. onActivityCreated, onResume, onPause, onHiddenChanged and
 * setUserVisibleHint each hand their state to the controller, and the visibility queries read that
 * state back from it. The setup hooks, the click handler and the visibility-change callback are
 * empty, so subclasses override only what they need.
 */
package cn.pelvelix.material.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.pelvelix.material.controller.FragmentUserVisibleController;
import cn.pelvelix.material.interfaces.ICreate;

/**
 * @apiNote 碎片基类
 */
public class CommonBaseFragment extends Fragment implements ICreate, View.OnClickListener, FragmentUserVisibleController.UserVisibleCallback {
    /**
     * Built in the constructor so it already exists when the first lifecycle callback reaches it.
     */
    private final FragmentUserVisibleController userVisibleController;

    public CommonBaseFragment() {
        userVisibleController = new FragmentUserVisibleController(this, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the superclass result is returned here; subclasses such as the MVP binding fragment
        // override this to supply the actual view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userVisibleController.activityCreated();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Parameters are read first so view setup can use them, then views, then data, and
        // listeners last so they attach to views that are already built.
        initParam();
        initView();
        initData();
        initListener();
    }


    @Override
    public void onResume() {
        super.onResume();
        userVisibleController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        userVisibleController.pause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing through a fragment transaction is reported as a visibility hint, so
        // the flag is inverted: hidden=true becomes not visible.
        userVisibleController.setUserVisibleHint(!hidden);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework state is updated by super first, then the controller decides whether
        // visibility actually changed.
        userVisibleController.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean isWaitingShowToUser() {
        return userVisibleController.isWaitingShowToUser();
    }

    @Override
    public void setWaitingShowToUser(boolean shouldShowUser) {
        userVisibleController.setWaitingShowToUser(shouldShowUser);
    }

    @Override
    public boolean isVisibleToUser() {
        return userVisibleController.isVisibleToUser();
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {

    }

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        // Lets the controller reach Fragment's own setUserVisibleHint without passing through the
        // override above, which would call back into the controller again.
        super.setUserVisibleHint(isVisibleToUser);
    }


}
