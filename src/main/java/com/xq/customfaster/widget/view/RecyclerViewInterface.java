package com.xq.customfaster.widget.view;

/**
 * Parameters are typed Object, so the compiler does not check that a view is passed.
 */
public interface RecyclerViewInterface {

    /**
     * 添加头部
     *
     * @param obj view对象
     */
    void addHeadView(Object obj);

    /**
     * 添加底部
     *
     * @param obj view对象
     */
    void addFootView(Object obj);

    /**
     * 获取头部个数
     *
     * @return 头部个数
     */
    int getHeadCount();

    /**
     * 获取底部个数
     *
     * @return 底部个数
     */
    int getFootCount();

    /**
     * 设置空数据布局
     *
     * @param obj 布局视图
     */
    void setEmptyView(Object obj);
}
