package cn.pelvelix.material.interfaces;

/**
 * @apiNote presenter接口
 */
public interface IPresenter<V extends IView> {
    /**
     * 绑定View
     */
    void attachView(V view);

    /**
     * 解绑View
     */
    void detachView();

    /**
     * 判断是否绑定View
     */
    boolean isViewAttach();
}
