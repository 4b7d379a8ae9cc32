/*
 * Stand-in of the app's server (test use only): the live-room and profile services (enter and
 * open a room, gifts, guards, red packets, user cards and labels, admins, tasks, profit and the
 * spending rank), answered from State in the shapes the app's room screens read. Coin spent in a
 * room counts as the anchor's votes (Api.spend). The room chat runs over the socket server of
 * Sockets, whose address on the request's host is the rooms' "chatserver".
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.Api.fail;
import static standin.server.Api.intOf;
import static standin.server.Api.longOf;
import static standin.server.Api.obj;
import static standin.server.Api.ok;
import static standin.server.Api.okMsg;
import static standin.server.Api.str;

class Room {
    /** Gifts: id, name, price in coin. */
    private static final String[][] GIFTS = {{"1", "Rose", "10"}, {"2", "Heart", "50"}, {"3", "Car", "500"}, {"4", "Rocket", "1000"}};
    /** Guard offers: id, name, price in coin, guard type, days. */
    private static final String[][] GUARDS = {{"1", "7 days", "300", "1", "7"}, {"2", "30 days", "1000", "1", "30"}, {"3", "365 days", "10000", "2", "365"}};
    /** Labels: id, name, colour. */
    private static final String[][] LABELS = {{"1", "Funny", "#ff6699"}, {"2", "Sweet", "#ff9900"}, {"3", "Good singer", "#33aaff"}, {"4", "Lucky", "#66cc33"}};
    /** Tasks: id, group id, group, title, condition type, target, reward coin, daily (1/0). */
    private static final String[][] TASKS = {{"1", "1", "Daily", "Bet 3 times today", "2", "3", "10", "1"},
            {"2", "1", "Daily", "Stake 1000 coin today", "6", "1000", "20", "1"},
            {"3", "2", "Newbie", "Add a withdrawal account", "3", "1", "10", "0"}};

    /** Chat lines a user under the config's chat_level may send in a room visit. */
    private static final int CHAT_FREE_TIMES = 1;

    private final Api api;
    private final State state;

    Room(Api api) {
        this.api = api;
        this.state = api.state;
        new Sockets(api);
        api.auth("Live.enterRoom", this::enterRoom);
        api.auth("Live.getGiftList", (p, u) -> ok(obj("coin", String.valueOf(u.coin), "giftlist", gifts())));
        api.auth("Live.sendGift", this::sendGift);
        api.open("Live.getGuardList", this::guardList);
        api.auth("Live.getGuardBuyList", (p, u) -> ok(obj("coin", String.valueOf(u.coin), "list", guardOffers())));
        api.auth("Live.buyGuard", this::buyGuard);
        api.auth("Red.sendRed", this::sendRed);
        api.auth("Red.getRedList", this::redList);
        api.auth("Red.robRed", this::robRed);
        api.open("Live.getPop", (p, u) -> userCard(p, u));
        api.open("User.getUserHome", (p, u) -> userCard(p, u));
        api.auth("User.getTaskList", this::taskList);
        api.auth("Activity.getTaskReward", this::taskReward);
        api.auth("User.bindEmail", this::bindEmail);
        api.auth("Live.createRoom", this::createRoom);
        api.auth("Live.stopRoom", this::stopRoom);
        api.open("Live.getAdminList", this::adminList);
        api.open("User.getUserLabel", this::userLabels);
        api.auth("User.setUserLabel", this::setUserLabel);
        api.open("Home.consumeList", this::consumeList);
    }

    // ------------------------------------------------------------------ sums

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long todayStart() {
        return now() / 86400 * 86400;
    }

    /** Coin spent in the room of anchor since the given time (sender null = everyone). */
    private long spent(String sender, String anchor, long since) {
        long sum = 0;
        for (String[] s : state.spends) {
            if ((sender == null || s[0].equals(sender)) && (anchor == null || s[1].equals(anchor)) && Long.parseLong(s[3]) >= since) {
                sum += Long.parseLong(s[2]);
            }
        }
        return sum;
    }

    private long received(String anchor, long since) {
        return spent(null, anchor, since);
    }

    private List<String[]> activeGuards(String anchor) {
        List<String[]> list = new ArrayList<>();
        for (String[] g : state.guards) {
            if (g[1].equals(anchor) && Long.parseLong(g[3]) > now()) {
                list.add(g);
            }
        }
        return list;
    }

    private int guardType(String uid, String anchor) {
        for (String[] g : activeGuards(anchor)) {
            if (g[0].equals(uid)) {
                return intOf(g[2], 0);
            }
        }
        return 0;
    }

    private long fans(String uid) {
        return state.users.values().stream().filter(x -> x.follows.contains(uid)).count();
    }

    private JSONObject userJson(State.User x) {
        return obj("id", x.id, "uid", x.id, "user_nicename", x.nicename, "avatar", x.avatar, "avatar_thumb", x.avatar,
                "sex", x.sex, "level", x.level, "level_anchor", x.level, "signature", x.signature);
    }

    private State.Live liveOf(Map<String, String> p) {
        State.Live l = state.lives.get(str(p.get("liveuid")));
        if (l == null) {
            for (State.Live x : state.lives.values()) {
                if (x.stream.equals(str(p.get("stream")))) {
                    return x.live ? x : null;
                }
            }
        }
        return l != null && l.live ? l : null;
    }

    // ------------------------------------------------------------------ room

    private JSONObject enterRoom(Map<String, String> p, State.User u) {
        State.Live l = liveOf(p);
        if (l == null) {
            return fail(1001, "The live has ended");
        }
        int guards = activeGuards(l.uid).size();
        return ok(obj("lottery", lottery(l), "votestotal", String.valueOf(l.votes), "isattention", u.follows.contains(l.uid) ? 1 : 0,
                "guard_nums", guards, "guard", obj("guard_nums", guards, "myGuardType", guardType(u.id, l.uid)),
                "chatserver", Sockets.roomUrl(api.base), "barrage_fee", "10", "shut_time", "0", "coin_name", "coin", "type_val", String.valueOf(l.minuteFee),
                "chat_free_times", CHAT_FREE_TIMES, "userlists", roomUsers(l.uid), "icons", RoomExtras.icons(l, api.base)));
    }

    /** The room's own game (the live catalogue's entry of its lotterytype), or null. */
    private JSONObject lottery(State.Live l) {
        JSONObject lottery = null;
        for (Object o : api.lottery.catalogue("live")) {
            if (((JSONObject) o).getString("lotteryType").equals(l.lotteryName)) {
                lottery = (JSONObject) o;
            }
        }
        return lottery;
    }

    /** Users who spent in the room, biggest spender first. */
    private JSONArray roomUsers(String anchor) {
        Map<String, Long> sum = new LinkedHashMap<>();
        for (String[] s : state.spends) {
            if (s[1].equals(anchor)) {
                sum.merge(s[0], Long.parseLong(s[2]), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> rows = Api.highestFirst(sum);
        JSONArray arr = new JSONArray();
        for (Map.Entry<String, Long> e : rows) {
            JSONObject o = userJson(state.users.get(e.getKey()));
            o.put("contribution", String.valueOf(e.getValue()));
            o.put("guard_type", guardType(e.getKey(), anchor));
            arr.add(o);
        }
        return arr;
    }

    private static JSONArray gifts() {
        JSONArray arr = new JSONArray();
        for (String[] g : GIFTS) {
            arr.add(obj("id", Integer.parseInt(g[0]), "type", 0, "mark", 0, "giftname", g[1], "needcoin", g[2], "gifticon", ""));
        }
        return arr;
    }

    private JSONObject sendGift(Map<String, String> p, State.User u) {
        State.Live l = liveOf(p);
        if (l == null) {
            return fail(1001, "The live has ended");
        }
        String[] gift = null;
        for (String[] g : GIFTS) {
            if (g[0].equals(str(p.get("giftid")))) {
                gift = g;
            }
        }
        if (gift == null) {
            return fail(1002, "No such gift");
        }
        long cost = Long.parseLong(gift[2]) * Math.max(1, intOf(p.get("giftcount"), 1));
        if (u.coin < cost) {
            return fail(1003, "The balance is not enough");
        }
        api.spend(u, l.uid, cost);
        String token = state.nextId();
        Sockets.issued(token, obj("giftid", gift[0], "type", 0, "giftcount", Math.max(1, intOf(p.get("giftcount"), 1)),
                "totalcoin", String.valueOf(cost), "giftname", gift[1], "gifticon", ""));
        return ok(obj("coin", String.valueOf(u.coin), "level", u.level, "gifttoken", token));
    }

    private JSONObject guardList(Map<String, String> p, State.User u) {
        String anchor = str(p.get("liveuid"));
        List<Object> info = new ArrayList<>();
        for (String[] g : activeGuards(anchor)) {
            JSONObject o = userJson(state.users.get(g[0]));
            o.put("type", intOf(g[2], 0));
            o.put("contribute", String.valueOf(spent(g[0], anchor, 0)));
            info.add(o);
        }
        return ok(info.toArray());
    }

    private static JSONArray guardOffers() {
        JSONArray arr = new JSONArray();
        for (String[] g : GUARDS) {
            arr.add(obj("id", Integer.parseInt(g[0]), "name", g[1], "coin", g[2], "type", Integer.parseInt(g[3]),
                    "privilege", new int[]{1, 2}));
        }
        return arr;
    }

    private JSONObject buyGuard(Map<String, String> p, State.User u) {
        State.Live l = liveOf(p);
        if (l == null) {
            return fail(1001, "The live has ended");
        }
        if (l.uid.equals(u.id)) {
            return fail(1002, "You cannot guard your own room");
        }
        String[] offer = null;
        for (String[] g : GUARDS) {
            if (g[0].equals(str(p.get("guardid")))) {
                offer = g;
            }
        }
        if (offer == null) {
            return fail(1003, "No such guard");
        }
        long cost = Long.parseLong(offer[2]);
        if (u.coin < cost) {
            return fail(1004, "The balance is not enough");
        }
        api.spend(u, l.uid, cost);
        long days = Long.parseLong(offer[4]);
        String[] mine = null;
        for (String[] g : activeGuards(l.uid)) {
            if (g[0].equals(u.id)) {
                mine = g;
            }
        }
        if (mine == null) {
            state.guards.add(new String[]{u.id, l.uid, offer[3], String.valueOf(now() + days * 86400)});
        } else {
            mine[2] = String.valueOf(Math.max(intOf(mine[2], 0), intOf(offer[3], 0)));
            mine[3] = String.valueOf(Long.parseLong(mine[3]) + days * 86400);
        }
        String token = state.nextId();
        Sockets.issued(token, obj("ct", "became a guard for " + days + " days", "guard_nums", activeGuards(l.uid).size()));
        return okMsg("You are now a guard of this room", obj("coin", String.valueOf(u.coin), "guard_nums", activeGuards(l.uid).size(),
                "guardtoken", token, "days", days));
    }

    // ------------------------------------------------------------------ red packets

    private JSONObject sendRed(Map<String, String> p, State.User u) {
        State.Live l = liveOf(p);
        if (l == null) {
            return fail(1001, "The live has ended");
        }
        long coin = longOf(p.get("coin"), 0);
        int nums = intOf(p.get("nums"), 0);
        int type = intOf(p.get("type"), 1);
        if (nums < 1 || nums > 100 || coin < nums || (type == 0 && coin % nums != 0)) {
            return fail(1002, "Please enter a valid amount and number of packets");
        }
        if (u.coin < coin) {
            return fail(1003, "The balance is not enough");
        }
        u.coin -= coin;
        State.Red r = new State.Red(state.nextId(), u.id, l.uid);
        r.type = type;
        r.des = str(p.get("des"));
        r.coin = coin;
        r.nums = nums;
        long rest = coin;
        for (int i = nums; i > 0; i--) {
            // lucky: a random share of what is left, leaving at least 1 coin for every later share
            long share = type == 0 ? coin / nums : i == 1 ? rest : 1 + state.randomInt((int) Math.min(Integer.MAX_VALUE, 2 * (rest / i)));
            share = Math.min(share, rest - (i - 1));
            r.left.add(share);
            rest -= share;
        }
        state.reds.add(r);
        return okMsg("The red packet is sent", obj("coin", String.valueOf(u.coin), "redid", r.id));
    }

    private JSONObject redList(Map<String, String> p, State.User u) {
        State.Live l = liveOf(p);
        List<Object> info = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        for (int i = state.reds.size() - 1; i >= 0; i--) {
            State.Red r = state.reds.get(i);
            if (l != null && r.liveUid.equals(l.uid)) {
                JSONObject o = userJson(state.users.get(r.uid));
                o.put("id", r.id);
                o.put("time", fmt.format(new Date(r.time * 1000)));
                o.put("des", r.des);
                o.put("type", r.type);
                o.put("coin", String.valueOf(r.coin));
                o.put("nums", r.nums);
                o.put("left_nums", r.left.size());
                o.put("isrob", r.taken.containsKey(u.id) ? 1 : 0);
                info.add(o);
            }
        }
        return ok(info.toArray());
    }

    private JSONObject robRed(Map<String, String> p, State.User u) {
        State.Red r = state.reds.stream().filter(x -> x.id.equals(str(p.get("redid")))).findFirst().orElse(null);
        if (r == null) {
            return fail(1001, "No such red packet");
        }
        if (r.taken.containsKey(u.id)) {
            return fail(1002, "You have already opened this red packet");
        }
        if (r.left.isEmpty()) {
            return fail(1003, "All red packets are taken");
        }
        long win = r.left.remove(r.type == 0 ? 0 : state.randomInt(r.left.size()));
        r.taken.put(u.id, win);
        u.coin += win;
        return ok(obj("win", String.valueOf(win), "coin", String.valueOf(u.coin)));
    }

    // ------------------------------------------------------------------ profiles

    /** User card (Live.getPop) and home page (User.getUserHome) of touid. */
    private JSONObject userCard(Map<String, String> p, State.User u) {
        State.User x = state.users.get(str(p.get("touid")));
        if (x == null) {
            return fail(1001, "No such user");
        }
        State.Live l = state.lives.get(x.id);
        JSONObject o = userJson(x);
        o.put("city", l == null ? "" : l.region);
        o.put("fans", String.valueOf(fans(x.id)));
        o.put("follows", String.valueOf(x.follows.size()));
        o.put("votestotal", String.valueOf(received(x.id, 0)));
        o.put("consumption", String.valueOf(spent(x.id, null, 0)));
        o.put("isattention", u != null && u.follows.contains(x.id) ? 1 : 0);
        o.put("islive", l != null && l.live ? 1 : 0);
        o.put("action", RoomExtras.action(state, str(p.get("liveuid")), u, x));
        o.put("isadmin", state.admins.getOrDefault(str(p.get("liveuid")), Collections.emptySet()).contains(x.id) ? 1 : 0);
        return ok(o);
    }

    private JSONObject bindEmail(Map<String, String> p, State.User u) {
        String email = str(p.get("email")).toLowerCase();
        if (!state.takeCode("e:" + email, str(p.get("code")))) {
            return fail(1002, "The verification code is wrong");
        }
        if (state.byField(x -> email.equals(x.email) && x != u) != null) {
            return fail(1006, "This e-mail address already belongs to another account");
        }
        u.email = email;
        return okMsg("The e-mail address is bound");
    }

    private JSONObject adminList(Map<String, String> p, State.User u) {
        JSONArray list = new JSONArray();
        for (String id : state.admins.getOrDefault(str(p.get("liveuid")), Collections.emptySet())) {
            State.User x = state.users.get(id);
            if (x != null) {
                list.add(userJson(x));
            }
        }
        return ok(obj("list", list, "nums", list.size(), "total", 5));
    }

    private JSONObject userLabels(Map<String, String> p, State.User u) {
        Map<String, Set<String>> given = state.labels.getOrDefault(str(p.get("touid")), Collections.emptyMap());
        Set<String> mine = u == null ? Collections.emptySet() : given.getOrDefault(u.id, Collections.emptySet());
        JSONArray list = new JSONArray();
        for (int i = 0; i < LABELS.length; i++) {
            String id = LABELS[i][0];
            long nums = given.values().stream().filter(s -> s.contains(id)).count();
            list.add(obj("id", Integer.parseInt(id), "name", LABELS[i][1], "nums", String.valueOf(nums),
                    "ifcheck", mine.contains(id) ? 1 : 0, "colour", LABELS[i][2], "orderno", i + 1));
        }
        return ok(obj("list", list));
    }

    private JSONObject setUserLabel(Map<String, String> p, State.User u) {
        String touid = str(p.get("touid"));
        if (!state.users.containsKey(touid) || touid.equals(u.id)) {
            return fail(1001, "This user cannot be labelled");
        }
        Set<String> ids = new LinkedHashSet<>();
        for (String id : str(p.get("labels")).split(",")) {
            for (String[] l : LABELS) {
                if (l[0].equals(id.trim())) {
                    ids.add(l[0]);
                }
            }
        }
        if (ids.size() > 3) {
            return fail(1002, "Choose at most 3 labels");
        }
        state.labels.computeIfAbsent(touid, k -> new LinkedHashMap<>()).put(u.id, ids);
        return okMsg("Saved");
    }

    // ------------------------------------------------------------------ anchor

    private JSONObject createRoom(Map<String, String> p, State.User u) {
        if (u.guest) {
            return fail(1001, "Please bind a phone number before going live");
        }
        State.Live l = state.lives.get(u.id);
        if (l == null || !l.live) {
            l = new State.Live(u.id, u.id + "_" + now());
            state.lives.put(u.id, l);
        }
        u.anchor = true;
        l.live = true;
        l.title = str(p.get("title"));
        l.lotteryName = str(p.get("lotterytype"));
        l.type = l.lotteryName.isEmpty() ? 0 : 1;
        l.command = "1".equals(p.get("iscommand"));
        l.toy = "1".equals(p.get("istoy"));
        l.offered = java.util.Arrays.asList((str(p.get("toyids")) + "," + str(p.get("cmdids"))).split(","));
        l.region = "";
        for (JSONObject r : Api.regionsExchange()) {
            if (r.getString("id").equals(u.regionId)) {
                l.region = r.getString("region");
            }
        }
        String host = api.base.replaceFirst("^https?://", "").replaceFirst(":\\d+$", "");
        JSONObject o = api.liveBean(l);
        o.put("push", "rtmp://" + host + "/live/" + l.stream);
        o.put("pull", "rtmp://" + host + "/live/" + l.stream);
        o.put("votestotal", String.valueOf(l.votes));
        o.put("guard_nums", activeGuards(u.id).size());
        o.put("chatserver", Sockets.roomUrl(api.base));
        o.put("lottery", lottery(l));
        return ok(o);
    }

    private JSONObject stopRoom(Map<String, String> p, State.User u) {
        State.Live l = state.lives.get(u.id);
        if (l == null || !l.live || !l.stream.equals(str(p.get("stream")))) {
            return fail(1001, "The live has already ended");
        }
        l.live = false;
        long s = now() - l.started;
        return okMsg("The live has ended", obj("votes", String.valueOf(l.votes), "nums", l.nums,
                "length", String.format(java.util.Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)));
    }

    // ------------------------------------------------------------------ tasks and ranks

    private long taskProgress(State.User u, String[] t) {
        long since = "1".equals(t[7]) ? todayStart() : 0;
        switch (t[0]) {
            case "1":
                return state.bets.stream().filter(b -> b.uid.equals(u.id) && b.time >= since).count();
            case "2":
                return state.bets.stream().filter(b -> b.uid.equals(u.id) && b.time >= since)
                        .mapToLong(b -> b.money).sum();
            default:
                return state.accounts.stream().filter(a -> a.uid.equals(u.id)).count();
        }
    }

    private static String taskKey(String[] t) {
        return "task" + t[0] + ("1".equals(t[7]) ? "-" + todayStart() : "");
    }

    private JSONObject taskList(Map<String, String> p, State.User u) {
        String group = str(p.get("title_group_id"));
        Set<String> done = state.claimedTasks.getOrDefault(u.id, Collections.emptySet());
        List<Object> info = new ArrayList<>();
        for (String[] t : TASKS) {
            if (!group.isEmpty() && !group.equals(t[1])) {
                continue;
            }
            boolean daily = "1".equals(t[7]);
            JSONArray cond = new JSONArray();
            cond.add(obj("condition_type", t[4], "desc", t[3], "cur_num", String.valueOf(taskProgress(u, t)), "condition_num", t[5]));
            info.add(obj("id", Integer.parseInt(t[0]), "title_group_id", t[1], "group", t[2], "title", t[3], "desc", t[3],
                    "start_time", String.valueOf(daily ? todayStart() : u.created),
                    "end_time", String.valueOf(daily ? todayStart() + 86399 : u.created + 30 * 86400),
                    "task_reward_desc", t[6] + " coin", "condition_info", cond,
                    "completed", done.contains(taskKey(t)) ? 1 : 0, "task_url", ""));
        }
        return ok(info.toArray());
    }

    private JSONObject taskReward(Map<String, String> p, State.User u) {
        for (String[] t : TASKS) {
            if (t[0].equals(str(p.get("taskid")))) {
                return api.claim(u, taskKey(t), taskProgress(u, t) >= Long.parseLong(t[5]) ? Long.parseLong(t[6]) : 0);
            }
        }
        return fail(1003, "No such task");
    }

    /** Users by coin spent in rooms over the period (day, week, month, total), in pages of 50. */
    private JSONObject consumeList(Map<String, String> p, State.User u) {
        String type = str(p.get("type"));
        long since = "day".equals(type) ? todayStart() : "week".equals(type) ? now() - 7 * 86400
                : "month".equals(type) ? now() - 30 * 86400 : 0;
        Map<String, Long> sum = new LinkedHashMap<>();
        for (String[] s : state.spends) {
            if (Long.parseLong(s[3]) >= since) {
                sum.merge(s[0], Long.parseLong(s[2]), Long::sum);
            }
        }
        return api.rankPage(sum, p, (x, total) -> {
            JSONObject o = userJson(x);
            o.put("totalcoin", total);
            return o;
        });
    }
}
