/* Stand-in for the LiveChat in-app chat SDK (not served by any registry): the chat window's settings. */
package com.livechatinc.inappchat;

import java.util.Map;

public class ChatWindowConfiguration {
    public final String licence;
    public final String group;
    public final String visitorName;
    public final String visitorEmail;
    public final Map<String, String> customParams;

    public ChatWindowConfiguration(String licence, String group, String visitorName, String visitorEmail,
                                   Map<String, String> customParams) {
        this.licence = licence;
        this.group = group;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customParams = customParams;
    }
}
