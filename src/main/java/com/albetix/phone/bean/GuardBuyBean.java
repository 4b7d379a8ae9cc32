/*
 * Holds an option's id, name, coin price, type and privilege ids, and derives a localized shop
 * name from the id.
 */
package com.albetix.phone.bean;

import com.albetix.phone.R;
import com.albetix.phone.utils.WordUtil;

public class GuardBuyBean {

    private int id;
    private String name;
    private float coin;
    private int type;

    /**
     * Null until setPrivilege runs; the same array is stored and returned, so writing to its
     * elements on either side changes this bean.
     */
    private int[] privilege;

    public float getCoin() {
        return coin;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int[] getPrivilege() {
        return privilege;
    }

    /**
     * Maps the id to a string resource read through WordUtil.getString: ids 1, 2 and 3 give
     * guard_name_1 to guard_name_3. Any other id, including the default 0, returns an empty
     * string, never null.
     */
    public String getShopName() {
        int sid = this.id;
        String s = "";
        switch (sid) {
            case 1:

                s = WordUtil.getString(R.string.guard_name_1);
                break;
            case 2:
                s = WordUtil.getString(R.string.guard_name_2);

                break;
            case 3:

                s = WordUtil.getString(R.string.guard_name_3);
                break;
        }

        return s;
    }

    public int getType() {
        return type;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivilege(int[] privilege) {
        this.privilege = privilege;
    }

    public void setType(int type) {
        this.type = type;
    }
}
