package cn.pelvelix.material.interfaces;

/**
 * @apiNote View接口
 */
public interface IView {

    /**
     * 显示加载动画
     */
    void showLoading();

    /**
     * 显示提示框加载动画
     */
    void showLoading(boolean isFullScreen);

    /**
     * 隐藏加载动画
     */
    void hideLoading();

    /**
     * 链接错误自定义提示
     */
    void onConnectError(String msg);


    /**
     * 链接错误自定义提示
     */
    void onConnectError(int code, String msg);

}
