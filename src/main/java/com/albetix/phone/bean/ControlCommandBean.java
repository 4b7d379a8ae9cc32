/*
 * Carries a coin value as a string and two separate ToyListBean lists, cmd_list and toylist,
 * stored by reference with no checks.
 */
package com.albetix.phone.bean;

import java.util.List;

public class ControlCommandBean {

    /**
     * Both lists share one element type but are set and read on their own, so either can be null
     * while the other is filled.
     */
    private List<ToyListBean> cmd_list;
    private String coin;
    private List<ToyListBean> toylist;

    public List<ToyListBean> getCmd_list() {
        return cmd_list;
    }

    public String getCoin() {
        return coin;
    }

    public List<ToyListBean> getToylist() {
        return toylist;
    }

    public void setCmd_list(List<ToyListBean> cmd_list) {
        this.cmd_list = cmd_list;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setToylist(List<ToyListBean> toylist) {
        this.toylist = toylist;
    }
}
