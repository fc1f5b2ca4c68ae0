/*
 * Base activity that, during onCreate, builds a view binding and a presenter from subclass hooks,
 * then attaches the presenter with this activity as its view; onDestroy detaches the presenter and
 * drops it.
 */
package cn.pelvelix.material.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.material.interfaces.IView;
import cn.pelvelix.material.mvp.BasePresenterBrief;

public abstract class CommonMvpBindingActivity<P extends BasePresenterBrief, T extends ViewBinding> extends CommonBaseActivity implements IView {

    protected P mPresenter;
    public T viewBinding;

    protected abstract T getViewBinding();

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = getViewBinding();
        mPresenter  = createPresenter();
        // A null presenter is allowed, and the activity then runs without one.
        if (mPresenter != null) mPresenter.attachView(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            // Clearing the field makes later null checks skip the detached presenter.
            mPresenter = null;
        }
    }
}
