/*
 * Stand-in of the app's server (test use only): the room and lobby sockets. Two socket.io 1.x
 * servers (netty-socketio) on 127.0.0.1: the rooms under the path "/socket.io", the lottery lobby
 * under "/lobby", both with the namespace "/pb" the app's SocketClient joins. A client sends
 * "conn" {uid, token, liveuid/roomnum, stream, is_enter_room} and is answered "conn" ["ok"] (or
 * ["fail"] for a bad login) and put in the room of liveuid; its "broadcast" frames
 * {"msg":[{"_method_":..., ...}]} come back to the room as "broadcastingListen" binary frames: a
 * common.StreamMsg whose msgData is the s2c message of that method, filled from State (the sender's
 * profile, the danmu/gift/guard bought over HTTP, mutes set in the room). Server pushes (a lottery
 * draw, a game invitation, a winner barrage) go out through push()/pushLobby(), and to one user's
 * sockets through pushUser() (a win, a new balance). A ticker draws the lottery's closed issues and
 * tells the lobby and the rooms each result (pushDraw).
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.protobuf.Message;

import common.Common;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import s2c.S2C;

public class Sockets {
    private static Sockets current;

    private final Api api;
    private final State state;
    private final SocketIOServer rooms;
    private final SocketIOServer lobby;
    private final SocketIONamespace roomNs;
    private final SocketIONamespace lobbyNs;
    /** Muted users: room -> uid -> until (epoch seconds). */
    private final Map<String, Map<String, Long>> mutes = new ConcurrentHashMap<>();
    /** Chat lines relayed: uid, room, text, epoch seconds. */
    private final List<String[]> chats = Collections.synchronizedList(new ArrayList<>());
    /** What a token bought over HTTP (gift, guard) stands for, by token. */
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    /** Draws the lottery's closed issues every second. */
    private final ScheduledExecutorService drawer;

    Sockets(Api api) {
        this.api = api;
        this.state = api.state;
        if (current != null) {
            current.stop();
        }
        rooms = started("/socket.io");
        lobby = started("/lobby");
        roomNs = rooms.getNamespace("/pb");
        lobbyNs = lobby.getNamespace("/pb");
        current = this;
        // the lottery draws each issue when it closes (and pushes the results to the users who bet)
        drawer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "standin-lottery");
            t.setDaemon(true);
            return t;
        });
        drawer.scheduleWithFixedDelay(() -> {
            try {
                synchronized (state) {
                    api.lottery.drawClosed();
                    api.lottery.settleDue();
                }
            } catch (RuntimeException e) {
                StandInServer.log("lottery draw: " + e);
            }
        }, 1, 1, TimeUnit.SECONDS);
        StandInServer.log("sockets on " + rooms.getConfiguration().getPort() + " (rooms) and " + lobby.getConfiguration().getPort() + " (lobby)");
    }

    /** A started server with its namespace /pb; another program may take its free port before it binds: then on another. */
    private SocketIOServer started(String context) {
        for (int attempt = 1; ; attempt++) {
            SocketIOServer server = server(context);
            SocketIONamespace ns = server.addNamespace("/pb");
            ns.addEventListener("conn", Map.class, (client, data, ack) -> conn(ns, client, data));
            ns.addEventListener("broadcast", Map.class, (client, data, ack) -> broadcast(ns, client, data));
            ns.addDisconnectListener(client -> left(ns, client));
            try {
                server.start();
                return server;
            } catch (Exception e) {
                server.stop();
                if (!(e instanceof java.net.BindException) || attempt == 5) {
                    throw e;
                }
            }
        }
    }

    private static SocketIOServer server(String context) {
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(freePort());
        c.setContext(context);
        return new SocketIOServer(c);
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void stop() {
        drawer.shutdownNow();
        rooms.stop();
        lobby.stop();
    }

    /** The room chat server for a request that came to base ("http://host:port"): same host. */
    static String roomUrl(String base) {
        return "http://" + host(base) + ":" + current.rooms.getConfiguration().getPort() + "/socket.io";
    }

    /** The lottery lobby's socket server (the app adds the path "lobby" itself). */
    public static String lobbyUrl(String base) {
        return "http://" + host(base) + ":" + current.lobby.getConfiguration().getPort();
    }

    private static String host(String base) {
        try {
            String h = URI.create(base).getHost();
            return h == null ? "127.0.0.1" : h;
        } catch (RuntimeException e) {
            return "127.0.0.1";
        }
    }

    /** Remembers what an HTTP purchase token stands for, so its socket frame can be filled in. */
    static void issued(String token, JSONObject what) {
        if (current != null) {
            current.tokens.put(token, what);
        }
    }

    // ------------------------------------------------------------------ pushes

    /** Sends a server message to everyone in the room of liveUid. */
    public static void push(String liveUid, Common.MsgID id, Message msg) {
        current.roomNs.getRoomOperations(liveUid).sendEvent("broadcastingListen", (Object) frame(id, msg));
    }

    /** Sends a server message to the sockets (lobby and rooms) that the user uid joined with. */
    public static void pushUser(String uid, Common.MsgID id, Message msg) {
        if (current == null) {
            return;
        }
        byte[] f = frame(id, msg);
        Sockets s = current;
        // one at a time, a moment apart (binary frames sent back to back can reach the app as one)
        s.drawer.execute(() -> {
            for (SocketIONamespace ns : new SocketIONamespace[]{s.roomNs, s.lobbyNs}) {
                for (SocketIOClient c : ns.getAllClients()) {
                    if (uid.equals(c.get("uid"))) {
                        c.sendEvent("broadcastingListen", (Object) f);
                    }
                }
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /** Sends a server message (a lottery draw) to everyone in the lobby and in every room, after the pushes queued before it. */
    public static void pushDraw(Common.MsgID id, Message msg) {
        if (current == null) {
            return;
        }
        byte[] f = frame(id, msg);
        Sockets s = current;
        s.drawer.execute(() -> {
            s.lobbyNs.getBroadcastOperations().sendEvent("broadcastingListen", (Object) f);
            s.roomNs.getBroadcastOperations().sendEvent("broadcastingListen", (Object) f);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /** Sends a server message to everyone in the lottery lobby. */
    public static void pushLobby(Common.MsgID id, Message msg) {
        current.lobbyNs.getBroadcastOperations().sendEvent("broadcastingListen", (Object) frame(id, msg));
    }

    /** Mutes uid in the room of liveUid for that many seconds (what a ShutUpUser of the anchor does). */
    public static void mute(String liveUid, String uid, long seconds) {
        current.mutes.computeIfAbsent(liveUid, k -> new ConcurrentHashMap<>()).put(uid, now() + seconds);
    }

    /** Uids of the users now joined to the room of liveUid (empty when nobody is). */
    public static List<String> joined(String liveUid) {
        List<String> uids = new ArrayList<>();
        if (current != null) {
            for (SocketIOClient c : current.roomNs.getRoomOperations(liveUid).getClients()) {
                if (c.get("uid") != null) {
                    uids.add(c.get("uid"));
                }
            }
        }
        return uids;
    }

    /** The chat lines the rooms relayed so far: uid, room, text, epoch seconds. */
    public static List<String[]> chats() {
        return current == null ? Collections.emptyList() : new ArrayList<>(current.chats);
    }

    private static byte[] frame(Common.MsgID id, Message msg) {
        return Common.StreamMsg.newBuilder().setMsgID(id).setMsgData(msg.toByteString()).build().toByteArray();
    }

    // ------------------------------------------------------------------ events

    private void conn(SocketIONamespace ns, SocketIOClient client, Map<?, ?> data) {
        String uid = s(data.get("uid"));
        State.User u = state.session(uid, s(data.get("token")));
        String room = s(data.get("liveuid"));
        if (room.isEmpty()) {
            room = s(data.get("roomnum"));
        }
        StandInServer.log("socket conn " + (ns == lobbyNs ? "lobby" : "room " + room) + " uid " + uid + (u == null ? " -> fail" : " -> ok"));
        if (u == null) {
            client.sendEvent("conn", Collections.singletonList("fail"));
            return;
        }
        client.set("uid", u.id);
        client.set("room", room);
        client.joinRoom(room);
        client.sendEvent("conn", Collections.singletonList("ok"));
        if (ns == roomNs && Boolean.TRUE.equals(data.get("is_enter_room"))) {
            S2C.SendMsg.Msg.Builder m = S2C.SendMsg.Msg.newBuilder().setMsgtype("0").setAction(0).setCt(user(u, room));
            ns.getRoomOperations(room).sendEvent("broadcastingListen", (Object) frame(Common.MsgID.SendMsg, S2C.SendMsg.newBuilder().setMsg(m).build()));
        }
    }

    private void left(SocketIONamespace ns, SocketIOClient client) {
        String uid = client.get("uid");
        String room = client.get("room");
        if (ns != roomNs || uid == null || room == null) {
            return;
        }
        State.User u = state.users.get(uid);
        S2C.disconnect.Msg m = S2C.disconnect.Msg.newBuilder().setAction(0).setMsgtype("0").setUid(uid).setUname(u.nicename)
                .setCt(S2C.disconnect.User.newBuilder().setId(uid).setUserNicename(u.nicename).setAvatar(u.avatar).setLevel(u.level)).build();
        ns.getRoomOperations(room).sendEvent("broadcastingListen", (Object) frame(Common.MsgID.disconnect, S2C.disconnect.newBuilder().setMsg(m).build()));
    }

    private void broadcast(SocketIONamespace ns, SocketIOClient client, Map<?, ?> data) {
        String uid = client.get("uid");
        String room = client.get("room");
        Object list = data.get("msg");
        if (uid == null || !(list instanceof List) || ((List<?>) list).isEmpty()) {
            return;
        }
        Map<?, ?> m = (Map<?, ?>) ((List<?>) list).get(0);
        String method = s(m.get("_method_"));
        StandInServer.log("socket broadcast " + method + " room " + room + " uid " + uid + " " + m);
        byte[] out;
        synchronized (state) {
            out = answer(client, uid, room, method, m);
        }
        if (out != null) {
            ns.getRoomOperations(room).sendEvent("broadcastingListen", (Object) out);
        }
    }

    /** The frame to send to the whole room for one "broadcast", or null (answered to the sender only, or dropped). */
    private byte[] answer(SocketIOClient client, String uid, String room, String method, Map<?, ?> m) {
        State.User u = state.users.get(uid);
        State.Live live = state.lives.get(room);
        boolean anchorOrAdmin = uid.equals(room) || state.admins.getOrDefault(room, Collections.emptySet()).contains(uid);
        String ct = s(m.get("ct"));
        switch (method) {
            case "SendMsg": {
                Long until = mutes.getOrDefault(room, Collections.emptyMap()).get(uid);
                if (until != null && until > now()) {
                    S2C.SendMsg.Msg.Builder b = S2C.SendMsg.Msg.newBuilder().setMsgtype("2").setAction(0).setContent(ct).setCt(user(u, room));
                    client.sendEvent("broadcastingListen", (Object) frame(Common.MsgID.SendMsg, S2C.SendMsg.newBuilder().setRetcode(409002).setMsg(b).build()));
                    return null;
                }
                chats.add(new String[]{uid, room, ct, String.valueOf(now())});
                S2C.SendMsg.Msg.Builder b = S2C.SendMsg.Msg.newBuilder().setMsgtype("2").setAction(0).setContent(ct)
                        .setLang(s(m.get("lang"))).setCt(user(u, room));
                return frame(Common.MsgID.SendMsg, S2C.SendMsg.newBuilder().setMsg(b).build());
            }
            case "SystemNot":
                // a viewer's note (such as following the anchor) goes out under the viewer's name
                return frame(Common.MsgID.SystemNot, S2C.SystemNot.newBuilder().setMsg(S2C.SystemNot.Msg.newBuilder()
                        .setCt(anchorOrAdmin ? ct : u.nicename + " " + ct)).build());
            case "SendBarrage":
                for (String[] d : state.danmu) {
                    if (d.length > 3 && d[3].equals(ct) && d[0].equals(uid)) {
                        S2C.SendBarrage.Msg b = S2C.SendBarrage.Msg.newBuilder().setAction(7).setMsgtype("1").setUid(uid)
                                .setUname(u.nicename).setLevel(u.level).setUhead(u.avatar)
                                .setCt(S2C.SendBarrage.Content.newBuilder().setContent(d[2])).build();
                        return frame(Common.MsgID.SendBarrage, S2C.SendBarrage.newBuilder().setMsg(b).build());
                    }
                }
                return null;
            case "SendGift": {
                JSONObject g = tokens.remove(ct);
                if (g == null) {
                    return null;
                }
                S2C.SendGift.Gift.Builder gift = S2C.SendGift.Gift.newBuilder().setUid(uid).setGiftid(g.getString("giftid"))
                        .setType(g.getIntValue("type")).setGiftcount(g.getIntValue("giftcount")).setTotalcoin(g.getString("totalcoin"))
                        .setGiftname(g.getString("giftname")).setGifticon(g.getString("gifticon")).setLevel(u.level)
                        .setCoin(String.valueOf(u.coin)).setVotestotal(String.valueOf(live == null ? 0 : live.votes));
                S2C.SendGift.Msg b = S2C.SendGift.Msg.newBuilder().setAction(0).setMsgtype("1").setUid(uid).setUname(u.nicename)
                        .setRoomnum(room).setLevel(u.level).setUhead(u.avatar).setEvensend("").setCt(gift).build();
                return frame(Common.MsgID.SendGift, S2C.SendGift.newBuilder().setMsg(b).build());
            }
            case "BuyGuard": {
                JSONObject g = tokens.remove(ct);
                if (g == null) {
                    return null;
                }
                S2C.BuyGuard.Msg b = S2C.BuyGuard.Msg.newBuilder().setAction(0).setMsgtype("0").setCt(g.getString("ct")).setUid(uid)
                        .setUname(u.nicename).setUhead(u.avatar).setVotestotal(String.valueOf(live == null ? 0 : live.votes))
                        .setGuardNums(g.getIntValue("guard_nums")).build();
                return frame(Common.MsgID.BuyGuard, S2C.BuyGuard.newBuilder().setMsg(b).build());
            }
            case "SendRed":
                return frame(Common.MsgID.SendRed, S2C.SendRed.newBuilder().setMsg(S2C.SendRed.Msg.newBuilder().setAction(0).setMsgtype("1")
                        .setCt(" sent a red packet").setUid(uid).setUname(u.nicename).setUhead(u.avatar).setLevel(u.level)
                        .setRoomnum(room).setIsAnchor(uid.equals(room))).build());
            case "updateVotes":
                return frame(Common.MsgID.updateVotes, S2C.updateVotes.newBuilder().setMsg(S2C.updateVotes.Msg.newBuilder()
                        .setAction(1).setMsgtype("26").setUid(uid).setVotes(String.valueOf(live == null ? 0 : live.votes))
                        .setIsfirst(intOf(m.get("isfirst")))).build());
            case "ShutUpUser": {
                if (!anchorOrAdmin) {
                    return null;
                }
                String to = s(m.get("touid"));
                long seconds = Api.longOf(s(m.get("time")), 0);
                mute(room, to, seconds > 0 ? seconds : 86400);
                // the line shown in the chat travels in the uid field
                return frame(Common.MsgID.ShutUpUser, S2C.ShutUpUser.newBuilder().setMsg(S2C.ShutUpUser.Msg.newBuilder()
                        .setAction(1).setMsgtype("4").setUid(ct).setTouid(to)).build());
            }
            case "KickUser":
                if (!anchorOrAdmin) {
                    return null;
                }
                return frame(Common.MsgID.KickUser, S2C.KickUser.newBuilder().setMsg(S2C.KickUser.Msg.newBuilder()
                        .setAction(2).setMsgtype("4").setUid(ct).setTouid(s(m.get("touid"))).setUname(u.nicename)).build());
            case "setAdmin": {
                if (!uid.equals(room)) {
                    return null;
                }
                String to = s(m.get("touid"));
                State.User t = state.users.get(to);
                if (t == null) {
                    return null;
                }
                // action 1 makes touid an admin of the anchor's room, 0 removes them
                if (intOf(m.get("action")) == 1) {
                    state.admins.computeIfAbsent(room, k -> new java.util.LinkedHashSet<>()).add(to);
                } else {
                    state.admins.getOrDefault(room, new java.util.HashSet<>()).remove(to);
                }
                return frame(Common.MsgID.setAdmin, S2C.setAdmin.newBuilder().setMsg(S2C.setAdmin.Msg.newBuilder()
                        .setAction(intOf(m.get("action"))).setMsgtype("1").setCt(ct).setUid(uid).setUname(u.nicename)
                        .setTouid(to).setTouname(t.nicename)).build());
            }
            case "SendContactInfo":
                return frame(Common.MsgID.SendContactInfo, S2C.SendContactInfo.newBuilder().setMsg(S2C.SendContactInfo.Msg.newBuilder()
                        .setAction(0).setMsgtype("1").setCt(ct)).build());
            case "stopLive":
                if (live != null && anchorOrAdmin) {
                    live.live = false;
                    roomNs.getRoomOperations(room).sendEvent("broadcastingListen", "stopplay");
                }
                return null;
            case "TranslateContent": {
                // no translation service: the line comes back as it is, to the asker only
                String text = s(m.get("content"));
                client.sendEvent("broadcastingListen", (Object) frame(Common.MsgID.TranslateContent, S2C.TranslateContent.newBuilder()
                        .setMsg(S2C.TranslateContent.Msg.newBuilder().setCt(text).setContent(text)).build()));
                return null;
            }
            case "LotterySync": {
                // the current issue of the lottery, as its bet sheet shows it, to the asker only
                JSONObject view = api.lottery.viewInfo(s(m.get("lotteryType")), u);
                if (view.getIntValue("code") != 0) {
                    return null;
                }
                JSONObject i = view.getJSONArray("info").getJSONObject(0);
                S2C.LotterySync.LotteryInfo.Builder info = S2C.LotterySync.LotteryInfo.newBuilder().setName(i.getString("name"))
                        .setLogo(i.getString("logo")).setTime(i.getLongValue("time")).setSealingTim(i.getLongValue("sealingTim"))
                        .setIssue(i.getString("issue")).setStopOrSell(i.getIntValue("stopOrSell"))
                        .setLotteryType(i.getString("lotteryType")).setSerTime(now());
                client.sendEvent("broadcastingListen", (Object) frame(Common.MsgID.LotterySync, S2C.LotterySync.newBuilder()
                        .setMsg(S2C.LotterySync.Msg.newBuilder().setLotteryType(i.getString("lotteryType")).setLotteryInfo(info)).build()));
                return null;
            }
            case "requestFans": {
                S2C.requestFans.FansInfo.Builder info = S2C.requestFans.FansInfo.newBuilder();
                for (String x : joined(room)) {
                    State.User f = state.users.get(x);
                    info.addList(S2C.requestFans.UserInfo.newBuilder().setId(f.id).setAvatar(f.avatar).setLevel(f.level));
                }
                client.sendEvent("broadcastingListen", (Object) frame(Common.MsgID.requestFans, S2C.requestFans.newBuilder()
                        .setMsg(S2C.requestFans.Msg.newBuilder().setAction(0).setMsgtype("0")
                                .setCt(S2C.requestFans.Fans.newBuilder().setCode(0).setMsg("").setInfo(info))).build()));
                return null;
            }
            default:
                return null;
        }
    }

    /** The sender's profile as the room messages carry it. */
    private S2C.SendMsg.User user(State.User u, String room) {
        int guard = 0;
        for (String[] g : state.guards) {
            if (g[0].equals(u.id) && g[1].equals(room) && Long.parseLong(g[3]) > now()) {
                guard = Api.intOf(g[2], 0);
            }
        }
        boolean admin = state.admins.getOrDefault(room, Collections.emptySet()).contains(u.id);
        return S2C.SendMsg.User.newBuilder().setId(u.id).setUserNicename(u.nicename).setAvatar(u.avatar).setAvatarThumb(u.avatar)
                .setLevel(u.level).setUsertype(admin ? 40 : 30).setGuardType(guard).setIsAnchor(u.id.equals(room)).build();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static int intOf(Object o) {
        return Api.intOf(s(o), 0);
    }
}
