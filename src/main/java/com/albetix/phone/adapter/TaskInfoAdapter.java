/*
 * Shows one card per task JSON object, with its title, time window, reward text, a list of
 * conditions and a progress bar, and a button whose label and action depend on the task's state.
 * setList fills the adapter's own list, and the Vh holder binds each card and stores click data in
 * view tags. Every click on the card or its button goes through handleClick, which reads that tag
 * back. The card opens the task URL. The button either claims the reward over HTTP and marks the
 * item completed, or opens a screen for the first unmet condition. That screen can also be the
 * withdraw screen, which forwardGameWithdraw reaches after two chained requests.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.GameCenterActivity;
import com.albetix.phone.activity.GameWithdrawActivity;
import com.albetix.phone.activity.WebViewActivity;
import com.albetix.phone.bean.CashAccountBean;
import com.albetix.phone.bean.SupportWithdrawTypeBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.ClickUtil;
import com.albetix.phone.utils.DateFormatUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter over task JSON objects, keeping one shared click listener for all rows.
 */
public class TaskInfoAdapter extends RecyclerView.Adapter<TaskInfoAdapter.Vh> {

    /**
     * Used for drawables, for the outer handleClick context and for starting the withdraw screen.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The adapter's own list, filled by setList and updated in place when a reward is claimed.
     */
    private List<JSONObject> mList;

