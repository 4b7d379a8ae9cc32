/*
 * Holds the live-room chat messages for a RecyclerView and picks each row's layout from the bean's
 * type: type 5 gets a red-packet row, every other type a text row. Messages arrive through addItem
 * and addItemList, and addItem trims the oldest half once the list reaches 100 entries so it stays
 * bounded. Text rows share one click listener that reads the bean from the row's tag, which
 * bindData sets. Most list operations and bindings catch and drop exceptions, so failures pass
 * silently.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ryan.baselib.util.ListUtils;
import com.ryan.chatlib.BaseChatAdapter;
import com.ryan.chatlib.BaseChatViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.LiveChatBean;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.TextRender;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveChatAdapter extends BaseChatAdapter<LiveChatBean> {

    private List<LiveChatBean> mList;
    private LayoutInflater mInflater;
    private OnItemClickListener<LiveChatBean> mOnItemClickListener;
    private View.OnClickListener mOnClickListener;
    private RecyclerView mRecyclerView;

    public LiveChatAdapter(Context context) {
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        // Created once and shared by every Vh; it reads the bean from the view's tag, so it
        // depends on bindData having tagged the row.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null) {
                    LiveChatBean bean = (LiveChatBean) obj;
                    // Type 1 rows, shown as announcements in bindData, do not react to clicks; the
                    // listener always gets position 0, not the row's position.
                    if (bean.getType() == 1) {
                        return;
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, 0);
                    }
                }
            }
        };
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull @NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for scrollToBottom, which has nothing to scroll until the adapter is attached.
        mRecyclerView = recyclerView;
    }

    @Override
    public void addItem(LiveChatBean bean) {
        try {
            mList.add(bean);
            notifyItemInserted(getItemCount() - 1);
            // Trim when the list reaches 100: adding the 100th message removes indices 0 to 49,
            // leaving 50; the insertion is notified before the removal so the view sees both
            // changes in order.
            if (mList.size() >= 100) {
                mList.removeAll(mList.subList(0, 50));
                notifyItemRangeRemoved(0, 50);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void removeItems(int startIndex, int endIndex) {
        try {
            // endIndex is exclusive: removeItems(2, 5) drops the rows at 2, 3 and 4 and notifies a
            // range of 3; indexes out of range throw and are swallowed.
            mList.subList(startIndex, endIndex).clear();
            notifyItemRangeRemoved(startIndex, endIndex - startIndex);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is used directly as the view type, which onCreateViewHolder maps to a
        // layout.
        return mList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseChatViewHolder holder, int position) {
        try {
            if (holder instanceof Vh) {
                ((Vh) holder).bindData(mList.get(position), position);
            } else if (holder instanceof RedPackVh) {
                ((RedPackVh) holder).bindData(mList.get(position), position);
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public BaseChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 5) {
            // Red-packet rows get no click listener, unlike the text rows below.
            return new RedPackVh(mInflater.inflate(R.layout.item_live_chat_red_pack, parent, false));
        }
        return new Vh(mInflater.inflate(R.layout.item_live_chat, parent, false), mOnClickListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void addItemList(List<LiveChatBean> list) {
        try {
            // Captured before addAll so the notified range starts at the first new row; with 10
            // rows and 3 new ones, rows 10 to 12 are announced. A null list makes addAll throw,
            // which the catch swallows.
            int startIndex = getItemCount();
            int range = ListUtils.isEmpty(list) ? 0 : list.size();
            mList.addAll(list);
            notifyItemRangeInserted(startIndex, range);
        } catch (Exception ignored) {
        }
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public List<LiveChatBean> getmList() {
        // Returns the backing list itself, so edits made through it bypass the change
        // notifications.
        return mList;
    }

    public void scrollToBottom() {
        if (mList.size() > 0) {
            // Needs the adapter to be attached, since mRecyclerView is only set in
            // onAttachedToRecyclerView.
            mRecyclerView.smoothScrollToPosition(mList.size() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<LiveChatBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    class RedPackVh extends BaseChatViewHolder {
        TextView mTextView;

        public RedPackVh(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tvContent);
        }

        @Override
        public void bindData(Object object, int position) {
            if (object != null) {
                try {
                    // The bean's content is shown as plain text; these rows set no tag and no
                    // click listener.
                    mTextView.setText(((LiveChatBean) object).getContent());
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static class Vh extends BaseChatViewHolder {

        TextView mTextView;

        public Vh(View itemView, View.OnClickListener l) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tvContent);
            itemView.setOnClickListener(l);
        }


        @Override
        public void bindData(Object object, int position) {
            try {
                LiveChatBean bean = (LiveChatBean) object;
                // The tag is what the shared click listener reads back on a tap.
                itemView.setTag(bean);

                boolean isManage = false;
                // Types 9, 7 and 8 render the "ct" string of their lottery message object through
                // the matching TextRender method, and only when that object is present.
                if ((bean.getType() == 9) && bean.getLotteryProfitMsg() != null) {
                    SpannableStringBuilder spannableData = TextRender.renderLotteryDividendMsg(bean.getLotteryProfitMsg().getString("ct"));
                    mTextView.setText(spannableData);
                }

                if ((bean.getType() == 7) && bean.getLotteryProfitMsg() != null) {
                    SpannableStringBuilder spannableData = TextRender.renderLotteryMsg(bean.getLotteryProfitMsg().getString("ct"));
                    mTextView.setText(spannableData);
                }

                if ((bean.getType() == 8) && bean.getLotteryBetMsg() != null) {
                    SpannableStringBuilder spannableData = TextRender.renderLotteryBetMsg(bean.getLotteryBetMsg().getString("ct"));
                    mTextView.setText(spannableData);
                }

                // The single | on booleans evaluates both comparisons; types 6 and 10 render the
                // "ct" string of the game message when one is present.
                if ((bean.getType() == 6) | (bean.getType() == 10)) {
                    if(null != bean.getKyGameMsg()){
                        SpannableStringBuilder spannableData = TextRender.renderKyGameMsg(bean.getKyGameMsg().getString("ct"));
                        mTextView.setText(spannableData);
                    }

                }
                else if (((bean.getType() == 1) | (bean.getType() == 11))
                || (bean.getType() == 12)) {
                    //公告消息
                    mTextView.setTextColor(0xffA6E4F7);
                    // The colour is set on every bind because rows are recycled and may still
                    // carry another type's colour.
                    mTextView.setText(bean.getContent());
                } else {
                    // Types 3 and 4 are drawn in grey and every other remaining type in white,
                    // before TextRender formats the text from the bean.
                    if (bean.getType() == 3 || bean.getType() == 4) {
                        mTextView.setTextColor(0xffC8C8C8);
                    } else {
                        mTextView.setTextColor(Color.WHITE);
                    }
                    TextRender.render(mTextView, bean);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
