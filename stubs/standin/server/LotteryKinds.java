/*
 * Stand-in of the app's server (test use only): the lottery games that the app knows by their
 * numeric type (dice, five-star, racing, cards, roulette, Mark Six). Lottery draws and books them
 * like its other games; this file gives each its numbers (how many balls or cards, their range),
 * its bet options ("ways"), the options a draw wins and the fields a drawn result carries for it
 * (sums, cards, winner). A numbered game without a table of its own (Lottery's "ssc") gets the
 * options of its numbers: the sum's sides and the first ball.
 * Cards are drawn as numbers 1-52 and named by suit and rank.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class LotteryKinds {
    private LotteryKinds() {
    }

    private static final String[] SUITS = {"黑桃", "红心", "梅花", "方块"};
    private static final String[] RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    private static final String[] ZODIAC = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] ZODIAC_ST = {"Rat", "Ox", "Tiger", "Rabbit", "Dragon", "Snake", "Horse", "Goat", "Monkey",
            "Rooster", "Dog", "Pig"};

    static List<Lottery.Game> games() {
        List<Lottery.Game> list = new ArrayList<>();
        list.add(new Lottery.Game("26", "Sic Bo", 60, 10, 3, 1, 6));
        list.add(new Lottery.Game("27", "Sic Bo 3", 60, 10, 3, 1, 6));
        list.add(new Lottery.Game("6", "Five Star", 60, 10, 5, 0, 9));
        list.add(new Lottery.Game("11", "Five Star 3", 60, 10, 5, 0, 9));
        list.add(new Lottery.Game("9", "Speed Racing", 75, 10, 10, 1, 10));
        list.add(new Lottery.Game("28", "Baccarat", 60, 10, 4, 1, 52));
        list.add(new Lottery.Game("29", "Zha Jin Hua", 60, 10, 9, 1, 52));
        list.add(new Lottery.Game("30", "Roulette", 60, 10, 1, 0, 36));
        list.add(new Lottery.Game("31", "Dragon Tiger", 60, 10, 2, 1, 52));
        list.add(new Lottery.Game("10", "NiuNiu", 60, 10, 10, 1, 52));
        list.add(new Lottery.Game("8", "Mark Six Daily", 120, 15, 7, 1, 49));
        list.add(new Lottery.Game("7", "Mark Six HK", 120, 15, 7, 1, 49));
        list.add(new Lottery.Game("32", "Mark Six Macau", 120, 15, 7, 1, 49));
        return list;
    }

    /** Games whose draw takes each number once (cards, racing cars, Mark Six balls). */
    static boolean distinct(String type) {
        return Arrays.asList("9", "28", "29", "31", "10", "8", "7", "32").contains(type);
    }

    private static JSONObject opt(String title, String st, String value) {
        return Api.obj("title", title, "st", st, "value", value, "desc", "");
    }

    private static JSONObject way(String name, String st, JSONArray options) {
        return Api.obj("name", name, "st", st, "options", options);
    }

    private static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        a.addAll(Arrays.asList(items));
        return a;
    }

    /** Big, small, odd and even of the options titled prefix + 大/小/单/双, at 1.98. */
    private static JSONArray sides(String prefix) {
        return arr(opt(prefix + "大", "Big", "1.98"), opt(prefix + "小", "Small", "1.98"),
                opt(prefix + "单", "Odd", "1.98"), opt(prefix + "双", "Even", "1.98"));
    }

    /** The racing champion's car numbers 1-10. */
    private static JSONArray cars() {
        JSONArray cars = new JSONArray();
        for (int i = 1; i <= 10; i++) {
            cars.add(opt("冠军_" + i, String.valueOf(i), "9.8"));
        }
        return cars;
    }

    /** Odds that pay back 98% of a fair bet that wins in `winning` of `outcomes` equally likely cases (rounded down). */
    private static String odds(int outcomes, int winning) {
        return BigDecimal.valueOf(98L * outcomes).divide(BigDecimal.valueOf(100L * winning), 2, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }

    /** The Mark Six special number's zodiac (特肖_ and the sign of ball n, ZODIAC[(n - 1) % 12]), sort 1-12 placing each area. */
    private static JSONArray zodiac() {
        JSONArray a = new JSONArray();
        for (int i = 0; i < ZODIAC.length; i++) {
            int balls = 0;
            for (int n = 1; n <= 49; n++) {
                balls += (n - 1) % 12 == i ? 1 : 0;
            }
            JSONObject o = opt("特肖_" + ZODIAC[i], ZODIAC_ST[i], odds(49, balls));
            o.put("sort", String.valueOf(i + 1));
            a.add(o);
        }
        return a;
    }

    private static JSONObject champion(JSONArray data) {
        return Api.obj("name", "冠军", "st", "Champion", "data", data);
    }

    /**
     * The bet options of a game, grouped by way; null for a game not of this file. Besides its own
     * groups a game serves the groups and options that the full-screen (new style) games and the
     * rooms' sheets read by other names, each at the end of its group (so a screen's fallback slot
     * ends with the right one).
     */
    static JSONArray ways(String type) {
        JSONArray ways = new JSONArray();
        switch (type) {
            case "26":
            case "27": {
                JSONArray sum = sides("总和_");
                for (int i = 4; i <= 17; i++) {
                    sum.add(opt("总和_" + i, String.valueOf(i), "8"));
                }
                JSONArray single = new JSONArray();
                JSONArray pair = new JSONArray();
                JSONArray triple = new JSONArray();
                for (int i = 1; i <= 6; i++) {
                    single.add(opt("单骰_" + i, String.valueOf(i), "1.98"));
                    pair.add(opt("对子_" + i, String.valueOf(i), "10"));
                    triple.add(opt("豹子_" + i, String.valueOf(i), "150"));
                }
                triple.add(opt("豹子_1-6", "Any", "24"));
                ways.add(way("猜总和", "Sum", sum));
                ways.add(way("猜单骰", "Single", single));
                ways.add(way("猜对子", "Pair", pair));
                ways.add(way("猜围骰", "Triple", triple));
                // the room's dice sheet
                ways.add(way("猜大小", "Big Small", sides("总和_")));
                ways.add(way("猜豹子", "Two triples", arr(opt("豹子_1", "1", "150"), opt("豹子_6", "6", "150"))));
                return ways;
            }
            case "6":
            case "11":
                ways.add(way("猜总和", "Sum", sides("总和_")));
                ways.add(way("猜龙虎", "Dragon Tiger", arr(opt("龙虎_龙", "Dragon", "1.98"), opt("龙虎_虎", "Tiger", "1.98"),
                        opt("龙虎_和", "Tie", "9"), opt("龙", "Dragon", "1.98"), opt("和", "Tie", "9"), opt("虎", "Tiger", "1.98"))));
                return ways;
            case "9": {
                JSONArray data = sides("冠军_");
                data.addAll(Arrays.asList(opt("冠军_龙", "Dragon", "1.98"), opt("冠军_虎", "Tiger", "1.98")));
                data.addAll(cars());
                JSONArray two = new JSONArray();
                String[] twoSt = {"Big", "Small", "Odd", "Even", "Big odd", "Big even", "Small odd", "Small even"};
                String[] twoKeys = {"大", "小", "单", "双", "大单", "大双", "小单", "小双"};
                for (int i = 0; i < twoKeys.length; i++) {
                    two.add(opt("冠军_" + twoKeys[i], twoSt[i], i < 4 ? "1.98" : "3.8"));
                }
                ways.add(way("冠军", "Champion", arr(champion(data))));
                ways.add(way("猜双面", "Two sides", arr(champion(two))));
                ways.add(way("猜车号", "Car", arr(champion(cars()))));
                // the room's racing sheet reads the champion's options flat, in two ways
                ways.add(way("猜冠军特殊", "Champion two sides", sides("冠军_")));
                ways.add(way("猜冠军", "Champion car ", cars()));
                return ways;
            }
            case "28":
                ways.add(way("庄闲", "Banker Player", arr(opt("庄闲_庄", "Banker", "1.95"), opt("庄闲_闲", "Player", "2"),
                        opt("庄闲_和", "Tie", "8"))));
                ways.add(way("百家乐", "Baccarat", arr(opt("百家乐_闲胜", "Player", "2"), opt("百家乐_和", "Tie", "8"),
                        opt("百家乐_庄胜", "Banker", "1.95"), opt("百家乐_闲对", "Player pair", "11"),
                        opt("百家乐_超级6点", "Super 6", "12"), opt("百家乐_庄对", "Banker pair", "11"))));
                return ways;
            case "29":
                ways.add(way("猜胜负", "Winner", arr(opt("猜胜负_玩家一", "Player 1", "2.8"),
                        opt("猜胜负_玩家二", "Player 2", "2.8"), opt("猜胜负_玩家三", "Player 3", "2.8"))));
                ways.add(way("牌型", "Hand", arr(opt("牌型_对子", "Pair", "3"), opt("牌型_豹子", "Three of a kind", "50"))));
                ways.add(way("炸金花", "Three cards", arr(opt("猜胜负_玩家一", "Player 1", "2.8"),
                        opt("猜胜负_玩家二", "Player 2", "2.8"), opt("猜胜负_玩家三", "Player 3", "2.8"),
                        opt("牌型_豹子", "Three of a kind", "50"), opt("牌型_同花顺", "Straight flush", "30"),
                        opt("牌型_同花", "Flush", "5"), opt("牌型_顺子", "Straight", "8"))));
                return ways;
            case "30": {
                JSONArray wheel = arr(opt("点数_0", "0", "35"));
                for (int i = 1; i <= 36; i++) {
                    wheel.add(opt("点数_" + i, String.valueOf(i), "35"));
                }
                wheel.addAll(Arrays.asList(opt("点数_1-12", "1-12", "2.9"), opt("点数_13-24", "13-24", "2.9"),
                        opt("点数_25-36", "25-36", "2.9"), opt("颜色_红色", "Red", "1.98"), opt("颜色_黑色", "Black", "1.98"),
                        opt("点数_大", "Big", "1.98"), opt("点数_小", "Small", "1.98")));
                ways.add(way("轮盘", "Roulette", wheel));
                return ways;
            }
            case "31":
                ways.add(way("龙虎", "Dragon Tiger", arr(opt("龙虎_龙", "Dragon", "1.98"), opt("龙虎_和", "Tie", "8"),
                        opt("龙虎_虎", "Tiger", "1.98"), opt("龙虎_龙单", "Dragon odd", "3.8"),
                        opt("龙虎_龙双", "Dragon even", "3.8"), opt("龙虎_虎单", "Tiger odd", "3.8"),
                        opt("龙虎_虎双", "Tiger even", "3.8"))));
                return ways;
            case "10":
                ways.add(way("猜胜负", "Winner", arr(opt("猜胜负_红方", "Red", "1.98"), opt("猜胜负_蓝方", "Blue", "1.98"),
                        opt("蓝方胜", "Blue", "1.98"), opt("红方胜", "Red", "1.98"))));
                ways.add(way("猜红方牛", "Red hand", niuOptions("红方")));
                ways.add(way("猜蓝方牛", "Blue hand", niuOptions("蓝方")));
                ways.add(way("牌1VS牌5", "Card 1 vs 5", arr(opt("龙", "Dragon", "1.98"), opt("虎", "Tiger", "1.98"))));
                return ways;
            case "8":
            case "7":
            case "32": {
                JSONArray text = sides("特码B_");
                text.addAll(Arrays.asList(opt("特码B_红波", "Red", "2.8"), opt("特码B_绿波", "Green", "2.8"),
                        opt("特码B_蓝波", "Blue", "2.8")));
                JSONArray num = new JSONArray();
                JSONArray regular = new JSONArray();
                for (int i = 1; i <= 49; i++) {
                    num.add(opt("特码B_" + i, String.format("%02d", i), "40"));
                    regular.add(opt("正码_" + i, String.format("%02d", i), "7"));
                }
                ways.add(way("特码", "Special", arr(Api.obj("name", "特码", "st", "Special",
                        "data", Api.obj("text", text, "num", num)))));
                ways.add(way("正码", "Regular", arr(Api.obj("name", "正码", "st", "Regular",
                        "data", Api.obj("num", regular)))));
                ways.add(way("特码生肖", "Special zodiac", arr(Api.obj("name", "特肖", "st", "Special zodiac",
                        "data", Api.obj("text", zodiac())))));
                // the room's Mark Six sheet: the special number's sides and colours, flat, titled 特码A_
                ways.add(way("特码两面", "Special two sides", sides("特码A_")));
                ways.add(way("特码色波", "Special colour", arr(opt("特码A_红波", "Red", "2.8"),
                        opt("特码A_蓝波", "Blue", "2.8"), opt("特码A_绿波", "Green", "2.8"))));
                ways.add(way("特码生肖", "Special zodiac", zodiac()));
                return ways;
            }
            default:
                return null;
        }
    }

    /** The niu hands of a side: by groups of points, then each hand by name. */
    private static JSONArray niuOptions(String side) {
        JSONArray o = arr(opt(side + "牛_无牛", "No niu", "2.5"), opt(side + "牛_牛1-3", "Niu 1-3", "3"),
                opt(side + "牛_牛4-6", "Niu 4-6", "3"), opt(side + "牛_牛7-9", "Niu 7-9", "3"),
                opt(side + "牛_牛牛", "Niu niu", "8"));
        String[] hands = {"无牛", "牛一", "牛二", "牛三", "牛四", "牛五", "牛六", "牛七", "牛八", "牛九", "牛牛", "花色牛"};
        String[] handSt = {"No niu", "Niu 1", "Niu 2", "Niu 3", "Niu 4", "Niu 5", "Niu 6", "Niu 7", "Niu 8", "Niu 9",
                "Niu niu", "Face niu"};
        for (int i = 0; i < hands.length; i++) {
            o.add(opt(side + "_" + hands[i], handSt[i], i == 0 ? "2.5" : i < 10 ? "9" : "8"));
        }
        return o;
    }

    private static String card(int n) {
        return SUITS[(n - 1) / 13] + RANKS[(n - 1) % 13];
    }

    private static int rank(int n) {
        return (n - 1) % 13 + 1;
    }

    private static JSONArray cards(int[] r, int from, int count) {
        JSONArray a = new JSONArray();
        for (int i = from; i < from + count; i++) {
            a.add(card(r[i]));
        }
        return a;
    }

    private static String quoted(String... items) {
        JSONArray a = new JSONArray();
        a.addAll(Arrays.asList(items));
        return a.toJSONString();
    }

    /** Points of a niu hand: the sum of its five cards (court cards count 10) mod 10, 0 = niu niu. */
    private static int niu(int[] r, int from) {
        int sum = 0;
        for (int i = from; i < from + 5; i++) {
            sum += Math.min(10, rank(r[i]));
        }
        return sum % 10;
    }

    /** Baccarat points: cards count their rank, 10 and court cards 0, the sum mod 10. */
    private static int dian(int[] r, int from) {
        int sum = 0;
        for (int i = from; i < from + 2; i++) {
            sum += rank(r[i]) >= 10 ? 0 : rank(r[i]);
        }
        return sum % 10;
    }

    /**
     * A three-card hand's strength: kind (6 three of a kind, 5 straight flush, 4 flush, 3 straight, 2 pair, 1 high
     * card), then its ranks (ace high, but low in A-2-3).
     */
    private static int[] hand(int[] r, int from) {
        int[] k = new int[3];
        for (int i = 0; i < 3; i++) {
            k[i] = rank(r[from + i]) == 1 ? 14 : rank(r[from + i]);
        }
        Arrays.sort(k);
        if (k[0] == 2 && k[1] == 3 && k[2] == 14) {
            k = new int[] {1, 2, 3};
        }
        boolean flush = (r[from] - 1) / 13 == (r[from + 1] - 1) / 13 && (r[from + 1] - 1) / 13 == (r[from + 2] - 1) / 13;
        boolean straight = k[1] == k[0] + 1 && k[2] == k[1] + 1;
        int kind = k[0] == k[2] ? 6 : straight ? (flush ? 5 : 3) : flush ? 4 : (k[0] == k[1] || k[1] == k[2]) ? 2 : 1;
        if (kind == 2 && k[0] == k[1]) { // a pair counts before its odd card
            k = new int[] {k[2], k[0], k[1]};
        }
        return new int[] {kind, k[2], k[1], k[0]};
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }

    /** The best of the three-card hands (its index). */
    private static int winner(int[][] hands) {
        int win = 0;
        for (int i = 1; i < hands.length; i++) {
            if (compare(hands[i], hands[win]) > 0) {
                win = i;
            }
        }
        return win;
    }

    static int sum(int[] r) {
        int sum = 0;
        for (int x : r) {
            sum += x;
        }
        return sum;
    }

    /** Hands by kind (see hand), named as the game's 牌型_ options name them. */
    private static final String[] HAND_NAMES = {"", "散牌", "对子", "顺子", "同花", "同花顺", "豹子"};

    /** Adds to a drawn result the fields the app reads for this game (sums, cards, winner). */
    static JSONObject decorate(String type, int[] r, JSONObject res) {
        int sum = sum(r);
        switch (type) {
            case "26":
            case "27": {
                String data = quoted(String.valueOf(sum), sum > 10 ? "大" : "小", sum % 2 == 1 ? "单" : "双");
                res.put("results_data_zh", data);
                res.put("results_data", data);
                res.put("spare_2", data);
                break;
            }
            case "6":
            case "11": {
                String lh = r[0] > r[4] ? "龙" : r[0] == r[4] ? "和" : "虎";
                res.put("spare_2", quoted(String.valueOf(sum), sum > 22 ? "大" : "小", sum % 2 == 1 ? "单" : "双", lh));
                break;
            }
            case "8":
            case "7":
            case "32": {
                String[] z = new String[r.length];
                for (int i = 0; i < r.length; i++) {
                    z[i] = ZODIAC[(r[i] - 1) % 12];
                }
                res.put("spare_2", quoted(z));
                break;
            }
            case "28": {
                int blue = dian(r, 0);
                int red = dian(r, 2);
                String zh = red > blue ? "庄胜" : blue > red ? "闲胜" : "和";
                res.put("vs", Api.obj("blue", Api.obj("pai", cards(r, 0, 2), "dian", String.valueOf(blue)),
                        "red", Api.obj("pai", cards(r, 2, 2), "dian", String.valueOf(red))));
                res.put("open_result", red > blue ? "Banker wins" : blue > red ? "Player wins" : "Tie");
                res.put("open_result_zh", zh);
                break;
            }
            case "29": {
                int[][] hands = {hand(r, 0), hand(r, 3), hand(r, 6)};
                int win = winner(hands);
                JSONObject vs = new JSONObject();
                for (int i = 0; i < 3; i++) {
                    vs.put("player" + (i + 1), Api.obj("pai", cards(r, i * 3, 3), "pai_type_str", HAND_NAMES[hands[i][0]]));
                }
                res.put("vs", vs);
                res.put("who_win", win);
                res.put("open_result", new String[] {"玩家一", "玩家二", "玩家三"}[win]);
                res.put("open_result_zh", res.getString("open_result"));
                break;
            }
            case "31": {
                int d = rank(r[0]);
                int t = rank(r[1]);
                res.put("vs", Api.obj("dragon", Api.obj("pai", card(r[0])), "tiger", Api.obj("pai", card(r[1]))));
                res.put("open_result", d > t ? "Dragon" : d < t ? "Tiger" : "Tie");
                res.put("open_result_zh", d > t ? "龙" : d < t ? "虎" : "和");
                break;
            }
            case "10": {
                int blue = niu(r, 0);
                int red = niu(r, 5);
                boolean blueWins = (blue == 0 ? 10 : blue) > (red == 0 ? 10 : red);
                res.put("vs", Api.obj("blue", Api.obj("pai", cards(r, 0, 5), "niu", blue == 0 ? "牛牛" : "牛" + blue),
                        "red", Api.obj("pai", cards(r, 5, 5), "niu", red == 0 ? "牛牛" : "牛" + red)));
                res.put("open_result", blueWins ? "蓝方胜" : "红方胜");
                res.put("open_result_zh", blueWins ? "蓝方胜" : "红方胜");
                res.put("open_result_another", blueWins ? "Blue wins" : "Red wins");
                break;
            }
            default:
                break;
        }
        return res;
    }

    /** Mark Six ball colours (the rest are green). */
    private static final List<Integer> RED_BALLS = Arrays.asList(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46);
    private static final List<Integer> BLUE_BALLS = Arrays.asList(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48);

    /** The option titles (as ways serves them) that a draw of a numbered game wins. */
    static List<String> wins(String type, int[] r) {
        List<String> w = new ArrayList<>();
        int sum = sum(r);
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
                int blue = dian(r, 0);
                int red = dian(r, 2);
                w.add(red > blue ? "庄闲_庄" : blue > red ? "庄闲_闲" : "庄闲_和");
                w.add(red > blue ? "百家乐_庄胜" : blue > red ? "百家乐_闲胜" : "百家乐_和");
                if (rank(r[0]) == rank(r[1])) w.add("百家乐_闲对");
                if (rank(r[2]) == rank(r[3])) w.add("百家乐_庄对");
                if (red > blue && red == 6) w.add("百家乐_超级6点");
                break;
            }
            case "29": {
                int[][] hands = {hand(r, 0), hand(r, 3), hand(r, 6)};
                for (int[] h : hands) {
                    if (h[0] > 1) w.add("牌型_" + HAND_NAMES[h[0]]);
                }
                // the winner last: the game screen marks the player of the last option drawn
                w.add(new String[] {"猜胜负_玩家一", "猜胜负_玩家二", "猜胜负_玩家三"}[winner(hands)]);
                break;
            }
            case "30": {
                int n = r[0];
                w.add("点数_" + n);
                if (n > 0) {
                    w.add(n <= 12 ? "点数_1-12" : n <= 24 ? "点数_13-24" : "点数_25-36");
                    w.add(n > 18 ? "点数_大" : "点数_小");
                    boolean red = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36)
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
                w.add("特码B_" + t);
                w.add(t >= 25 ? "特码B_大" : "特码B_小");
                w.add(t % 2 == 1 ? "特码B_单" : "特码B_双");
                w.add(t >= 25 ? "特码A_大" : "特码A_小");
                w.add(t % 2 == 1 ? "特码A_单" : "特码A_双");
                String wave = RED_BALLS.contains(t) ? "红波" : BLUE_BALLS.contains(t) ? "蓝波" : "绿波";
                w.add("特码A_" + wave);
                w.add("特码B_" + wave);
                w.add("特肖_" + ZODIAC[(t - 1) % 12]);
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

    /** Whether a numbered game's sum is big: above the middle of its sums' range. */
    private static boolean big(Lottery.Game g, int sum) {
        return 2 * sum > (g.min + g.max) * g.balls;
    }

    /** The options of a numbered game without a table of its own: the sum's sides and the first ball's number. */
    static JSONArray numbered(Lottery.Game g) {
        JSONArray first = new JSONArray();
        for (int i = g.min; i <= g.max; i++) {
            first.add(opt("第一球_" + i, String.valueOf(i), odds(g.max - g.min + 1, 1)));
        }
        return arr(way("总和", "Sum", sides("总和_")), way("第一球", "First ball", first));
    }

    /** The options of numbered(g) that a draw wins. */
    static List<String> numberedWins(Lottery.Game g, int[] r) {
        int sum = sum(r);
        return Arrays.asList(big(g, sum) ? "总和_大" : "总和_小", sum % 2 == 1 ? "总和_单" : "总和_双", "第一球_" + r[0]);
    }

    /** A numbered game's draw as its result lists show it (results_data): the sum, its size and parity. */
    static String numberedResult(Lottery.Game g, int[] r) {
        int sum = sum(r);
        return quoted(String.valueOf(sum), big(g, sum) ? "大" : "小", sum % 2 == 1 ? "单" : "双");
    }

    /** Cards of a hand by name, joined by commas. */
    private static String named(String side, int[] r, int from, int count) {
        StringBuilder sb = new StringBuilder(side).append(':');
        for (int i = from; i < from + count; i++) {
            sb.append(i == from ? "" : ",").append(card(r[i]));
        }
        return sb.toString();
    }

    /**
     * A draw as the lobby and the rooms are told it (LotteryOpenAward): the result in the form the
     * game's screens split it (numbers "a,b,c"; card games each hand "side:card,card" joined by "|"),
     * the options it wins and, for the card games, the hands' points and winner.
     */
    static s2c.S2C.LotteryOpenAward openAward(String type, String name, String issue, int[] r, List<String> winWays) {
        JSONObject res = decorate(type, r, new JSONObject());
        s2c.S2C.LotteryOpenAward.Msg.Builder m = s2c.S2C.LotteryOpenAward.Msg.newBuilder().setAction(1).setMsgtype("1")
                .setLotteryType(type).setName(name).setIssue(issue).addAllWinWays(winWays)
                .setSumResultStr(res.containsKey("open_result_zh") ? res.getString("open_result_zh") : String.valueOf(sum(r)));
        String result = Lottery.joined(r);
        switch (type) {
            case "28": {
                int blue = dian(r, 0);
                int red = dian(r, 2);
                result = named("闲", r, 0, 2) + "|" + named("庄", r, 2, 2);
                m.setBjl(s2c.S2C.LotteryOpenAward.Bjl.newBuilder().setZhuangDian(red).setXianDian(blue)
                        .setZhuangDianStr(String.valueOf(red)).setXianDianStr(String.valueOf(blue))
                        .setZhuangxianStr(res.getString("open_result_zh")).setWhoWin(red > blue ? 0 : blue > red ? 1 : 2));
                break;
            }
            case "29": {
                int[][] hands = {hand(r, 0), hand(r, 3), hand(r, 6)};
                s2c.S2C.LotteryOpenAward.Zjh.Builder zjh = s2c.S2C.LotteryOpenAward.Zjh.newBuilder().setWhoWin(winner(hands));
                for (int[] h : hands) {
                    zjh.addPaiType(h[0]).addPaiTypeStr(HAND_NAMES[h[0]]);
                }
                result = named("玩家一", r, 0, 3) + "|" + named("玩家二", r, 3, 3) + "|" + named("玩家三", r, 6, 3);
                m.setZjh(zjh);
                break;
            }
            case "31": {
                int d = rank(r[0]);
                int t = rank(r[1]);
                result = named("龙", r, 0, 1) + "|" + named("虎", r, 1, 1);
                m.setLh(s2c.S2C.LotteryOpenAward.Lh.newBuilder().setDragonDian(d).setTigerDian(t).setDragonDianStr(card(r[0]))
                        .setTigerDianStr(card(r[1])).setDragonTigerStr(res.getString("open_result_zh")).setWhoWin(d > t ? 0 : d < t ? 1 : 2));
                break;
            }
            case "10": {
                JSONObject vs = res.getJSONObject("vs");
                result = named("蓝方", r, 0, 5) + "|" + named("红方", r, 5, 5);
                m.setNiu(s2c.S2C.LotteryOpenAward.Niu.newBuilder().setBlueNiu(vs.getJSONObject("blue").getString("niu"))
                        .setRedNiu(vs.getJSONObject("red").getString("niu")));
                break;
            }
            default:
                break;
        }
        return s2c.S2C.LotteryOpenAward.newBuilder().setMsg(m.setResult(result)).build();
    }
}
