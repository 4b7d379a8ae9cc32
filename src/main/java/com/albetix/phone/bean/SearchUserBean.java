/*
 * Extends UserBean with an attention flag (1 followed, 0 not). The flag is read from the JSON key
 * isattention by fastjson and is carried through a Parcel after the parent's fields.
 */
package com.albetix.phone.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchUserBean extends UserBean {
    private int attention = 0;//1:已关注 0:未关注

    public SearchUserBean() {
        super();
    }

    public SearchUserBean(Parcel in) {
        super(in);
        // This is read after super(in) to match writeToParcel, which writes attention after the
        // parent's fields; changing the order on either side would misread the parcel.
        this.attention = in.readInt();
    }

    public static final Parcelable.Creator<SearchUserBean> CREATOR = new Parcelable.Creator<SearchUserBean>() {
        @Override
        public SearchUserBean createFromParcel(Parcel source) {
            return new SearchUserBean(source);
        }

        @Override
        public SearchUserBean[] newArray(int size) {
            return new SearchUserBean[size];
        }
    };


    @JSONField(name = "isattention")
    public int getAttention() {
        return attention;
    }

    @JSONField(name = "isattention")
    public void setAttention(Object attention) {
        if (attention instanceof String) {
            String temp = (String) attention;
            if (TextUtils.isEmpty(temp)) {
                this.attention = 0;
            } else {
                this.attention = Integer.parseInt(temp);
            }
        } else {
            this.attention = (int) attention;
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.attention);
    }

}
