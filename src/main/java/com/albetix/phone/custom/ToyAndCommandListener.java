package com.albetix.phone.custom;

/**
 * 玩具&command自定义提示框回调
 */
public interface ToyAndCommandListener {
    /**
     * 展示玩具
     */
    void showToy();

    /**
     * 展示命令
     */
    void showCommand();
}
