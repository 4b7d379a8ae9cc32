/*
 * Declares the callbacks a live-room socket client delivers: chat, entry and exit, gifts,
 * moderation, votes, lottery events, and three link-mic flows (audience with anchor, anchor with
 * anchor, and anchor PK). Implementations receive most calls on the main looper. timeDelayUpdate
 * arrives on the socket thread, so an implementation must post its result to the main thread
 * before touching views.
 */
package com.albetix.phone.socket;

import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.bean.LiveBuyGuardMsgBean;
import com.albetix.phone.bean.LiveChatBean;
import com.albetix.phone.bean.LiveDanMuBean;
import com.albetix.phone.bean.LiveEnterRoomBean;
import com.albetix.phone.bean.LiveReceiveGiftBean;
import com.albetix.phone.bean.LiveUserGiftBean;
import com.albetix.phone.bean.UserBean;

import java.util.List;

/**
 * Listener of a live-room socket (SocketClient built with a room URL). Messages arrive on the main
 * looper through SocketClient.SocketHandler; timeDelayUpdate comes from the socket thread.
 */
public interface SocketMessageListener {
    /** Round trip of the last ping in ms (460 after an error or disconnect). */
    void timeDelayUpdate(int delay);

    void onConnect(boolean successConnect);

    void onDisConnect();

    void onChat(LiveChatBean bean);

    void onEnterRoom(LiveEnterRoomBean bean);

    void onLeaveRoom(UserBean bean);

    void onLight();

    void onSendGift(LiveReceiveGiftBean bean);

    /**
     * Both totals arrive as long values, not as a bean, so the receiver updates its PK display
     * from raw numbers.
     */
    void onSendGiftPk(long votes, long pkVotes);

    void onSendCommandOrToy(LiveReceiveGiftBean bean);

    void onSendDanMu(LiveDanMuBean bean);

    void onRedPack(LiveChatBean bean);

    void onBuyGuard(LiveBuyGuardMsgBean bean);

    void onKick(String touid);

    void onShutUp(String touid, String msg);

    void onSetAdmin(String touid, int status);

    /**
     * uid and votes arrive as strings; isFirst is the integer flag that
     * SocketChatUtil.sendUpdateVotesMessage sends as "isfirst".
     */
    void onUpdateVotes(String uid, String votes, int isFirst);

    void addFakeFans(List<LiveUserGiftBean> list);

    void onLiveEnd();

    void onSuperCloseLive();

    void onContactInfo(String msg);

    void onChangeTimeCharge(float coin, int roomType);

    void onTranslateMsg(String content, String original);

    /**
     * The signature matches SocketLotteryMessageListener.onShowBarrage, so one barrage handler can
     * serve both listeners.
     */
    void onShowBarrage(int showType, String info, int liveuid, String content);

    void onKyGameMsg(JSONObject data);

    void onplatGameMsg(JSONObject data);

    /**
     * This lottery group mirrors SocketLotteryMessageListener, with the bet delivered here as
     * onLotteryBet and an extra onLotteryDividend.
     */
    void onLotteryBet(JSONObject data);

    void onLotteryOpenAward(JSONObject data);

    void onLotteryAward(String awardMoney);

    void onLotteryDividend(JSONObject data);

    void onLotteryProfit(JSONObject data);

    void onLotteryMoneyChange(JSONObject data);

    void onLotterySync(JSONObject data);

    // link mic between audience and anchor
    void onAudienceApplyLinkMic(UserBean u);

    void onAnchorAcceptLinkMic();

    void onAnchorRefuseLinkMic();

    void onAnchorBusy();

    void onAnchorNotResponse();

    /**
     * From here on, audience link-mic events name the other user by touid and uname strings. Only
     * onAudienceSendLinkMicUrl also carries a play URL.
     */
    void onAnchorCloseLinkMic(String touid, String uname);

    void onAudienceSendLinkMicUrl(String touid, String uname, String playUrl);

    void onAudienceCloseLinkMic(String touid, String uname);

    void onAudienceLinkMicExitRoom(String touid);

    // link mic between anchors
    void onLinkMicAnchorApply(UserBean u, String stream);

    /**
     * The anchor link-mic and PK groups use the same reply set: apply, close, refuse, busy and no
     * response. PK adds a start carrying the pk uid and an end carrying the winner's uid.
     */
    void onLinkMicAnchorPlayUrl(String pkUid, String playUrl);

    void onLinkMicAnchorClose();

    void onLinkMicAnchorRefuse();

    void onLinkMicAnchorBusy();

    void onLinkMicAnchorNotResponse();

    // anchor PK
    void onLinkMicPkApply(UserBean u, String stream);

    void onLinkMicPkStart(String pkUid);

    void onLinkMicPkClose();

    void onLinkMicPkRefuse();

    void onLinkMicPkBusy();

    void onLinkMicPkNotResponse();

    void onLinkMicPkEnd(String winUid);
}
