/*
 * Sorts LotteryResBean items for the sub-lottery screen by casting both arguments and returning
 * SubLotteryFragment.compareResByIssue's result. Other element types throw ClassCastException.
 */
package com.albetix.phone.dialog;

import com.albetix.phone.bean.LotteryResBean;

import java.util.Comparator;

public final class SubLotteryBeanComparator
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        LotteryResBean firstBean = (LotteryResBean)first;
        LotteryResBean secondBean = (LotteryResBean)second;
        return SubLotteryFragment.compareResByIssue(firstBean, secondBean);
    }
}
