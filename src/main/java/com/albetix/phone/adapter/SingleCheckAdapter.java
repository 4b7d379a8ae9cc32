/*
 * Shows a one-column list of titled options where exactly one index, selectPosition, is drawn as
 * selected, starting at index 0. Each tap stores the tapped index, rebinds every row through
 * notifyDataSetChanged so colours follow the new selection, and then reports the index to an
 * AdapterView.OnItemClickListener. Items are stored as Object and cast to SingleCheckData when
 * bound.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;

import java.util.List;

public class SingleCheckAdapter extends RecyclerView.Adapter<SingleCheckAdapter.CheckViewHolder> {
    private List<Object> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    public int getSelectPosition() {
        return selectPosition;
    }
    /**
     * Index of the selected row; it is not checked against the list size, so it can point past the
     * end, in which case no row is drawn as selected.
     */
    private int selectPosition = 0;
    AdapterView.OnItemClickListener listener ;

    public SingleCheckAdapter(Context context, List<Object> list, AdapterView.OnItemClickListener onItemClickListener) {
        mList = list;
        mContext = context;
        listener = onItemClickListener;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_singlecheck, parent, false);
        return new CheckViewHolder(view);
    }

    /**
     * Left empty because binding is done in the payload overload below, which RecyclerView calls
     * in place of this one.
     */
    @Override
    public void onBindViewHolder(@NonNull CheckViewHolder holder, int position) {

    }
    @Override
    public void onBindViewHolder(@NonNull CheckViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The cast fails for any element that does not implement SingleCheckData.
        SingleCheckData clx = (SingleCheckData) mList.get(position);
        holder.setData(clx ,position);
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    class CheckViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public CheckViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
        @SuppressLint("SetTextI18n")
        void setData(SingleCheckData bean, int position) {
            tvTitle.setText(bean.getTitle());
            // The selected row gets white text on red, every other row black text on white.
            tvTitle.setTextColor(ContextCompat.getColor(mContext,position == selectPosition ? R.color.white:R.color.black));
            tvTitle.setBackgroundColor(ContextCompat.getColor(mContext,position == selectPosition ? R.color.red : R.color.white));

            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectPosition(position);
                    // The AdapterView and View arguments are passed as null, and the position is
                    // given both as position and as id.
                    listener.onItemClick(null,null,position, position);
                }
            });
        }
        
    }

    /**
     * Replaces the contents of the list passed to the constructor in place; no notify call is made
     * here.
     */
    public void setList(List<SingleCheckData> list) {
        mList.clear();
        mList.addAll(list);
    }

    public interface SingleCheckData {
        String getTitle();
    }


    public void setSelectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }
}
