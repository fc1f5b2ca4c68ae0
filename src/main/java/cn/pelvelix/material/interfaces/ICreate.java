package cn.pelvelix.material.interfaces;

/**
 * @apiNote Activity或者Fragment 通用创建标准接口
 */
public interface ICreate {
    /**
     * 初始化参数
     */
    void initParam();

    /**
     * 初始化控件
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化监听器
     */
    void initListener();
}
