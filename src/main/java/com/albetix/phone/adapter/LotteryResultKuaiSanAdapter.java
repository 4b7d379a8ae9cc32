/*
 * Binds one draw result per list row: each value in the comma-separated open result picks a
 * background image for a tagged ball view, and then the row's text labels are either hidden or
 * filled. The isResult flag is fixed at construction and chooses between those two modes for every
 * row. In the fill mode the labels come from spare_2, or from the open result when spare_2 is
 * empty. Bracket and quote characters are stripped before the text is split. Any exception in that
 * parsing falls back to showing the results data.
 */
package com.albetix.phone.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.utils.WordUtil;

public class LotteryResultKuaiSanAdapter extends BaseQuickAdapter<LotteryResBean, BaseViewHolder> {
    /**
     * Set once by the constructor. When true, convert hides the issue and all four text labels
     * instead of filling them.
     */
    boolean isResult;


    public LotteryResultKuaiSanAdapter(int layoutResId, boolean isResult) {
        super(layoutResId);
        this.isResult = isResult;
    }


    @Override
    protected void convert(BaseViewHolder helper, LotteryResBean item) {
        helper.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));
        String[] split = item.getOpen_result().split(",");


        // Each value is matched to the view tagged tvBall0, tvBall1 and so on, so the layout needs
        // at least as many tagged views as there are values. For example, "3,5,6" styles tvBall0
        // through tvBall2.
        for (int i = 0; i < split.length; i++) {
            TextView textView = (TextView) helper.itemView.findViewWithTag("tvBall" + i);
            // A value outside 1 to 6 leaves bg at 0, and setBackgroundResource(0) then clears any
            // background left over from a recycled row.
            int bg = 0;
            switch (split[i]) {
                case "1":
                    bg = R.mipmap.kuaisan_bg01;
                    break;
                case "2":
                    bg = R.mipmap.kuaisan_bg02;
                    break;
                case "3":
                    bg = R.mipmap.kuaisan_bg03;
                    break;
                case "4":
                    bg = R.mipmap.kuaisan_bg04;
                    break;
                case "5":
                    bg = R.mipmap.kuaisan_bg05;
                    break;
                case "6":
                    bg = R.mipmap.kuaisan_bg06;
                    break;
            }
            textView.setBackgroundResource(bg);
        }

        //修改结果界面
        if (isResult) {
            helper.setGone(R.id.tvIssue, false);
            helper.setGone(R.id.tvTxt1, false);
            helper.setGone(R.id.tvTxt2, false);
            helper.setGone(R.id.tvTxt3, false);
            helper.setGone(R.id.tvTxt4, false);
        } else {
            try {
                String spare_2 = item.getSpare_2();
                if (TextUtils.isEmpty(spare_2)) spare_2 = item.getOpen_result();
                // Removing the brackets and quotes lets an array-like string such as
                // ["12","大","双"] split into the three parts 12, 大 and 双.
                String[] split1 = spare_2.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(",");
                // The labels are cleared first because rows are recycled and not every branch
                // below sets all three.
                helper.setText(R.id.tvTxt1, "");
                helper.setText(R.id.tvTxt2, "");
                helper.setText(R.id.tvTxt3, "");
                helper.setText(R.id.tvTxt1, split1[0]);
                // A single part means there is no second or third part. In that case tvTxt1 shows
                // the first ball, tvTxt4 shows the lone part, and tvTxt2 and tvTxt3 are hidden.
                if (split1.length == 1) {
                    helper.setText(R.id.tvTxt1, split[0]);
                    helper.setText(R.id.tvTxt4, split1[0]);
                    helper.setGone(R.id.tvTxt4, true);
                    helper.setGone(R.id.tvTxt2, false);
                    helper.setGone(R.id.tvTxt3, false);
                } else {
                    helper.setGone(R.id.tvTxt4, false);
                    if (split1.length > 1) {
                        helper.setText(R.id.tvTxt2, split1[1]);
                        helper.setGone(R.id.tvTxt2, true);
                        // The second part sets tvTxt2's background: 大 gets the red background and
                        // any other value gets the green one.
                        if (split1[1].equals("大"))
                            helper.setBackgroundRes(R.id.tvTxt2, R.drawable.kj_red);
                        else
                            helper.setBackgroundRes(R.id.tvTxt2, R.drawable.kj_green);
                    } else {
                        helper.setGone(R.id.tvTxt2, false);
                        helper.setGone(R.id.tvTxt3, false);
                    }
                    if (split1.length > 2) {
                        helper.setText(R.id.tvTxt3, split1[2]);
                        helper.setGone(R.id.tvTxt3, true);
                        // The third part sets tvTxt3's background the same way: red for 双 and
                        // green for anything else.
                        if (split1[2].equals("双"))
                            helper.setBackgroundRes(R.id.tvTxt3, R.drawable.kj_red);
                        else
                            helper.setBackgroundRes(R.id.tvTxt3, R.drawable.kj_green);

                    } else {
                        helper.setGone(R.id.tvTxt3, false);
                    }
                }
            } catch (Exception e) {
                // This runs after any exception in the block above. tvTxt1 shows the results data
                // and the other two labels are cleared, while visibility already set before the
                // failure stays as it was.
                helper.setText(R.id.tvTxt1, item.getResults_data());
                helper.setText(R.id.tvTxt2, "");
                helper.setText(R.id.tvTxt3, "");
            }
        }
    }
}
