package com.albetix.phone.socket;

import com.albetix.phone.AppConfig;
import com.albetix.phone.bean.UserBean;

/**
 * Builds the room messages the client emits on "broadcast" (see SocketClient.send). Each frame
 * names its method in "_method_"; the server checks it, fills in what it owns (tokens are
 * verified against the HTTP call that produced them) and broadcasts the matching
 * common.MsgID/s2c message back to the room. Every sender is a no-op without a client.
 */
public class SocketChatUtil {

    /** A frame of the given method carrying the sender's own profile. */
    private static SocketSendBean base(String method, int action, String msgtype) {
        SocketSendBean bean = new SocketSendBean()
                .param("_method_", method)
                .param("action", action)
                .param("msgtype", msgtype);
        UserBean user = AppConfig.getInstance().getUserBean();
        if (user != null) {
            bean.param("uid", user.getId())
                    .param("uname", user.getUserNiceName())
                    .param("uhead", user.getAvatar())
                    .param("level", user.getLevel())
                    .param("vip_type", user.getVipType());
        } else {
            bean.param("uid", AppConfig.getInstance().getUid());
        }
        bean.param("lang", AppConfig.currentLanguageServer);
        return bean;
    }

    private static void send(SocketClient client, SocketSendBean bean) {
        if (client != null) {
            client.send(bean);
        }
    }

    /** Chat line: msgtype "2", action 0. usertype 40 marks a room manager. */
    public static void sendChatMessage(SocketClient client, String content, boolean isAnchor, int userType, int guardType) {
        send(client, base("SendMsg", 0, "2")
                .param("ct", content)
                .param("isAnchor", isAnchor)
                .param("usertype", userType)
                .param("guard_type", guardType));
    }

    /** System line shown to the whole room. */
    public static void sendSystemMessage(SocketClient client, String content) {
        send(client, base("SystemNot", 13, "4").param("ct", content));
    }

    /** Gift: the token comes from the HTTP gift purchase. */
    public static void sendGiftMessage(SocketClient client, int giftType, String giftToken, String liveUid) {
        send(client, base("SendGift", 0, "1")
                .param("ct", giftToken)
                .param("type", giftType)
                .param("roomnum", liveUid));
    }

    /** Danmu: the token comes from HttpUtil.sendDanmu. */
    public static void sendDanmuMessage(SocketClient client, String danmuToken) {
        send(client, base("SendBarrage", 7, "1").param("ct", danmuToken));
    }

    /** Mute a user for the given time. */
    public static void sendShutUpMessage(SocketClient client, String toUid, String content, String shutTime) {
        send(client, base("ShutUpUser", 1, "4")
                .param("touid", toUid)
                .param("ct", content)
                .param("time", shutTime));
    }

    /** Kick a user out of the room. */
    public static void sendKickMessage(SocketClient client, String toUid, String content) {
        send(client, base("KickUser", 2, "4")
                .param("touid", toUid)
                .param("ct", content));
    }

    /** action 1 sets, 0 removes a room manager. */
    public static void sendSetAdminMessage(SocketClient client, int action, String toUid, String content) {
        send(client, base("setAdmin", action, "1")
                .param("touid", toUid)
                .param("ct", content));
    }

    /** Contact card of the anchor, asked for by a viewer. */
    public static void sendContactInfo(SocketClient client, String contactType, String contactName) {
        send(client, base("SendContactInfo", 0, "1")
                .param("contact_type", contactType)
                .param("ct", contactName));
    }

    /** Votes changed (time charge / room charge), isfirst 0. */
    public static void sendUpdateVotesMessage(SocketClient client, float votes) {
        sendUpdateVotesMessage(client, votes, 0);
    }

    public static void sendUpdateVotesMessage(SocketClient client, float votes, int isFirst) {
        send(client, base("updateVotes", 1, "26")
                .param("votes", String.valueOf(votes))
                .param("isfirst", isFirst));
    }

    /** A red packet was sent in the room. */
    public static void sendRedPackMessage(SocketClient client) {
        send(client, base("SendRed", 0, "1"));
    }

    /** Guard bought: token from the HTTP purchase. */
    public static void sendBuyGuardMessage(SocketClient client, String guardToken, int guardType, int days) {
        send(client, base("BuyGuard", 0, "0")
                .param("ct", guardToken)
                .param("guard_type", guardType)
                .param("days", days));
    }

    /** Super manager closes the room. */
    public static void superCloseRoom(SocketClient client) {
        send(client, base("stopLive", 19, "1"));
    }

    /** Ask for the translation of a chat line (answer: TranslateContent). */
    public static void translateMsg(SocketClient client, String content) {
        send(client, base("TranslateContent", 0, "1").param("content", content));
    }

    /** Ask for the room's audience list (answer: requestFans). */
    public static void getFakeFans(SocketClient client) {
        send(client, base("requestFans", 0, "0"));
    }

    /** Ask for the current issue of a lottery (answer: LotterySync). */
    public static void sendLotterySync(SocketClient client, String lotteryType) {
        send(client, base("LotterySync", 1, "1").param("lotteryType", lotteryType));
    }
}
