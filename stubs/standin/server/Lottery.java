/*
 * Stand-in of the app's server (test use only): the lottery games. Each game draws on a fixed
 * period; an issue is named yyyyMMdd + its number in the UTC day. A closed issue is drawn once (at
 * random) when first needed, kept in memory, and the bets on it are settled: an option wins when it
 * names a property of the draw (big/small/odd/even of the sum, or the first number). Bets take the
 * stake from the balance at once; winnings are paid when the issue is settled, and each winning
 * bet's award (LotteryAward) and the balance after the draw (moneyChange, in coin) are pushed to
 * the sockets of its user. Sockets' ticker settles each issue with bets once it closes.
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
    /** The slot's pay lines over its 3x3 cells (read row by row): the rows, then the diagonals. */
    private static final int[][] SLOT_LINES = {{3, 4, 5}, {0, 1, 2}, {6, 7, 8}, {0, 4, 8}, {2, 4, 6}};

    private final State state;
    private final Map<String, Game> games = new LinkedHashMap<>();
    /** Drawn results by type + "|" + issue. */
    private final Map<String, int[]> draws = new HashMap<>();

    Lottery(State state) {
        this.state = state;
        add(new Game("ssc", "Lucky 5", 60, 10, 5, 0, 9));
        add(new Game("k3", "Dice", 60, 10, 3, 1, 6));
        add(new Game("pk10", "Racing", 75, 10, 10, 1, 10));
        add(new Game("nn", "Cards", 60, 10, 5, 1, 13));
        add(new Game("lhc", "Mark Six", 120, 15, 7, 1, 49));
        LotteryKinds.games().forEach(this::add);
        add(new Game(SLOT, "Fruit Slot", 60, 0, 9, 0, 7));
    }

    private void add(Game g) {
        games.put(g.type, g);
    }

    JSONArray catalogue() {
        return catalogue("lobby");
    }

    /** The games of a scene: the fruit slot is played in live rooms only. */
    JSONArray catalogue(String scene) {
        JSONArray arr = new JSONArray();
        for (Game g : games.values()) {
            if (SLOT.equals(g.type) && !"live".equals(scene)) {
                continue;
            }
            arr.add(Api.obj("lotteryType", g.type, "name", g.name, "logo", "", "page", 1));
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
        int[] drawn = draws.computeIfAbsent(g.type + "|" + issue, k -> {
            int[] r = new int[g.balls];
            if ("pk10".equals(g.type) || LotteryKinds.distinct(g.type)) {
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
        settle(g, issue, drawn);
        return drawn;
    }

    private static String joined(int[] r) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < r.length; i++) {
            sb.append(i == 0 ? "" : ",").append(r[i]);
        }
        return sb.toString();
    }

    /** The options of a draw that win: big/small, odd/even of the sum (English and Chinese), first number. */
    private List<String> winning(Game g, int[] r) {
        int sum = 0;
        for (int x : r) {
            sum += x;
        }
        double mid = (g.min + g.max) / 2.0 * r.length;
        List<String> w = new ArrayList<>();
        w.add(sum > mid ? "big" : "small");
        w.add(sum > mid ? "大" : "小");
        w.add(sum % 2 == 1 ? "odd" : "even");
        w.add(sum % 2 == 1 ? "单" : "双");
        w.add(String.valueOf(r[0]));
        return w;
    }

    private void settle(Game g, String issue, int[] r) {
        JSONArray ways = ways(g.type);
        List<String> win = ways == null ? winning(g, r) : wins(g.type, r);
        Map<String, String> odds = new HashMap<>();
        collectOdds(ways, odds);
        Map<String, List<Long>> paid = new LinkedHashMap<>();
        for (State.Bet b : state.bets) {
            if (b.status == 0 && b.lotteryType.equals(g.type) && b.issue.equals(issue)) {
                String way = ways == null ? b.way.trim().toLowerCase() : b.way.trim();
                boolean isNumber = way.matches("\\d+");
                if (win.contains(way)) {
                    // stakes and wins are in money units, paid into the balance in coin (tenths) at the odds served
                    b.win = ways == null ? (isNumber ? b.money * 98 / 10 : b.money * 198 / 100)
                            : Math.round(b.money * Double.parseDouble(odds.getOrDefault(way, "1")));
                    b.status = 1;
                    State.User u = state.users.get(b.uid);
                    if (u != null) {
                        u.coin += ways == null ? b.win : b.win * 10;
                    }
                    paid.computeIfAbsent(b.uid, k -> new ArrayList<>()).add(ways == null ? b.win : b.win * 10);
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
                                .setAwardMoney(java.math.BigDecimal.valueOf(coin, 1).stripTrailingZeros().toPlainString())).build());
            }
            Sockets.pushUser(u.id, common.Common.MsgID.moneyChange, s2c.S2C.MoneyChange.newBuilder()
                    .setMsg(s2c.S2C.MoneyChange.Msg.newBuilder().setAction(1).setMsgtype("1").setIssue(issue)
                            .setMoney(String.valueOf(u.coin))).build());
        }
    }

    private static JSONObject opt(String title, String st, String value) {
        return Api.obj("title", title, "st", st, "value", value, "desc", "");
    }

    private static JSONArray list(Object... items) {
        JSONArray a = new JSONArray();
        java.util.Collections.addAll(a, items);
        return a;
    }

    /**
     * The ways served for a game: LotteryKinds' ways, plus the groups and options the full-screen
     * (new style) games read by other names: a group of another name is added, an option of another
     * title is added at the end of its group (so a screen's fallback slot ends with the right one).
     */
    static JSONArray ways(String type) {
        JSONArray ways = LotteryKinds.ways(type);
        if (ways == null) {
            return null;
        }
        JSONArray extra = new JSONArray();
        switch (type) {
            case "26":
            case "27":
                // the room's dice sheet
                extra.add(Api.obj("name", "猜大小", "st", "Big Small", "options", list(opt("总和_大", "Big", "1.98"),
                        opt("总和_小", "Small", "1.98"), opt("总和_单", "Odd", "1.98"), opt("总和_双", "Even", "1.98"))));
                extra.add(Api.obj("name", "猜豹子", "st", "Two triples", "options", list(opt("豹子_1", "1", "150"),
                        opt("豹子_6", "6", "150"))));
                break;
            case "28":
                extra.add(Api.obj("name", "百家乐", "st", "Baccarat", "options", list(opt("百家乐_闲胜", "Player", "2"),
                        opt("百家乐_和", "Tie", "8"), opt("百家乐_庄胜", "Banker", "1.95"), opt("百家乐_闲对", "Player pair", "11"),
                        opt("百家乐_超级6点", "Super 6", "12"), opt("百家乐_庄对", "Banker pair", "11"))));
                break;
            case "29":
                extra.add(Api.obj("name", "炸金花", "st", "Three cards", "options", list(opt("猜胜负_玩家一", "Player 1", "2.8"),
                        opt("猜胜负_玩家二", "Player 2", "2.8"), opt("猜胜负_玩家三", "Player 3", "2.8"),
                        opt("牌型_豹子", "Three of a kind", "50"), opt("牌型_同花顺", "Straight flush", "30"),
                        opt("牌型_同花", "Flush", "5"), opt("牌型_顺子", "Straight", "8"))));
                break;
            case "10": {
                extra.add(Api.obj("name", "猜胜负", "st", "Winner", "options", list(opt("蓝方胜", "Blue", "1.98"),
                        opt("红方胜", "Red", "1.98"))));
                extra.add(Api.obj("name", "牌1VS牌5", "st", "Card 1 vs 5", "options", list(opt("龙", "Dragon", "1.98"),
                        opt("虎", "Tiger", "1.98"))));
                String[] hands = {"无牛", "牛一", "牛二", "牛三", "牛四", "牛五", "牛六", "牛七", "牛八", "牛九", "牛牛", "花色牛"};
                for (String side : new String[] {"红方", "蓝方"}) {
                    JSONArray o = new JSONArray();
                    for (int i = 0; i < hands.length; i++) {
                        o.add(opt(side + "_" + hands[i], hands[i], i == 0 ? "2.5" : i < 10 ? "9" : "8"));
                    }
                    extra.add(Api.obj("name", "猜" + side + "牛", "st", side, "options", o));
                }
                break;
            }
            case "9": {
                JSONArray two = new JSONArray();
                for (String k : new String[] {"大", "小", "单", "双", "大单", "大双", "小单", "小双"}) {
                    two.add(opt("冠军_" + k, k, k.length() == 1 ? "1.98" : "3.8"));
                }
                JSONArray cars = new JSONArray();
                for (int i = 1; i <= 10; i++) {
                    cars.add(opt("冠军_" + i, String.valueOf(i), "9.8"));
                }
                extra.add(Api.obj("name", "猜双面", "st", "Two sides", "options",
                        list(Api.obj("name", "冠军", "st", "Champion", "data", two))));
                extra.add(Api.obj("name", "猜车号", "st", "Car", "options",
                        list(Api.obj("name", "冠军", "st", "Champion", "data", cars))));
                // the room's racing sheet reads the champion's options flat, in two ways
                JSONArray twoFlat = new JSONArray();
                String[][] sides = {{"大", "Big"}, {"小", "Small"}, {"单", "Odd"}, {"双", "Even"}};
                for (String[] k : sides) {
                    twoFlat.add(opt("冠军_" + k[0], k[1], "1.98"));
                }
                JSONArray carsFlat = new JSONArray();
                for (int i = 1; i <= 10; i++) {
                    carsFlat.add(opt("冠军_" + i, String.valueOf(i), "9.8"));
                }
                extra.add(Api.obj("name", "猜冠军特殊", "st", "Champion two sides", "options", twoFlat));
                extra.add(Api.obj("name", "猜冠军", "st", "Champion car ", "options", carsFlat));
                break;
            }
            case "6":
            case "11":
                extra.add(Api.obj("name", "猜龙虎", "st", "Dragon Tiger", "options", list(opt("龙", "Dragon", "1.98"),
                        opt("和", "Tie", "9"), opt("虎", "Tiger", "1.98"))));
                break;
            case "8":
            case "7":
            case "32": {
                JSONArray text = list(opt("特码B_红波", "Red", "2.8"), opt("特码B_绿波", "Green", "2.8"),
                        opt("特码B_蓝波", "Blue", "2.8"), opt("特码B_大", "Big", "1.98"), opt("特码B_小", "Small", "1.98"),
                        opt("特码B_单", "Odd", "1.98"), opt("特码B_双", "Even", "1.98"));
                JSONArray num = new JSONArray();
                for (int i = 1; i <= 49; i++) {
                    num.add(opt("特码B_" + i, String.valueOf(i), "40"));
                }
                extra.add(Api.obj("name", "特码", "st", "Special", "options",
                        list(Api.obj("name", "特码", "st", "Special", "data", Api.obj("text", text, "num", num)))));
                // the room's Mark Six sheet: the special number's sides and colours, flat, titled 特码A_
                extra.add(Api.obj("name", "特码两面", "st", "Special two sides", "options", list(opt("特码A_大", "Big", "1.98"),
                        opt("特码A_小", "Small", "1.98"), opt("特码A_单", "Odd", "1.98"), opt("特码A_双", "Even", "1.98"))));
                extra.add(Api.obj("name", "特码色波", "st", "Special colour", "options", list(opt("特码A_红波", "Red", "2.8"),
                        opt("特码A_蓝波", "Blue", "2.8"), opt("特码A_绿波", "Green", "2.8"))));
                break;
            }
            default:
                break;
        }
        for (Object o : extra) {
            JSONObject add = (JSONObject) o;
            JSONObject same = null;
            for (Object w : ways) {
                if (add.getString("name").equals(((JSONObject) w).getString("name"))) {
                    same = (JSONObject) w;
                }
            }
            if (same == null) {
                ways.add(add);
            } else {
                Map<String, String> have = new HashMap<>();
                collectOdds(same, have);
                for (Object opt : add.getJSONArray("options")) {
                    JSONObject x = (JSONObject) opt;
                    JSONObject first = same.getJSONArray("options").getJSONObject(0);
                    if (x.get("data") instanceof JSONObject && first.get("data") instanceof JSONObject) {
                        // one sub-group with its options in data.text / data.num: add to those lists
                        for (String k : x.getJSONObject("data").keySet()) {
                            first.getJSONObject("data").getJSONArray(k).addAll(x.getJSONObject("data").getJSONArray(k));
                        }
                    } else if (!x.containsKey("title") || !have.containsKey(x.getString("title"))) {
                        same.getJSONArray("options").add(x);
                    }
                }
            }
        }
        return ways;
    }

    /** Option title -> odds ("value") of every option under the served ways, nested "data" included. */
    private static void collectOdds(Object node, Map<String, String> into) {
        if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                collectOdds(o, into);
            }
        } else if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            if (o.containsKey("title") && o.containsKey("value")) {
                into.put(o.getString("title"), o.getString("value"));
            }
            for (Object v : o.values()) {
                collectOdds(v, into);
            }
        }
    }

    private static int rank(int card) {
        return (card - 1) % 13 + 1;
    }

    private static int niu(int[] r, int from) {
        int sum = 0;
        for (int i = from; i < from + 5; i++) {
            sum += Math.min(10, rank(r[i]));
        }
        return sum % 10;
    }

    private static int[] hand(int[] r, int from) {
        int[] k = new int[3];
        for (int i = 0; i < 3; i++) {
            k[i] = rank(r[from + i]) == 1 ? 14 : rank(r[from + i]);
        }
        java.util.Arrays.sort(k);
        int kind = k[0] == k[2] ? 3 : (k[0] == k[1] || k[1] == k[2]) ? 2 : 1;
        return new int[] {kind, k[2], k[1], k[0]};
    }

    /** Mark Six ball colours (the rest are green). */
    private static final List<Integer> RED_BALLS = java.util.Arrays.asList(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46);
    private static final List<Integer> BLUE_BALLS = java.util.Arrays.asList(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48);

    /** The option titles (as LotteryKinds serves them) that a draw of a numbered game wins. */
    private static List<String> wins(String type, int[] r) {
        List<String> w = new ArrayList<>();
        int sum = 0;
        for (int x : r) {
            sum += x;
        }
        switch (type) {
            case "26":
            case "27": {
                w.add(sum > 10 ? "总和_大" : "总和_小");
                w.add(sum % 2 == 1 ? "总和_单" : "总和_双");
                w.add("总和_" + sum);
                for (int i = 1; i <= 6; i++) {
                    int n = 0;
                    for (int x : r) {
                        n += x == i ? 1 : 0;
                    }
                    if (n >= 1) w.add("单骰_" + i);
                    if (n >= 2) w.add("对子_" + i);
                    if (n == 3) {
                        w.add("豹子_" + i);
                        w.add("豹子_1-6");
                    }
                }
                break;
            }
            case "6":
            case "11":
                w.add(sum > 22 ? "总和_大" : "总和_小");
                w.add(sum % 2 == 1 ? "总和_单" : "总和_双");
                w.add(r[0] > r[4] ? "龙虎_龙" : r[0] == r[4] ? "龙虎_和" : "龙虎_虎");
                w.add(r[0] > r[4] ? "龙" : r[0] == r[4] ? "和" : "虎");
                break;
            case "9":
                w.add(r[0] > 5 ? "冠军_大" : "冠军_小");
                w.add(r[0] % 2 == 1 ? "冠军_单" : "冠军_双");
                w.add(r[0] > r[9] ? "冠军_龙" : "冠军_虎");
                w.add("冠军_" + r[0]);
                w.add("冠军_" + (r[0] > 5 ? "大" : "小") + (r[0] % 2 == 1 ? "单" : "双"));
                break;
            case "28": {
                int blue = ((rank(r[0]) >= 10 ? 0 : rank(r[0])) + (rank(r[1]) >= 10 ? 0 : rank(r[1]))) % 10;
                int red = ((rank(r[2]) >= 10 ? 0 : rank(r[2])) + (rank(r[3]) >= 10 ? 0 : rank(r[3]))) % 10;
                w.add(red > blue ? "庄闲_庄" : blue > red ? "庄闲_闲" : "庄闲_和");
                w.add(red > blue ? "百家乐_庄胜" : blue > red ? "百家乐_闲胜" : "百家乐_和");
                if (rank(r[0]) == rank(r[1])) w.add("百家乐_闲对");
                if (rank(r[2]) == rank(r[3])) w.add("百家乐_庄对");
                if (red > blue && red == 6) w.add("百家乐_超级6点");
                break;
            }
            case "29": {
                int[][] hands = {hand(r, 0), hand(r, 3), hand(r, 6)};
                int win = 0;
                for (int i = 1; i < 3; i++) {
                    for (int k = 0; k < 4; k++) {
                        if (hands[i][k] != hands[win][k]) {
                            if (hands[i][k] > hands[win][k]) win = i;
                            break;
                        }
                    }
                }
                w.add(new String[] {"猜胜负_玩家一", "猜胜负_玩家二", "猜胜负_玩家三"}[win]);
                for (int[] h : hands) {
                    if (h[0] == 2) w.add("牌型_对子");
                    if (h[0] == 3) w.add("牌型_豹子");
                }
                break;
            }
            case "30": {
                int n = r[0];
                w.add("点数_" + n);
                if (n > 0) {
                    w.add(n <= 12 ? "点数_1-12" : n <= 24 ? "点数_13-24" : "点数_25-36");
                    w.add(n > 18 ? "点数_大" : "点数_小");
                    boolean red = java.util.Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36)
                            .contains(n);
                    w.add(red ? "颜色_红色" : "颜色_黑色");
                }
                break;
            }
            case "31": {
                int d = rank(r[0]);
                int t = rank(r[1]);
                w.add(d > t ? "龙虎_龙" : d < t ? "龙虎_虎" : "龙虎_和");
                w.add(d % 2 == 1 ? "龙虎_龙单" : "龙虎_龙双");
                w.add(t % 2 == 1 ? "龙虎_虎单" : "龙虎_虎双");
                break;
            }
            case "10": {
                int blue = niu(r, 0);
                int red = niu(r, 5);
                w.add((blue == 0 ? 10 : blue) > (red == 0 ? 10 : red) ? "猜胜负_蓝方" : "猜胜负_红方");
                w.add((blue == 0 ? 10 : blue) > (red == 0 ? 10 : red) ? "蓝方胜" : "红方胜");
                w.add(rank(r[0]) >= rank(r[4]) ? "龙" : "虎");
                String[] names = {"牛牛", "牛一", "牛二", "牛三", "牛四", "牛五", "牛六", "牛七", "牛八", "牛九"};
                w.add("蓝方_" + names[blue]);
                w.add("红方_" + names[red]);
                String[] sides = {"蓝方牛", "红方牛"};
                int[] points = {blue, red};
                for (int i = 0; i < 2; i++) {
                    int p = points[i];
                    w.add(sides[i] + (p == 0 ? "_牛牛" : p <= 3 ? "_牛1-3" : p <= 6 ? "_牛4-6" : "_牛7-9"));
                }
                break;
            }
            case "8":
            case "7":
            case "32": {
                int t = r[6];
                w.add("特码_" + t);
                w.add(t >= 25 ? "特码_大" : "特码_小");
                w.add(t % 2 == 1 ? "特码_单" : "特码_双");
                w.add("特码B_" + t);
                w.add(t >= 25 ? "特码B_大" : "特码B_小");
                w.add(t % 2 == 1 ? "特码B_单" : "特码B_双");
                w.add(t >= 25 ? "特码A_大" : "特码A_小");
                w.add(t % 2 == 1 ? "特码A_单" : "特码A_双");
                String wave = RED_BALLS.contains(t) ? "红波" : BLUE_BALLS.contains(t) ? "蓝波" : "绿波";
                w.add("特码A_" + wave);
                w.add("特码B_" + wave);
                for (int i = 0; i < 6; i++) {
                    w.add("正码_" + r[i]);
                }
                break;
            }
            default:
                break;
        }
        return w;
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
        return LotteryKinds.decorate(g.type, r, Api.obj("issue", issue, "open_result", s, "open_result_zh", s, "results_data", s, "results_data_zh", s,
                "open_time", String.valueOf(drawTimeOfIssue(g, issue)), "spare_2", "", "who_win", 0));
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
        return Api.ok(Api.obj("lotteryType", g.type, "name", g.name, "logo", "", "issue", issue,
                "time", (int) (drawTimeOf(g, slot) - t), "sealingTim", g.sealing, "stopOrSell", 1,
                "lastResult", resultJson(g, last, lastDraw), "lobbyServer", "", "ways",
                staked(ways(g.type), g.type, issue, u, liveUid), "left_coin", String.valueOf(u.coin)));
    }

    /** A game's view with the lottery lobby's socket address (the full-screen games join it). */
    JSONObject withLobby(JSONObject view, String lobbyUrl) {
        if (view.getIntValue("code") == 0) {
            view.getJSONArray("info").getJSONObject(0).put("lobbyServer", lobbyUrl);
        }
        return view;
    }

    /** Adds to every option what is staked on it in this issue: betall (all, of the room if any), betmine and betlist (mine). */
    private Object staked(Object node, String type, String issue, State.User u, String liveUid) {
        if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                staked(o, type, issue, u, liveUid);
            }
        } else if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            if (o.containsKey("title") && o.containsKey("value")) {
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
            }
            for (Object v : o.values()) {
                staked(v, type, issue, u, liveUid);
            }
        }
        return node;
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
        List<Map.Entry<String, Long>> rows = new ArrayList<>(sum.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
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
        for (int i = 0; i < stakes.length; i++) {
            state.bets.add(new State.Bet(state.nextId(), u.id, g.type, issue, String.valueOf(way.get(i)), stakes[i], System.currentTimeMillis() / 1000,
                    Api.str(p.get("liveuid"))));
        }
        return Api.okMsg("Bet placed", Api.obj("left_coin", String.valueOf(u.coin), "issue", issue));
    }

    JSONObject betList(State.User u, Map<String, String> p) {
        settleDue();
        String type = Api.str(p.get("type"));
        if ("0".equals(type)) {
            type = ""; // "0" is the app's "all games"
        }
        int status = Api.intOf(p.get("status"), -1);
        long start = Api.longOf(p.get("start"), 0) / 1000;
        long end = Api.longOf(p.get("end"), now() * 1000) / 1000;
        int page = Math.max(1, Api.intOf(p.get("p"), 1));
        List<State.Bet> mine = new ArrayList<>();
        long money = 0;
        long profit = 0;
        for (State.Bet b : state.bets) {
            if (!b.uid.equals(u.id) || (!type.isEmpty() && !type.equals(b.lotteryType))
                    || (status >= 0 && b.status != status) || b.time < start || b.time > end) {
                continue;
            }
            mine.add(0, b);
            money += b.money;
            profit += b.status == 1 ? b.win - b.money : b.status == 2 ? -b.money : 0;
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * Api.PAGE; i < mine.size() && i < page * Api.PAGE; i++) {
            State.Bet b = mine.get(i);
            Game g = games.get(b.lotteryType);
            String stateText = b.status == 0 ? "Waiting for the draw" : b.status == 1 ? "Won " + b.win : "Lost";
            list.add(Api.obj("orderid", b.id, "uid", b.uid, "liveuid", b.liveUid, "lotteryType", b.lotteryType,
                    "lotteryName", g == null ? b.lotteryType : g.name, "way", b.way, "money", String.valueOf(b.money),
                    "totalMoney", String.valueOf(b.money), "total_money", String.valueOf(b.money), "totalZushu", "1",
                    "profit", String.valueOf(b.status == 1 ? b.win - b.money : b.status == 2 ? -b.money : 0),
                    "total_profit", String.valueOf(b.status == 1 ? b.win - b.money : b.status == 2 ? -b.money : 0),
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
                "total", Api.obj("money", String.valueOf(money), "profit", String.valueOf(profit))));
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
        b.win = win / 10;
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
