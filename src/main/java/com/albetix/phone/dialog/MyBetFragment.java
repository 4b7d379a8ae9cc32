/*
 * Shows the user's bet records in a bottom-sheet dialog, filtered by lottery type, bet status and
 * a date range, with pull-to-refresh and paging on scroll. onCreateDialog builds the window, and
 * onActivityCreated then wires the views, sets the range from local midnight to now and requests
 * page 1. Every load goes through loadData, which fetches a page using the shared mType, mStatus,
 * cStart and cEnd. The first response that parses also supplies the filter choices, and each page
 * 1 resets the list and the totals bar. The type, status and date pickers each change that shared
 * filter state, clear the scroll listener and request page 1 again.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.BetRecordAdapter;
import com.albetix.phone.adapter.SingleCheckAdapter;
import com.albetix.phone.bean.BetRecordBean;
import com.albetix.phone.bean.LotteryInfoBean;
import com.albetix.phone.bean.LotteryRecordPageBean;
import com.albetix.phone.bean.LotteryStatusInfoBean;
import com.albetix.phone.custom.EndLessOnScrollListener;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Uses mContext and mRootView, which are not declared here; onCreateDialog assigns both before
 * onActivityCreated reads mRootView.
 */
public class MyBetFragment extends AbsDialogFragment {


    private View btnBack,layout_swipe_refresh,emptyView;
    private TextView tvTime,tvBottomBet,tvBottomProfit,tvBottomDifference;
    private RecyclerView mRecyclerView;
    private BetRecordAdapter mAdapter;
    private List<BetRecordBean> mBetList;
    private SwipeRefreshLayout mRefreshLayout;
    private CheckBox cbType, cbStatus;
    private EndLessOnScrollListener mEndLessOnScrollListener;
    /**
     * Filter ids sent with every request. "0" and "-1" equal the ids of the "all" entries that
     * loadData puts at index 0 of mTypeList and mStatusList, so the defaults match those entries.
     */
    private String mType = "0";
    private String mStatus = "-1";
    /**
     * Index of the current choice in mTypeList or mStatusList. It is used to highlight that choice
     * when the picker opens, and it is reset to 0 in onActivityCreated.
     */
    private int typePosition = 0;
    private int statusPosition = 0;
    /**
     * Null until the first successful load fills them. The checkbox listeners and the setup code
     * test for null to tell whether choices exist yet.
     */
    private List<LotteryInfoBean> mTypeList;
    private List<LotteryStatusInfoBean> mStatusList;

    /**
     * Subtracts the time of day, taken in local time through the zone's raw offset, which leaves
     * out daylight saving. Example: with an offset of +8h (28,800,000 ms) and a local time of
     * 10:30, (time + offset) % 86,400,000 is 37,800,000, and subtracting that gives local 00:00 of
     * the same day.
     */
    static long getZeroClockTimestamp(long time) {
        return time - (time + TimeZone.getDefault().getRawOffset()) % (1000 * 3600 * 24);
    }
    /**
     * Start and end of the queried range, passed as epoch millis to getBetList2. Both start as the
     * moment this fragment is constructed, and onActivityCreated snaps cStart to midnight.
     */
    final Calendar cStart = Calendar.getInstance();
    final Calendar cEnd = Calendar.getInstance();

