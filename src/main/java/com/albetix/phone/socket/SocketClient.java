/*
 * Keeps one Socket.IO connection to a live room or to a lottery lobby, turns its binary broadcasts
 * into string maps and passes them on as typed listener callbacks. A constructor builds the socket
 * through SocketConnecting. Once connected, the connect listener emits "conn" to join a room, the
 * server's "conn" reply becomes a what-0 message and a "broadcastingListen" payload becomes a
 * what-1 message. SocketHandler receives those messages, reparses each map with fastjson and
 * dispatches on its "_method_" key. When AppConfig.openProxyDebug is "1", disconnects, errors and
 * unsent messages start a backed-off rebuild, and disConnect clears the fields that pending
 * rebuilds check.
 */
package com.albetix.phone.socket;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.R;
import com.albetix.phone.bean.LiveBuyGuardMsgBean;
import com.albetix.phone.bean.LiveChatBean;
import com.albetix.phone.bean.LiveDanMuBean;
import com.albetix.phone.bean.LiveEnterRoomBean;
import com.albetix.phone.bean.LiveReceiveGiftBean;
import com.albetix.phone.bean.LiveUserGiftBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.ListDomainSort;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.JsonUtils;
import com.albetix.phone.utils.L;
import com.albetix.phone.utils.WordUtil;

import common.Common;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s2c.S2C;

/**
 * Serves two kinds of caller, chosen by constructor: a room client with a SocketMessageListener or
 * a lobby client with a SocketLotteryMessageListener. The socket, its handler, serverURL and the
 * two listener fields are read from socket callbacks, from the Timer thread and from the main
 * looper. The reconnect path reads them and disConnect clears them, so they must stay consistent
 * whenever one of those callbacks can run.
 */
public class SocketClient {
    private static final String TAG = "socket";
    /**
     * Room uid used by the connect listeners to choose conn() over connWithoutRoom(). Null means
     * "no room", which is the state after construction and again after disConnect. connect(uid,
     * stream) also copies it into the current SocketHandler.
     */
    private String mLiveUid;
    /**
     * Sent as the "stream" field of the room join. It is only read by conn(), so it has no effect
     * while mLiveUid is null.
     */
    private String mStream;
    /**
     * Address most recently passed to SocketConnecting, which may be a proxy address rather than
     * serverURL after a reconnect cycle. proxyOptions reads it for the timeout, and
     * reconnectRunnable reads it to choose between the local route and the proxy lookup.
     */
    private String currentUrlChatServerl;
    /**
     * Both constructors set this to true. The first conn or connWithoutRoom emit afterwards adds
     * "is_enter_room": true and clears it. Later joins on this object omit the key, including
     * joins sent over a socket rebuilt by reconnectRunnable, because nothing else sets it back to
     * true.
     */
    private boolean isFirstconnect = false;
    /**
     * Replaced by each SocketConnecting call and set to null by reconnectRunnable before a
     * rebuild. Every method that emits or connects checks it for null, because it can be null
     * between a teardown and the timer task that rebuilds it.
     */
    private Socket mSocket;
    /**
     * Target for the what-0/1/2 messages posted by the socket listeners. It is null after
     * disConnect, so onConn and onBroadcast return early, and mDisConnectListener skips posting.
     */
    private SocketHandler mSocketHandler;
    /**
     * Public flag changed through setCloseAdv and read back through getIsCloseAdv. No other code
     * in this class reads it.
     */
    public boolean isCloseAdv = false;

    /**
     * Lobby constructor. serverURL and listerSocketLotterys are stored first because
     * reconnectRunnable later needs both to rebuild the lobby socket. failTime starts at zero so
     * the first reconnect cycle waits 1000 ms. The socket is only built here, and the caller must
     * still call connect() or connect(uid, stream) to open it.
     */
    public SocketClient(String url,SocketLotteryMessageListener listener) {
        this.serverURL = url;
        this.listerSocketLotterys=listener;
        isFirstconnect = true;
        failTime = 0;
        SocketConnecting(url,listener);
    }

    /**
     * Room constructor. serverURL must be assigned before SocketConnecting runs, because the room
     * variant derives the socket path from serverURL rather than from url. With serverURL still
     * null, the path derivation throws inside its try and the path stays null. The socket is built
     * but not opened, so connect(uid, stream) or connect() must follow.
     */
    public SocketClient(String url, SocketMessageListener listener) {

        failTime = 0;
        this.serverURL = url;
        this.listerSockets = listener;
        isFirstconnect = true;
        SocketConnecting(url,listener);
    }
    /**
     * 连接socket
     */
    long times=0L;
    /**
     * On every successful connect, this tells the server which room to join. A null mLiveUid means
     * no room was set through connect(uid, stream), so connWithoutRoom() joins with room 0.
     */
    private Emitter.Listener mConnectListener = new Emitter.Listener() {

        // Runs on the socket client's event thread for each successful connect. mLiveUid is read
        // here, at connect time, so whatever connect(uid, stream) stored last decides which room
        // is joined.
        @Override
        public void call(Object... args) {
            L.e(TAG, "--onConnect-->" + args);
            // Clears the times counter on each successful connect.
            times=0L;
            if (mLiveUid == null) {
                connWithoutRoom();
            } else {
                conn();
            }
        }
    };

