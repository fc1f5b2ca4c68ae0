/*
 * Adds a presenter and a view binding on top of the base fragment. onCreate builds the presenter
 * through createPresenter and attaches this fragment as its view, onCreateView inflates the
 * binding and returns its root, and onDestroy detaches and drops the presenter. Subclasses supply
 * both factory methods, and a null presenter is skipped at both ends.
 */
package cn.pelvelix.material.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.material.interfaces.IView;
import cn.pelvelix.material.mvp.BasePresenterBrief;

/**
 * @apiNote MVP+ViewBinding基类碎片
 */
public abstract class CommonMvpBindingFragment<P extends BasePresenterBrief, T extends ViewBinding> extends CommonBaseFragment implements IView {
    protected final int MAX_PAGE = 10;
    protected P mPresenter;
    protected T viewBinding;

    /**
     * 创建presenter
     */
    abstract protected P createPresenter();

    /**
     * 绑定视图
     */
    abstract protected T getViewBinding(LayoutInflater inflater, ViewGroup container);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getViewBinding must return a binding that is not null; its root becomes the fragment's
        // view, so viewBinding is already set when onViewCreated runs the init hooks.
        viewBinding = getViewBinding(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
            // Cleared after detaching so that later calls see no presenter.
            mPresenter = null;
        }
    }


}
