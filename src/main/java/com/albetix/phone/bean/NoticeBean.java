/*
 * Holds one home notice: id, title and content, plus a checked flag that starts false. The
 * accessors only store or return their fields.
 */
package com.albetix.phone.bean;

/**
 * A home notice.
 */
public class NoticeBean {
    private String id;
    private String title;
    private String content;
    /**
     * checked is a plain boolean and starts false until it is set.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
