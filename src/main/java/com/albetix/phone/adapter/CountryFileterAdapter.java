/*
 * Shows countries as a name and a flag icon, and passes the tapped country's bean to an
 * OnItemClickListener. Each holder stores its bound bean in beandata, so its click handler, set up
 * once in the constructor, reports the bean shown at that moment. The adapter hands its listener
 * to each holder only when that holder is created, so setOnItemClickListener has to be called
 * before rows are inflated.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.CountryDataBean;
import com.albetix.phone.glide.ImgLoader;

import java.util.ArrayList;

public class CountryFileterAdapter extends RecyclerView.Adapter {
    private ArrayList<CountryDataBean> mDataList;
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public CountryFileterAdapter(ArrayList<CountryDataBean> mDataList, Context cx) {
        this.mDataList = mDataList;
        mContext = cx;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return mDataList != null ? mDataList.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hodler, int position) {
        CountryDataBean bean = mDataList.get(position);
        if (bean == null)
            return;

        ViewCountryHolderContent holder = (ViewCountryHolderContent) hodler;
        holder.countryname.setText(bean.getName());
        ImgLoader.display(bean.getIcon(),holder.countryImg, R.mipmap.icon_default);

        // Updated on every bind, so a recycled holder's click reports its current country and not
        // the one it showed first.
        holder.beandata = bean;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewCountryHolderContent holder = new ViewCountryHolderContent(inflater.inflate(R.layout.item_contryfilter_content, parent, false));
        // Holders keep the listener they received here; if the adapter's listener is replaced
        // later, rows that already exist keep the old one.
        holder.setOnItemClickListener( mOnItemClickListener );
        return holder;
    }

    public static class ViewCountryHolderContent extends RecyclerView.ViewHolder {
        public CountryDataBean beandata;
        private ImageView countryImg;
        private TextView countryname;
        private LinearLayout ContentView;
        public ViewCountryHolderContent(View itemView) {
            super(itemView);

            countryImg = itemView.findViewById(R.id.countryImg);
            countryname = itemView.findViewById(R.id.countryname);
            ContentView = itemView.findViewById(R.id.ContentView);
            ContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick( beandata);
                }
            } );
        }
        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener( OnItemClickListener temp ) {
            mOnItemClickListener = temp;
        }
    }

    /**
     * 监听点击事件
     */
    public interface OnItemClickListener {
        void onItemClick ( CountryDataBean bean);
    }
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }
}
