/*
 * Shows one draw's result values as a row of styled balls, chips or images in a RecyclerView, with
 * the look chosen by the type string mType. Both constructors and setList copy the caller's list
 * into mList. For types 8, 7 and 32 they insert an empty entry at index 6, which Vh.setData draws
 * as a "+" separator between the first six values and the rest. onCreateViewHolder inflates either
 * the default row layout or customLayout. Each bind passes the string and its position to
 * Vh.setData, which resets the text colour and then styles the view for the type.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LotteryResultBetAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Adapter-owned copy of the data; for separator types it holds one more entry than the
     * caller's list.
     */
    private List<String> mList = new ArrayList<>();
    private String mType;

    /**
     * Zero, which the three-argument constructor leaves in place, selects item_lottery_bet_res.
     */
    int customLayout;

    /**
     * Returns the internal list itself, including any inserted separator entry.
     */
    public List<String> getList() {
        return mList;
    }

    public String getType() {
        return mType;
    }

    /**
     * Replaces only the type. mList keeps the separator layout it was filled with and nothing is
     * redrawn, so call setList afterwards to rebuild the list for the new type.
     */
    public void setType(String type) {
        mType = type;
    }

    /**
     * type may be null, in which case the list is copied unchanged. For 8, 7 and 32 the list needs
     * at least six entries, because ArrayList.add(6, ...) throws IndexOutOfBoundsException on a
     * shorter list. A seven-number list becomes eight entries, with "" at index 6.
     */
    public LotteryResultBetAdapter(Context context, String type, List<String> list) {
        mContext = context;
        mType = type;

        if (type != null) {
            if (type.equals("8") || type.equals("7") || type.equals("32")) {
                List<String> tmp = new ArrayList<>(list);
                tmp.add(6, "");
                mList.addAll(tmp);
            }else{
                mList.addAll(list);
            }
        }else{
            mList.addAll(list);
        }

        mInflater = LayoutInflater.from(context);
    }

    /**
     * Same as the three-argument constructor, but with a row layout that replaces the default;
     * that layout must provide the ids Vh looks up.
     */
    public LotteryResultBetAdapter(Context context, String type, List<String> list, int layout) {
        mContext = context;
        mType = type;
        customLayout = layout;

        if (type != null) {
            if (type.equals("8") || type.equals("7") || type.equals("32")) {
                List<String> tmp = new ArrayList<>(list);
                tmp.add(6, "");
                mList.addAll(tmp);
            }else{
                mList.addAll(list);
            }
        }else{
            mList.addAll(list);
        }

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates Vh instances.
        onBindViewHolder((Vh) holder, position);
    }

    public void onBindViewHolder(@NonNull Vh vh, int position) {
        vh.setData(mList.get(position), position);
    }


    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(customLayout==0?R.layout.item_lottery_bet_res:customLayout, parent, false));
    }

    /**
     * Several branches cast mainLayout's layout params to RecyclerView.LayoutParams, so R.id.main
     * must be the row's root view.
     */
    class Vh extends RecyclerView.ViewHolder {
        TextView mName;
        float mDefaultTextSize;
        FrameLayout mainLayout;

        ImageView imageView;

        public Vh(View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.name);
            // Captured in pixels from the freshly inflated layout, so the other branch can restore
            // it after a recycled view was resized.
            mDefaultTextSize = mName.getTextSize();
            imageView = itemView.findViewById(R.id.imageView);
            mainLayout = itemView.findViewById(R.id.main);
        }

        /**
         * Default-locale formatting is accepted for the numeric String.format calls below. Like
         * setList, this method needs a non-null mType.
         */
        @SuppressLint("DefaultLocale")
        void setData(String name, int pos) {
            // Reset first because type 10 switches the text to black1 and rows are recycled.
            mName.setTextColor(ContextCompat.getColor(mContext,R.color.white));

            // For example, "大" gets circle_red at the default size and "123" gets icon_sc_4 at
            // 10sp. A name that StringUtil.isChinese accepts and that has more than one character
            // overrides the background with icon_sc_10 at 8sp. The plain setTextSize(float) calls
            // use sp units.
            if (mType.equals("other")){
                int bgResource = R.drawable.circle_red;
                switch (name) {
                    case "大":
                    case "双":
                        bgResource = R.drawable.circle_red;
                        break;
                    case "单":
                    case "小":
                        bgResource = R.drawable.circle_green;
                        break;
                    default:
                        bgResource = R.drawable.icon_sc_4;
                        break;
                }

                if (StringUtil.isChinese(name) && name.length() > 1) {
                    bgResource = R.drawable.icon_sc_10;
                    mName.setTextSize(8);
                }else if (name.length() >=3){
                    mName.setTextSize(10);
                }else{
                    mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize);
                }

                mName.setText(name);

                Drawable background = ContextCompat.getDrawable(mContext,bgResource);
                mName.setBackground(background);

            }else if (mType.equals("9")||mType.equals("14")){
                int bgResource = R.drawable.circle_red;
                switch (name){
                    case "1":
                        bgResource = R.drawable.icon_sc_1;
                        break;
                    case "2":
                        bgResource = R.drawable.icon_sc_2;
                        break;
                    case "3":
                        bgResource = R.drawable.icon_sc_3;
                        break;
                    case "4":
                        bgResource = R.drawable.icon_sc_4;
                        break;
                    case "5":
                        bgResource = R.drawable.icon_sc_5;
                        break;
                    case "6":
                        bgResource = R.drawable.icon_sc_6;
                        break;
                    case "7":
                        bgResource = R.drawable.icon_sc_7;
                        break;
                    case "8":
                        bgResource = R.drawable.icon_sc_8;
                        break;
                    case "9":
                        bgResource = R.drawable.icon_sc_9;
                        break;
                    case "10":
                        bgResource = R.drawable.icon_sc_10;
                        break;
                }

                Drawable background = ContextCompat.getDrawable(mContext,bgResource);
                mName.setBackground(background);
                mName.setText(name);
            }else if (mType.equals("8")||mType.equals("7")|| mType.equals("32")){
                String[] green = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                List<String> greenList = Arrays.asList(green);
                String[] blue = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                List<String> blueList = Arrays.asList(blue);
                String[] red = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");
                List<String> redList = Arrays.asList(red);

                // Numbers in the list split from `green` get circle_green and those from `blue`
                // get circle_blue. Those from `red`, or in no list, get circle_red.
                int bgResource = R.drawable.circle_red;
                if (greenList.contains(name)) bgResource = R.drawable.circle_green;
                else if (blueList.contains(name))bgResource = R.drawable.circle_blue;
                else if (redList.contains(name))bgResource = R.drawable.circle_red;

                mName.setTextColor(Color.WHITE);
                mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                // The separator is marked by position, not content. Every other entry must parse
                // as an integer, so "5" shows as "05" on circle_green and "12" as "12" on
                // circle_red.
                if (pos == 6){
                    // separator item: no ball background
                    mName.setText("+");
                    mName.setBackground(null);
                }else {
                    String strNum = String.format("%02d", Integer.parseInt(name));
                    mName.setText(strNum);
                    Drawable background = ContextCompat.getDrawable(mContext,bgResource);
                    mName.setBackground(background);
                }
            }else if (mType.equals("26")||mType.equals("27")){
                // Digits "1" to "6" become the kuaisan_bg01 to kuaisan_bg06 images with the text
                // cleared; other values fall back to circle_red.
                mName.setText("");
                int bgResource = R.drawable.circle_red;
                switch (name){
                    case "1":
                        bgResource = R.mipmap.kuaisan_bg01;
                        break;
                    case "2":
                        bgResource = R.mipmap.kuaisan_bg02;
                        break;
                    case "3":
                        bgResource = R.mipmap.kuaisan_bg03;
                        break;
                    case "4":
                        bgResource = R.mipmap.kuaisan_bg04;
                        break;
                    case "5":
                        bgResource = R.mipmap.kuaisan_bg05;
                        break;
                    case "6":
                        bgResource = R.mipmap.kuaisan_bg06;
                        break;
                }
                mName.setBackgroundResource(bgResource);
            }else if (mType.equals("10")){
                // Widens the row to fit its text. The change stays on the recycled view, which
                // matches because all rows share the type.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
                params.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
                mainLayout.setLayoutParams(params);
                mName.setTextColor(ContextCompat.getColor(mContext, R.color.black1));
                mName.setText(name);
            }else if (mType.equals("28")|mType.equals("31")){
                // Plain text at content width with no background.
                mName.setText(name);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
                params.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
                mainLayout.setLayoutParams(params);
                mName.setBackground(null);
            }else if (mType.equals("29")){
                // imageView may be absent from the inflated layout, hence the null checks. The
                // name text is hidden, and the image depends on whether the name contains 玩家一, 玩家二
                // or 玩家三, falling back to circle_red.
                if (imageView != null) imageView.setVisibility(View.VISIBLE);

                mName.setVisibility(View.GONE);
                int bgRes = R.drawable.circle_red;
                if (name.contains("玩家一")){
                    bgRes = R.mipmap.zhajinhua_result_bg01;
                } else if (name.contains("玩家二")){
                    bgRes = R.mipmap.zhajinhua_result_bg02;
                } else if (name.contains("玩家三")){
                    bgRes = R.mipmap.zhajinhua_result_bg03;
                }

                if (imageView != null) imageView.setImageResource(bgRes);
            }else if (mType.equals("30")){
                // Fixed 22dp square, converted to pixels by DpUtil.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
                params.width  = DpUtil.dp2px(22);
                params.height  = DpUtil.dp2px(22);
                mainLayout.setLayoutParams(params);

                // "0" is green, the other two lists give red and black, and a value in none of
                // them keeps circle_red.
                int bg = R.drawable.circle_red;
                String arr_0 = "0";
                String[] green = arr_0.split("-");
                List<String> listGreen = Arrays.asList(green);
                String arr_1 = "32-19-21-25-34-27-36-30-23-5-16-1-14-9-18-7-12-3";
                String[] red = arr_1.split("-");
                List<String> listRed = Arrays.asList(red);
                String arr_2 = "15-4-2-17-6-13-11-8-10-24-33-20-31-22-29-28-35-26";
                String[] black = arr_2.split("-");
                List<String> listBlack = Arrays.asList(black);

                if (listGreen.contains(name)) {
                    bg = R.drawable.circle_green;
                } else if (listRed.contains(name)) {
                    bg = R.drawable.circle_red;
                } else if (listBlack.contains(name)) {
                    bg = R.drawable.circle_black;
                }

                mName.setTextColor(Color.WHITE);
                mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Parsing and reformatting drops leading zeros, so "07" shows as "7"; a
                // non-numeric name throws NumberFormatException.
                int iName = Integer.parseInt(name);
                String str =String.format("%d", iName);
                mName.setText(str);
                Drawable background = ContextCompat.getDrawable(mContext,bg);
                mName.setBackground(background);
            }else {
                // Any other type shows the text on circle_red.
                mName.setText(name);
                int bgResource = R.drawable.circle_red;
                Drawable background = ContextCompat.getDrawable(mContext,bgResource);
                mName.setBackground(background);
            }
        }
    }

    /**
     * Rebuilds the contents with the same separator rule as the constructors, so separator types
     * again need at least six entries, then redraws every row.
     */
    public void setList(List<String> list) {
        mList.clear();
        if (mType.equals("8")||mType.equals("7") || mType.equals("32")){
            List<String> tmp = new ArrayList<>(list);
            tmp.add(6, "");
            mList.addAll(tmp);
        }else {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }


    public interface ActionListener {
        void onItemClick();
    }

}
