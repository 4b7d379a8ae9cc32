/*
 * Holds one list row whose type is one of four enum values, alongside a title, a more string and
 * two LiveBean references. Nothing ties the type to which fields are filled, so any field may be
 * null whatever the type.
 */
package com.albetix.phone.bean;

public class HomeFollowDataBean {
    public enum Type {
        TypeTitle,  //标题
        TypeNoData,   //空
        TypeFollow,   //关注
        TypeLive,     //推荐直播
    }

    /**
     * Null until setType runs, so switching on getType() for a row built without it throws
     * NullPointerException.
     */
    private Type type;
    private String title;
    private String more;//标题的
    private LiveBean live;//推荐直播的
    private LiveBean follow;//关注的

    public LiveBean getFollow() {
        return follow;
    }

    public LiveBean getLive() {
        return live;
    }

    public String getMore() {
        return more;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public void setFollow(LiveBean follow) {
        this.follow = follow;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
