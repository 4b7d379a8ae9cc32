/*
 * Binds one draw's result values to ball views in a RecyclerView, choosing each ball's picture and
 * text by the lottery type string. The constructor reads the comma-separated "open_result" string
 * into mList and an optional "spare_2" array into mListSX. For types 8, 7 and 32, both lists get
 * an empty entry inserted at index 6, which setData draws as a "+" between the first six balls and
 * the rest. setList later replaces the contents and redraws, while getItemCount and
 * onBindViewHolder read only mList.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.R;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LotteryOpenResultAdapter extends RecyclerView.Adapter<LotteryOpenResultAdapter.Vh> {
    /**
     * Result values as strings, one per item; for types 8, 7 and 32, index 6 holds the empty
     * separator slot. It stays null if the constructor fails before assigning it, and getItemCount
     * then reports 0.
     */
    private List<String> mList;
    /**
     * Values from the optional spare_2 array, kept index-aligned with mList; null when spare_2 is
     * absent.
     */
    private List<String> mListSX;
    /**
     * Lottery type code that picks the branch in setData and decides whether the separator slot is
     * inserted.
     */
    private String mType;
    private LayoutInflater mInflater;

    public LotteryOpenResultAdapter(Context context, String type, JSONObject parms) {
        mType = type;
        mInflater = LayoutInflater.from(context);
        try {
            String openResult = parms.getString("open_result");
            JSONArray spare_2 = parms.getJSONArray("spare_2");

            // Example: "3,14,27,8,40,22,49" becomes seven entries. The values are copied into an
            // ArrayList because Arrays.asList is fixed-size, and the insert at index 6 and
            // setList's clear both need a resizable list.
            mList = new ArrayList<>(Arrays.asList(openResult.split(",")));

            if (spare_2 != null) {
                mListSX = new ArrayList<>();
                for (Object o : spare_2) {
                    // Each element is cast to String, so a non-string element throws
                    // ClassCastException and ends up in the catch below.
                    mListSX.add((String) o);
                }
            }


            // mListSX gets the same slot as mList so both stay index-aligned, and both need at
            // least six entries. If spare_2 was absent, mListSX is null and is left as it is.
            if (mType.equals("8") || mType.equals("7") || mType.equals("32")) {
                // an empty slot at index 6 is shown as the "+" separator
                List<String> l = new ArrayList<>(mList);
                l.add(6, "");
                mList = l;
                if (mListSX != null) {
                    List<String> l2 = new ArrayList<>(mListSX);
                    l2.add(6, "");
                    mListSX = l2;
                }
            }
        } catch (Exception e) {
            // Any failure above shows a load-failure toast. A missing open_result stops at split
            // and leaves mList null; fewer than six values stops at the insert and leaves mList
            // unpadded.
            ToastUtils.show(WordUtil.getString(R.string.web_load_fail));
        }


    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<String> getList() {
        return mList;
    }

    public String getType() {
        return mType;
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        // Skips binding when position is past the end of mList, leaving the recycled view as it
        // was.
        if (mList != null && position < mList.size()) {
            vh.setData(mList.get(position), position);
        }

    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_lottery_res2, viewGroup, false));
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;

        public Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
        }

        @SuppressLint("DefaultLocale")
        void setData(String item, int position) {
            // Default picture, kept when no branch below picks another; for example, a type 9
            // value of "11" matches no case.
            int bg = R.mipmap.redball;
            if (mType.equals("9") || mType.equals("14")) {
                switch (item) {
                    case "1":
                        bg = R.drawable.icon_sc_1;
                        break;
                    case "2":
                        bg = R.drawable.icon_sc_2;
                        break;
                    case "3":
                        bg = R.drawable.icon_sc_3;
                        break;
                    case "4":
                        bg = R.drawable.icon_sc_4;
                        break;
                    case "5":
                        bg = R.drawable.icon_sc_5;
                        break;
                    case "6":
                        bg = R.drawable.icon_sc_6;
                        break;
                    case "7":
                        bg = R.drawable.icon_sc_7;
                        break;
                    case "8":
                        bg = R.drawable.icon_sc_8;
                        break;
                    case "9":
                        bg = R.drawable.icon_sc_9;
                        break;
                    case "10":
                        bg = R.drawable.icon_sc_10;
                        break;
                }
                mIcon.setImageResource(bg);
                mName.setText(item);
            } else if (mType.equals("8") || mType.equals("7") || mType.equals("32")) {
                // Colour groups by ball number: "5" is green, "3" blue, "1" red, and a value in
                // none of them keeps the redball default. Membership is by exact string, so "05"
                // matches nothing.
                String greenNums = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49";
                String blueNums = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48";
                String redNums = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46";
                List<String> green = Arrays.asList(greenNums.split("-"));
                List<String> blue = Arrays.asList(blueNums.split("-"));
                List<String> red = Arrays.asList(redNums.split("-"));

                if (green.contains(item)) {
                    bg = R.drawable.circle_green;
                } else if (blue.contains(item)) {
                    bg = R.drawable.circle_blue;
                } else if (red.contains(item)) {
                    bg = R.drawable.circle_red;
                }
                mName.setTextColor(Color.WHITE);
                mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                // Checked before parsing because the slot at index 6 holds "", which
                // Integer.parseInt would reject with NumberFormatException.
                if (position == 6) {
                    mName.setText("+");
                    mName.setTextSize(18);
                    mIcon.setVisibility(View.GONE);
                } else {
                    mIcon.setVisibility(View.VISIBLE);
                    // Pads to two digits: "7" shows as "07", and "49" stays "49".
                    mName.setText(String.format(Locale.ENGLISH, "%02d", Integer.parseInt(item)));
                }
                mIcon.setImageResource(bg);
            } else if (mType.equals("26") || mType.equals("27")) {
                switch (item) {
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
                // Types 26 and 27 show only the picture for values 1 to 6; the text is cleared.
                ImgLoader.display(bg, mIcon);
                mName.setText("");
            } else {
                mName.setText(item);
                ImgLoader.display(bg, mIcon);
            }
        }
    }

    public void setList(List<String> list) {
        // Relies on mList having been created by the constructor. The list is emptied and refilled
        // in place, so callers holding it from getList see the new values.
        mList.clear();
        if (mType.equals("8") || mType.equals("7") || mType.equals("32")) {
            List<String> l = new ArrayList<>(list);
            // Needs at least six incoming values; otherwise add throws IndexOutOfBoundsException.
            // mListSX is not changed here.
            l.add(6, "");
            mList.addAll(l);
        } else {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Only stores the code. The list keeps or lacks its separator slot as before, and nothing is
     * redrawn until the next bind.
     */
    public void setType(String type) {
        mType = type;
    }
}
