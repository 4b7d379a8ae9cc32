/*
 * Shows a list of FuckGirlBean records in a RecyclerView, every row using one layout with four
 * text views. A flag given at construction picks one of two binding modes: when set, rows show the
 * period, open date, the user's bet and the winner name, highlighted when the winner uid matches
 * the current user; when not set, rows show bet date, name and a bet coin amount converted to
 * local money, with the fourth text hidden.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.FuckGirlBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class YYKJAdapter extends RecyclerView.Adapter {
    private ArrayList<FuckGirlBean> mDataList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Fixed once in the constructor, so every row is bound in the same mode.
     */
    boolean isLastRecord;
    /**
     * isType 是不是历史记录
     */
    public YYKJAdapter(ArrayList<FuckGirlBean> yaoyaos, boolean isType,Context context) {
        // The list is kept by reference, so outside changes appear only after a notify call on
        // this adapter.
        mDataList = yaoyaos;
        mContext=context;
        isLastRecord=isType;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Converts a coin amount to local money text; if conversion throws, the input string is
     * returned unchanged.
     */
    private String getCoin(String coin) {
        try {
            coin = AppConfig.getInstance().exchangeLocalMoney(coin, false);
        } catch (Exception ignored) {
        }
        return coin;
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row uses item_yykj_record and the one holder class.
        return 0;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        FuckGirlBean facePicBean=mDataList.get(position);
        if (isLastRecord){
            ViewHolderYYKJ vh = (ViewHolderYYKJ) holder;
            vh.title1.setText(facePicBean.getPeriod()+"期");
            // Timestamps of five characters or fewer count as absent and show an empty date;
            // longer ones are parsed as epoch seconds, e.g. "1700000000" becomes 1700000000000 ms,
            // and non-numeric text throws NumberFormatException.
            if (facePicBean.getOpen_time().length()>5){
                long l = Long.parseLong(facePicBean.getOpen_time())*1000;
                Date date = new Date(l);
                // A new formatter is made per bind and pinned to a fixed zone, so the shown date
                // does not depend on the device's zone.
                SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
                sd.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai")); //设置时区为GMT+8
                String data = sd.format(new Date(date.getTime()));
                vh.title2.setText(data);
            }else {
                vh.title2.setText("");
            }

            // title4 is shown in this mode and hidden in the other, so visibility is set on every
            // bind because holders are recycled.
            vh.title4.setText(""+facePicBean.getMy_bet());
            vh.title4.setVisibility(View.VISIBLE);

            // getWin_uid must not be null, since equals is called on it; a match gives a bold red
            // name with a suffix, and the else branch restores the normal style on holders
            // recycled from a highlighted row.
            if (facePicBean.getWin_uid().equals(AppConfig.getInstance().getUid())){
                vh.title3.setText(facePicBean.getWin_name()+"(中奖)");
                vh.title3.setTextColor(Color.RED);
                vh.title3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                vh.title3.setText(facePicBean.getWin_name());
                vh.title3.setTextColor(Color.parseColor("#ec407a"));
                vh.title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }else {
            // The same five-character rule and fixed zone as the history mode, applied to the bet
            // time.
            if (facePicBean.getBet_time().length()>5){
                long l = Long.parseLong(facePicBean.getBet_time())*1000;
                Date date = new Date(l);
                SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
                sd.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai")); //设置时区为GMT+8
                String data = sd.format(new Date(date.getTime()));
                ((ViewHolderYYKJ) holder).title2.setText(data);
            }else {
                ((ViewHolderYYKJ) holder).title2.setText("");
            }

            ViewHolderYYKJ vh = (ViewHolderYYKJ) holder;
            vh.title1.setText(facePicBean.getName());
            // The bet coin goes through getCoin, so a failed conversion shows the raw number.
            vh.title3.setText(""+getCoin(String.valueOf(facePicBean.getBet_coin())));
            vh.title4.setVisibility(View.GONE);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent for layout params but not attached, as RecyclerView
        // requires.
        return  new ViewHolderYYKJ(inflater.inflate(R.layout.item_yykj_record, parent, false));
    }

    /**
     * Holds the four text views found once per row, so binding does not search the view tree
     * again.
     */
    public  static class ViewHolderYYKJ extends RecyclerView.ViewHolder{
        private TextView title1;
        private TextView title2;
        private TextView title3;
        private TextView title4;
        public ViewHolderYYKJ(View itemView) {
            super(itemView);
            title1=  itemView.findViewById(R.id.title1);
            title2=  itemView.findViewById(R.id.title2);
            title3=  itemView.findViewById(R.id.title3);
            title4=  itemView.findViewById(R.id.title4);
        }
    }
}
