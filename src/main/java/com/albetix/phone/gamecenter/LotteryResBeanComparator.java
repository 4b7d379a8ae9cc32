/*
 * Raw Comparator that casts both arguments to LotteryResBean and delegates the ordering to the
 * view model's static compareIssueDesc; sorting other types throws.
 */
package com.albetix.phone.gamecenter;

import com.albetix.phone.bean.LotteryResBean;

import java.util.Comparator;

public final class LotteryResBeanComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return BaseGameCenterOldStyleViewModel.compareIssueDesc((LotteryResBean) a, (LotteryResBean) b);
    }
}
