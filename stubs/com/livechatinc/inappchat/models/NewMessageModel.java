// Stand-in for the LiveChat in-app chat SDK's (com.livechatinc.inappchat) new-message model.
package com.livechatinc.inappchat.models;

public class NewMessageModel {
    private final String text;

    public NewMessageModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
