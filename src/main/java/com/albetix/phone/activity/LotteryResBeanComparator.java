/*
 * Raw Comparator that casts both arguments to LotteryResBean and leaves the ordering to
 * CenterLotteryBaseActivity.compareLotteryIssueDesc.
 */
package com.albetix.phone.activity;

import com.albetix.phone.bean.LotteryResBean;

import java.util.Comparator;

public final class LotteryResBeanComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return CenterLotteryBaseActivity.compareLotteryIssueDesc((LotteryResBean) o1, (LotteryResBean) o2);
    }
}
