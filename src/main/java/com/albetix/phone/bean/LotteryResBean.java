/*
 * Holds one draw result: the issue number, the result and result data each in English and Chinese,
 * the open time, a spare_2 string, a VSBean with win and loss information and a who_win number.
 * Equality and hashing both use the issue alone, so a HashSet given two beans with the same issue
 * keeps only one, even when their other fields differ.
 */
package com.albetix.phone.bean;

import androidx.annotation.Nullable;

/**
 * 开奖信息
 */
public class LotteryResBean {
    private String issue;//期号
    private String open_result;//开奖结果英文
    private String open_result_zh;//开奖结果中文
    private String open_time;//开奖时间
    private String results_data;//开奖结果数据
    private String results_data_zh;//开奖结果数据（中文）
    private String spare_2;
    /**
     * A reference to a separate VSBean, null until set.
     */
    private VSBean vs;//输赢信息
    /**
     * Stays 0 until set, the default for an int field.
     */
    private int who_win;

    public String getResults_data_zh() {
        return results_data_zh;
    }

    public void setResults_data_zh(String results_data_zh) {
        this.results_data_zh = results_data_zh;
    }

    /**
     * Two results are equal when their issue numbers match; every other field is ignored. Any
     * argument that is not a LotteryResBean, including null, is not equal; two unset issues are
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LotteryResBean)) return false;
        String other = ((LotteryResBean) obj).getIssue();
        // Comparing this way avoids a NullPointerException when either issue is unset, since
        // equals is only called on a non-null issue.
        return issue == null ? other == null : issue.equals(other);
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing only the issue, with 0 for null, so equal beans always share a
        // hash code; changing the issue after adding a bean to a HashSet leaves it in the wrong
        // bucket.
        return issue == null ? 0 : issue.hashCode();
    }

    public String getIssue() {
        return issue;
    }

    public String getOpen_result() {
        return open_result;
    }

    public String getOpen_result_zh() {
        return open_result_zh;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getResults_data() {
        return results_data;
    }

    public String getSpare_2() {
        return spare_2;
    }

    public VSBean getVs() {
        return vs;
    }

    public int getWho_win() {
        return who_win;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setOpen_result(String open_result) {
        this.open_result = open_result;
    }

    public void setOpen_result_zh(String open_result_zh) {
        this.open_result_zh = open_result_zh;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setResults_data(String results_data) {
        this.results_data = results_data;
    }

    public void setSpare_2(String spare_2) {
        this.spare_2 = spare_2;
    }

    public void setVs(VSBean vs) {
        this.vs = vs;
    }

    public void setWho_win(int who_win) {
        this.who_win = who_win;
    }
}
