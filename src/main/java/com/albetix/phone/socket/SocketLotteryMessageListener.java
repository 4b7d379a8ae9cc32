package com.albetix.phone.socket;

import com.alibaba.fastjson.JSONObject;

/**
 * Listener of the lottery lobby socket (SocketClient built with a lobby URL). Messages arrive on
 * the main looper through SocketClient.SocketHandler.
 */
public interface SocketLotteryMessageListener {
    void onConnect(boolean successConnect);

    void onDisConnect();

    /** A bet in the lobby (LotteryBet). */
    void onLotteryMsgNew(JSONObject data);

    /** Older form of the bet message; kept for screens that still listen to it. */
    void onLotteryMsg(JSONObject data);

    void onLotteryOpenAward(JSONObject data);

    void onLotteryAward(String awardMoney);

    void onLotteryProfit(JSONObject data);

    void onLotteryMoneyChange(JSONObject data);

    void onLotterySync(JSONObject data);

    void onShowBarrage(int showType, String info, int liveuid, String content);
}
