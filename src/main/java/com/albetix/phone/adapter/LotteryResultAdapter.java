/*
 * Shows a list of result strings as coloured balls, pictures or plain text in a RecyclerView,
 * styling each item by the lottery type string. The constructor and setList insert an empty entry
 * at index 6 for types 8, 7 and 32, which setData draws as "+". Before binding, onBindViewHolder
 * may rewrite a three-entry list whose last two values are empty. setData then picks a background
 * drawable, text size and colour for each type. getList returns the live list, and setType changes
 * the styling used on later binds.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LotteryResultAdapter extends RecyclerView.Adapter<LotteryResultAdapter.Vh> {
    private Context mContext;
    /**
     * For types other than 8, 7 and 32, this is the caller's own list object, so setList and the
     * fill-in in onBindViewHolder change that list too; for those three types it is a padded copy.
     */
    private List<String> mList;
    private String mType;
    private LayoutInflater mInflater;

    public LotteryResultAdapter(Context context, String type, List<String> list) {
        mContext = context;
        mType = type;
        if (mType.equals("8") || mType.equals("7") || mType.equals("32")) {
            // an empty slot at index 6 is shown as the "+" separator
            List<String> l = new ArrayList<>(list);
            // Requires at least six values, or add throws IndexOutOfBoundsException out of the
            // constructor. Example: seven numbers become eight entries, with "" at index 6.
            l.add(6, "");
            mList = l;
        } else {
            mList = list;
        }
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<String> getList() {
        return mList;
    }

    public String getType() {
        return mType;
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        // Runs on every bind but changes the list only the first time; after that, the slots are
        // no longer empty.
        if (mList.size() == 3) {
            // Null entries make length() throw; that exception is ignored and the list is bound
            // unchanged.
            try {
                // only the first of three values present: repeat it into the empty slots
                if (mList.get(1).length() == 0 && mList.get(2).length() == 0) {
                    // Trace for ["4", "", ""]: the two inserts give ["4","4","4","",""]. Each
                    // remove then drops the first remaining "", leaving ["4","4","4"], so the size
                    // stays 3 and positions 1 and 2 show the first value.
                    mList.add(1, mList.get(0));
                    mList.add(2, mList.get(0));

                    mList.remove("");
                    mList.remove("");
                }
            } catch (Exception e) {
            }
        }
        vh.setData(mList.get(position), position);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_lottery_res, viewGroup, false));
    }

    class Vh extends RecyclerView.ViewHolder {
        TextView mName;
        ImageView mImageView;
        FrameLayout mainLayout;

        public Vh(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mImageView = itemView.findViewById(R.id.image);
            mainLayout = itemView.findViewById(R.id.main);
        }

        @SuppressLint({"NewApi", "DefaultLocale"})
        void setData(String item, int position) {
            // Reset to white on every bind because types 10, 28 and 31 set other colours and views
            // are reused across positions and types.
            mName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            // Default background when a branch matches nothing, such as a type 8 value outside the
            // three colour groups.
            int bg = R.drawable.circle_red;
            if (mType.equals("other")) {
                // "单" and "小" get green, "大" and "双" get red, and anything else gets icon_sc_4
                // before the length checks below.
                switch (item) {
                    case "单":
                    case "小":
                        bg = R.drawable.circle_green;
                        break;
                    case "大":
                    case "双":
                        bg = R.drawable.circle_red;
                        break;
                    default:
                        bg = R.drawable.icon_sc_4;
                        break;
                }
                // Multi-character Chinese text overrides the switch's choice with icon_sc_10 and
                // size-8 text. Other text of three or more characters, such as "100", only shrinks
                // to size 10.
                if (StringUtil.isChinese(item) && item.length() > 1) {
                    bg = R.drawable.icon_sc_10;
                    mName.setTextSize(8);
                } else if (item.length() >= 3) {
                    mName.setTextSize(10);
                }
                mName.setText(item);
                mName.setBackground(ContextCompat.getDrawable(mContext, bg));
            } else if (mType.equals("9") || mType.equals("14")) {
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
                mName.setBackground(ContextCompat.getDrawable(mContext, bg));
                mName.setText(item);
            } else if (mType.equals("8") || mType.equals("7") || mType.equals("32")) {
                // Same number-to-colour groups as the open-result adapter. Membership is by exact
                // string, so "05" matches nothing and keeps circle_red.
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
                // Tested before parsing because index 6 holds "", which Integer.parseInt would
                // reject.
                if (position == 6) {
                    mName.setText("+");
                    mName.setTextSize(18);
                    mName.setBackground(null);
                } else {
                    // Example: "7" shows as "07".
                    mName.setText(String.format(Locale.ENGLISH, "%02d", Integer.parseInt(item)));
                }
                mName.setBackground(ContextCompat.getDrawable(mContext, bg));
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
                // Only the picture for values 1 to 6 is shown; the text is blanked.
                mName.setBackgroundResource(bg);
                mName.setText("");
            } else if (mType.equals("29")) {
                // Matched by substring in the order shown, so the first marker found decides the
                // flag. With none found, the circle_red resource is set as the image.
                if (item.contains("玩家一")) {
                    bg = R.mipmap.ic_flag_zhajinhua1;
                } else if (item.contains("玩家二")) {
                    bg = R.mipmap.ic_flag_zhajinhua2;
                } else if (item.contains("玩家三")) {
                    bg = R.mipmap.ic_flag_zhajinhua3;
                }
                // Hides the text and shows the image view in its place.
                mName.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setImageResource(bg);
            } else if (mType.equals("10")) {
                // The cast assumes the item root's params come from the RecyclerView. The width
                // switches to wrap_content so text items size to their content.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mainLayout.setLayoutParams(layoutParams);
                mName.setTextColor(ContextCompat.getColor(mContext, R.color.black1));
                mName.setText(item);
            } else if (mType.equals("28") | mType.equals("31")) {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mainLayout.setLayoutParams(layoutParams);
                mName.setText(item);
                mName.setTextColor(Color.BLACK);
                mName.setBackground(null);
            } else if (mType.equals("30")) {
                // Zero is green, and the two 18-number strings split the rest into red and black;
                // a value in none of them keeps circle_red.
                String black = "15-4-2-17-6-13-11-8-10-24-33-20-31-22-29-28-35-26";
                String red = "32-19-21-25-34-27-36-30-23-5-16-1-14-9-18-7-12-3";
                String green = "0";

                List<String> greenList = Arrays.asList(green.split("-"));
                List<String> redList = Arrays.asList(red.split("-"));
                List<String> blackList = Arrays.asList(black.split("-"));
                if (greenList.contains(item)) {
                    bg = R.drawable.circle_green;
                } else if (redList.contains(item)) {
                    bg = R.drawable.circle_red;
                } else if (blackList.contains(item)) {
                    bg = R.drawable.circle_black;
                }
                mName.setTextColor(Color.WHITE);
                mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                // Parsing and then printing with %d drops leading zeros, so "07" shows as "7"; a
                // non-numeric value throws NumberFormatException.
                mName.setText(String.format(Locale.ENGLISH, "%d", Integer.parseInt(item)));
                mName.setBackground(ContextCompat.getDrawable(mContext, bg));
            } else {
                // Any other type shows the raw text on a red circle.
                mName.setText(item);
                mName.setBackground(ContextCompat.getDrawable(mContext, bg));
            }
        }
    }

    public void setList(List<String> list) {
        // Clears in place, which also empties the caller's list when mList is that same object.
        mList.clear();
        if (mType.equals("8") || mType.equals("7") || mType.equals("32")) {
            List<String> l = new ArrayList<>(list);
            // Needs at least six incoming values; otherwise add throws IndexOutOfBoundsException
            // after mList has already been cleared.
            l.add(6, "");
            mList.addAll(l);
        } else {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Only stores the code. The separator slot is neither added nor removed, and nothing is
     * redrawn until the next bind.
     */
    public void setType(String type) {
        mType = type;
    }
}
