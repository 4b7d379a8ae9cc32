/*
 * Lists apps, each with a name, a logo and an editable text field, and writes what the user types
 * back into that row's APPListBean as its edit content. The adapter keeps the caller's list as is.
 * Each holder owns one TextWatcher, which is swapped on every bind so that typing always updates
 * the bean currently shown in that row.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.APPListBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.glide.ImgLoader;

import java.util.List;

public class ContactInfoAdapter extends RecyclerView.Adapter {
    private List<APPListBean> mDataList;
    private LayoutInflater inflater;
    private Context mContext;


    public ContactInfoAdapter(List<APPListBean> mDataList, Context cx) {
        this.mDataList = mDataList;
        mContext = cx;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder hodler, int position) {
        // A null entry returns before any view is touched, so that row keeps whatever it showed
        // before.
        APPListBean bean = mDataList.get(position);
        if (bean == null)
            return;

        ViewHolderContent holder = (ViewHolderContent) hodler;
        holder.title1.setText(bean.getApp_name());
        ImgLoader.display(bean.getApp_logo(), holder.logContact, R.mipmap.icon_default);
        // The watcher from the previous bind still points at the previous bean. It must come off
        // before setText, or setText would write this row's info into that other bean.
        if (holder.mWatcher != null)
            holder.mEditText.removeTextChangedListener(holder.mWatcher);
        holder.mEditText.setText(bean.getInfo());
        // Set after setText and before the new watcher is attached, so each bound bean reads "-"
        // until the user actually types into its field.
        bean.setContentEdit("-");
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full text rather than the changed slice, so each keystroke
                // stores the whole current content.
                bean.setContentEdit(holder.mEditText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEditText.addTextChangedListener(holder.mWatcher);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderContent holder = new ViewHolderContent(inflater.inflate(R.layout.item_app_contact_edit, parent, false));

        return holder;
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {
        private TextView title1;
        private EditText mEditText;
        private ImageView logContact;
        private TextWatcher mWatcher;

        public ViewHolderContent(View itemView) {
            super(itemView);
            title1 = itemView.findViewById(R.id.title1);
            logContact = itemView.findViewById(R.id.logContact);
            mEditText = itemView.findViewById(R.id.edit);
            // Caps input at 100 characters, so the content saved into the bean never goes over
            // that length.
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        }

    }

    /**
     * 监听点击事件
     */
    public interface OnItemClickListener {
        void onItemClick (LiveBean bean, int position);
    }

}
