/*
 * Holds a chip amount and the two mipmap ids chosen from it, plus two separate selection flags.
 */
package com.albetix.phone.bean;

import com.albetix.phone.R;

public class ChipBean {
    private int amount;
    private  int resId;
    private  int resId2;
    private boolean selected = false;
    /**
     * isSelect is distinct from selected and has its own accessors, isSelect and setSelect;
     * setting one flag never changes the other.
     */
    private boolean isSelect;

    public int getAmount() {
        return amount;
    }

    public int getResId() {
        return resId;
    }

    public int getResId2() {
        return resId2;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only setAmount assigns resId and resId2, so both stay 0 until it runs. The amounts 2, 10,
     * 100, 200, 500 and 1000 map to images 1 through 6, and any other amount, such as 50 or 0,
     * gets image 7.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        if (amount == 2){
            this.resId = R.mipmap.ic_chip_1;
            this.resId2 = R.mipmap.ic_chipnew_1;
        }else if (amount == 10){
            this.resId = R.mipmap.ic_chip_2;
            this.resId2 = R.mipmap.ic_chipnew_2;
        }else if (amount == 100){
            this.resId = R.mipmap.ic_chip_3;
            this.resId2 = R.mipmap.ic_chipnew_3;
        }else if (amount == 200){
            this.resId = R.mipmap.ic_chip_4;
            this.resId2 = R.mipmap.ic_chipnew_4;
        }else if (amount == 500){
            this.resId = R.mipmap.ic_chip_5;
            this.resId2 = R.mipmap.ic_chipnew_5;
        }else if (amount == 1000){
            this.resId = R.mipmap.ic_chip_6;
            this.resId2 = R.mipmap.ic_chipnew_6;
        }else{
            this.resId = R.mipmap.ic_chip_7;
            this.resId2 = R.mipmap.ic_chipnew_7;
        }
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
