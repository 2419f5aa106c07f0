package com.xq.customfaster;

/**
 * 框架入口。页面、事件总线和列表都在首次使用时建立，这里没有需要提前准备的东西。
 */
public class CustomFaster {

    /**
     * Does nothing, so calling it any number of times, or never, has no effect.
     */
    public static void init() {
    }
}