    /**
     * Restarts paging from the top. It clears the scroll listener's state, shows the spinner, and
     * requests page 1, which replaces the list in loadData.
     */
    private void clearAndReload(EndLessOnScrollListener endLessOnScrollListener) {
        endLessOnScrollListener.clearAll();
        mRefreshLayout.setRefreshing(true);
        loadData(1);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mybet;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new list each time the views are set up; loadData appends to it and hands it to the
        // adapter.
        mBetList = new ArrayList<>();

        btnBack = mRootView.findViewById(R.id.btnBack);

        layout_swipe_refresh = mRootView.findViewById(R.id.layout_swipe_refresh);
        emptyView = mRootView.findViewById(R.id.emptyView);
        tvTime = mRootView.findViewById(R.id.tvTime);
        tvBottomBet = mRootView.findViewById(R.id.tvBottomBet);
        tvBottomProfit = mRootView.findViewById(R.id.tvBottomProfit);
        tvBottomDifference = mRootView.findViewById(R.id.tvBottomDifference);

        // Shows the range before any data arrives: from midnight of the start day to the moment
        // cEnd was created.
        Date date = new Date(getZeroClockTimestamp(cStart.getTime().getTime()));
        cStart.setTime(date);
        String start = android.text.format.DateFormat.format("yyyy-MM-dd", cStart).toString();
        String end = android.text.format.DateFormat.format("yyyy-MM-dd", cEnd).toString();
        tvTime.setText(start + " - " + end);
        mRootView.findViewById(R.id.tvTimeSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });

        cbType = mRootView.findViewById(R.id.cbType);
        cbStatus = mRootView.findViewById(R.id.cbStatus);

