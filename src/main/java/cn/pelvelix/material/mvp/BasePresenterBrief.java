/*
 * Keeps the attached view behind a weak reference, so the presenter does not hold a fragment in
 * memory. getView returns null and isViewAttach returns false once the view has been detached or
 * collected.
 */
package cn.pelvelix.material.mvp;

import cn.pelvelix.material.interfaces.IPresenter;
import cn.pelvelix.material.interfaces.IView;

import java.lang.ref.WeakReference;

/**
 * @apiNote presenter 基类
 */
public class BasePresenterBrief<V extends IView> implements IPresenter<V> {
    /**
     * 弱引用
     */
    private WeakReference<V> weakReference;

    @Override
    public void attachView(V view) {
        weakReference = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // The reference is cleared only while its view is still reachable; if the view was already
        // collected, the reference stays set, but get() returns null anyway.
        if (isViewAttach()) {
            weakReference.clear();
            weakReference = null;
        }
    }

    @Override
    public boolean isViewAttach() {
        return (null != weakReference && null != weakReference.get());
    }

    /**
     * 获取View
     */
    public V getView() {
        return (null != weakReference) ? weakReference.get() : null;
    }

}
