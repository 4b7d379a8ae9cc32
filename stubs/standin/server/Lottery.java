/*
 * Stand-in of the app's server (test use only): the lottery games. Each game draws on a fixed
 * period; an issue is named yyyyMMdd + its number in the UTC day. A closed issue is drawn once (at
 * random) when first needed, kept in memory, and the bets on it are settled: an option that the
 * game serves (LotteryKinds) wins when the draw has its property, at the odds served. Bets take the
 * stake from the balance at once, and a bet placed in a room is pushed to the room (LotteryBet);
 * winnings are paid when the issue is settled, and each winning bet's award (LotteryAward) and the
 * balance after the draw (moneyChange, in coin) are pushed to the sockets of its user. Sockets'
 * ticker draws each game's issue when it closes, pushes its result (LotteryOpenAward) to the lobby
 * and the rooms, and settles each issue with bets.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;

class Lottery {
    static class Game {
        final String type;
        final String name;
        final int period;   // seconds between draws
        final int sealing;  // betting closes this many seconds before the draw
        final int balls;
        final int min;
        final int max;

        Game(String type, String name, int period, int sealing, int balls, int min, int max) {
            this.type = type;
            this.name = name;
            this.period = period;
            this.sealing = sealing;
            this.balls = balls;
            this.min = min;
            this.max = max;
        }
    }

    /** The fruit slot machine's type. */
    static final String SLOT = "40";
    /**
     * Games listed in the live rooms' list only: the fruit slot, and "ssc", a type the app has no
     * screen of its own for (a room serves it in its generic sheet; the lobby and game lists would not open it).
     */
    private static final List<String> ROOM_ONLY = java.util.Arrays.asList(SLOT, "ssc");
    /** The slot's pay lines over its 3x3 cells (read row by row): the rows, then the diagonals. */
    private static final int[][] SLOT_LINES = {{3, 4, 5}, {0, 1, 2}, {6, 7, 8}, {0, 4, 8}, {2, 4, 6}};

    private final State state;
    private final Map<String, Game> games = new LinkedHashMap<>();
    /** Drawn results by type + "|" + issue. */
    private final Map<String, int[]> draws = new HashMap<>();
    /** By type, the last issue (its slot) that drawClosed saw closed. */
    private final Map<String, Long> closedSeen = new HashMap<>();

    Lottery(State state) {
        this.state = state;
        add(new Game("ssc", "Lucky 5", 60, 10, 5, 0, 9));
        LotteryKinds.games().forEach(this::add);
        add(new Game(SLOT, "Fruit Slot", 60, 0, 9, 0, 7));
    }

    private void add(Game g) {
        games.put(g.type, g);
    }

    /** A game's name by its type (the type itself for a game not served). */
    String name(String type) {
        Game g = games.get(type);
        return g == null ? type : g.name;
    }

    JSONArray catalogue() {
        return catalogue("lobby");
    }

    /** The games of a scene ("live": a room's list; any other: the lobby and the game lists). */
    JSONArray catalogue(String scene) {
        JSONArray arr = new JSONArray();
        for (Game g : games.values()) {
            if (ROOM_ONLY.contains(g.type) && !"live".equals(scene)) {
                continue;
            }
            arr.add(Api.obj("lotteryType", g.type, "name", g.name, "logo", "", "page", 1));
        }
        if ("live".equals(scene)) {
            // type "0": the room's way into the game center
            arr.add(Api.obj("lotteryType", "0", "name", "Game Center", "logo", "", "page", 1));
        }
        return arr;
    }

    /** The lottery's clock: the wall clock moved by the state's lotteryClockShift. */
    long now() {
        return System.currentTimeMillis() / 1000 + state.lotteryClockShift;
    }

    private static String day(long epochSec) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(epochSec * 1000));
    }

    /** Issue whose draw time is the first period boundary after t. */
    private String issueAt(Game g, long t) {
        long slot = t / g.period + 1;
        long drawTime = slot * g.period;
        long dayStart = drawTime - drawTime % 86400;
        return day(dayStart) + String.format("%04d", (drawTime - dayStart) / g.period);
    }

    private long drawTimeOf(Game g, long slot) {
        return slot * g.period;
    }

    private String issueOfSlot(Game g, long slot) {
        return issueAt(g, drawTimeOf(g, slot) - 1);
    }

    /** The draw of a closed issue (drawn once), with the bets still open on it settled. */
    private int[] draw(Game g, String issue) {
        int[] drawn = drawn(g, issue);
        settle(g, issue, drawn);
        return drawn;
    }

    /** The draw of a closed issue: drawn at random the first time it is asked for, then kept. */
    private int[] drawn(Game g, String issue) {
        return draws.computeIfAbsent(g.type + "|" + issue, k -> {
            int[] r = new int[g.balls];
            if (LotteryKinds.distinct(g.type)) {
                List<Integer> pool = new ArrayList<>();
                for (int i = g.min; i <= g.max; i++) {
                    pool.add(i);
                }
                for (int i = 0; i < r.length; i++) {
                    r[i] = pool.remove(state.randomInt(pool.size()));
                }
            } else {
                for (int i = 0; i < r.length; i++) {
                    r[i] = g.min + state.randomInt(g.max - g.min + 1);
                }
            }
            return r;
        });
    }

    /** The numbers of a draw as "a,b,c". */
    static String joined(int[] r) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < r.length; i++) {
            sb.append(i == 0 ? "" : ",").append(r[i]);
        }
        return sb.toString();
    }

    /** A game's bet options: its kind's table, else the options of its numbers (none for the slot, which is not drawn). */
    private static JSONArray ways(Game g) {
        JSONArray ways = LotteryKinds.ways(g.type);
        return ways != null || SLOT.equals(g.type) ? ways : LotteryKinds.numbered(g);
    }

    /** The option titles a draw wins (as the game's ways name them). */
    private List<String> wins(Game g, int[] r) {
        return LotteryKinds.ways(g.type) == null ? LotteryKinds.numberedWins(g, r) : LotteryKinds.wins(g.type, r);
    }

    private void settle(Game g, String issue, int[] r) {
        JSONArray ways = ways(g);
        List<String> win = wins(g, r);
        Map<String, String> odds = new HashMap<>();
        eachOption(ways, o -> odds.put(o.getString("title"), o.getString("value")));
        Map<String, List<Long>> paid = new LinkedHashMap<>();
        for (State.Bet b : state.bets) {
            if (b.status == 0 && b.lotteryType.equals(g.type) && b.issue.equals(issue)) {
                String way = b.way.trim();
                if (win.contains(way)) {
                    // stakes are in money units; the win, at the odds served, is paid into the balance in coin (tenths)
                    String rate = odds.getOrDefault(way, "1");
                    b.win = new java.math.BigDecimal(rate).multiply(java.math.BigDecimal.valueOf(b.money * 10))
                            .setScale(0, java.math.RoundingMode.HALF_UP).longValue();
                    b.status = 1;
                    State.User u = state.users.get(b.uid);
                    if (u != null) {
                        u.coin += b.win;
                    }
                    paid.computeIfAbsent(b.uid, k -> new ArrayList<>()).add(b.win);
                } else {
                    b.status = 2;
                    paid.computeIfAbsent(b.uid, k -> new ArrayList<>());
                }
            }
        }
        // each winning bet's award, then the balance after the draw, to the sockets of the user
        for (Map.Entry<String, List<Long>> e : paid.entrySet()) {
            State.User u = state.users.get(e.getKey());
            if (u == null) {
                continue;
            }
            for (long coin : e.getValue()) {
                Sockets.pushUser(u.id, common.Common.MsgID.LotteryAward, s2c.S2C.LotteryAward.newBuilder()
                        .setMsg(s2c.S2C.LotteryAward.Msg.newBuilder().setAction(1).setMsgtype("1")
                                .setAwardMoney(money(coin))).build());
            }
            Sockets.pushUser(u.id, common.Common.MsgID.moneyChange, s2c.S2C.MoneyChange.newBuilder()
                    .setMsg(s2c.S2C.MoneyChange.Msg.newBuilder().setAction(1).setMsgtype("1").setIssue(issue)
                            .setMoney(String.valueOf(u.coin))).build());
        }
    }

    /** Gives f every option (title and odds "value") under the served ways, nested "data" included. */
    private static void eachOption(Object node, Consumer<JSONObject> f) {
        if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                eachOption(o, f);
            }
        } else if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            if (o.containsKey("title") && o.containsKey("value")) {
                f.accept(o);
            }
            for (Object v : o.values()) {
                eachOption(v, f);
            }
        }
    }

    /** Draws every closed issue that has bets waiting, so balances and lists are current. */
    void settleDue() {
        long t = now();
        for (State.Bet b : new ArrayList<>(state.bets)) {
            Game g = games.get(b.lotteryType);
            if (b.status == 0 && g != null && drawTimeOfIssue(g, b.issue) <= t) {
                draw(g, b.issue);
            }
        }
    }

    /**
     * Draws each game's issue that closed since the last tick and tells the lobby and the rooms its
     * result (LotteryOpenAward), before its bets are settled. The first tick, and a clock moved back,
     * only note where each game stands.
     */
    void drawClosed() {
        long t = now();
        for (Game g : games.values()) {
            long slot = t / g.period; // the last issue whose draw time has come
            Long seen = closedSeen.put(g.type, slot);
            if (SLOT.equals(g.type) || seen == null || slot <= seen) {
                continue;
            }
            String issue = issueOfSlot(g, slot);
            int[] r = drawn(g, issue);
            Sockets.pushDraw(common.Common.MsgID.LotteryOpenAward, LotteryKinds.openAward(g.type, g.name, issue, r, wins(g, r)));
            settle(g, issue, r);
        }
    }

    private long drawTimeOfIssue(Game g, String issue) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            long dayStart = f.parse(issue.substring(0, 8)).getTime() / 1000;
            return dayStart + Long.parseLong(issue.substring(8)) * g.period;
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    private JSONObject resultJson(Game g, String issue, int[] r) {
        String s = joined(r);
        // results_data: for a game without a table of its own, the JSON list of what its numbers make
        String data = LotteryKinds.ways(g.type) == null ? LotteryKinds.numberedResult(g, r) : s;
        return LotteryKinds.decorate(g.type, r, Api.obj("issue", issue, "open_result", s, "open_result_zh", s, "results_data", data,
                "results_data_zh", data, "open_time", String.valueOf(drawTimeOfIssue(g, issue)), "spare_2", "", "who_win", 0));
    }

    JSONObject viewInfo(String type, State.User u) {
        return viewInfo(type, u, "");
    }

    /** The game's current issue and options; in a room (liveUid) the options count that room's stakes. */
    JSONObject viewInfo(String type, State.User u, String liveUid) {
        Game g = games.get(type == null ? "" : type);
        if (g == null) {
            return Api.fail(1001, "This game is closed");
        }
        settleDue();
        long t = now();
        long slot = t / g.period + 1;
        String issue = issueOfSlot(g, slot);
        String last = issueOfSlot(g, slot - 1);
        int[] lastDraw = draw(g, last);
        JSONObject view = Api.obj("lotteryType", g.type, "name", g.name, "logo", "", "issue", issue,
                "time", (int) (drawTimeOf(g, slot) - t), "sealingTim", g.sealing, "stopOrSell", 1,
                "lastResult", resultJson(g, last, lastDraw), "lobbyServer", "", "ways",
                staked(g, issue, u, liveUid), "left_coin", String.valueOf(u.coin));
        if (SLOT.equals(g.type)) {
            view.put("pool", slotPool());
        }
        return Api.ok(view);
    }

    /** The slot's jackpot pool, in whole money units: what its spins have staked and not paid back. */
    private String slotPool() {
        long kept = 0;
        for (State.Bet b : state.bets) {
            if (SLOT.equals(b.lotteryType)) {
                kept += b.money * 10 - b.win;
            }
        }
        return String.valueOf(Math.max(0, kept) / 10);
    }

    /** A game's view with the lottery lobby's socket address (the full-screen games join it). */
    JSONObject withLobby(JSONObject view, String lobbyUrl) {
        if (view.getIntValue("code") == 0) {
            view.getJSONArray("info").getJSONObject(0).put("lobbyServer", lobbyUrl);
        }
        return view;
    }

    /** A game's ways with what is staked on every option in this issue: betall (all, of the room if any), betmine and betlist (mine). */
    private JSONArray staked(Game g, String issue, State.User u, String liveUid) {
        String type = g.type;
        JSONArray ways = ways(g);
        eachOption(ways, o -> {
            long all = 0;
            long mine = 0;
            JSONArray list = new JSONArray();
            for (State.Bet b : state.bets) {
                if (b.lotteryType.equals(type) && b.issue.equals(issue) && b.way.equals(o.getString("title"))
                        && (Api.str(liveUid).isEmpty() || liveUid.equals(b.liveUid))) {
                    all += b.money;
                    if (b.uid.equals(u.id)) {
                        mine += b.money;
                        list.add(String.valueOf(b.money));
                    }
                }
            }
            o.put("betall", String.valueOf(all));
            o.put("betmine", String.valueOf(mine));
            o.put("betlist", list);
        });
        return ways;
    }

    JSONObject history(String type, int page) {
        Game g = games.get(type == null ? "" : type);
        if (g == null) {
            return Api.fail(1001, "This game is closed");
        }
        settleDue();
        long lastSlot = now() / g.period;
        JSONArray list = new JSONArray();
        int p = Math.max(0, page - 1);
        for (long s = lastSlot - (long) p * Api.PAGE; s > lastSlot - (long) (p + 1) * Api.PAGE; s--) {
            String issue = issueOfSlot(g, s);
            list.add(resultJson(g, issue, draw(g, issue)));
        }
        return Api.ok(Api.obj("list", list));
    }

    JSONArray top5(String type) {
        Map<String, Long> sum = new LinkedHashMap<>();
        for (State.Bet b : state.bets) {
            if (b.lotteryType.equals(type)) {
                sum.merge(b.uid, b.money, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> rows = Api.highestFirst(sum);
        JSONArray arr = new JSONArray();
        for (int i = 0; i < rows.size() && i < 5; i++) {
            State.User u = state.users.get(rows.get(i).getKey());
            arr.add(Api.obj("uid", Long.parseLong(u.id), "photo", u.avatar, "user_nicename", u.nicename,
                    "money", String.valueOf(rows.get(i).getValue())));
        }
        return arr;
    }

    JSONObject bet(State.User u, Map<String, String> p) {
        Game g = games.get(Api.str(p.get("lotterytype")));
        if (g == null) {
            return Api.fail(1001, "This game is closed");
        }
        JSONArray money;
        JSONArray way;
        try {
            money = JSON.parseArray(p.get("money"));
            way = JSON.parseArray(p.get("way"));
        } catch (Exception e) {
            return Api.fail(1002, "Please choose your bets");
        }
        if (money == null || way == null || money.isEmpty() || money.size() != way.size()) {
            return Api.fail(1002, "Please choose your bets");
        }
        long t = now();
        long slot = t / g.period + 1;
        String issue = issueOfSlot(g, slot);
        String asked = Api.str(p.get("issue"));
        if (!asked.isEmpty() && !asked.equals(issue)) {
            return Api.fail(1003, "This issue is closed, please bet on issue " + issue);
        }
        if (drawTimeOf(g, slot) - t < g.sealing) {
            return Api.fail(1004, "Betting on this issue has closed");
        }
        long total = 0;
        long[] stakes = new long[money.size()];
        for (int i = 0; i < money.size(); i++) {
            stakes[i] = Api.longOf(String.valueOf(money.get(i)), 0);
            if (stakes[i] <= 0) {
                return Api.fail(1005, "Every bet needs an amount");
            }
            total += stakes[i];
        }
        // stakes are in money units, the balance in coin (tenths of the unit)
        if (total * 10 > u.coin) {
            return Api.fail(1006, "The balance is not enough");
        }
        u.coin -= total * 10;
        String room = Api.str(p.get("liveuid"));
        for (int i = 0; i < stakes.length; i++) {
            state.bets.add(new State.Bet(state.nextId(), u.id, g.type, issue, String.valueOf(way.get(i)), stakes[i], System.currentTimeMillis() / 1000,
                    room));
        }
        // a bet placed in a room is told to the room: its bet line, and the area totals of the open sheets
        if (state.lives.containsKey(room)) {
            Map<String, String> st = new HashMap<>();
            eachOption(ways(g), o -> st.put(o.getString("title"), o.getString("st")));
            JSONArray waySt = new JSONArray();
            JSONArray staked = new JSONArray();
            for (int i = 0; i < stakes.length; i++) {
                waySt.add(st.getOrDefault(String.valueOf(way.get(i)), String.valueOf(way.get(i))));
                staked.add(String.valueOf(stakes[i]));
            }
            Sockets.push(room, common.Common.MsgID.LotteryBet, s2c.S2C.LotteryBet.newBuilder().setMsg(s2c.S2C.LotteryBet.Msg.newBuilder()
                    .setAction(1).setMsgtype("1").setLotteryType(g.type).setOptionName(g.name).setOptionNameSt(g.name)
                    .setWay(way.toJSONString()).setWaySt(waySt.toJSONString()).setMoney(staked.toJSONString()).setUid(u.id).setIssue(issue)
                    .setCt(s2c.S2C.LotteryUser.newBuilder().setNickname(u.nicename).setLotteryName(g.name).setTotalmoney(String.valueOf(total)))).build());
        }
        return Api.okMsg("Bet placed", Api.obj("left_coin", String.valueOf(u.coin), "issue", issue));
    }

    /** The last millisecond of the (local) day of this moment. */
    private static long endOfDay(long millis) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        return java.time.Instant.ofEpochMilli(millis).atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone)
                .toInstant().toEpochMilli() - 1;
    }

    JSONObject betList(State.User u, Map<String, String> p) {
        settleDue();
        String type = Api.str(p.get("type"));
        if ("0".equals(type)) {
            type = ""; // "0" is the app's "all games"
        }
        int status = Api.intOf(p.get("status"), -1);
        long start = Api.longOf(p.get("start"), 0) / 1000;
        // "end" names a day: the room sheets' record strip sends the moment it opened, and reads the bets placed since
        long end = endOfDay(Api.longOf(p.get("end"), now() * 1000)) / 1000;
        int page = Math.max(1, Api.intOf(p.get("p"), 1));
        List<State.Bet> mine = new ArrayList<>();
        long money = 0;
        long paid = 0;
        for (State.Bet b : state.bets) {
            if (!b.uid.equals(u.id) || (!type.isEmpty() && !type.equals(b.lotteryType))
                    || (status >= 0 && b.status != status) || b.time < start || b.time > end) {
                continue;
            }
            mine.add(0, b);
            money += b.money;
            paid += b.status == 1 ? b.win : 0;
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * Api.PAGE; i < mine.size() && i < page * Api.PAGE; i++) {
            State.Bet b = mine.get(i);
            Game g = games.get(b.lotteryType);
            // "profit" is what the bet paid out (the app shows it with a "+" and takes the stake off it)
            String payout = money(b.status == 1 ? b.win : 0);
            String stateText = b.status == 0 ? "Waiting for the draw" : b.status == 1 ? "Won " + payout : "Lost";
            list.add(Api.obj("orderid", b.id, "uid", b.uid, "liveuid", b.liveUid, "lotteryType", b.lotteryType,
                    "lotteryName", g == null ? b.lotteryType : g.name, "way", b.way, "money", String.valueOf(b.money),
                    "totalMoney", String.valueOf(b.money), "total_money", String.valueOf(b.money), "totalZushu", "1",
                    "profit", payout, "total_profit", payout,
                    "issue", b.issue, "tm", String.valueOf(b.time), "state", String.valueOf(b.status),
                    "stateString", stateText, "beforeCoin", "", "afterCoin", "", "liveDividend", "0",
                    "detail", Api.obj("way", JSONArray.parseArray(JSON.toJSONString(new String[] {b.way})),
                            "money", JSONArray.parseArray(JSON.toJSONString(new String[] {String.valueOf(b.money)})))));
        }
        JSONArray info = new JSONArray();
        for (Game g : games.values()) {
            info.add(Api.obj("lid", g.type, "lname", g.name));
        }
        JSONArray statusInfo = JSON.parseArray("[{\"sid\":\"0\",\"sname\":\"Waiting\"},"
                + "{\"sid\":\"1\",\"sname\":\"Won\"},{\"sid\":\"2\",\"sname\":\"Lost\"}]");
        return Api.ok(Api.obj("startTime", String.valueOf(start), "endTime", String.valueOf(end), "list", list,
                "lotterysInfo", info, "statusInfo", statusInfo,
                "total", Api.obj("money", String.valueOf(money), "profit", money(paid))));
    }

    /** Coin (tenths) as money units: 195 is "19.5". */
    static String money(long coin) {
        return java.math.BigDecimal.valueOf(coin, 1).stripTrailingZeros().toPlainString();
    }

    /**
     * One spin of the fruit slot: betid is the stake per line in coin, count the lines played less
     * one. The stake of every line is taken from the balance; a line of three equal symbols pays
     * its stake times (symbol + 3). The spin is kept as a settled bet.
     */
    JSONObject slot(State.User u, Map<String, String> p) {
        long stake = Api.longOf(p.get("betid"), 0);
        int lines = Api.intOf(p.get("count"), -1) + 1;
        if (stake <= 0 || lines < 1 || lines > SLOT_LINES.length) {
            return Api.fail(1002, "Please choose your bets");
        }
        long cost = stake * lines;
        if (cost > u.coin) {
            return Api.fail(1006, "The balance is not enough");
        }
        u.coin -= cost;
        int[] cells = new int[9];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = state.randomInt(8);
        }
        long win = 0;
        JSONArray pos = new JSONArray();
        for (int l = 0; l < lines; l++) {
            int[] line = SLOT_LINES[l];
            if (cells[line[0]] == cells[line[1]] && cells[line[1]] == cells[line[2]]) {
                win += stake * (cells[line[0]] + 3);
                pos.add(Api.obj("pos", JSON.parseArray(JSON.toJSONString(line))));
            }
        }
        u.coin += win;
        State.Bet b = new State.Bet(state.nextId(), u.id, SLOT, issueAt(games.get(SLOT), now()), "lines " + lines,
                cost / 10, System.currentTimeMillis() / 1000, Api.str(p.get("liveuid")));
        b.status = win > 0 ? 1 : 2;
        b.win = win;
        state.bets.add(b);
        JSONArray icons = new JSONArray();
        for (int c : cells) {
            icons.add(String.valueOf(c));
        }
        JSONArray res = new JSONArray();
        res.add(Api.obj("win_money", String.valueOf(win), "icon_id_list", icons, "win_pos_list", pos,
                "big_win", win >= stake * 20));
        return Api.ok(Api.obj("cur_money", String.valueOf(u.coin), "free_times", 0, "total_win", String.valueOf(win),
                "win_res", res));
    }
}
