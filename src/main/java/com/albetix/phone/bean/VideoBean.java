/*
 * Holds one video item's fields as strings and numbers, with getters and setters, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order, because a Parcel carries no field
 * names. Any field left out of both comes back with its initial value after a round trip. isFree
 * and canPlay derive play rules from pay_type, need_ticket_count and is_buy. Equality and hashing
 * rely on addtime alone, and getLiveStorgeKey maps a type code to a storage key string.
 */
package com.albetix.phone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class VideoBean implements Parcelable, Cloneable {
    /**
     * Type codes. getLiveStorgeKey gives 0 and 1 their own keys and sends 2, 3 and any other value
     * to one default key, so HOT and FAVORITES share a key.
     */
    public static final int HISTORY = 0;
    public static final int NEW = 1;
    public static final int HOT = 2;
    public static final int FAVORITES = 3;
    private String addtime;
    private String cate_id;
    private String desc;
    private String uptime;
    private String id;
    private String plat;
    private String over;
    /**
     * Starts as an empty string rather than null, but setUrl and the Parcel constructor can still
     * replace it with null.
     */
    private String url = "";
    private String language;
    private String name;
    private String total_episodes;
    /**
     * Zero means no tickets are needed, and canPlay then allows playback without reading is_buy.
     */
    private int need_ticket_count;

    public int getNeed_ticket_count() {
        return need_ticket_count;
    }

    public int getPage() {
        return page;
    }

    public void setNeed_ticket_count(int need_ticket_count) {
        this.need_ticket_count = need_ticket_count;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Not written to the Parcel, so a bean rebuilt from one always starts unselected.
     */
    private boolean isSelected = false;
    private int layoutType = 0;
    private int type;
    private String tags_id;
    private String release_time;
    private String skit_id;
    private int page;
    private String episode_number;
    private String p_progress;
    private String skit_ticket_count;
    private String pay_type;
    private String lottery_name;
    private long locate_update_time;
    /**
     * Boxed, so it stays null until set. It is not parceled, so it is null on any bean rebuilt
     * from a Parcel.
     */
    private Boolean is_buy;

    public Boolean getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(Boolean is_buy) {
        this.is_buy = is_buy;
    }

    private String is_new;
    private String progress;
    private Boolean is_favorite;

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public Boolean getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(Boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getSkit_ticket_count() {
        return skit_ticket_count;
    }

    public void setSkit_ticket_count(String skit_ticket_count) {
        this.skit_ticket_count = skit_ticket_count;
    }

    public long getLocate_update_time() {
        return locate_update_time;
    }

    public void setLocate_update_time(long locate_update_time) {
        this.locate_update_time = locate_update_time;
    }


    public String getP_progress() {
        return p_progress;
    }

    public void setP_progress(String p_progress) {
        this.p_progress = p_progress;
    }

    public String getEpisode_number() {
        return episode_number;
    }

    public void setEpisode_number(String episode_number) {
        this.episode_number = episode_number;
    }

    public String getSkit_id() {
        return skit_id;
    }

    public void setSkit_id(String skit_id) {
        this.skit_id = skit_id;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }


    public String getTags_id() {
        return tags_id;
    }

    public void setTags_id(String tags_id) {
        this.tags_id = tags_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLottery_name() {
        return lottery_name;
    }

    public void setLottery_name(String lottery_name) {
        this.lottery_name = lottery_name;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Object.clone copies every field, and each field is a primitive, a String or a Boolean, all
     * of which are immutable, so changing the copy leaves this bean untouched. Because Cloneable
     * is implemented, the declared exception is not thrown here.
     */
    @Override
    public VideoBean clone() throws CloneNotSupportedException {
        return (VideoBean) super.clone();
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    private String getIs_new() {
        return is_new;
    }

    private void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getTotal_episodes() {
        return total_episodes;
    }

    public void setTotal_episodes(String total_episodes) {
        this.total_episodes = total_episodes;
    }

    private String is_hot;

    private String getIs_hot() {
        return is_hot;
    }

    private void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getUptime() {
        return uptime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A missing pay_type counts as free. Otherwise only the exact, case-sensitive value "free"
     * does, so "Free" returns false. pay_type is not parceled, so a bean rebuilt from a Parcel
     * reports free.
     */
    public boolean isFree(){
        if (pay_type == null) {
            return true;
        }
        return pay_type.equals("free");
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * If no ticket is needed, the bean is playable. Otherwise the result is is_buy unboxed, so
     * is_buy must be set whenever need_ticket_count is non-zero. Example: need_ticket_count 3 with
     * is_buy true gives true, and with is_buy false gives false.
     */
    public boolean canPlay() {
        if (need_ticket_count == 0) {
            return true;
        }
        return is_buy;
    }

    @Override
    public String toString() {
        // Prints only addtime, id and plat, in that order, after the labels shown.
        return "uid: " + addtime + " , userNiceName: " + id + " ,playUrl: " + plat;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor reads the same 21 values in the
        // same sequence, so adding, removing or reordering a field means changing both places
        // together. pay_type, is_buy, is_favorite, progress, total_episodes, lottery_name, is_new,
        // is_hot and isSelected are not written.
        dest.writeString(this.addtime);
        dest.writeString(this.cate_id);
        dest.writeString(this.desc);
        dest.writeString(this.id);
        dest.writeString(this.language);
        dest.writeString(this.name);
        dest.writeString(this.over);
        dest.writeString(this.plat);
        dest.writeString(this.uptime);
        dest.writeString(this.url);

        dest.writeString(this.tags_id);
        dest.writeString(this.skit_id);
        dest.writeString(this.release_time);
        dest.writeString(this.episode_number);
        dest.writeString(this.skit_ticket_count);
        dest.writeInt(this.need_ticket_count);
        dest.writeInt(this.page);
        dest.writeInt(this.type);
        dest.writeString(this.p_progress);
        dest.writeLong(this.locate_update_time);
        dest.writeInt(this.layoutType);
    }

    public VideoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch would shift every later value
     * into the wrong field or read the wrong type.
     */
    private VideoBean(Parcel in) {
        this.addtime = in.readString();
        this.cate_id = in.readString();
        this.desc = in.readString();
        this.id = in.readString();
        this.language = in.readString();
        this.name = in.readString();
        this.over = in.readString();
        this.plat = in.readString();
        this.uptime = in.readString();
        // Overwrites the empty-string default, so url becomes null if null was written.
        this.url = in.readString();

        this.tags_id = in.readString();
        this.skit_id = in.readString();
        this.release_time = in.readString();
        this.episode_number = in.readString();
        this.skit_ticket_count = in.readString();
        this.need_ticket_count = in.readInt();
        this.page = in.readInt();
        this.type = in.readInt();
        this.p_progress = in.readString();
        this.locate_update_time = in.readLong();
        this.layoutType = in.readInt();

    }

    /**
     * Android looks up this public static CREATOR field to rebuild single beans and arrays of
     * beans from a Parcel.
     */
    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };


    /**
     * Example: HISTORY (0) gives "videoHistory" and NEW (1) gives "videoHomeNew", while HOT (2),
     * FAVORITES (3) and -1 all fall through to "videoHomeHot".
     */
    public static String getLiveStorgeKey(int videoType) {
        String key;
        switch (videoType) {
            case 0:
                key = "videoHistory";
                break;
            case 1:
                key = "videoHomeNew";
                break;
            default:
                key = "videoHomeHot";
                break;

        }
        return key;
    }

    /**
     * Equality uses only addtime, so two beans with the same addtime but a different id or name
     * are equal. hashCode hashes the same field, which keeps HashSet and HashMap lookups
     * consistent. Both methods expect addtime to be non-null, and equals expects its argument to
     * be a VideoBean.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return this.addtime.equals(((VideoBean) obj).addtime);
    }

    @Override
    public int hashCode() {
        return this.addtime.hashCode();
    }
}
