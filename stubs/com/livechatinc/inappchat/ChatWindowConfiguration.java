// Stand-in for the LiveChat in-app chat SDK's (com.livechatinc.inappchat) window configuration.
package com.livechatinc.inappchat;

import java.util.Map;

public class ChatWindowConfiguration {
    public final String licenceNumber;
    public final String groupId;
    public final String visitorName;
    public final String visitorEmail;
    public final Map<String, String> customVariables;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName,
                                   String visitorEmail, Map<String, String> customVariables) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customVariables = customVariables;
    }
}
