/*
 * Shows a read-only message feed in a chat-list layout. init hides the ignore and system-entry
 * controls, forwards the back button to the ActionListener and attaches MsgAdapter. It must run
 * before loadData, which uses mAdapter without a check. loadData gives the adapter a reversed copy
 * first and only then flips the stored beans to read, so the adapter's snapshot still shows dots
 * for messages unread on this load. The back tap reaches the owner only through the listener
 * passed to setActionListener.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.activity.SystemMessageActivity;
import com.albetix.phone.bean.SystemMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored system messages (SystemMessageActivity.getMessages), newest first, as rows of
 * view_chat_list. Unread ones carry a red dot; loading marks them all read and stores that.
 */
public class SystemMessageViewHolder extends AbsViewHolder implements View.OnClickListener {

    private ActionListener mActionListener;
    private MsgAdapter mAdapter;
    private TextView mEmpty;

    public SystemMessageViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_chat_list;
    }

    @Override
    public void init() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        View ignore = findViewById(R.id.btn_ignore);
        // These two views are null-checked because the layout may lack them; btn_back and
        // recyclerView are used without checks.
        if (ignore != null) {
            ignore.setVisibility(View.GONE);
        }
        View sysEntry = findViewById(R.id.btn_system_msg);
        if (sysEntry != null) {
            sysEntry.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MsgAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void loadData() {
        List<SystemMessageBean> stored = SystemMessageActivity.getMessages();
        List<SystemMessageBean> list = new ArrayList<>();
        if (stored != null) {
            // Walks the stored list from its end and drops null entries, so stored [a, null, b]
            // becomes [b, a].
            for (int i = stored.size() - 1; i >= 0; i--) {
                if (stored.get(i) != null) {
                    list.add(stored.get(i));
                }
            }
        }
        // This must come before the marking below, because setList records each bean's unread
        // state now and the beans are shared; marking first would hide every dot.
        mAdapter.setList(list);
        boolean changed = false;
        if (stored != null) {
            for (SystemMessageBean bean : stored) {
                // A null isRead counts as unread, the same test setList uses.
                if (bean != null && !Boolean.TRUE.equals(bean.getIsRead())) {
                    bean.setIsRead(true);
                    changed = true;
                }
            }
            // Saves only when some flag changed, so a second load with nothing new writes nothing.
            if (changed) {
                SystemMessageActivity.saveMessages(stored);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back && mActionListener != null) {
            mActionListener.onBackClick();
        }
    }

    public interface ActionListener {
        void onBackClick();
    }

    private class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.Vh> {
        private final List<SystemMessageBean> mList = new ArrayList<>();
        /**
         * Runs parallel to mList with one entry per row and holds the unread state captured in
         * setList, not the bean's current flag.
         */
        private final List<Boolean> mUnread = new ArrayList<>();

        void setList(List<SystemMessageBean> list) {
            mList.clear();
            mUnread.clear();
            for (SystemMessageBean bean : list) {
                mList.add(bean);
                // Expects no null entries, which loadData has already filtered out.
                mUnread.add(!Boolean.TRUE.equals(bean.getIsRead()));
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Vh(android.view.LayoutInflater.from(mContext).inflate(R.layout.item_im_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Vh vh, int position) {
            SystemMessageBean bean = mList.get(position);
            // The time goes in the name slot, and the content goes in msg, which may wrap over
            // several lines.
            vh.name.setText(bean.getAddtime());
            vh.msg.setText(bean.getContent());
            vh.msg.setSingleLine(false);
            vh.redPoint.setVisibility(mUnread.get(position) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Vh extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView msg;
            final View redPoint;

            Vh(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                msg = itemView.findViewById(R.id.msg);
                redPoint = itemView.findViewById(R.id.red_point);
                // The rows reuse the chat item layout, so user-specific views are hidden, each
                // only if present.
                hide(itemView, R.id.btn_delete);
                hide(itemView, R.id.level);
                hide(itemView, R.id.sex);
                hide(itemView, R.id.time);
            }

            private void hide(View root, int id) {
                View v = root.findViewById(id);
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }
}