    /**
     * On a "reconnect" event, the room join is sent again after 200 ms on the Timer thread. It
     * uses the same null-room rule as mConnectListener.
     */
    private Emitter.Listener mReConnectListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            L.e(TAG, "--reConnect-->" + args);
            // disConnect cancels and clears the timer; a late event then schedules nothing.
            if (timer == null) return;
            // The choice between conn() and connWithoutRoom() is made when the task runs, not when
            // it is scheduled. A connect(uid, stream) call made within those 200 ms therefore
            // decides the room.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mLiveUid == null) {
                        connWithoutRoom();
                    } else {
                        conn();
                    }
                }
            }, 200);
        }
    };

    /**
     * Handles the "disconnect" event in three steps. It reports a fixed 460 through
     * timeDelayUpdate, posts what 2 so both listener kinds receive onDisConnect on the handler
     * thread, and then may start a reconnect cycle.
     */
    private Emitter.Listener mDisConnectListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            L.e(TAG, "-onDisconnect-->" + args);
            if(listerSockets!=null) listerSockets.timeDelayUpdate(460);
            if(mSocketHandler!=null){
                try {
                    // Message 2 carries no payload, and handleMessage maps it to onDisConnect. Any
                    // exception from posting is swallowed, so the reconnect check below still
                    // runs.
                    mSocketHandler.sendEmptyMessage(2);
                }catch (Exception e){

                }
            }

            // A reconnect cycle starts only when an address is known and the openProxyDebug
            // setting is exactly "1". After disConnect, both address fields may still be set, but
            // reconnectRunnable checks serverURL and the listeners again and does nothing once
            // they are cleared.
            if((currentUrlChatServerl!=null || serverURL!=null) && AppConfig.openProxyDebug.equals("1")) reconnectAgainWithProxy();
        }
    };
    /**
     * Shared by "connect_error" and "reconnect_error". Unlike the disconnect listener, it does not
     * check for a known address first, and relies on isConnectingAgian and on reconnectRunnable's
     * own serverURL check to avoid stacking cycles.
     */
    private Emitter.Listener mErrorListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            //发生异常重新连接
            if(listerSockets!=null) listerSockets.timeDelayUpdate(460);
            L.e(TAG, "--onConnectError-->" + args);
            // AppConfig.openProxyDebug is compared with equals, so it must be non-null whenever a
            // connection error can arrive.
            if(AppConfig.openProxyDebug.equals("1")) reconnectAgainWithProxy();
        }
    };

    /***发送时间戳***/
    private long pingSentTime =0L;
    /**
     * Time of the latest "pong", paired with pingSentTime to derive the round-trip figure handed
     * to timeDelayUpdate.
     */
    private long pongSentTime =0L;
    /**
     * Records when a "ping" event was seen, so the next "pong" can be measured against it.
     */
    private Emitter.Listener mPingListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            L.e(TAG, "--onmPingListener-->" + args);
            pingSentTime =System.currentTimeMillis();
        }
    };

    /**
     * Reports the ping-to-pong gap in milliseconds. For example, a ping stamped at 1_000_000 and a
     * pong at 1_000_085 give 85, and timeDelayUpdate(85) reaches the room listener. The lobby
     * listener is not told.
     */
    private Emitter.Listener mPongListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            L.e(TAG, "--mPongListener-->" + args);
            pongSentTime = System.currentTimeMillis();
            // The difference of two long timestamps is cast to int, so the value is meaningful
            // only while the gap stays within the int range.
            int ping=(int) (pongSentTime - pingSentTime);
            L.e("PING|PING|PING|PING|PING|PING|PING", "--mPongPING-->" + ping);
            if(listerSockets!=null) {
                listerSockets.timeDelayUpdate(ping);
            }
        }
    };
    /**
     * Handles "connect_timeout" like a reconnect. It reports the fixed 460, then re-sends the room
     * join after 200 ms on the Timer thread, choosing the room when the task runs.
     */
    private Emitter.Listener mTimeOutListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {

            //连接超时
            L.e(TAG, "--onConnectTimeOut-->" + args);
            if(listerSockets!=null) listerSockets.timeDelayUpdate(460);
            // disConnect cancels and clears the timer; a late event then schedules nothing.
            if (timer == null) return;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mLiveUid == null) {
                        connWithoutRoom();
                    } else {
                        conn();
                    }
                }
            }, 200);
        }
    };

    final Handler pinghandler = new Handler();
    final Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * 进入房间
     */
    private void conn() {
        if (mSocket != null) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("uid", AppConfig.getInstance().getUid());
                obj.put("token", AppConfig.getInstance().getToken());
                obj.put("liveuid", mLiveUid);
                obj.put("roomnum", mLiveUid);
                obj.put("stream", mStream);
                obj.put("lang", AppConfig.currentLanguageServer);
                // The flag is cleared inside the same step that adds the key, so exactly one join
                // per object carries is_enter_room.
                if (isFirstconnect) {
                    obj.put("is_enter_room", true);
                    isFirstconnect = false;
                }
                if (mSocket != null) {
                    mSocket.emit("conn", obj);
                }
            } catch (Exception ignored) {

            }
        }
    }
    /**
     * Lobby or room-less join: the same payload shape as conn(), but liveuid and roomnum are 0 and
     * stream is the empty string, so the server side sees no room.
     */
    private void connWithoutRoom() {
        if (mSocket != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("uid", AppConfig.getInstance().getUid());
                obj.put("token", AppConfig.getInstance().getToken());
                obj.put("liveuid", 0);
                obj.put("roomnum", 0);
                obj.put("stream", "");
                obj.put("lang", AppConfig.currentLanguageServer);
                if (isFirstconnect) {
                    obj.put("is_enter_room", true);
                    isFirstconnect = false;
                }
                if (mSocket != null) {
                    mSocket.emit("conn", obj);
                }
            } catch (JSONException e) {

            }
        }
    }

    /**
     * Handles the server's answer to "conn". Only an org.json array passes the type check, and its
     * first element equal to "ok" becomes Boolean true, any other string false. For example,
     * ["ok"] leads to onConnect(true) and ["denied"] to onConnect(false). Answers of any other
     * shape are dropped without an onConnect call.
     */
    private Emitter.Listener onConn = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            if(mSocketHandler==null) return;
            JSONArray jsonArray;
            String jsonConnect;
            try {
                // JsonUtils.getJSONType classifies the string form of the argument, and only
                // "json_type_array" continues to the JSONArray cast below.
                String jsonType = JsonUtils.getJSONType(args[0].toString());
                if (jsonType.equals("json_type_array")){
                    jsonArray = (JSONArray) args[0];
                    jsonConnect = jsonArray.getString(0);
                    if (jsonConnect != null) {
                        L.e(TAG, "--onConn-->" + jsonConnect);
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = jsonConnect.equals("ok");
                        if(mSocketHandler!=null) mSocketHandler.sendMessage(message);
                        // The ping is sent after every array answer, whether or not it was "ok".
                        startPingPong();
                    }
                }
            } catch (JSONException e) {

            }
        }
    };
    //发送心跳
    private void startPingPong() {
        // Emits a single payload-less "ping" event. It runs once per conn answer, not on a
        // schedule.
        mSocket.emit("ping");
    }
    //接收广播 start
    private Emitter.Listener onBroadcast = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try
            {
                // After disConnect the handler is null, so late broadcasts stop here before any
                // decoding work.
                if(mSocketHandler==null) return;
                Message message = Message.obtain();
                message.what = 1;
                HashMap<String, String> data = new HashMap<>();
                try
                {
                    // A String payload other than "stopplay" falls through. The byte[] cast below
                    // then throws, the catch swallows it, and the message is posted with a null
                    // obj, which handleMessage skips.
                    if(args!=null){
                        if(args[0] instanceof String){
                            String method = (String) args[0];
                            if (method!=null && !method.isEmpty()) {
                                if(method.equals("stopplay")){
                                    if (mSocketHandler != null) {
                                        message.obj = "stopplay";
                                        mSocketHandler.sendMessage(message);
                                    }
                                    return;
                                }
                            }

                        }
                    }

                }catch (Exception ex){

                }
                // Dispatch uses the enum ordinal of the message ID, so the case numbers follow the
                // declaration order of that enum. Inserting or reordering constants there shifts
                // every case below.
                int msgType;

                try
                {
                    // getMsgData holds the inner message bytes, and each case parses them into its
                    // own S2C type. A parse failure in a case leaves message.obj null.
                    Common.StreamMsg streamMsg = Common.StreamMsg.parseFrom((byte[]) args[0]);
                    msgType = streamMsg.getMsgID().ordinal();
                    switch (msgType){
                        // System notice: only its ct text is carried, and the handler shows it
                        // through systemChatMessage.
                        case 0://系统提示信息
                            try
                            {
                                S2C.SystemNot systemNot = S2C.SystemNot.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "SystemNot");
                                data.put("ct", systemNot.getMsg().getCt());
                                message.obj = data;
                            }catch (Exception ignored){}
                        break;
                        // Chat and room-entry messages share this shape. Top-level retcode,
                        // msgtype, action and content are copied as strings. The sender's profile
                        // is flattened into a separate map and stored as JSON text under "ct", and
                        // the handler reads it back field by field.
                        case 1: //聊天消息
                            try
                            {
                                S2C.SendMsg sendMsg = S2C.SendMsg.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "SendMsg");
                                data.put("retcode", String.valueOf(sendMsg.getRetcode()));
                                data.put("msgtype", String.valueOf(sendMsg.getMsg().getMsgtype()));
                                data.put("action", String.valueOf(sendMsg.getMsg().getAction()));
                                data.put("content", String.valueOf(sendMsg.getMsg().getContent()));

                                HashMap<String, String> ctEntry = new HashMap<>();
                                // When getCt() returns null, the map stays empty and ct becomes
                                // the JSON text {}, so the handler's reads from ct return null or
                                // zero.
                                if(sendMsg.getMsg().getCt()!=null){
                                    ctEntry.put("id", String.valueOf(sendMsg.getMsg().getCt().getId()));
                                    ctEntry.put("user_nicename", String.valueOf(sendMsg.getMsg().getCt().getUserNicename()));
                                    ctEntry.put("avatar", String.valueOf(sendMsg.getMsg().getCt().getAvatar()));
                                    ctEntry.put("avatar_thumb", String.valueOf(sendMsg.getMsg().getCt().getAvatarThumb()));
                                    ctEntry.put("level", String.valueOf(sendMsg.getMsg().getCt().getLevel()));
                                    ctEntry.put("usertype", String.valueOf(sendMsg.getMsg().getCt().getUsertype()));
                                    ctEntry.put("vip_type", String.valueOf(sendMsg.getMsg().getCt().getVipType()));
                                    ctEntry.put("guard_type", String.valueOf(sendMsg.getMsg().getCt().getGuardType()));
                                    ctEntry.put("king_icon", String.valueOf(sendMsg.getMsg().getCt().getKingIcon()));
                                    ctEntry.put("liangname", String.valueOf(sendMsg.getMsg().getCt().getLiangname()));
                                    ctEntry.put("car_id", String.valueOf(sendMsg.getMsg().getCt().getCarId()));
                                    ctEntry.put("car_swf", String.valueOf(sendMsg.getMsg().getCt().getCarSwf()));
                                    ctEntry.put("car_swftime", String.valueOf(sendMsg.getMsg().getCt().getCarSwftime()));
                                    ctEntry.put("car_words", String.valueOf(sendMsg.getMsg().getCt().getCarWords()));
                                    ctEntry.put("isAnchor", String.valueOf(sendMsg.getMsg().getCt().getIsAnchor()));
                                    ctEntry.put("heart", String.valueOf(sendMsg.getMsg().getCt().getHeart()));
                                }
                                data.put("lang", String.valueOf(sendMsg.getMsg().getLang()));
                                data.put("ct", JSON.toJSONString(ctEntry));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Live start/end notice with no body. Only the method tag is sent, and the
                        // handler maps it to onLiveEnd.
                        case 2:
                            try
                            {
                                data.put("_method_", "StartEndLive");
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Cases with only a break leave message.obj null. The message is still
                        // posted, and handleMessage drops it because of the null check.
                        case 3:
                            break;
                        case 4:
                            break;
                        case 5:
                            break;
                        // A user left the room. The four profile fields in ct are later parsed
                        // into a UserBean and passed to onLeaveRoom.
                        case 6:
                            try
                            {
                                S2C.disconnect disconnectSocket = S2C.disconnect.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "disconnect");
                                data.put("action", String.valueOf(disconnectSocket.getMsg().getAction()));
                                data.put("uid", String.valueOf(disconnectSocket.getMsg().getUid()));
                                data.put("uname", String.valueOf(disconnectSocket.getMsg().getUname()));
                                data.put("msgtype", String.valueOf(disconnectSocket.getMsg().getMsgtype()));
                                HashMap<String, String> ctEntry = new HashMap<>();
                                ctEntry.put("id", String.valueOf(disconnectSocket.getMsg().getCt().getId()));
                                ctEntry.put("user_nicename", String.valueOf(disconnectSocket.getMsg().getCt().getUserNicename()));
                                ctEntry.put("avatar", String.valueOf(disconnectSocket.getMsg().getCt().getAvatar()));
                                ctEntry.put("level", String.valueOf(disconnectSocket.getMsg().getCt().getLevel()));

                                data.put("ct", JSON.toJSONString(ctEntry));

                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Game notice shown on the public screen. gamePlat and gameKindID travel
                        // as strings, and the handler passes the whole map through unchanged.
                        case 7:
                            try
                            {
                                S2C.kyGame kyGame = S2C.kyGame.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "kyGame");
                                data.put("action", String.valueOf(kyGame.getMsg().getAction()));
                                data.put("ct", String.valueOf(kyGame.getMsg().getCt()));
                                data.put("msgtype", String.valueOf(kyGame.getMsg().getMsgtype()));
                                data.put("gamePlat", String.valueOf(kyGame.getMsg().getGamePlat()));
                                data.put("gameKindID", String.valueOf(kyGame.getMsg().getGameKindID()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Bet notice. money is converted to the local currency through getCoin. ct
                        // is a localized sentence in which {0} is the nickname, {1} the lottery
                        // name, {2} the converted total and {3} is blanked. For example, with
                        // nickname "Ann", lottery "K3" and total "10", each placeholder is
                        // replaced in turn, and the rest of the template stays as written.
                        case 8:
                            try
                            {
                                S2C.LotteryBet lotteryBet = S2C.LotteryBet.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "LotteryBet");
                                data.put("action", String.valueOf(lotteryBet.getMsg().getAction()));
                                data.put("msgtype", String.valueOf(lotteryBet.getMsg().getMsgtype()));
                                data.put("lotteryType", String.valueOf(lotteryBet.getMsg().getLotteryType()));
                                data.put("optionName", String.valueOf(lotteryBet.getMsg().getOptionName()));
                                data.put("optionNameSt", String.valueOf(lotteryBet.getMsg().getOptionNameSt()));
                                data.put("way", String.valueOf(lotteryBet.getMsg().getWay()));
                                data.put("ways", String.valueOf(lotteryBet.getMsg().getWaySt()));
                                data.put("money", getCoin(String.valueOf(lotteryBet.getMsg().getMoney())));
                                data.put("uid", String.valueOf(lotteryBet.getMsg().getUid()));
                                data.put("issue", String.valueOf(lotteryBet.getMsg().getIssue()));
                                data.put("chat_self_show", String.valueOf(lotteryBet.getMsg().getChatSelfShow()));

                                String betType
                                        = WordUtil.getString(R.string.Livebroadcast_name_BetType_betMoney);
                                        betType =betType.replace("{0}",lotteryBet.getMsg().getCt().getNickname());
                                        betType =betType.replace("{1}",lotteryBet.getMsg().getCt().getLotteryName());
                                        betType =betType.replace("{2}",getCoin(lotteryBet.getMsg().getCt().getTotalmoney()));
                                        betType =betType.replace("{3}","");
                                data.put("ct", betType);

                                // totalMoney keeps the raw, unconverted figure, while ct above
                                // embeds the converted one. Callers reading both must not mix
                                // them.
                                data.put("totalMoney", lotteryBet.getMsg().getCt().getTotalmoney());
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Draw result. Alongside the scalar fields, five result groups are
                        // serialized separately: niu, winWays, bjl, zjh and lhd. Each becomes its
                        // own JSON string inside the map.
                        case 9:
                            try
                            {
                                S2C.LotteryOpenAward lotteryOpenAward = S2C.LotteryOpenAward.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "LotteryOpenAward");
                                data.put("action", String.valueOf(lotteryOpenAward.getMsg().getAction()));
                                data.put("ct", String.valueOf(lotteryOpenAward.getMsg().getCt()));
                                data.put("msgtype", String.valueOf(lotteryOpenAward.getMsg().getMsgtype()));
                                data.put("lotteryType", String.valueOf(lotteryOpenAward.getMsg().getLotteryType()));
                                data.put("result", String.valueOf(lotteryOpenAward.getMsg().getResult()));
                                data.put("name", String.valueOf(lotteryOpenAward.getMsg().getName()));
                                data.put("issue", String.valueOf(lotteryOpenAward.getMsg().getIssue()));
                                data.put("sum_result_str", String.valueOf(lotteryOpenAward.getMsg().getSumResultStr()));
                                HashMap<String, String> niuEntry = new HashMap<>();
                                niuEntry.put("red_niu", lotteryOpenAward.getMsg().getNiu().getRedNiu());
                                niuEntry.put("blue_niu", lotteryOpenAward.getMsg().getNiu().getBlueNiu());
                                data.put("niu", JSON.toJSONString(niuEntry));
                                data.put("winWays", JSON.toJSONString(lotteryOpenAward.getMsg().getWinWaysList()));


                                HashMap<String, String> bjlEntry = new HashMap<>();

                                bjlEntry.put("zhuang_dian",String.valueOf(lotteryOpenAward.getMsg().getBjl().getZhuangDian()));
                                bjlEntry.put("xian_dian",String.valueOf(lotteryOpenAward.getMsg().getBjl().getXianDian()));
                                // Null string fields are stored as the empty string, so the
                                // handler's JSON never carries a null for these keys.
                                bjlEntry.put("zhuang_dian_str",lotteryOpenAward.getMsg().getBjl().getZhuangDianStr()!=null?lotteryOpenAward.getMsg().getBjl().getZhuangDianStr():"");
                                bjlEntry.put("xian_dian_str",lotteryOpenAward.getMsg().getBjl().getXianDianStr()!=null?lotteryOpenAward.getMsg().getBjl().getXianDianStr():"");
                                bjlEntry.put("zhuangxian_str",lotteryOpenAward.getMsg().getBjl().getZhuangxianStr()!=null?lotteryOpenAward.getMsg().getBjl().getZhuangxianStr():"");
                                bjlEntry.put("whoWin",String.valueOf(lotteryOpenAward.getMsg().getBjl().getWhoWin()));

                                data.put("bjl", JSON.toJSONString(bjlEntry));

                                HashMap<String, String> zjhEntry = new HashMap<>();
                                // The two lists are encoded as JSON arrays inside the zjh map, so
                                // the handler sees a JSON string holding another JSON array
                                // string.
                                zjhEntry.put("pai_type_str",lotteryOpenAward.getMsg().getZjh().getPaiTypeStrList()!=null?JSON.toJSONString(lotteryOpenAward.getMsg().getZjh().getPaiTypeStrList()):"");
                                zjhEntry.put("pai_type",lotteryOpenAward.getMsg().getZjh().getPaiTypeList()!=null?JSON.toJSONString(lotteryOpenAward.getMsg().getZjh().getPaiTypeList()):"");
                                zjhEntry.put("whoWin",String.valueOf(lotteryOpenAward.getMsg().getZjh().getWhoWin()));

                                data.put("zjh", JSON.toJSONString(zjhEntry));

                                HashMap<String, String> lhdEntry = new HashMap<>();
                                lhdEntry.put("dragon_dian",String.valueOf(lotteryOpenAward.getMsg().getLh().getDragonDian()));
                                lhdEntry.put("tiger_dian",String.valueOf(lotteryOpenAward.getMsg().getLh().getTigerDian()));
                                lhdEntry.put("dragon_dian_str",lotteryOpenAward.getMsg().getLh().getDragonDianStr()!=null?lotteryOpenAward.getMsg().getLh().getDragonDianStr():"");
                                lhdEntry.put("tiger_dian_str",lotteryOpenAward.getMsg().getLh().getTigerDianStr()!=null?lotteryOpenAward.getMsg().getLh().getTigerDianStr():"");
                                lhdEntry.put("dragon_tiger_str",lotteryOpenAward.getMsg().getLh().getDragonTigerStr()!=null?lotteryOpenAward.getMsg().getLh().getDragonTigerStr():"");
                                lhdEntry.put("whoWin",String.valueOf(lotteryOpenAward.getMsg().getLh().getWhoWin()));

                                data.put("lhd", JSON.toJSONString(lhdEntry));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Balance change. Unlike LotteryBet and LotteryAward, money is copied
                        // as-is and not passed through getCoin.
                        case 10:
                            try
                            {
                                S2C.MoneyChange moneyChange = S2C.MoneyChange.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "moneyChange");
                                data.put("action", String.valueOf(moneyChange.getMsg().getAction()));
                                data.put("ct", String.valueOf(moneyChange.getMsg().getCt()));
                                data.put("msgtype", String.valueOf(moneyChange.getMsg().getMsgtype()));
                                data.put("issue", String.valueOf(moneyChange.getMsg().getIssue()));
                                data.put("money", String.valueOf(moneyChange.getMsg().getMoney()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Share-out notice. The template is filled with the nickname into {3}, the
                        // lottery name into {1} and the getCoin-converted total into {2}, and {4}
                        // is blanked.
                        case 11:
                            try
                            {
                                S2C.LotteryDividend lotteryDividend = S2C.LotteryDividend.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "LotteryDividend");
                                data.put("action", String.valueOf(lotteryDividend.getMsg().getAction()));
                                data.put("msgtype", String.valueOf(lotteryDividend.getMsg().getMsgtype()));
                                data.put("from_uid", String.valueOf(lotteryDividend.getMsg().getFromUid()));
                                data.put("from_name", String.valueOf(lotteryDividend.getMsg().getFromName()));
                                String divideType
                                    = WordUtil.getString(R.string.Livebroadcast_shareMoney_fromName_lotteryName_money);
                                divideType =divideType.replace("{3}",lotteryDividend.getMsg().getCt().getNickname());
                                divideType =divideType.replace("{1}",lotteryDividend.getMsg().getCt().getLotteryName());
                                divideType =divideType.replace("{2}",getCoin(lotteryDividend.getMsg().getCt().getTotalmoney()));
                                divideType =divideType.replace("{4}","");

                                data.put("ct", divideType);
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Win notice for a user. Only {0} (nickname) and {1} (lottery name) are
                        // filled in the congratulation template, and winWay travels separately.
                        case 12:
                            try
                            {
                                S2C.LotteryProfit lotteryProfit = S2C.LotteryProfit.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "LotteryProfit");
                                data.put("action", String.valueOf(lotteryProfit.getMsg().getAction()));
                                data.put("msgtype", String.valueOf(lotteryProfit.getMsg().getMsgtype()));
                                data.put("uid", String.valueOf(lotteryProfit.getMsg().getUid()));
                                data.put("winWay", String.valueOf(lotteryProfit.getMsg().getWinWay()));
                                String profitType
                                    = WordUtil.getString(R.string.Livebroadcast_Congratulations_Name_game);
                                profitType =profitType.replace("{0}",lotteryProfit.getMsg().getCt().getNickname());
                                profitType =profitType.replace("{1}",lotteryProfit.getMsg().getCt().getLotteryName());
                                data.put("ct",  profitType);
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Draw-timer sync. The lottery's name, logo, timing fields, issue, sale
                        // state, type and server time are packed into lotteryInfo as JSON text.
                        // lotteryType is also copied at the top level.
                        case 13:
                            try
                            {
                                S2C.LotterySync lotterySync = S2C.LotterySync.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "LotterySync");
                                HashMap<String, String> lotteryInfoEntry = new HashMap<>();
                                lotteryInfoEntry.put("name", lotterySync.getMsg().getLotteryInfo().getName());
                                lotteryInfoEntry.put("logo", lotterySync.getMsg().getLotteryInfo().getLogo());
                                lotteryInfoEntry.put("time", String.valueOf(lotterySync.getMsg().getLotteryInfo().getTime()));
                                lotteryInfoEntry.put("sealingTim", String.valueOf(lotterySync.getMsg().getLotteryInfo().getSealingTim()));
                                lotteryInfoEntry.put("issue", String.valueOf(lotterySync.getMsg().getLotteryInfo().getIssue()));
                                lotteryInfoEntry.put("stopOrSell", String.valueOf(lotterySync.getMsg().getLotteryInfo().getStopOrSell()));
                                lotteryInfoEntry.put("lotteryType", String.valueOf(lotterySync.getMsg().getLotteryInfo().getLotteryType()));
                                lotteryInfoEntry.put("serTime", String.valueOf(lotterySync.getMsg().getLotteryInfo().getSerTime()));
                                data.put("lotteryInfo", JSON.toJSONString(lotteryInfoEntry));
                                data.put("lotteryType", String.valueOf(lotterySync.getMsg().getLotteryType()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Contact details. ct is passed through as text to onContactInfo.
                        case 14:
                            try
                            {
                                S2C.SendContactInfo sendContactInfo = S2C.SendContactInfo.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "SendContactInfo");
                                data.put("action", String.valueOf(sendContactInfo.getMsg().getAction()));
                                data.put("ct", String.valueOf(sendContactInfo.getMsg().getCt()));
                                data.put("msgtype", String.valueOf(sendContactInfo.getMsg().getMsgtype()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Running banner items. The lobby templates replace the room ones when
                        // this client has a lottery listener. Each item becomes its own JSON
                        // string, and barrage_arr is a JSON array of those strings, so the handler
                        // parses twice.
                        case 15:
                            try
                            {
                                S2C.LotteryBarrage lotteryBarrage = S2C.LotteryBarrage.parseFrom(streamMsg.getMsgData());
                                String barrageType1
                                        =WordUtil.getString(R.string.LotteryBarrageView_name_type_way_money1);
                                String barrageType2
                                        =WordUtil.getString(R.string.LotteryBarrageView_name_type_way_money2);
                                if(listerSocketLotterys!=null){
                                    barrageType1
                                            =WordUtil.getString(R.string.LotteryBarrageView_name_type_way_money1_lobby);
                                    barrageType2
                                            =WordUtil.getString(R.string.LotteryBarrageView_name_type_way_money2_lobby);
                                }
                                List<? extends S2C.LotteryBarrage.BarrageOrBuilder> barrageItems = lotteryBarrage.getMsg().getBarrageArrOrBuilderList();
                                List<String> barrageJsons = new ArrayList<>();
                                for (int i = 0; i < barrageItems.size(); i++){
                                    String barrageText = barrageType1;
                                    // showType 1 selects the first template, and any other value
                                    // the second. For example, items with showType 1, 2 and 0 use
                                    // templates 1, 2 and 2.
                                    int showType = barrageItems.get(i).getCt().getShowType();
                                    if(showType ==1) {
                                        barrageText=barrageType1;
                                    }else {
                                        barrageText=barrageType2;
                                    }
                                    HashMap<String, String> barrageEntry = new HashMap<>();
                                    // Placeholders are filled as {0} nickname, {1} lottery name,
                                    // {2} way and {3} the getCoin-converted total, and {4} is
                                    // blanked. The st, lt and lid values are stored beside the
                                    // sentence for the handler.
                                    barrageText =barrageText.replace("{0}",barrageItems.get(i).getCt().getNickname());
                                    barrageText =barrageText.replace("{1}",barrageItems.get(i).getCt().getLotteryName());
                                    barrageText =barrageText.replace("{2}",barrageItems.get(i).getCt().getWay());
                                    barrageText =barrageText.replace("{3}",getCoin(barrageItems.get(i).getCt().getTotalmoney()));
                                    barrageText =barrageText.replace("{4}","");
                                    barrageEntry.put("ct",barrageText);
                                    barrageEntry.put("lt", String.valueOf(barrageItems.get(i).getLt()));
                                    barrageEntry.put("lid", String.valueOf(barrageItems.get(i).getLid()));
                                    barrageEntry.put("st", String.valueOf(barrageItems.get(i).getSt()));
                                    barrageJsons.add(JSON.toJSONString(barrageEntry));
                                }
                                data.put("_method_", "LotteryBarrage");
                                data.put("barrage_arr", JSON.toJSONString(barrageJsons));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Personal award. award_money is converted through getCoin before it
                        // leaves this case, and the handler hands that converted text to both
                        // listener kinds.
                        case 16:
                            try
                            {
                                S2C.LotteryAward lotteryAward = S2C.LotteryAward.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "LotteryAward");
                                data.put("action", String.valueOf(lotteryAward.getMsg().getAction()));
                                data.put("award_money", getCoin(String.valueOf(lotteryAward.getMsg().getAwardMoney())));
                                data.put("msgtype", String.valueOf(lotteryAward.getMsg().getMsgtype()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Gift message. Sender fields and the PK totals sit at the top level, and
                        // the gift itself is serialized into ct. The handler turns ct into a
                        // LiveReceiveGiftBean and uses ifpk, roomnum and the two totals to decide
                        // the PK scoreboard order.
                        case 17:
                            try
                            {
                                S2C.SendGift sendGift = S2C.SendGift.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "SendGift");
                                data.put("action", String.valueOf(sendGift.getMsg().getAction()));
                                data.put("msgtype", String.valueOf(sendGift.getMsg().getMsgtype()));
                                data.put("uid", String.valueOf(sendGift.getMsg().getUid()));
                                data.put("uname", String.valueOf(sendGift.getMsg().getUname()));
                                data.put("equipment", String.valueOf(sendGift.getMsg().getEquipment()));
                                data.put("roomnum", String.valueOf(sendGift.getMsg().getRoomnum()));
                                data.put("level", String.valueOf(sendGift.getMsg().getLevel()));
                                data.put("evensend", String.valueOf(sendGift.getMsg().getEvensend()));
                                data.put("uhead", String.valueOf(sendGift.getMsg().getUhead()));
                                data.put("vip_type", String.valueOf(sendGift.getMsg().getVipType()));
                                data.put("liangname", String.valueOf(sendGift.getMsg().getLiangname()));
                                data.put("ifpk", String.valueOf(sendGift.getMsg().getIfpk()));
                                data.put("pkuid1", String.valueOf(sendGift.getMsg().getPkuid1()));
                                data.put("pkuid2", String.valueOf(sendGift.getMsg().getPkuid2()));
                                data.put("pktotal1", String.valueOf(sendGift.getMsg().getPktotal1()));
                                data.put("pktotal2", String.valueOf(sendGift.getMsg().getPktotal2()));

                                HashMap<String, String> ctEntry = new HashMap<>();
                                ctEntry.put("uid", String.valueOf(sendGift.getMsg().getCt().getUid()));
                                ctEntry.put("giftid", String.valueOf(sendGift.getMsg().getCt().getGiftid()));
                                ctEntry.put("type", String.valueOf(sendGift.getMsg().getCt().getType()));
                                ctEntry.put("giftcount", String.valueOf(sendGift.getMsg().getCt().getGiftcount()));
                                ctEntry.put("totalcoin", String.valueOf(sendGift.getMsg().getCt().getTotalcoin()));
                                ctEntry.put("giftname", String.valueOf(sendGift.getMsg().getCt().getGiftname()));
                                ctEntry.put("gifticon", String.valueOf(sendGift.getMsg().getCt().getGifticon()));
                                ctEntry.put("swftime", String.valueOf(sendGift.getMsg().getCt().getSwftime()));
                                ctEntry.put("swftype", String.valueOf(sendGift.getMsg().getCt().getSwftype()));
                                ctEntry.put("swf", String.valueOf(sendGift.getMsg().getCt().getSwf()));
                                ctEntry.put("level", String.valueOf(sendGift.getMsg().getCt().getLevel()));
                                ctEntry.put("coin", String.valueOf(sendGift.getMsg().getCt().getCoin()));
                                ctEntry.put("votestotal", String.valueOf(sendGift.getMsg().getCt().getVotestotal()));

                                data.put("ct", JSON.toJSONString(ctEntry));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Bullet-comment message. The text is lifted out of the nested ct into
                        // "content", so the handler does not reparse ct for this method.
                        case 18:
                            try
                            {
                                S2C.SendBarrage sendBarrage = S2C.SendBarrage.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "SendBarrage");
                                data.put("action", String.valueOf(sendBarrage.getMsg().getAction()));
                                data.put("content", String.valueOf(sendBarrage.getMsg().getCt().getContent()));
                                data.put("msgtype", String.valueOf(sendBarrage.getMsg().getMsgtype()));
                                data.put("uid", String.valueOf(sendBarrage.getMsg().getUid()));
                                data.put("uname", String.valueOf(sendBarrage.getMsg().getUname()));
                                data.put("level", String.valueOf(sendBarrage.getMsg().getLevel()));
                                data.put("uhead", String.valueOf(sendBarrage.getMsg().getUhead()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Light-up event. action, ct and msgtype are copied as strings.
                        case 19: //开灯
                            try
                            {
                                S2C.light light = S2C.light.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "light");
                                data.put("action", String.valueOf(light.getMsg().getAction()));
                                data.put("ct", String.valueOf(light.getMsg().getCt()));
                                data.put("msgtype", String.valueOf(light.getMsg().getMsgtype()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Timed-charge change. roomType falls back to the numeric type when the
                        // roomType string is empty. For example, roomType "" with type 3 stores
                        // "3", and roomType "5" stores "5" whatever type holds.
                        case 20: // 计时收费
                            try
                            {
                                S2C.changeLive changeLive = S2C.changeLive.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "changeLive");
                                data.put("action", String.valueOf(changeLive.getMsg().getAction()));
                                data.put("type_val", String.valueOf(changeLive.getMsg().getTypeVal()));
                                data.put("msgtype", String.valueOf(changeLive.getMsg().getMsgtype()));
                                if(!TextUtils.isEmpty(changeLive.getMsg().getRoomType())){
                                    data.put("roomType", String.valueOf(changeLive.getMsg().getRoomType()));
                                }else{
                                    data.put("roomType", String.valueOf(changeLive.getMsg().getType()));
                                }

                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Vote total update. isfirst is kept as text, and the handler reads it
                        // with getIntValue.
                        case 21:  //投票
                            try
                            {
                                S2C.updateVotes updateVotes = S2C.updateVotes.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "updateVotes");
                                data.put("action", String.valueOf(updateVotes.getMsg().getAction()));
                                data.put("votes", String.valueOf(updateVotes.getMsg().getVotes()));
                                data.put("msgtype", String.valueOf(updateVotes.getMsg().getMsgtype()));
                                data.put("uid", String.valueOf(updateVotes.getMsg().getUid()));
                                data.put("isfirst", String.valueOf(updateVotes.getMsg().getIsfirst()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        case 22:
                            break;
                        // Kick notice. ct is filled with the uid, and the handler shows ct as a
                        // system-style chat line before calling onKick with touid.
                        case 23:
                            try
                            {
                                S2C.KickUser kickUser = S2C.KickUser.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "KickUser");
                                data.put("action", String.valueOf(kickUser.getMsg().getAction()));
                                data.put("msgtype", String.valueOf(kickUser.getMsg().getMsgtype()));
                                data.put("ct", String.valueOf(kickUser.getMsg().getUid()));
                                data.put("uid", String.valueOf(kickUser.getMsg().getUid()));
                                data.put("touid", String.valueOf(kickUser.getMsg().getTouid()));
                                data.put("showid", String.valueOf(kickUser.getMsg().getShowid()));
                                data.put("uname", String.valueOf(kickUser.getMsg().getUname()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Mute notice. As with kicks, ct carries the uid, and the handler both
                        // shows it in chat and passes it with touid to onShutUp.
                        case 24: // 禁言
                            try
                            {
                                S2C.ShutUpUser shutUpUser = S2C.ShutUpUser.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "ShutUpUser");
                                data.put("action", String.valueOf(shutUpUser.getMsg().getAction()));
                                data.put("msgtype", String.valueOf(shutUpUser.getMsg().getMsgtype()));
                                data.put("ct", String.valueOf(shutUpUser.getMsg().getUid()));
                                data.put("uid", String.valueOf(shutUpUser.getMsg().getUid()));
                                data.put("touid", String.valueOf(shutUpUser.getMsg().getTouid()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Live stop notice: only action and msgtype are copied under the stopLive
                        // tag.
                        case 25:
                            try
                            {
                                S2C.stopLive stopLive = S2C.stopLive.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "stopLive");
                                data.put("action", String.valueOf(stopLive.getMsg().getAction()));
                                data.put("msgtype", String.valueOf(stopLive.getMsg().getMsgtype()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        case 26:
                            break;
                        // Admin grant or removal. action is passed on so the listener can tell
                        // which one happened, and ct is shown as a chat line.
                        case 27: //设置或取消管理
                            try
                            {
                                S2C.setAdmin setAdmin = S2C.setAdmin.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "setAdmin");
                                data.put("action", String.valueOf(setAdmin.getMsg().getAction()));
                                data.put("msgtype", String.valueOf(setAdmin.getMsg().getMsgtype()));
                                data.put("ct", String.valueOf(setAdmin.getMsg().getCt()));
                                data.put("uid", String.valueOf(setAdmin.getMsg().getUid()));
                                data.put("uname", String.valueOf(setAdmin.getMsg().getUname()));
                                data.put("touid", String.valueOf(setAdmin.getMsg().getTouid()));
                                data.put("touname", String.valueOf(setAdmin.getMsg().getTouname()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Guard purchase. The sender, their head image, the vote total and
                        // guard_nums are copied, and the handler builds a LiveBuyGuardMsgBean from
                        // them.
                        case 28:  //守护
                            try
                            {
                                S2C.BuyGuard buyGuard = S2C.BuyGuard.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "BuyGuard");
                                data.put("action", String.valueOf(buyGuard.getMsg().getAction()));
                                data.put("msgtype", String.valueOf(buyGuard.getMsg().getMsgtype()));
                                data.put("ct", String.valueOf(buyGuard.getMsg().getCt()));
                                data.put("uid", String.valueOf(buyGuard.getMsg().getUid()));
                                data.put("uname", String.valueOf(buyGuard.getMsg().getUname()));
                                data.put("uhead", String.valueOf(buyGuard.getMsg().getUhead()));
                                data.put("votestotal", String.valueOf(buyGuard.getMsg().getVotestotal()));
                                data.put("guard_nums", String.valueOf(buyGuard.getMsg().getGuardNums()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Red-packet notice. The handler uses uid and uname to label the sender
                        // and appends ct to form the chat text.
                        case 29:
                            try
                            {
                                S2C.SendRed sendRed = S2C.SendRed.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "SendRed");
                                data.put("action", String.valueOf(sendRed.getMsg().getAction()));
                                data.put("ct", String.valueOf(sendRed.getMsg().getCt()));
                                data.put("msgtype", String.valueOf(sendRed.getMsg().getMsgtype()));
                                data.put("touid", String.valueOf(sendRed.getMsg().getTouid()));
                                data.put("ugood", String.valueOf(sendRed.getMsg().getUgood()));
                                data.put("uid", String.valueOf(sendRed.getMsg().getUid()));
                                data.put("name", String.valueOf(sendRed.getMsg().getName()));
                                data.put("uname",String.valueOf(sendRed.getMsg().getUname()));
                                data.put("equipment", String.valueOf(sendRed.getMsg().getEquipment()));
                                data.put("roomnum", String.valueOf(sendRed.getMsg().getRoomnum()));
                                data.put("level", String.valueOf(sendRed.getMsg().getLevel()));
                                data.put("evensend", String.valueOf(sendRed.getMsg().getEvensend()));
                                data.put("uhead", String.valueOf(sendRed.getMsg().getUhead()));
                                data.put("vip_type", String.valueOf(sendRed.getMsg().getVipType()));
                                data.put("liangname", String.valueOf(sendRed.getMsg().getLiangname()));
                                data.put("isAnchor", String.valueOf(sendRed.getMsg().getIsAnchor()));

                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Fan list reply, encoded in three layers: each fan is a map, the list of
                        // maps is JSON text under info.list, info is JSON text under ct, and ct is
                        // JSON text in the message. The handler unpacks them in the same order.
                        case 30: //获取所有粉丝数据
                            try
                            {
                                S2C.requestFans requestFans = S2C.requestFans.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "requestFans");
                                data.put("action", String.valueOf(requestFans.getMsg().getAction()));

                                S2C.requestFans.Fans fans = requestFans.getMsg().getCt();

                                HashMap<String, String> ctEntry = new HashMap<>();
                                HashMap<String, String> infoEntry = new HashMap<>();
                                List<HashMap<String, String>> fanEntries = new ArrayList<>();
                                int fanCount = fans.getInfo().getListList().size();
                                for (int fanIndex = 0; fanIndex < fanCount; fanIndex ++) {
                                    S2C.requestFans.UserInfo fanInfo = fans.getInfo().getListList().get(fanIndex);

                                    HashMap<String, String> fanEntry = new HashMap<>();
                                    // A null fan entry still adds an empty map, so the list length
                                    // always equals the count read above.
                                    if(fanInfo!=null){
                                        fanEntry.put("id",  String.valueOf(fanInfo.getId()));
                                        fanEntry.put("avatar",  String.valueOf(fanInfo.getAvatar()));
                                        fanEntry.put("guard_type",  String.valueOf(fanInfo.getGuardType()));
                                        fanEntry.put("level",  String.valueOf(fanInfo.getLevel()));
                                    }

                                    fanEntries.add(fanEntry);
                                }
                                infoEntry.put("list", JSON.toJSONString(fanEntries));

                                ctEntry.put("code", String.valueOf(fans.getCode()));
                                ctEntry.put("info", JSON.toJSONString(infoEntry));
                                ctEntry.put("msg", String.valueOf(fans.getMsg()));
                                data.put("ct", JSON.toJSONString(ctEntry));

                                data.put("msgtype", String.valueOf(requestFans.getMsg().getMsgtype()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        case 31:
                            break;
                        case 32:
                            break;
                        // Linked-game notice. It is shaped like kyGame and handed to onplatGameMsg
                        // unchanged.
                        case 33: // 链接游戏游戏
                            try
                            {
                                S2C.platGame platGame = S2C.platGame.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "platGame");
                                data.put("action", String.valueOf(platGame.getMsg().getAction()));
                                data.put("ct", String.valueOf(platGame.getMsg().getCt()));
                                data.put("msgtype", String.valueOf(platGame.getMsg().getMsgtype()));
                                data.put("gamePlat", String.valueOf(platGame.getMsg().getGamePlat()));
                                data.put("gameKindID", String.valueOf(platGame.getMsg().getGameKindID()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        // Translation result. ct and content are passed to onTranslateMsg as a
                        // pair.
                        case 34: // 翻译消息
                            try
                            {
                                S2C.TranslateContent translateContent = S2C.TranslateContent.parseFrom(streamMsg.getMsgData());
                                data.put("_method_", "TranslateContent");
                                data.put("ct", String.valueOf(translateContent.getMsg().getCt()));
                                data.put("content", String.valueOf(translateContent.getMsg().getContent()));
                                message.obj = data;
                            }catch (Exception ignored){}
                            break;
                        default:
                            break;
                    }
                }catch (Exception ignored){}

                // The message is posted even when no case set obj. handleMessage skips null
                // objects, so unknown or failed messages are dropped there.
                try
                {
                    if(mSocketHandler!=null)  mSocketHandler.sendMessage(message);
                }catch (Exception ignored){}
            }catch (Exception e){
            }
        }
    };
    //接收socket广播 end

    private static String getCoin(String num){
        try {
            num = AppConfig.getInstance().exchangeLocalMoney(num, true);
        }catch (Exception e){

        }
        return num;
    }

    /**
     * Turns posted messages into listener calls on the looper it was built on. SocketConnecting
     * creates a new instance each time: the room variant passes only the room listener and the
     * lobby variant only the lottery listener. That choice decides which of processBroadcast or
     * processLotteryBroadcast runs.
     */
    private static class SocketHandler extends Handler {
        /**
         * Room uid used for PK gift matching and for labeling anchor red packets. A handler built
         * by SocketConnecting starts with null here, and only connect(uid, stream) sets it.
         */
        private String mLiveUid;
        /**
         * Static, so the last time stamp is shared by every SocketHandler instance, not kept per
         * handler.
         */
        private static long lastClickTime;/* 用于防止快速点击的时间变量 */
        /**
         * Window for isFastClick, in milliseconds: 5 * 1000 = 5000.
         */
        private static final int FAST_CLICK_DELAY_TIME = 5 * 1000;/* 快速点击的时间间隔 */
        private SocketMessageListener mListener;
        private SocketLotteryMessageListener mLotteryListener;
        /**
         * False until the first system message, which is then shown as type 1 whatever its length.
         * See systemChatMessage.
         */
        private boolean isFirst = false;
        private int index = 0;
        /**
         * Either listener may be null. handleMessage returns at once when both are null, and each
         * branch checks its own listener.
         */
        public SocketHandler(SocketMessageListener listener,SocketLotteryMessageListener lotteryListener) {
            mListener = new WeakReference<>(listener).get();
            mLotteryListener = new WeakReference<>(lotteryListener).get();
        }

        /**
         * Called by connect(uid, stream) so the handler matches PK roomnum values and anchor ids
         * against the same room the join used.
         */
        public void setLiveUid(String liveUid) {
            mLiveUid = liveUid;
        }

        //接收广播解析
        private void processBroadcast(Object obj){
            if("stopplay".equals(obj)){
                if(mListener!=null) mListener.onSuperCloseLive();
                return;
            }
            com.alibaba.fastjson.JSONObject msg = JSON.parseObject(JSON.toJSONString((HashMap<String, String>) obj));
            if(msg==null) return;
            if(msg.getString("_method_")==null) return;
            switch (msg.getString("_method_")){
                case  "SendMsg":
                    //礼物、关注、聊天等、进入房间消息 start
                    String msgtype=msg.getString("msgtype");
                    // msgtype "2" is a chat line. retcode 409002 only shows the live_you_are_shut
                    // toast and forwards nothing.
                    if("2".equals(msgtype)){
                        if("409002".equals(msg.getString("retcode"))){
                            ToastUtils.show(WordUtil.getString(R.string.live_you_are_shut));
                            return;
                        }
                        com.alibaba.fastjson.JSONObject ct=JSON.parseObject(msg.getString("ct"));
                        LiveChatBean bean=new LiveChatBean();
                        bean.setId(ct.getString("id"));
                        bean.setUserNiceName(ct.getString("user_nicename"));
                        bean.setLevel(ct.getIntValue("level"));
                        bean.setAnchor(ct.getBoolean("isAnchor"));
                        // usertype 40 marks the sender as a manager. Any other value, including a
                        // missing one read as 0, does not.
                        bean.setManager(ct.getIntValue("usertype")==40);
                        bean.setContent(msg.getString("content"));
                        int heart = ct.getIntValue("heart");
                        bean.setHeart( heart);
                        // A positive heart value switches the chat bean to type 4. Zero or a
                        // missing value keeps the bean's default type.
                        if(heart>0){
                            bean.setType(4);
                        }
                        bean.setLiangName(ct.getString("liangname"));
                        bean.setVipType(ct.getIntValue("vip_type"));
                        bean.setKing_icon(ct.getString("king_icon"));
                        bean.setGuardType(ct.getIntValue("guard_type"));
                        bean.setLang(msg.getString("lang"));
                        if(mListener!=null) {
                            mListener.onChat(bean);
                        }
                    }
                    else if("0".equals(msgtype)){
                        com.alibaba.fastjson.JSONObject ctJson=JSON.parseObject(msg.getString("ct"));
                        LiveUserGiftBean enterUser=JSON.toJavaObject(ctJson,LiveUserGiftBean.class);
                        UserBean.Vip vip=new UserBean.Vip();
                        int vipType=ctJson.getIntValue("vip_type");
                        vip.setType(vipType);
                        UserBean.Car car=new UserBean.Car();
                        car.setId(ctJson.getIntValue("car_id"));
                        car.setSwf(ctJson.getString("car_swf"));
                        car.setSwftime(ctJson.getFloatValue("car_swftime"));
                        car.setWords(ctJson.getString("car_words"));
                        UserBean.Liang liang=new UserBean.Liang();
                        String liangName=ctJson.getString("liangname");
                        liang.setName(liangName);
                        LiveChatBean chatBean=new LiveChatBean();
                        chatBean.setType(3);
                        if(enterUser!=null){
                            chatBean.setId(enterUser.getId());
                            chatBean.setUserNiceName(enterUser.getUserNiceName());
                            chatBean.setLevel(enterUser.getLevel());
                            enterUser.setLiang(liang);
                            enterUser.setCar(car);
                            enterUser.setVip(vip);
                        }
                        chatBean.setKing_icon(ctJson.getString("king_icon"));
                        chatBean.setVipType(vipType);
                        chatBean.setLiangName(liangName);
                        chatBean.setManager(ctJson.getIntValue("usertype")==40);
                        chatBean.setContent(WordUtil.getString(R.string.live_enter_room));
                        chatBean.setGuardType(ctJson.getIntValue("guard_type"));
                        // When the entrant is the signed-in user, the avatar comes from the local
                        // UserBean rather than the message.
                        if(enterUser!=null && AppConfig.getInstance().getUserBean()!=null && enterUser.getId().equals(AppConfig.getInstance().getUserBean().getId())){
                            enterUser.setAvatar(AppConfig.getInstance().getUserBean().getAvatar());
                            enterUser.setAvatarThumb(AppConfig.getInstance().getUserBean().getAvatarThumb());
                        }else{
                            if( enterUser!=null) {
                                enterUser.setAvatar(ctJson.getString("avatar"));
                                enterUser.setAvatarThumb(ctJson.getString("avatar_thumb"));
                            }
                        }
                        // Plain entrants, with vip type 0, guard type 0 and no king icon, reach
                        // onEnterRoom at once. Others reach it only after ImgLoader returns the
                        // avatar bitmap, and a failed load calls nothing. For example, vip 0,
                        // guard 1 waits for the image.
                        if(( enterUser.getVipType()==0&&chatBean.getGuardType()==0&& TextUtils.isEmpty(chatBean.getKing_icon()))){
                            if(mListener!=null) mListener.onEnterRoom(new LiveEnterRoomBean(enterUser, chatBean));
                        }else{
                            ImgLoader.displayBitmap( MyApplicationAssistant.getInstance().getApplication().getBaseContext(), enterUser.getAvatar(), new ImgLoader.BitmapCallback() {
                                @Override
                                public void callback(Bitmap bitmap) {
                                    if(mListener!=null) mListener.onEnterRoom(new LiveEnterRoomBean(enterUser, chatBean));
                                }
                                @Override
                                public void displayFail(String headImageUrl) {
                                }
                            });
                        }
                    }else{
                        // msgtype "1" with action 18 is treated as the end of the live, and the
                        // remaining msgtype values are ignored.
                        if("1".equals(msgtype)&& msg.getIntValue("action") ==18 ){
                            if(mListener!=null) mListener.onLiveEnd();
                        }
                    }
                    //礼物 end
                    break;
                // Gift from a user. The gift bean is parsed from ct and given the sender's head
                // image and name, and a type-2 chat line built from the gift count and name is
                // attached to it.
                case "SendGift": //礼物、关注、聊天等、进入房间消息
                    //礼物、关注、聊天等、进入房间消息 start
                    LiveReceiveGiftBean receiveGiftBean = JSON.parseObject (msg.getString("ct"), LiveReceiveGiftBean.class);
                    receiveGiftBean.setAvatar(msg.getString("uhead"));
                    receiveGiftBean.setUserNiceName(msg.getString("uname"));
                    LiveChatBean giftSendBean = new LiveChatBean();
                    giftSendBean.setUserNiceName(receiveGiftBean.getUserNiceName());
                    giftSendBean.setLevel(receiveGiftBean.getLevel());
                    giftSendBean.setId(msg.getString("uid"));
                    // For the signed-in sender, the higher level wins on both sides. For example,
                    // local level 5 and message level 7 raise the local UserBean to 7, while local
                    // 9 and message 7 show 9 in the chat line.
                    if(AppConfig.getInstance().getUserBean()!=null && giftSendBean.getId().equals(AppConfig.getInstance().getUserBean().getId())){
                        if(giftSendBean.getLevel()!=AppConfig.getInstance().getUserBean().getLevel()){
                            if(giftSendBean.getLevel()>AppConfig.getInstance().getUserBean().getLevel()){
                                AppConfig.getInstance().getUserBean().setLevel(giftSendBean.getLevel());
                            }else{
                                giftSendBean.setLevel(AppConfig.getInstance().getUserBean().getLevel());
                            }
                        }
                    }
                    giftSendBean.setLiangName(msg.getString("liangname"));
                    giftSendBean.setVipType(msg.getIntValue("vip_type"));
                    giftSendBean.setType(2);
                    giftSendBean.setContent(WordUtil.getString(R.string.live_send_gift_1) + receiveGiftBean.getGiftCount() + WordUtil.getString(R.string.live_send_gift_2) + receiveGiftBean.getGiftName());
                    receiveGiftBean.setLiveChatBean(giftSendBean);


                    // In a PK, the totals are ordered from this room's side: when roomnum equals
                    // mLiveUid, onSendGiftPk gets (pktotal1, pktotal2), and otherwise (pktotal2,
                    // pktotal1). For example, roomnum "100" in room "100" keeps the order, and in
                    // room "200" it is swapped. An empty mLiveUid returns before any callback.
                    if(msg.getIntValue("ifpk") == 1){
                        if(TextUtils.isEmpty(mLiveUid)) return;
                        if(mLiveUid.equals(msg.getString("roomnum"))){
                            if (mListener != null) {
                                mListener.onSendGift(receiveGiftBean);
                            }
                            mListener.onSendGiftPk(msg.getLongValue("pktotal1"),msg.getLongValue("pktotal2"));
                        }else{
                            if (mListener !=null) {
                                mListener.onSendGiftPk(msg.getLongValue("pktotal2"), msg.getLongValue("pktotal1"));
                            }
                        }
                    }else{
                        // Outside a PK, gif values 3 and 4 go to onSendCommandOrToy instead of
                        // onSendGift.
                        if(receiveGiftBean.getGif()==3 || receiveGiftBean.getGif()==4){
                            mListener.onSendCommandOrToy(receiveGiftBean);
                        }else{
                            if (mListener != null) {
                                mListener.onSendGift(receiveGiftBean);
                            }
                        }
                    }
                    break;
                // Kick: the ct text is shown as a type-12 chat line before onKick receives the
                // kicked uid from touid.
                case "KickUser":
                    //踢人消息
                    insertShowChatMessage(msg.getString("ct"));
                    if(mListener!=null)  mListener.onKick(msg.getString("touid"));
                    break;
                case "SendContactInfo":
                    //联系方式
                    String content = msg.getString("ct");
                    if(mListener!=null)  mListener.onContactInfo(content);
                    break;
                // Admin change: shown as a chat line, then onSetAdmin gets the target uid and the
                // action so the listener can tell a grant from a removal.
                case "setAdmin":
                    //设置或取消管理
                    //设置或取消管理 start
                    insertShowChatMessage(msg.getString("ct"));
                    if(mListener!=null) mListener.onSetAdmin(msg.getString("touid"),msg.getIntValue("action"));
                    //设置或取消管理 end
                    break;
                // Mute: the same ct text is both shown in chat and passed to onShutUp with the
                // muted uid.
                case "ShutUpUser":
                    //禁言确定消息
                    //禁言确定消息 start
                    String shutUpMsg = msg.getString("ct");
                    insertShowChatMessage(shutUpMsg);
                    if(mListener!=null) mListener.onShutUp(msg.getString("touid"),shutUpMsg);
                    //禁言确定消息 end
                    break;
                // isfirst is read as an int, so a missing or empty value arrives as 0.
                case "updateVotes":
                    if(mListener!=null) mListener.onUpdateVotes(msg.getString("uid"),msg.getString("votes"),msg.getIntValue("isfirst"));
                    break;
                case "StartEndLive":
                    if (mListener != null) mListener.onLiveEnd();
                    break;
                // The flattened profile in ct is parsed back into a UserBean for onLeaveRoom, and
                // fields absent from ct stay at their bean defaults.
                case "disconnect":
                    //退出房间
                    //退出房间 start
                    String ct=msg.getString("ct");
                    UserBean leavingUser=JSON.parseObject(ct, UserBean.class);
                    if(mListener!=null) mListener.onLeaveRoom(leavingUser);
                    //退出房间 end
                    break;
                // Audience link-mic messages are routed by their action code in processLinkMic.
                case "ConnectVideo":
                    //视频连线
                    //视频连线 start
                    processLinkMic(msg);
                    //视频连线 end
                    break;
                // type_val must be numeric text, because Float.valueOf throws on anything else.
                // roomType is read as an int.
                case "changeLive":
                    //计时收费 主播方 计费变动推送
                    if(mListener!=null)
                        mListener.onChangeTimeCharge(Float.valueOf(msg.getString("type_val")),msg.getIntValue("roomType"));
                    break;
                // Builds the purchase bean from the flat fields. A NumberFormatException while
                // reading the counts is swallowed, and the bean is still delivered.
                case "BuyGuard":
                    //购买守护
                    //购买守护 start
                    LiveBuyGuardMsgBean chatBean = new LiveBuyGuardMsgBean();
                    chatBean.setUid(msg.getString("uid"));
                    chatBean.setUserName(msg.getString("uname"));
                    chatBean.setVotes(msg.getString("votestotal"));
                    try{
                        chatBean.setGuardNum(msg.getIntValue("guard_nums"));
                        chatBean.setGuardType(msg.getIntValue("guard_type"));
                    }catch (NumberFormatException ignored){

                    }
                    if(mListener!=null) mListener.onBuyGuard(chatBean);
                    //购买守护 end
                    break;
                // Anchor-to-anchor PK messages are routed by their action code in
                // processAnchorLinkMicPk.
                case "LivePK":
                    //主播之间连麦
                    processAnchorLinkMicPk(msg);
                    //主播之间连麦 end
                    break;
                // Red packet: an empty uid drops the message. When the sender is the room's
                // anchor, the localized anchor label replaces the sender's name before ct is
                // appended.
                case "SendRed":
                    //红包
                    //红包 start
                    String id = msg.getString("uid");
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    LiveChatBean bean = new LiveChatBean();
                    bean.setType(5);
                    bean.setId(id);
                    String anchor = id.equals(mLiveUid) ? WordUtil.getString(R.string.live_anchor) : msg.getString("uname");
                    bean.setContent(anchor + msg.getString("ct"));
                    if(mListener!=null) mListener.onRedPack(bean);
                    //红包 end
                    break;
                // Passes the whole parsed map through, so the listener reads gamePlat and
                // gameKindID itself.
                case "kyGame":
                    //公屏幕上显示游戏
                    if(mListener!=null) mListener.onKyGameMsg(msg);
                    break;
                case "platGame":
                    //公屏幕上显示游戏
                    if(mListener!=null) mListener.onplatGameMsg(msg);
                    break;
                case "LotteryBet":
                    //下注
                    if(mListener!=null) mListener.onLotteryBet(msg);
                    break;
                // Draw results go to whichever listener kinds this handler holds. A room handler
                // has no lottery listener, so normally only one of the two calls happens.
                case "LotteryOpenAward":
                    //开奖推送
                    //开奖推送 start
                    if(mListener!=null){
                        mListener.onLotteryOpenAward(msg);
                    }
                    if(mLotteryListener!=null){
                        mLotteryListener.onLotteryOpenAward(msg);
                    }
                    //开奖推送 end
                    break;
                case "LotterySync":
                    //同步开奖
                    //同步开奖 start
                    if(mListener!=null) mListener.onLotterySync(msg);
                    //同步开奖 end
                    break;
                // award_money is already converted by getCoin, and both listener kinds receive
                // that text. The ct value put into msg is not passed to either callback.
                case "LotteryAward":
                    String awardMoney=msg.getString("award_money");
                    msg.put("ct",WordUtil.getString(R.string.congratuation_Barray, awardMoney, ""));

                    if(mListener!=null) mListener.onLotteryAward(awardMoney);
                    if(mLotteryListener!=null) mLotteryListener.onLotteryAward(awardMoney);
                    break;
                case "LotteryDividend":
                    if(mListener!=null) mListener.onLotteryDividend(msg);
                    break;

                // barrage_arr holds JSON strings, so each element is parsed again. st and lid must
                // be integer text for Integer.parseInt, and the try only wraps the listener call,
                // so a bad number throws out of this loop.
                case "LotteryBarrage":
                    //公屏跑马灯
                    com.alibaba.fastjson.JSONArray array = JSON.parseArray(msg.getString("barrage_arr"));
                    Iterator it =array.iterator();
                    while(it.hasNext()){
                        if (mListener!= null){
                            com.alibaba.fastjson.JSONObject item =JSON.parseObject(it.next().toString());
                            int barrageShowType = Integer.parseInt(item.get("st").toString());
                            String barrageInfo = item.get("lt").toString();
                            int barrageLiveUid = Integer.parseInt(item.get("lid").toString());
                            String barrageContent = item.get("ct").toString();
                            try{
                                if (mListener != null) mListener.onShowBarrage(barrageShowType,barrageInfo,barrageLiveUid,barrageContent);
                            }catch (Exception e){

                            }
                        }
                    }
                    break;

                case "moneyChange":
                    //余额变化
                    if(mListener!=null) mListener.onLotteryMoneyChange(msg);
                    break;

                // Anchor-side link-mic messages are routed by their action code in
                // processLinkMicAnchor.
                case "LiveConnect":
                    //连麦 主播连麦消息 主播监听
                    //连麦 主播连麦消息 主播监听 start
                    processLinkMicAnchor(msg);
                    //连麦 主播连麦消息 主播监听 end
                    break;
                // Unpacks the three-layer encoding from onBroadcast: ct, then info, then the list
                // text. The list is then parsed into LiveUserGiftBean objects for addFakeFans.
                case "requestFans":
                    //获取某个直播间的粉丝
                    com.alibaba.fastjson.JSONObject object = msg.getJSONObject("ct");
                    com.alibaba.fastjson.JSONObject info = object.getJSONObject("info");
                    String list =  info.getString("list");
                    List<LiveUserGiftBean> liveUserGiftBeans = JSON.parseArray(list,LiveUserGiftBean.class);
                    if(mListener!=null) mListener.addFakeFans(liveUserGiftBeans);
                    //获取某个直播间的粉丝 end
                    break;
                // System notices go through systemChatMessage, which picks the display type from
                // length and first-message state.
                case "SystemNot":
                    systemChatMessage(msg.getString("ct"));
                    //系统消息 end
                    break;

                // level is parsed with Integer.parseInt, so it must be integer text, and the rest
                // of the fields are copied into the bean as text.
                case "SendBarrage":
                    //弹幕
                    //弹幕 start
                    LiveDanMuBean liveDanMuBean = new LiveDanMuBean();
                    liveDanMuBean.setUid(msg.getString("uid"));
                    liveDanMuBean.setLevel(Integer.parseInt(msg.getString("level")));
                    liveDanMuBean.setContent(msg.getString("content"));
                    liveDanMuBean.setAvatar(msg.getString("uhead"));
                    liveDanMuBean.setUserNiceName(msg.getString("uname"));
                    if(mListener!=null) mListener.onSendDanMu(liveDanMuBean);
                    break;

                //翻译内容
                case "TranslateContent":
                    String translateCt = msg.getString("ct");
                    String translateContent = msg.getString("content");
                    if (mListener != null)  mListener.onTranslateMsg(translateCt, translateContent);
                    break;

                default:
                    break;
            }
        }
        /**
         * Routes PK signaling by action. 1 builds the requesting anchor's UserBean and passes
         * their stream, 3, 7 and 8 are refusal, busy and no-answer, 4 starts the PK with the
         * peer's uid, 5 closes it, and 9 ends it with the winner's uid. Other actions are ignored.
         */
        private void processAnchorLinkMicPk(com.alibaba.fastjson.JSONObject obj) {
            int action = obj.getIntValue("action");
            switch (action) {
                case 1:
                    //主播发出连麦申请
                    UserBean user = new UserBean();
                    user.setId(obj.getString("uid"));
                    user.setUserNiceName(obj.getString("uname"));
                    user.setAvatar(obj.getString("uhead"));
                    user.setSex(obj.getIntValue("sex"));
                    user.setLevel(obj.getIntValue("level"));
                    user.setLevelAnchor(obj.getIntValue("level_anchor"));
                    mListener.onLinkMicPkApply(user, obj.getString("stream"));//回调
                    break;
                case 3:
                    //主播连接消息 如 连接请求已拒绝 连接超时 占线  对方关闭连接
                    mListener.onLinkMicPkRefuse();
                    break;
                case 8:
                    mListener.onLinkMicPkNotResponse();
                    break;
                case 7:
                    mListener.onLinkMicPkBusy();
                    break;
                case 4:
                    //这里是对端同意了连接时  同时会返回对方的视频流地址
                    mListener.onLinkMicPkStart(obj.getString("pkuid"));
                    break;
                case 5://由于某种原因 发起方关闭连接 包括主动关闭 或者 对方拒绝连麦
                    mListener.onLinkMicPkClose();
                    break;
                case 9:
                    //PK结束消息
                    mListener.onLinkMicPkEnd(obj.getString("win_uid"));
                    break;
                default:
                    break;
            }
        }
        /**
         * Anchor-side link-mic signaling with the same action numbering as the PK path, except
         * that 4 passes the peer's uid and pull address, and 9 takes no action.
         */
        private void processLinkMicAnchor(com.alibaba.fastjson.JSONObject obj) {
            int action = obj.getIntValue("action");
            switch (action) {
                case 1:
                    //主播发出连麦申请
                    UserBean user = new UserBean();
                    user.setId(obj.getString("uid"));
                    user.setUserNiceName(obj.getString("uname"));
                    user.setAvatar(obj.getString("uhead"));
                    user.setSex(obj.getIntValue("sex"));
                    user.setLevel(obj.getIntValue("level"));
                    user.setLevelAnchor(obj.getIntValue("level_anchor"));
                    mListener.onLinkMicAnchorApply(user, obj.getString("stream"));//回调
                    break;
                case 3:
                    //主播连接消息 如 连接请求已拒绝 连接超时 占线  对方关闭连接
                    mListener.onLinkMicAnchorRefuse();
                    break;
                case 8:
                    mListener.onLinkMicAnchorNotResponse();
                    break;
                case 7:
                    mListener.onLinkMicAnchorBusy();
                    break;
                case 4:
                    //这里是对端同意了连接时  同时会返回对方的视频流地址
                    mListener.onLinkMicAnchorPlayUrl(obj.getString("pkuid"), obj.getString("pkpull"));
                    break;
                case 5://由于某种原因 发起方关闭连接 包括主动关闭 或者 对方拒绝连麦
                    mListener.onLinkMicAnchorClose();
                    break;
                case 9:
                    break;
                default:
                    break;
            }
        }
        /**
         * Audience link-mic signaling. Actions 2, 3, 7 and 8 act only when touid equals the
         * signed-in uid, so replies meant for other viewers are ignored. Action 4 skips the user's
         * own uid. Actions 1, 5, 6 and 9 are forwarded for anyone.
         */
        private void processLinkMic(com.alibaba.fastjson.JSONObject obj) {
            int action = obj.getIntValue("action");
            switch (action) {
                case 1://观众发起申请连麦
                    UserBean user = new UserBean();
                    user.setId(obj.getString("uid"));
                    user.setUserNiceName(obj.getString("uname"));
                    user.setAvatar(obj.getString("uhead"));
                    user.setSex(obj.getIntValue("sex"));
                    user.setLevel(obj.getIntValue("level"));
                    mListener.onAudienceApplyLinkMic(user);
                    break;
                case 2://主播同意连麦
                    if (obj.getString("touid").equals(AppConfig.getInstance().getUid())) {
                        mListener.onAnchorAcceptLinkMic();
                    }
                    break;
                case 3://主播拒绝或者断开连麦
                    if (obj.getString("touid").equals(AppConfig.getInstance().getUid())) {
                        mListener.onAnchorRefuseLinkMic();
                    }
                    break;
                case 4:
                    String uid = obj.getString("uid");
                    if (!TextUtils.isEmpty(uid) && !uid.equals(AppConfig.getInstance().getUid())) {
                        mListener.onAudienceSendLinkMicUrl(uid, obj.getString("uname"), obj.getString("playurl"));
                    }
                    break;
                case 5://观众下麦
                    mListener.onAudienceCloseLinkMic(obj.getString("uid"), obj.getString("uname"));
                    break;
                case 6://主播关闭连麦
                    mListener.onAnchorCloseLinkMic(obj.getString("touid"), obj.getString("uname"));
                    break;
                case 7://占线
                    if (obj.getString("touid").equals(AppConfig.getInstance().getUid())) {
                        mListener.onAnchorBusy();
                    }
                    break;
                case 8:// 主播无响应
                    if (obj.getString("touid").equals(AppConfig.getInstance().getUid())) {
                        mListener.onAnchorNotResponse();
                    }
                    break;
                case 9://连麦观众退出房间 主播需要关闭连麦
                    mListener.onAudienceLinkMicExitRoom(obj.getString("touid"));
                    break;
                default:
                    break;
            }
        }
        /**
         * Shows moderation text as a type-12 chat line through onChat.
         */
        private void insertShowChatMessage(String msg) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setContent(msg);
            liveChatBean.setType(12);
            mListener.onChat(liveChatBean);
        }
        /**
         * Precedence is (non-null and longer than 50 chars) or not yet shown. For example, a first
         * notice "hi" gets type 1 and sets isFirst, a second "hi" gets type 12, and a later
         * 60-char notice gets type 1 again. A null first notice also gets type 1.
         */
        private void systemChatMessage(String msg) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setContent(msg);
            if(msg!=null && msg.length()>50 || !isFirst){
                liveChatBean.setType(1);
                isFirst = true;
            }else {
                liveChatBean.setType(12);
            }
            if(mListener!=null) mListener.onChat(liveChatBean);
        }
        /**
         * Lobby-side dispatcher, using the same map-to-JSON round trip as processBroadcast. Bets
         * go to onLotteryMsgNew here rather than onLotteryBet.
         */
        private void processLotteryBroadcast(Object obj){
            com.alibaba.fastjson.JSONObject msg = JSON.parseObject(JSON.toJSONString((HashMap<String, String>) obj));
            if(msg==null) return;
            if(msg.getString("_method_")==null) return;
            switch (msg.getString("_method_")) {
                case "LotteryBet":  // 下注
                    mLotteryListener.onLotteryMsgNew(msg);
                    break;
                case "LotteryOpenAward": //开奖推送
                    mLotteryListener.onLotteryOpenAward(msg);
                    break;
                case "LotteryAward":
                    String awardMoney=msg.getString("award_money");
                    msg.put("ct",WordUtil.getString(R.string.congratuation_Barray, awardMoney, ""));
                    if(mLotteryListener!=null) mLotteryListener.onLotteryAward(awardMoney);
                    break;

                case "LotteryBarrage":
                    // Same double parse and integer rules as the room banner path, but delivered
                    // to the lottery listener.
                    com.alibaba.fastjson.JSONArray array = JSON.parseArray(msg.getString("barrage_arr"));
                    Iterator it =array.iterator();
                    while(it.hasNext()){
                        if (mLotteryListener!= null){
                            com.alibaba.fastjson.JSONObject item =JSON.parseObject(it.next().toString());
                            int barrageShowType = Integer.parseInt(item.get("st").toString());
                            String barrageInfo = item.get("lt").toString();
                            int barrageLiveUid = Integer.parseInt(item.get("lid").toString());
                            String barrageContent = item.get("ct").toString();
                            try{
                                if (mLotteryListener != null) mLotteryListener.onShowBarrage(barrageShowType,barrageInfo,barrageLiveUid,barrageContent);
                            }catch (Exception e){

                            }
                        }
                    }
                    break;

                case "moneyChange":
                    //余额变化
                    if(mLotteryListener!=null) mLotteryListener.onLotteryMoneyChange(msg);
                    break;
                case "LotterySync":
                    //同步开奖
                    if(mLotteryListener!=null) mLotteryListener.onLotterySync(msg);
                    break;
                default:
                    break;

            }
        }

        /**
         * 一次只能重复点击一次按钮
         */
        public boolean isFastClick() {
            boolean isTooFast;
            synchronized (this){
                long currentTime = System.currentTimeMillis();
                long elapsed = currentTime - lastClickTime;
                isTooFast = elapsed < FAST_CLICK_DELAY_TIME;
                lastClickTime = currentTime;
            }
            return isTooFast;
        }


        /**
         * Drops the room listener only, so room callbacks stop and a lobby listener, if present,
         * keeps receiving queued messages.
         */
        public void release() {
            mListener = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mListener == null && mLotteryListener == null) return;
            switch (msg.what) {
                // msg.obj is the Boolean made in onConn, and both listener kinds are told the same
                // result.
                case 0:
                    if (mListener != null) {
                        mListener.onConnect((boolean) msg.obj);
                    }
                    if(mLotteryListener!=null){
                        mLotteryListener.onConnect((boolean) msg.obj);
                    }

                    break;
                case 1:
                    // Map payloads reach the parsers, and the "stopplay" string reaches
                    // processBroadcast. Null and other String objects are skipped.
                    if (mListener != null &&  msg.obj != null && (!(msg.obj instanceof String) || "stopplay".equals(msg.obj))) {
                        processBroadcast(msg.obj);
                    }
                    if (mLotteryListener!= null &&  msg.obj != null && !(msg.obj instanceof String)) {
                        processLotteryBroadcast(msg.obj);
                    }
                    break;
                case 2:
                    if (mListener != null) {
                        mListener.onDisConnect();
                    }
                    if(mLotteryListener!=null){
                        mLotteryListener.onDisConnect();
                    }
                    break;
            }
        }
    }




    public boolean getIsCloseAdv() {
        return isCloseAdv;
    }

    /**
     * Opens the existing socket only if it is not already connected. While mSocket is null, for
     * instance during a reconnect rebuild, this does nothing.
     */
    public void reconnect() {
        if (mSocket != null) {
            if (!mSocket.connected()) {
                mSocket.connect();
            }
        }
    }

    /**
     * mLiveUid must be set before connecting, because the connect listener uses it to choose
     * between conn() and connWithoutRoom(). The handler needs the uid for PK room matching and for anchor
     * red packets.
     */
    public void connect(String uid, String stream) {
        mLiveUid = uid;
        mStream = stream;
        if (mSocket != null) {
            mSocket.connect();
        }
        // After disConnect the handler is null, so only the fields above are updated.
        if (mSocketHandler != null) {
            mSocketHandler.setLiveUid(uid);
        }
    }

    /**
     * Created on the main looper the first time a reconnect cycle starts. disConnect removes
     * pending runs and sets it to null.
     */
    private Handler delayHandle;
    /**
     * Guard that keeps reconnect cycles from overlapping. It is set when a cycle is posted and
     * cleared by reconnectRunnable.
     */
    boolean isConnectingAgian = false;
    /**
     * Delay in milliseconds before reconnectRunnable runs, chosen from failTime on each cycle.
     */
    long restartTime = 1000;
    /**
     * Counts reconnect cycles, and only the constructors set it back to zero. The first cycle
     * waits 1000 ms, the second 2000 ms, and every later one 5000 ms.
     */
    int failTime = 0;
    /**
     * Besides supplying the room socket path, a non-null value tells the reconnect path that this
     * client is still in use.
     */
    private String serverURL;//记住地址便于异常重连


    /**
     * 设置传输方式：websocket 与 polling
     */
    private void setAppProxy(IO.Options options) throws NoSuchFieldException, IllegalAccessException {
        Field transportsField = io.socket.engineio.client.Socket.Options.class.getDeclaredField("transports");
        String[] transports = new String[]{"websocket", "polling"};
        transportsField.set(options,transports);
    }


    /**
     * Options shared by both connect paths: a forced new connection, automatic reconnection
     * starting at 500 ms, and upgrade remembered between connections. The timeout depends on the
     * address being dialled.
     */
    private IO.Options proxyOptions(String path) throws NoSuchFieldException, IllegalAccessException {
        IO.Options managerOptions = new  IO.Options();
        managerOptions.forceNew = true;
        managerOptions.path = path;
        managerOptions.reconnection = true;
        managerOptions.reconnectionDelay = 500;
        // The check reads the address being dialled. An address containing "127.0.0" gets 8000 ms,
        // and any other address gets 4000 ms.
        if(currentUrlChatServerl != null && currentUrlChatServerl.contains("127.0.0")) {  // 内网穿透
            managerOptions.timeout = 8000;
        }
        else {
            managerOptions.timeout = 4000;
        }
        managerOptions.upgrade = true;
        managerOptions.rememberUpgrade = true;

        // Transports are set last, on the same options object that is returned, so both the
        // Manager and the namespace socket receive them.
        setAppProxy(managerOptions);
        return managerOptions;
    }
    /**
     * Room listener. When both listeners are set, the reconnect path rebuilds the room variant.
     */
    private SocketMessageListener listerSockets;
    /**
     * Lobby listener. The reconnect path uses it only when the room listener is null.
     */
    private SocketLotteryMessageListener listerSocketLotterys;

    /**
     * One background Timer thread runs the delayed joins and rebuilds. disConnect cancels it and
     * sets it to null, and each scheduling site checks for null first.
     */
    private Timer timer = new Timer();
    /**
     * Starts one delayed reconnect cycle on the main looper. Each call raises failTime and picks
     * the delay. For example, the first disconnect waits 1000 ms, a second cycle 2000 ms, and the
     * third and later 5000 ms.
     */
    private void reconnectAgainWithProxy() {
        // While a cycle is pending, further disconnect, error or send triggers return here. Only
        // reconnectRunnable clears the flag, and only when it finds serverURL and a listener still set.
        if(isConnectingAgian == true) return;
        isConnectingAgian = true;

        if (delayHandle == null) {
            delayHandle = new Handler(Looper.getMainLooper());
        }

        failTime++;
        if (failTime == 1) {
            restartTime = 1000;
        }
        else if (failTime == 2) {
            restartTime = 2000;
        }
        else {
            restartTime = 5000;
        }

        // Removing before posting keeps at most one pending run of reconnectRunnable on the main
        // looper.
        delayHandle.removeCallbacks(reconnectRunnable);
        delayHandle.postDelayed(reconnectRunnable, restartTime);
    }
    static boolean isCheckingShield = false;

    /**
     * Runs on the main looper after the backoff delay. Nothing happens once disConnect has cleared
     * serverURL or both listeners. Otherwise a local address is rebuilt directly, and any other
     * address first asks ListDomainSort for a working one.
     */
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if(serverURL!=null && (listerSockets!=null || listerSocketLotterys!=null)){
                if(currentUrlChatServerl!=null && currentUrlChatServerl.contains("127.0.0")){ // 当前地址是内网，直接按照加入的地址执行。
                    isCheckingShield = false;
                    if(mSocket!=null){
                        // off() runs before close(), so the old socket's disconnect listener
                        // cannot fire during close and start another cycle.
                        mSocket.off();
                        mSocket.close();
                        mSocket = null;
                    }
                    if(timer!=null){
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if(serverURL!=null && (listerSockets!=null || listerSocketLotterys!=null)){
                                    if(listerSockets!=null){
                                        // The rebuild repeats the serverURL and listener check at
                                        // run time, because disConnect may have run during the
                                        // 1000 ms wait.
                                        SocketConnecting(serverURL,listerSockets);
                                    }else {
                                        SocketConnecting(serverURL,listerSocketLotterys);
                                    }
                                }
                                // If the check above failed, mSocket is still null from the
                                // teardown, so connect() does nothing.
                                connect();
                            }
                        }, 1000);
                    }
                    isConnectingAgian = false;
                }
                else{
                    // Asks ListDomainSort for a working address. A null result falls back to
                    // serverURL, and any non-null result is dialled as url while the path is
                    // still taken from serverURL.
                    ListDomainSort.getSortUtil().checkProxyInfoByWebSocket(new CommonCallback<String>() {
                        @Override
                        public void callback(String proxyUrl) {
                            // The old socket is detached and closed here, before the 1000 ms wait,
                            // so no events from it arrive while the new address is dialled.
                            isCheckingShield = false;
                            if(mSocket!=null){
                                mSocket.off();
                                mSocket.close();
                                mSocket = null;
                            }
                            if(timer!=null){
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if(serverURL!=null && (listerSockets!=null || listerSocketLotterys!=null)){
                                            if(listerSockets!=null){
                                                // The proxy address, if any, becomes
                                                // currentUrlChatServerl inside SocketConnecting. A
                                                // later cycle then reads that address for its
                                                // local-address check and timeout.
                                                SocketConnecting(proxyUrl==null? serverURL : proxyUrl,listerSockets);
                                            }else {
                                                SocketConnecting(proxyUrl==null? serverURL : proxyUrl,listerSocketLotterys);
                                            }
                                        }
                                        connect();
                                    }
                                }, 1000);
                            }
                            isConnectingAgian = false;
                       }
                    });
                }
            }
        }
    };
    /**
     * Builds a fresh socket for a room client and replaces mSocket and mSocketHandler without
     * closing the previous ones; callers that reconnect call off() and close() first. url is the
     * address dialled, while the path always comes from serverURL, so serverURL must be set before
     * this runs.
     */
    public void SocketConnecting(String url, SocketMessageListener listener) {
        // Must be assigned before proxyOptions runs below, because the options read it to choose
        // between the 8000 ms and 4000 ms timeouts.
        currentUrlChatServerl = url;

        // 由 serverURL 去掉主机部分后得到的路径
        String socketPaths = null;
        try {
             String[] socketStatus = serverURL.replace("://", "").replace(":/", "").split("/");
            // Slot 0 holds the scheme glued to the host and port, so only slots from 1 on are
            // joined back into the path, after a leading slash (the engine.io client appends the
            // path to host:port as it is).
            for (int i = 0; i < socketStatus.length; i++) {
                if (i > 0 && i < (socketStatus.length)) {
                    socketPaths = (socketPaths == null ? "/" : socketPaths) + socketStatus[i] + "/";
                }
            }
            if(socketPaths != null) {
                // Drops the slash the loop appends after the last segment: "/a/b/" becomes "/a/b".
                socketPaths = socketPaths.substring(0,socketPaths.length() - 1);
            }
        } catch (Exception ignored) {

        }
        // An empty url builds nothing. mSocket and mSocketHandler keep their previous values,
        // which are null after a reconnect teardown.
        if (!TextUtils.isEmpty(url)) {
            try {
                // Each proxyOptions call creates its own options object, and both read the same
                // currentUrlChatServerl, so the Manager and the "/pb" namespace socket get
                // matching timeouts.
                Manager manager = new Manager(new URI(url), proxyOptions(socketPaths));
                mSocket = manager.socket("/pb", proxyOptions(socketPaths));
                //连接成功
                mSocket.on("connect", mConnectListener);
                //断开连接
                mSocket.on("disconnect", mDisConnectListener);
                //连接异常
                mSocket.on("connect_error", mErrorListener);
                //连接超时
                mSocket.on("connect_timeout", mTimeOutListener);
                // Reconnect errors share the connect-error listener, so both can start a proxy
                // reconnect cycle.
                mSocket.on("reconnect_error", mErrorListener);
                mSocket.on("ping", mPingListener);
                mSocket.on("pong", mPongListener);
                mSocket.on("reconnect", mReConnectListener);
                mSocket.on("conn", onConn);
                mSocket.on("broadcastingListen", onBroadcast);
                // A new handler replaces the old one without release, and it starts with a null
                // room uid until connect(uid, stream) is called again.
                mSocketHandler = new SocketHandler(listener,null);
            } catch (Exception e) {
                L.e(TAG, "socket url Error--->" + e.getMessage());
            }
        }
    }
    /**
     * Lobby variant of SocketConnecting. The path is always "/lobby" and the handler gets only the
     * lottery listener, so processLotteryBroadcast handles the broadcasts, not processBroadcast.
     */
    public void SocketConnecting(String url, SocketLotteryMessageListener listener) {
        currentUrlChatServerl = url;
        L.e(TAG, "---->" + url);
        // The lobby path is fixed, so serverURL is not parsed here as it is in the room variant.
        String socketPaths = "/lobby";
        if (!TextUtils.isEmpty(url)) {
            try {
                Manager manager = new Manager(new URI(url), proxyOptions(socketPaths));
                mSocket = manager.socket("/pb", proxyOptions(socketPaths));

                //连接成功
                mSocket.on("connect", mConnectListener);
                //断开连接
                mSocket.on("disconnect", mDisConnectListener);
                //连接异常
                mSocket.on("connect_error", mErrorListener);
                //连接超时
                mSocket.on("connect_timeout", mTimeOutListener);
                //重连成功
                mSocket.on("reconnect", mReConnectListener);
                //收到心跳包信息
                mSocket.on("ping", mPingListener);
                mSocket.on("pong", mPongListener);
                //重连异常
                mSocket.on("reconnect_error", mErrorListener);
                //后台推送消息
                mSocket.on("conn", onConn);
                mSocket.on("broadcastingListen", onBroadcast);
                // Only the lottery listener is given, so handleMessage skips processBroadcast and
                // the "stopplay" string for lobby clients.
                mSocketHandler = new SocketHandler(null,listener);
            } catch (Exception e) {
                L.e(TAG, "socket url Error--->" + e.getMessage());
            }
        }
    }
    /**
     * Emits "broadcast" with the bean's create() payload only while connected. When disconnected,
     * the payload is dropped rather than queued, and with proxy debug "1" and a known serverURL a
     * reconnect cycle starts. Exceptions from create() or emit are swallowed.
     */
    public void send(SocketSendBean socketSendBean) {
        try
        {
            if (mSocket != null) {
                if (mSocket.connected()) {
                    mSocket.emit("broadcast", socketSendBean.create());
                } else  {
                    if(serverURL != null && AppConfig.openProxyDebug.equals("1")) reconnectAgainWithProxy();
                }
            }
        }catch (Exception ignored){

        }
    }

    /**
     * Opens the current socket without changing mLiveUid or mStream, so the join uses the values
     * already held, which are null after disConnect.
     */
    public void connect() {
        if (mSocket != null) {
            mSocket.connect();
        }
    }
    /**
     * Clearing serverURL and both listeners makes any pending reconnectRunnable or timer task skip
     * rebuilding the socket. Clearing mSocketHandler makes later socket callbacks return without
     * posting.
     */
    public void disConnect() {
        try {
            if (mSocket != null) {
                // close() runs before off() here, so the disconnect listener can still fire once.
                // It finds the cleared fields below, or a null handler, and takes no further
                // action.
                mSocket.close();
                mSocket.off();
            }
            if (mSocketHandler != null) {
                mSocketHandler.release();
            }
        }catch (Exception e){

        }
        // Cancels any cycle waiting on the main looper and drops the runnable, so a cycle that has
        // not started yet does not run.
        if (delayHandle != null) {
            delayHandle.removeCallbacks(reconnectRunnable);
            delayHandle = null;
            reconnectRunnable = null;
        }

        // Removes pingRunnable from pinghandler in case it is pending.
        pinghandler.removeCallbacks(pingRunnable);
        // Cancelling drops the 200 ms join tasks and the 1000 ms rebuild tasks that have not run
        // yet, and the null makes the listeners' scheduling checks return.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        mSocketHandler = null;
        mLiveUid = null;
        mStream = null;
        serverURL = null;
        listerSockets = null;
        listerSocketLotterys = null;
    }
    /**
     * Shows a toast for the new state, close or open, and then stores the flag that getIsCloseAdv
     * returns.
     */
    public void setCloseAdv(boolean closeAdv) {
        if(closeAdv){
            ToastUtils.show(WordUtil.getString(R.string.live_close_adv));
        }else{
            ToastUtils.show(WordUtil.getString(R.string.live_open_adv));
        }
        isCloseAdv = closeAdv;
    }
}
