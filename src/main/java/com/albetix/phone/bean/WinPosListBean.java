package com.albetix.phone.bean;

import java.util.List;

/**
 * A winning line of the 3x3 slot: the grid indices it runs through, row by row (0 top-left .. 8
 * bottom-right), in the order icon_id_list uses.
 */
public class WinPosListBean {
    private List<Integer> pos;

    public List<Integer> getPos() {
        return pos;
    }

    public void setPos(List<Integer> pos) {
        this.pos = pos;
    }
}
