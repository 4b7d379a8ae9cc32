/*
 * Stand-in of the app's server (test use only): the lottery games that the app knows by their
 * numeric type (dice, five-star, racing, cards, roulette, Mark Six). Lottery draws and books them
 * like its other games; this file gives each its numbers (how many balls or cards, their range),
 * its bet options ("ways") and the fields a drawn result carries for it (sums, cards, winner).
 * Cards are drawn as numbers 1-52 and named by suit and rank.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class LotteryKinds {
    private LotteryKinds() {
    }

    private static final String[] SUITS = {"黑桃", "红心", "梅花", "方块"};
    private static final String[] RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    private static final String[] ZODIAC = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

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

    /** The bet options of a game, grouped by way; null for a game not of this file. */
    static JSONArray ways(String type) {
        JSONArray ways = new JSONArray();
        switch (type) {
            case "26":
            case "27": {
                JSONArray sum = arr(opt("总和_大", "Big", "1.98"), opt("总和_小", "Small", "1.98"),
                        opt("总和_单", "Odd", "1.98"), opt("总和_双", "Even", "1.98"));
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
                return ways;
            }
            case "6":
            case "11":
                ways.add(way("猜总和", "Sum", arr(opt("总和_大", "Big", "1.98"), opt("总和_小", "Small", "1.98"),
                        opt("总和_单", "Odd", "1.98"), opt("总和_双", "Even", "1.98"))));
                ways.add(way("猜龙虎", "Dragon Tiger", arr(opt("龙虎_龙", "Dragon", "1.98"), opt("龙虎_虎", "Tiger", "1.98"),
                        opt("龙虎_和", "Tie", "9"))));
                return ways;
            case "9": {
                JSONArray data = arr(opt("冠军_大", "Big", "1.98"), opt("冠军_小", "Small", "1.98"),
                        opt("冠军_单", "Odd", "1.98"), opt("冠军_双", "Even", "1.98"),
                        opt("冠军_龙", "Dragon", "1.98"), opt("冠军_虎", "Tiger", "1.98"));
                for (int i = 1; i <= 10; i++) {
                    data.add(opt("冠军_" + i, String.valueOf(i), "9.8"));
                }
                ways.add(way("冠军", "Champion", arr(Api.obj("name", "冠军", "st", "Champion", "data", data))));
                return ways;
            }
            case "28":
                ways.add(way("庄闲", "Banker Player", arr(opt("庄闲_庄", "Banker", "1.95"), opt("庄闲_闲", "Player", "2"),
                        opt("庄闲_和", "Tie", "8"))));
                return ways;
            case "29":
                ways.add(way("猜胜负", "Winner", arr(opt("猜胜负_玩家一", "Player 1", "2.8"),
                        opt("猜胜负_玩家二", "Player 2", "2.8"), opt("猜胜负_玩家三", "Player 3", "2.8"))));
                ways.add(way("牌型", "Hand", arr(opt("牌型_对子", "Pair", "3"), opt("牌型_豹子", "Three of a kind", "50"))));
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
                ways.add(way("猜胜负", "Winner", arr(opt("猜胜负_红方", "Red", "1.98"), opt("猜胜负_蓝方", "Blue", "1.98"))));
                ways.add(way("猜红方牛", "Red hand", niuOptions("红方牛")));
                ways.add(way("猜蓝方牛", "Blue hand", niuOptions("蓝方牛")));
                return ways;
            case "8":
            case "7":
            case "32": {
                JSONArray num = new JSONArray();
                JSONArray regular = new JSONArray();
                for (int i = 1; i <= 49; i++) {
                    num.add(opt("特码_" + i, String.valueOf(i), "40"));
                    regular.add(opt("正码_" + i, String.valueOf(i), "7"));
                }
                JSONArray text = arr(opt("特码_大", "Big", "1.98"), opt("特码_小", "Small", "1.98"),
                        opt("特码_单", "Odd", "1.98"), opt("特码_双", "Even", "1.98"));
                ways.add(way("特码", "Special", arr(Api.obj("name", "特码", "st", "Special",
                        "data", Api.obj("text", text, "num", num)))));
                ways.add(way("正码", "Regular", arr(Api.obj("name", "正码", "st", "Regular",
                        "data", Api.obj("num", regular)))));
                return ways;
            }
            default:
                return null;
        }
    }

    private static JSONArray niuOptions(String side) {
        return arr(opt(side + "_无牛", "No niu", "2.5"), opt(side + "_牛1-3", "Niu 1-3", "3"),
                opt(side + "_牛4-6", "Niu 4-6", "3"), opt(side + "_牛7-9", "Niu 7-9", "3"),
                opt(side + "_牛牛", "Niu niu", "8"));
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

    /** A three-card hand's strength: kind (3 three of a kind, 2 pair, 1 high card), then its ranks (ace high). */
    private static int[] hand(int[] r, int from) {
        int[] k = new int[3];
        for (int i = 0; i < 3; i++) {
            k[i] = rank(r[from + i]) == 1 ? 14 : rank(r[from + i]);
        }
        Arrays.sort(k);
        int kind = k[0] == k[2] ? 3 : (k[0] == k[1] || k[1] == k[2]) ? 2 : 1;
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

    private static final String[] HAND_NAMES = {"", "散牌", "对子", "豹子"};

    /** Adds to a drawn result the fields the app reads for this game (sums, cards, winner). */
    static JSONObject decorate(String type, int[] r, JSONObject res) {
        int sum = 0;
        for (int x : r) {
            sum += x;
        }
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
                int win = 0;
                for (int i = 1; i < 3; i++) {
                    if (compare(hands[i], hands[win]) > 0) {
                        win = i;
                    }
                }
                JSONObject vs = new JSONObject();
                for (int i = 0; i < 3; i++) {
                    vs.put("player" + (i + 1), Api.obj("pai", cards(r, i * 3, 3), "pai_type_str", HAND_NAMES[hands[i][0]]));
                }
                res.put("vs", vs);
                res.put("who_win", win);
                res.put("open_result", "Player " + (win + 1));
                res.put("open_result_zh", new String[] {"玩家一", "玩家二", "玩家三"}[win]);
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
}