    public TaskInfoAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_task_info, parent, false));
    }

    /**
     * All binding happens here; because every bind call is routed to this payload overload, the
     * two-argument onBindViewHolder below can stay empty.
     */
    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position, @NonNull List<Object> payloads) {
        holder.setData(mList.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen here; an empty list clears every card.
     */
    public void setList(List<JSONObject> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Callback shape for a task click, carrying the task object and its URL.
     */
    public interface ActionListener {
        void onItemClick(JSONObject taskInfo , String taskUrl);
    }

    /**
     * Holder for one task card; setData writes the state that handleClick later reads from the
     * tags.
     */
    class Vh extends RecyclerView.ViewHolder {
        TextView mTaskReward;
        TextView mTaskCondition;
        TextView mTaskTitle;
        TextView mTaskDesc;
        TextView mTaskTime;
        ProgressBar mProcess;
        Button mBtn;
        View mMainView;

        public Vh(@NonNull View itemView) {
            super(itemView);
            mTaskReward = itemView.findViewById(R.id.taskRewardInfo);
            mTaskCondition = itemView.findViewById(R.id.taskConditionInfo);
            mTaskTitle = itemView.findViewById(R.id.taskTitle);
            mTaskDesc = itemView.findViewById(R.id.taskDesc);
            mTaskTime = itemView.findViewById(R.id.taskTime);
            mProcess = itemView.findViewById(R.id.taskProgress);
            mBtn = itemView.findViewById(R.id.button);
            mMainView = itemView.findViewById(R.id.mainView);
            // The button and the main view share one listener, and handleClick tells them apart by
            // view id.
            mBtn.setOnClickListener(mOnClickListener);
            mMainView.setOnClickListener(mOnClickListener);
        }

        /**
         * The keys "cur_num" and "condition_num" must hold numeric strings, because each is passed
         * to Float.parseFloat. "completed" and "id" must be present, because they are unboxed as
         * Integers.
         */
        void setData(JSONObject jsonObject, int position) {
            mTaskTitle.setText(jsonObject.getString("title"));
            mTaskDesc.setText(jsonObject.getString("desc"));
            String startTime = DateFormatUtil.timeStamp2Date(jsonObject.getString("start_time"), "yyyy-MM-dd HH:mm");
            String endTime = DateFormatUtil.timeStamp2Date(jsonObject.getString("end_time"), "yyyy-MM-dd HH:mm");
            mTaskTime.setText(WordUtil.getString(R.string.time_between,startTime, endTime));
            mTaskReward.setText(jsonObject.getString("task_reward_desc"));
            StringBuilder stringBuilder = new StringBuilder();
            // Stays empty unless some condition is unmet; it then holds the type of the first
            // unmet condition, which decides the button's label and target.
            String unCompleteConditionType = "";
            JSONArray jsonArray = jsonObject.getJSONArray("condition_info");
            int conditionSum = 0;
            int curNumSum = 0;
            if(jsonArray != null) {
                int i = 0;
                // Example: conditions (cur 3 of 5) and (cur 7 of 4) produce the lines "desc(3/5)"
                // and "desc(4/4)". The first type is recorded as unmet because 3 < 5. conditionSum
                // becomes 9 and curNumSum 3+4=7, so the bar shows 7 of 9.
                for (JSONObject c : (List<JSONObject>) (List) jsonArray) {
                    String curNum = c.getString("cur_num");
                    String conditionNum = c.getString("condition_num");
                    if(unCompleteConditionType.equals("") && Float.parseFloat(curNum) < Float.parseFloat(conditionNum)) {
                        unCompleteConditionType = c.getString("condition_type");
                    }
                    // Caps the shown count at the target, so an over-fulfilled condition reads as
                    // n/n rather than above it.
                    if (Float.parseFloat(curNum) > Float.parseFloat(conditionNum)) {
                        curNum = conditionNum;
                    }
                    stringBuilder.append(String.format(Locale.ENGLISH,"%s(%s/%s)", c.getString("desc"),
                            curNum, conditionNum));
                    // Each value is truncated to int before summing, so fractional counts such as
                    // 2.5 add only 2.
                    conditionSum += (int) Float.parseFloat(conditionNum);
                    i++;
                    if(!(Float.parseFloat(curNum) > Float.parseFloat(conditionNum))) {
                        curNumSum += (int) Float.parseFloat(curNum);
                    } else {
                        curNumSum += (int) Float.parseFloat(conditionNum);
                    }
                    // A line separator is added between entries only, with none after the last
                    // condition.
                    if(i < jsonArray.size()) {
                        stringBuilder.append(System.lineSeparator());
                    }
                }
                mTaskCondition.setText(stringBuilder.toString());
                // Progress is clamped so it never goes above the bar's maximum. If there are no
                // conditions, the bar and text keep whatever an earlier bind left.
                if(curNumSum > conditionSum) {
                    mProcess.setMax(conditionSum);
                    mProcess.setProgress(conditionSum);
                } else {
                    mProcess.setMax(conditionSum);
                    mProcess.setProgress(curNumSum);
                }
            }
            // Order matters: completed wins first, then "no unmet condition" means the reward can
            // be claimed, and anything else means the task is still to be done.
            if(jsonObject.getInteger("completed") == 1) {
                mBtn.setText(WordUtil.getString(R.string.already_finished));
                mBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_btn_task_completed));
            } else if(unCompleteConditionType.equals("")){
                mBtn.setText(WordUtil.getString(R.string.got));
                mBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_get_task_reward));
            } else {
                mBtn.setText(WordUtil.getString(R.string.go_to_complete));
                mBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_go_to_task));
            }
            // The row position captured here is what indexes mList when the reward reply arrives.
            mBtn.setTag(new SubTaskInfo(jsonObject.getInteger("id"), position,unCompleteConditionType
            ,jsonObject.getInteger("completed")));
            // The card's tag is the task URL string, and an empty string disables opening it.
            mMainView.setTag(jsonObject.getString("task_url"));
        }
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(mContext, v);
        }
    };

    /**
     * A click is ignored while ClickUtil.canClick is false, and also when the view has no tag yet.
     * A button click on an already completed task does nothing.
     */
    private void handleClick(Context context, View v) {
        if(!ClickUtil.canClick()) {
            return;
        }
        Object object = v.getTag();
        if(object == null) {
            return;
        }
        if(v.getId() == R.id.mainView) {
            String url = (String) object;
            if(!url.equals("")) {
                WebViewActivity.openInBrowser(mContext, url);
            }
        } else {
            SubTaskInfo subTaskInfo = (SubTaskInfo) object ;
            // Claims the reward only when every condition is met and the task is not yet
            // completed.
            if(subTaskInfo.unCompleteConditionType.equals("") && subTaskInfo.completed != 1) {
                HttpUtil.getTaskReward(subTaskInfo.taskID, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            ToastUtils.show(msg);
                            // On success the local item is marked completed so the refreshed card
                            // shows the finished label without reloading the list.
                            mList.get(subTaskInfo.position).put("completed",1);
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
            } else if(subTaskInfo.completed != 1){
                // Routes by the first unmet condition type: "3", "5" and "15" go to the withdraw
                // flow, the listed game types go to GameCenterActivity, and "1", "4", "7", "8" or
                // any unlisted type go to ChargeActivity.
                switch (subTaskInfo.unCompleteConditionType) {
                    case "1":
                    case "4":
                    case "7":
                    case "8":
                        ChargeActivity.forward(context);
                        break;
                    case "2":
                    case "6":
                    case "9":
                    case "10":
                    case "11":
                    case "12":
                    case "13":
                    case "14":
                    case "16":
                        GameCenterActivity.forward(context);
                        break;
                    case "3":
                    case "5":
                    case "15":
                        forwardGameWithdraw();
                        break;
                    default:
                        ChargeActivity.forward(context);
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    void forwardGameWithdraw() {
        HttpUtil.getWithdraw(new HttpCallback() {


            @Override
            public void onError() {
                ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting) + "32getWithdraw");
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    String cointNum = obj.getString("new_coin");
                    String balanceNum = obj.getString("balance");
                    float noWithdrawAmount = obj.getFloatValue("noWithdrawAmount");
                    String tip = obj.getString("tip");
                    // Set on a static field before the activity starts, so GameWithdrawActivity
                    // finds it already filled.
                    GameWithdrawActivity.supportWithdrawTypeBeanList = JSON.parseObject(obj.getString("support_withdraw_type"), SupportWithdrawTypeBean[].class);
                    String need_flow = obj.getString("needFlow");
                    String finalTipStr;
                    // When at least 0.01 of needFlow remains, the tip is built from that amount;
                    // otherwise the server's own tip text is shown.
                    if (Double.parseDouble(need_flow) >= 0.01) {
                        if (AppConfig.getInstance().getRegion_exchange_info() != null) {
                            finalTipStr = WordUtil.getString(R.string.WithDrawNumberTip, need_flow);
                        } else {
                            finalTipStr = WordUtil.getString(R.string.WithDrawNumberTip, need_flow);
                        }
                    } else {
                        finalTipStr = tip;

                    }
                    HttpUtil.getCashAccountList(new HttpCallback() {

                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            // Arrays.toString joins the reply strings into "[a, b]", which is then
                            // parsed as one JSON array of accounts.
                            List<CashAccountBean> cashAccountBeanList = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                            List<CashAccountBean> cashAccountBeanListBank = new ArrayList<>();
                            for (int i = 0; i < cashAccountBeanList.size(); i++) {
                                CashAccountBean cashAccountBean = cashAccountBeanList.get(i);
                                // Only accounts of type 3 are kept, and the first of them supplies
                                // the bank extras.
                                if (cashAccountBean.getType() == 3) {
                                    cashAccountBeanListBank.add(cashAccountBean);
                                }
                            }
                            Intent intent = new Intent(mContext, GameWithdrawActivity.class);
                            intent.putExtra("totalCapital", cointNum);
                            // Example: balance "100" and noWithdrawAmount 30 give 70.0 as the
                            // withdrawable amount.
                            intent.putExtra("canWithdrawCapital", Float.parseFloat(balanceNum) - noWithdrawAmount);
                            intent.putExtra("can_WITHDRAW_tip", finalTipStr);
                            intent.putExtra("totalBALANCENumber", balanceNum);
                            if (cashAccountBeanListBank.size() > 0) {
                                intent.putExtra("bank_id", cashAccountBeanListBank.get(0).getId());
                                intent.putExtra("bank_name", cashAccountBeanListBank.get(0).getBankName());
                                intent.putExtra("card_no", cashAccountBeanListBank.get(0).getAccount());
                                intent.putExtra("card_name", cashAccountBeanListBank.get(0).getUserName());
                            }
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        });

    }

    /**
     * Click data stored in the button tag at bind time, so that handleClick needs no lookup by
     * position.
     */
    static class SubTaskInfo {
        public int taskID;
        public int position;
        public String unCompleteConditionType;
        public int completed;

        SubTaskInfo(int taskID, int position, String unCompleteConditionType, int completed) {
            this.taskID = taskID;
            this.position = position;
            this.unCompleteConditionType = unCompleteConditionType;
            this.completed = completed;
        }
    }

    /** Used by TaskInfoClickListener. */
    static void dispatchClick(TaskInfoAdapter adapter, Context context, View v) {
        adapter.handleClick(context, v);
    }
}
