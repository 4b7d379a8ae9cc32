/*
 * Backs a settings list in a RecyclerView, choosing one of five row layouts per SettingBean from
 * its id and isLast flag and binding it with one of three view holders. A single click listener,
 * built in the constructor, reads the row's position from the view tag that each holder's setData
 * stores and forwards the bean and position to the registered OnItemClickListener. The version and
 * cache texts are held by the adapter and shown in the rows with ids 16 and 18. The lock row's
 * switch reads and clears a per-user boolean in SpUtil, and on clearing it removes the bean given
 * through setLockUpdateBean from the shared list.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.SettingBean;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.SpUtil;

import java.util.List;
import java.util.Locale;

/**
 * 设置
 */

public class SettingAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder to pick a
     * layout and holder class.
     */
    private static final int NORMAL = 0;
    private static final int caCheClear = 1;
    private static final int VERSION = 2;
    private static final int LAST = 3;
    private static final int LOCKSETTINGS = 4;
    private List<SettingBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private OnItemClickListener<SettingBean> mOnItemClickListener;
    private String mVersionString;
    private String mCacheString;


    /**
     * Row that the lock switch removes from mList when the stored lock flag is turned off; it must
     * be set through setLockUpdateBean beforehand, and remove finds it by equals against the beans
     * in the list.
     */
    private SettingBean lockUpdateBean;


    public List<SettingBean> getList() {
        return mList;
    }

    public SettingBean getLockUpdateBean() {
        return lockUpdateBean;
    }

    /**
     * The list is kept by reference, so rows removed by the lock switch are removed from the
     * caller's list too.
     */
    public SettingAdapter(Context context, List<SettingBean> list, String versionString, String cacheString) {
        mList = list;
        mVersionString = versionString;
        mCacheString = cacheString;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the position stored by setData at bind time; a view whose tag is
                // still null is ignored.
                Object obj = v.getTag();
                if (obj != null) {
                    int position = (int) obj;
                    SettingBean bean = mList.get(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, position);
                    }
                }
            }
        };
    }

    /**
     * Only replaces the stored text; the cache row shows it once it is bound again.
     */
    public void setCacheString(String cacheString) {
        mCacheString = cacheString;
    }

    /**
     * Checks run in order, so the first match wins: a bean with id 2113 whose isLast is true gets
     * LAST, not LOCKSETTINGS, and ids 16 and 18 win over isLast.
     */
    @Override
    public int getItemViewType(int position) {
        SettingBean bean = mList.get(position);
        if (bean.getId() == 16) {
            return VERSION;
        }else if (bean.getId() == 18) {
            return caCheClear;
        } else if (bean.isLast()) {
            return LAST;
        }else if(bean.getId()==2113){
            return LOCKSETTINGS;
        }
        return NORMAL;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * NORMAL and LAST rows get LanguageViewHolder, LOCKSETTINGS gets SwitchViewHolder, and every
     * other type falls to VersionViewHolder, matching what onCreateViewHolder creates for
     * caCheClear and VERSION.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LanguageViewHolder){
            ((LanguageViewHolder) holder).setData(mList.get(position), position);
        }else if (holder instanceof SwitchViewHolder){
            ((SwitchViewHolder) holder).setData(mList.get(position), position);
        }else {
            ((VersionViewHolder) holder).setData(mList.get(position), position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if ( viewType == caCheClear) {
            View v = mInflater.inflate(R.layout.item_setting_0, parent, false);
            return new VersionViewHolder(v);
        }else if (viewType == VERSION) {
            View v = mInflater.inflate(R.layout.item_setting_1, parent, false);
            return new VersionViewHolder(v);
        }else if (viewType == LAST) {
            View v = mInflater.inflate(R.layout.item_setting_2, parent, false);
            return new LanguageViewHolder(v);
        }else if (viewType == LOCKSETTINGS) {
            View v = mInflater.inflate(R.layout.item_setting_3, parent, false);
            return new SwitchViewHolder(v);
        }
        View v = mInflater.inflate(R.layout.item_setting, parent, false);
        return new LanguageViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener<SettingBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }



    /**
     * Row with a switch bound to a per-user lock flag; it sets no row click listener, only a
     * switch listener.
     */
    class SwitchViewHolder extends RecyclerView.ViewHolder {


        TextView mName;
        Switch switchButton;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            switchButton = itemView.findViewById(R.id.switchButton);
        }

        void setData(SettingBean bean, int position) {
            itemView.setTag(position);
            mName.setText(bean.getName());
            // The listener is removed before setChecked so that restoring the stored state on
            // bind, or on reuse of a recycled holder, does not run the toggle logic below.
            switchButton.setOnCheckedChangeListener(null);
            // The key joins "setLock" with the current user's id, so each user has a separate
            // flag, defaulting to false when absent.
            switchButton.setChecked(SpUtil.getInstance().getBooleanValue(
                    "setLock" + AppConfig.getInstance().getUserBean().getId(), false));

            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    // The stored flag is read again when the switch changes: if it is true it is
                    // cleared here and the lock row is dropped; if it is false nothing is written
                    // here and the change is only passed on to the item click listener.
                    if (SpUtil.getInstance().getBooleanValue(
                            "setLock" + AppConfig.getInstance().getUserBean().getId(), false)) {
                        SpUtil.getInstance().setBooleanValue(
                                "setLock" + AppConfig.getInstance().getUserBean().getId(), false);
                        mList.remove(lockUpdateBean);
                        notifyDataSetChanged();
                    } else {
                        // Uses the position captured when this row was bound, not a fresh adapter
                        // position.
                        SettingBean bean = mList.get(position);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(bean, position);
                        }
                    }
                }
            });


        }

    }
    /**
     * Used for both the cache-clear row (id 18) and the version row; the right-hand text is chosen
     * by id.
     */
    class VersionViewHolder extends RecyclerView.ViewHolder {

        TextView mName;
        TextView mText;

        public VersionViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mText = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(SettingBean bean, int position) {
            itemView.setTag(position);
            mName.setText(bean.getName());
            if (bean.getId() == 18) {
                mText.setText(mCacheString);
            } else {
                mText.setText(mVersionString);
            }

        }

    }
    public void setLockUpdateBean(SettingBean lockUpdateBean) {
        this.lockUpdateBean = lockUpdateBean;
    }

    /**
     * Used for normal rows and the last row; only rows with id 113 update the right-hand image.
     */
    class LanguageViewHolder extends RecyclerView.ViewHolder {

        TextView mName;
        ImageView mgright;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mgright =itemView.findViewById(R.id.imgright);
            itemView.setOnClickListener(mOnClickListener);

        }

        void setData(SettingBean bean, int position) {
            itemView.setTag(position);
            mName.setText(bean.getName());

            if (bean.getId() == 113){

                // Locale.toString gives forms such as "en_US"; a bean whose languageLocal prints
                // as "en" then matches by substring and gets the selected mark.
                String social = Locale.getDefault().toString();

               if (social.contains(bean.getLanguageLocal().toString())){
                   mgright.setImageResource(R.mipmap.selectedlanguage);
               }else {
                   // Resource id 0 clears the image, so a recycled row does not keep the mark from
                   // another language.
                   mgright.setImageResource(0);

               }
            }

        }

    }

}
