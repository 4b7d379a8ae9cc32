/*
 * Holds one system message's add time and content, plus a read flag that starts false.
 */
package com.albetix.phone.bean;

public class SystemMessageBean {

    private String addtime;
    private String content;
    private Boolean isRead = false;


    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A null argument is stored as false, so getIsRead never returns null.
     */
    public void setIsRead(Boolean read) {
        if (read != null) {
            isRead = read;
        } else {
            isRead = false;
        }
    }

}