        // Checking opens the type picker once loadData has filled mTypeList; before that, the box
        // is unchecked again at once. The picker's dismiss listener unchecks the box, and that
        // arrives here with isChecked false and does nothing.
        cbType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (mTypeList != null) {
                        showCheckDialog(mTypeList, getString(R.string.dialog_lottery_bet_record_selectType));
                    } else {
                        buttonView.setChecked(false);
                    }
                }

            }
        });
        // Works like the type box, except that with no list yet this box stays checked and no
        // picker opens.
        cbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (mStatusList != null) {
                        showCheckDialog(mStatusList, getString(R.string.dialog_lottery_bet_record_selectStatus));
                    }
                }

            }
        });


        mRefreshLayout = mRootView.findViewById(R.id.layout_swipe_refresh);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BetRecordAdapter(mContext, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // loadData receives page + 1. Page 1 itself is requested by the setup, refresh and filter
        // paths.
        EndLessOnScrollListener endLessOnScrollListener = new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadData(page + 1);
            }
        };
        // Kept in a field so the pickers can clear the paging state after a filter change.
        mEndLessOnScrollListener = endLessOnScrollListener;
        // Pull-to-refresh goes through clearAndReload, which shows the spinner and reloads from
        // page 1.
        mRefreshLayout.setOnRefreshListener(() -> clearAndReload(endLessOnScrollListener));
        mRecyclerView.addOnScrollListener(endLessOnScrollListener);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // On a later showing of the same instance, the lists from the earlier load remain, so the
        // filters return to their first entries, the "all" choices.
        mRefreshLayout.setRefreshing(true);
        typePosition = 0;
        if (mTypeList != null) {
            cbType.setText(mTypeList.get(0).getLname());
            mType = mTypeList.get(typePosition).getLid();
        }
        statusPosition = 0;
        if (mStatusList != null) {
            cbStatus.setText(mStatusList.get(0).getSname());
            mStatus = mStatusList.get(statusPosition).getSid();
        }
        // Snaps the start to local midnight of its day, as at the top of this method, and the
        // label below shows that local date.
        date = new Date(getZeroClockTimestamp(cStart.getTime().getTime()));
        cStart.setTime(date);
        cEnd.setTime(new Date());
        start = android.text.format.DateFormat.format("yyyy-MM-dd", cStart).toString();
        end = android.text.format.DateFormat.format("yyyy-MM-dd", cEnd).toString();
        tvTime.setText(start + " - " + end);

        loadData(1);
    }

    /**
     * p is 1-based. An empty or missing info stops the spinner and changes nothing else. Parse
     * errors are swallowed, and onError only stops the spinner.
     */
    private void loadData(int p) {
        HttpUtil.getBetList2(mType, mStatus,cStart.getTimeInMillis(), cEnd.getTimeInMillis(),p, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The spinner stops on every response, before any parsing.
                mRefreshLayout.setRefreshing(false);

                if (info != null && info.length > 0) {
                    try {
                        LotteryRecordPageBean pageBean = JSON.parseObject(info[0], LotteryRecordPageBean.class);
                        // The choices are built only once, from the first response that parses.
                        // Index 0 is a local "all" entry whose id matches the default filter, and
                        // the server's entries follow it.
                        if (mTypeList == null) {
                            mTypeList = new ArrayList<>();
                            LotteryInfoBean allTypeBean = new LotteryInfoBean();
                            allTypeBean.setLid("0");
                            allTypeBean.setLname(getString(R.string.dialog_lottery_bet_record_allType));
                            mTypeList.add(allTypeBean);
                            mTypeList.addAll(pageBean.getLotterysInfo());
                        }
                        if (mStatusList == null) {
                            mStatusList = new ArrayList<>();
                            LotteryStatusInfoBean allStatusBean = new LotteryStatusInfoBean();
                            allStatusBean.setSid("-1");
                            allStatusBean.setSname(getString(R.string.dialog_lottery_bet_record_allStatus));
                            mStatusList.add(allStatusBean);
                            mStatusList.addAll(pageBean.getStatusInfo());
                            mAdapter.setStatusList(mStatusList);
                        }

                        // Only page 1 empties the list and rewrites the totals bar. Later pages
                        // append rows and leave the totals from page 1 in place.
                        if (p == 1) {
                            mBetList.clear();
                            if (pageBean.getTotal() != null) {
                                // A missing value, or the literal text "null", shows the currency
                                // symbol and 0. Otherwise the stake is shown as "-" and the profit
                                // as "+", each followed by the output of exchangeLocalMoney.
                                if (pageBean.getTotal().getMoney() != null && !pageBean.getTotal().getMoney().equals("null")) {
                                    String totalBet = "0";
                                    if (pageBean.getTotal().getMoney() != null) {
                                        totalBet = pageBean.getTotal().getMoney();
                                    }
                                    String showbet = AppConfig.getInstance().exchangeLocalMoney(totalBet, true);
                                    tvBottomBet.setText(("-")+showbet);
                                } else {
                                    tvBottomBet.setText(AppConfig.getInstance().getMoneySymbol() + "0");
                                }
                                if (pageBean.getTotal().getProfit() != null && !pageBean.getTotal().getProfit().equals("null")) {

                                    String totalProfit = "0";
                                    if (pageBean.getTotal().getProfit() != null) {
                                        totalProfit = pageBean.getTotal().getProfit();
                                    }
                                    String showprofit = AppConfig.getInstance().exchangeLocalMoney(totalProfit, true);
                                    tvBottomProfit.setText(("+")+showprofit);
                                } else {
                                    tvBottomProfit.setText(AppConfig.getInstance().getMoneySymbol() + "0");
                                }
                            } else {
                                tvBottomBet.setText(AppConfig.getInstance().getMoneySymbol() + "0");
                                tvBottomProfit.setText(AppConfig.getInstance().getMoneySymbol() + "0");
                            }
                            // The difference needs both values present and not "null". It is
                            // profit minus stake, formatted to two decimals by DecimalFormat with
                            // half-even rounding, then converted. Only a positive result gets "+";
                            // a negative one keeps the minus from formatting, and zero gets no
                            // sign. Example: profit "120.5" and stake "100" give 20.5, which is
                            // formatted as "20.50" and shown as "+" plus the converted "20.50".
                            if (pageBean.getTotal()!=null&&pageBean.getTotal().getProfit()!=null&&pageBean.getTotal().getMoney()!=null&&!"null".equals(pageBean.getTotal().getProfit())&&!"null".equals(pageBean.getTotal().getMoney())){
                                BigDecimal profit = new BigDecimal(pageBean.getTotal().getProfit() != null ? pageBean.getTotal().getProfit() : "0");
                                BigDecimal betMoney = new BigDecimal(pageBean.getTotal().getMoney() != null ? pageBean.getTotal().getMoney() : "0");

                                NumberFormat nf = new DecimalFormat("0.00");
                                double difference = (profit.subtract(betMoney)).doubleValue();
                                String symbol = difference > 0 ? ("+") : "";
                                String localMoney = nf.format(difference);
                                localMoney = AppConfig.getInstance().exchangeLocalMoney(localMoney, true);
                                tvBottomDifference.setText(symbol + (localMoney != null ? localMoney : ""));
                            }else {
                                tvBottomDifference.setText(AppConfig.getInstance().getMoneySymbol() + "0.00");
                            }

                        }
                        // Pages are appended to mBetList, which is itself the list given to the
                        // adapter. An empty later page changes nothing, while an empty page 1
                        // leaves the cleared list in place and shows emptyView.
                        if (pageBean.getList() != null && !pageBean.getList().isEmpty()) {
                            List<BetRecordBean> videoList = pageBean.getList();
                            mBetList.addAll(videoList);

                            mAdapter.setList(mBetList);

                        } else {
                            // No more data
                            if (p == 1) {
                                mAdapter.setList(mBetList);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        emptyView.setVisibility(mBetList.isEmpty() ? View.VISIBLE : View.GONE);
                        // layout_swipe_refresh is the same view as mRefreshLayout, so it stays
                        // visible to keep pull-to-refresh available on an empty result.
                        layout_swipe_refresh.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError() {
                // A failed request leaves the list, the totals and the filters as they were.
                mRefreshLayout.setRefreshing(false);

            }
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        // switchLanguage runs before the layout is inflated, so whatever it changes applies to the
        // inflated views.
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window dialogWindow = dialog.getWindow();
        // fullScreen runs here and again inside setWindowAttributes.
        fullScreen(dialogWindow);
        setWindowAttributes(dialogWindow);
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Cancels HTTP requests tagged "GETBETLIST2" before teardown, because loadData's callback
        // writes to this fragment's views.
        HttpUtil.cancel("GETBETLIST2");
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽全屏
        // Converts 615dp to pixels, giving the sheet a fixed height regardless of its content.
        params.height = DpUtil.dp2px(615);//高
        // ORed onto the existing flags. FLAG_LAYOUT_NO_LIMITS lets the window extend past the
        // screen edges, and FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows
        // behind it.
        params.flags = params.flags | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.BOTTOM;
        fullScreen(window);
        window.setAttributes(params);
    }

    /**
     * The filter being edited is chosen by whichever checkbox is checked, cbType first, so one box
     * must be checked when this opens. mlist must be the matching list, because a tap indexes
     * mTypeList or mStatusList by the same position.
     */
    public void showCheckDialog(List mlist, String title) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_singlecheck);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // immersive sticky: hide the navigation bar, keep a stable fullscreen layout
        window.getDecorView().setSystemUiVisibility(5890);
        // Reapplies the same flags whenever the system changes the bars' visibility, so they hide
        // again.
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                try {
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5890);
                } catch (Exception e) {
                }
            }
        });

        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽全屏
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高自适应
        params.gravity = Gravity.BOTTOM;
        // Assigned rather than ORed, so any other flags already in the attributes are replaced.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SingleCheckAdapter adapter = new SingleCheckAdapter(dialog.getContext(), mlist, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap stores the position, shows the choice's name on the box, sets the filter
                // id and reloads page 1 with paging cleared. Unlike clearAndReload, this path does
                // not show the spinner.
                if (cbType.isChecked()) {
                    typePosition = position;
                    cbType.setText(mTypeList.get(typePosition).getLname());
                    mType = mTypeList.get(typePosition).getLid();
                } else if (cbStatus.isChecked()) {
                    statusPosition = position;
                    cbStatus.setText(mStatusList.get(statusPosition).getSname());
                    mStatus = mStatusList.get(statusPosition).getSid();
                }
                mEndLessOnScrollListener.clearAll();
                loadData(1);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Highlights the current choice before the adapter is attached.
        if (cbType.isChecked()) {
            adapter.setSelectPosition(typePosition);
        } else if (cbStatus.isChecked()) {
            adapter.setSelectPosition(statusPosition);
        }

        recyclerView.setAdapter(adapter);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Unchecks the box on any dismiss, whether by tap, cancel or a touch outside, so the next
        // check reopens the picker.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (cbType.isChecked()) {
                    cbType.setChecked(false);
                } else if (cbStatus.isChecked()) {
                    cbStatus.setChecked(false);
                }
            }
        });
        dialog.show();

    }
    /**
     * Two pickers set the start and end days, both limited to the past week up to now. The range
     * changes only on confirm.
     */
    public void showDatePickerDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_rangedate_picker);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // immersive sticky: hide the navigation bar, keep a stable fullscreen layout
        window.getDecorView().setSystemUiVisibility(5890);
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                try {
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5890);
                } catch (Exception e) {
                }
            }
        });
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽全屏
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高自适应
        params.gravity = Gravity.BOTTOM;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
        DatePicker dp = dialog.findViewById(R.id.datePickerStart);
        // c1 and c2 hold midnight of the current start and end days. onDateChanged changes only
        // the year, month and day, so both stay at midnight.
        final Calendar c1 = Calendar.getInstance();
        Date date = new Date(getZeroClockTimestamp(cStart.getTime().getTime()));
        c1.setTime(date);
        dp.init(cStart.get(Calendar.YEAR), cStart.get(Calendar.MONTH), cStart.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                c1.set(year, monthOfYear, dayOfMonth);
            }
        });
        // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, one week, which fits in an int.
        dp.setMinDate(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000);
        dp.setMaxDate(System.currentTimeMillis());
        DatePicker dp2 = dialog.findViewById(R.id.datePickerEnd);
        final Calendar c2 = Calendar.getInstance();
        Date date2 = new Date(getZeroClockTimestamp(cEnd.getTime().getTime()));
        c2.setTime(date2);
        dp2.init(cEnd.get(Calendar.YEAR), cEnd.get(Calendar.MONTH), cEnd.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                c2.set(year, monthOfYear, dayOfMonth);
            }
        });
        dp2.setMinDate(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000);
        dp2.setMaxDate(System.currentTimeMillis());

        View.OnClickListener op = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_confirm) {
                    Date endDate = c2.getTime();
                    // An end day before the start day shows a toast and keeps the dialog open. An
                    // end on the same day as the start is allowed.
                    if (c2.getTimeInMillis() < c1.getTimeInMillis()) {
                        ToastUtils.show(WordUtil.getString(R.string.endtime_error));
                        return;
                    } else {
                        // 86,399,000 ms is one day less one second, so the end moves to 23:59:59
                        // of its day. Example: a start of the 3rd at 00:00 and an end of the 5th
                        // at 00:00 give a range from the 3rd 00:00 to the 5th 23:59:59.
                        long result = c2.getTimeInMillis() + 86399000;
                        endDate = new Date(result);
                    }
                    cStart.setTime(c1.getTime());
                    cEnd.setTime(endDate);
                    String start = android.text.format.DateFormat.format("yyyy-MM-dd", cStart).toString();
                    String end = android.text.format.DateFormat.format("yyyy-MM-dd", cEnd).toString();
                    tvTime.setText(start + " - " + end);
                    // The new range applies to this request and every later one, starting again
                    // from page 1 with no spinner.
                    mEndLessOnScrollListener.clearAll();
                    loadData(1);
                    dialog.dismiss();

                } else {
                    // Cancel dismisses without touching cStart or cEnd.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        };
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(op);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(op);
        dialog.show();

    }



    /**
     * Lets other code in this package run clearAndReload on a given fragment. The listener that
     * gets cleared is the one passed in, which need not be the fragment's own.
     */
    static void startRefresh(MyBetFragment fragment, EndLessOnScrollListener endLessOnScrollListener) {
        fragment.clearAndReload(endLessOnScrollListener);
    }
}
