package com.albetix.phone.gamecenter.shishi;

import com.albetix.phone.bean.LotteryOptionBean;

import java.util.ArrayList;

/**
 * One SSC way: its tab titles and, per tab, the options shown on that page.
 */
public class ShiShiOptionsWrapperBean {
    public ArrayList<String> tabs;
    public ArrayList<ArrayList<LotteryOptionBean>> options;
}
