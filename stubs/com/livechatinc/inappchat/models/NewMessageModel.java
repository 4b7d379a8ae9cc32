/* Stand-in for the LiveChat in-app chat SDK (not served by any registry): a message of the chat window. */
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
