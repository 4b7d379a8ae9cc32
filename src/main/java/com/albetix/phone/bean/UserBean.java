/*
 * Carries a user between JSON and Android Parcels. fastjson fills it through the setters, with
 * annotations mapping snake_case keys onto camelCase accessors. Parcelling goes through
 * writeToParcel and the Parcel constructor, which must handle the same fields in the same order.
 * The nested Vip, Liang and Car classes each parcel themselves and are written as nested
 * Parcelables. getVipType derives a value from vip and is kept out of JSON.
 */
package com.albetix.phone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user as the server describes it (profile, balance, levels) and as it is passed between
 * screens. Vip, Liang (pretty number) and Car (entry mount) are filled from room-entry messages.
 */
public class UserBean implements Parcelable {

    private String id;
    private String userNiceName;
    private String avatar;
    private String avatarThumb;
    /**
     * sex, level, levelAnchor and changeNameCost are ints, so absent keys read as 0.
     */
    private int sex;
    private String signature;
    /**
     * The balance is kept as text, so any arithmetic on it needs a parse first.
     */
    private String coin;
    private int level;
    private int levelAnchor;
    private String userLogin;
    private int changeNameCost;
    /**
     * vip may be null. getVipType turns that case into 0.
     */
    private Vip vip;
    private Liang liang;
    private Car car;

    public UserBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Subclasses call this first and
     * then read their own fields.
     */
    public UserBean(Parcel in) {
        // Each read must match the write at the same position in writeToParcel, in both order and
        // type. If a field is added to one method but not the other, every later read is shifted
        // and takes the wrong bytes.
        this.id = in.readString();
        this.userNiceName = in.readString();
        this.avatar = in.readString();
        this.avatarThumb = in.readString();
        this.sex = in.readInt();
        this.signature = in.readString();
        this.coin = in.readString();
        this.level = in.readInt();
        this.levelAnchor = in.readInt();
        this.userLogin = in.readString();
        this.changeNameCost = in.readInt();
        // Passing the nested class's loader lets readParcelable find that class's CREATOR. A null
        // written by writeParcelable comes back as null.
        this.vip = in.readParcelable(Vip.class.getClassLoader());
        this.liang = in.readParcelable(Liang.class.getClassLoader());
        this.car = in.readParcelable(Car.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object. It always builds a plain
     * UserBean, so a subclass needs its own CREATOR to come back as the subclass.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are in the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout that the constructor reads back field by field.
        dest.writeString(this.id);
        dest.writeString(this.userNiceName);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarThumb);
        dest.writeInt(this.sex);
        dest.writeString(this.signature);
        dest.writeString(this.coin);
        dest.writeInt(this.level);
        dest.writeInt(this.levelAnchor);
        dest.writeString(this.userLogin);
        dest.writeInt(this.changeNameCost);
        // writeParcelable records each nested object's class, or a null marker, ahead of its
        // fields. That is what lets the constructor read a null vip, liang or car back as null.
        dest.writeParcelable(this.vip, flags);
        dest.writeParcelable(this.liang, flags);
        dest.writeParcelable(this.car, flags);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @JSONField(name = "level_anchor")
    public int getLevelAnchor() {
        return levelAnchor;
    }

    @JSONField(name = "level_anchor")
    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    /**
     * This accessor maps the key user_login onto the userLogin field.
     */
    @JSONField(name = "user_login")
    public String getUser_login() {
        return userLogin;
    }

    @JSONField(name = "user_login")
    public void setUser_login(String userLogin) {
        this.userLogin = userLogin;
    }

    /**
     * This maps the key change_name_cost. It is an int, so 0 when absent.
     */
    @JSONField(name = "change_name_cost")
    public int getChangeNameCost() {
        return changeNameCost;
    }

    @JSONField(name = "change_name_cost")
    public void setChangeNameCost(int changeNameCost) {
        this.changeNameCost = changeNameCost;
    }

    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    public Liang getLiang() {
        return liang;
    }

    public void setLiang(Liang liang) {
        this.liang = liang;
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }

    /**
     * The VIP type, 0 when the user has none.
     */
    @JSONField(serialize = false, deserialize = false)
    public int getVipType() {
        // The value is derived, not stored. A null vip gives 0, and a Vip of type 2 gives 2. The
        // annotation stops fastjson from writing this as a vipType key or reading one back.
        return vip == null ? 0 : vip.getType();
    }

    /**
     * VIP membership: type 0 means none.
     */
    public static class Vip implements Parcelable {
        /**
         * An int, so 0 unless set.
         */
        private int type;

        public Vip() {
        }

        protected Vip(Parcel in) {
            // This is the only value in a Vip's Parcel layout, matching writeToParcel.
            this.type = in.readInt();
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
        }

        /**
         * UserBean's constructor reaches this CREATOR through readParcelable.
         */
        public static final Creator<Vip> CREATOR = new Creator<Vip>() {
            @Override
            public Vip createFromParcel(Parcel source) {
                return new Vip(source);
            }

            @Override
            public Vip[] newArray(int size) {
                return new Vip[size];
            }
        };
    }

    /**
     * Pretty number ("liang") of the user; an empty name means none.
     */
    public static class Liang implements Parcelable {
        /**
         * This may be null as well as empty.
         */
        private String name;

        public Liang() {
        }

        protected Liang(Parcel in) {
            // A single string is read, matching the single write below.
            this.name = in.readString();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        public static final Creator<Liang> CREATOR = new Creator<Liang>() {
            @Override
            public Liang createFromParcel(Parcel source) {
                return new Liang(source);
            }

            @Override
            public Liang[] newArray(int size) {
                return new Liang[size];
            }
        };
    }

    /**
     * Entry mount: id, animation file, its play time in seconds and the entry words.
     */
    public static class Car implements Parcelable {
        private int id;
        private String swf;
        /**
         * A float in seconds, so fractions of a second are kept.
         */
        private float swftime;
        private String words;

        public Car() {
        }

        protected Car(Parcel in) {
            // Read in the exact order writeToParcel writes: int, String, float, String.
            this.id = in.readInt();
            this.swf = in.readString();
            this.swftime = in.readFloat();
            this.words = in.readString();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSwf() {
            return swf;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public float getSwftime() {
            return swftime;
        }

        public void setSwftime(float swftime) {
            this.swftime = swftime;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Changing this order means changing the protected constructor above to match.
            dest.writeInt(this.id);
            dest.writeString(this.swf);
            dest.writeFloat(this.swftime);
            dest.writeString(this.words);
        }

        public static final Creator<Car> CREATOR = new Creator<Car>() {
            @Override
            public Car createFromParcel(Parcel source) {
                return new Car(source);
            }

            @Override
            public Car[] newArray(int size) {
                return new Car[size];
            }
        };
    }
}
