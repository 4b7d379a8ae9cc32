/*
 * Stand-in of the app's server (test use only): the wallet services in the shapes the charge,
 * withdraw, account, platform-transfer and promotion screens read. Registered after Api's own
 * money services, whose names it answers in their place. Balances are in State's coin (tenths of
 * the money unit, as getBaseInfo sends them); the wallet's money amounts (getWithdraw's balance,
 * orders, platform coin, commission, VIP and draw amounts) are a tenth of that, and gameWithdraw
 * and convertCoin "in" send tenths. No payment service
 * stands behind the stand-in: every charge order stays unpaid; a test that needs money credits
 * the balance (or marks an order paid) the way a payment would have.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Api.fail;
import static standin.server.Api.intOf;
import static standin.server.Api.longOf;
import static standin.server.Api.obj;
import static standin.server.Api.ok;
import static standin.server.Api.okMsg;
import static standin.server.Api.str;

class Wallet {
    /**
     * Charge channels: id, title, view type (1 bank, 2 online, 3 agent, 5 VIP wallet, 6 wallet out), pay type,
     * and the pay regions they serve ("all": every region).
     */
    static final String[][] CHANNELS = {{"1", "Bank transfer", "1", "", "th vn id ph"}, {"2", "Web pay", "2", "web", "th id"},
            {"3", "Alipay", "2", "aliPay", "th id"}, {"4", "Agent", "3", "", "all"}, {"5", "VIP wallet", "5", "", "all"},
            {"6", "Wallet out", "6", "", "all"}};
    /** Charge classes of the grid: title and the channels they hold. */
    static final String[][] CLASSES = {{"Bank", "1"}, {"Online", "2,3"}, {"Agent", "4"}, {"VIP", "5"}, {"Transfer", "6"}};
    /** The receiving bank account of the bank-transfer channel: owner, branch, bank, number. */
    static final String[] RECEIVER = {"Phone Ltd", "Main branch", "Bangkok Bank", "1234567890"};

    private final Api api;
    private final State state;

    Wallet(Api api) {
        this.api = api;
        this.state = api.state;
        api.auth("Charge.getPayConfig", this::payConfig);
        api.auth("Charge.newOrder", this::newOrder);
        api.auth("Cash.getWithdraw", this::getWithdraw);
        api.auth("Cash.gameWithdraw", this::gameWithdraw);
        api.open("Cash.getProvinceList", this::provinces);
        api.open("Cash.getBankNameList", this::bankNames);
        api.auth("Agent.getPopularizeInfo", this::popularize);
        api.auth("Agent.chargeInto", this::chargeInto);
        api.auth("Cash.withdraw", this::withdraw);
        api.auth("Game.enterGame", this::enterGame);
        api.auth("Game.getCapitalExchange", this::capitalExchange);
        api.auth("Game.convertCoin", this::convertCoin);
        api.auth("Game.backAllCoin", this::backAllCoin);
        api.auth("Activity.getVip", this::vip);
        api.auth("Activity.getVipReward", this::vipReward);
        api.auth("Activity.getYykjInfo", this::yykjInfo);
        api.auth("Activity.yykjBet", this::yykjBet);
        api.auth("Activity.getYykjBetInfo", this::yykjBetInfo);
        api.auth("Activity.getYykjOpenRecord", this::yykjOpenRecord);
    }

    // ------------------------------------------------------------------ VIP levels

    /** VIP levels: charges needed, level-up bonus, weekly bonus (coin). */
    static final long[][] VIP = {{0, 0, 0}, {100, 10, 5}, {500, 50, 20}, {2000, 200, 80}, {10000, 1000, 300}};

    private long paidCharges(State.User u) {
        long sum = 0;
        for (State.Order o : state.orders) {
            if (o.uid.equals(u.id) && "paid".equals(o.status)) {
                sum += longOf(o.money, 0);
            }
        }
        return sum;
    }

    private int vipLevel(State.User u) {
        long paid = paidCharges(u);
        int level = 0;
        for (int i = 0; i < VIP.length; i++) {
            if (paid >= VIP[i][0]) {
                level = i;
            }
        }
        return level;
    }

    private static long week() {
        return System.currentTimeMillis() / 1000 / (7 * 86400);
    }

    private JSONObject vip(Map<String, String> p, State.User u) {
        int level = vipLevel(u);
        java.util.Set<String> done = state.claimedTasks.getOrDefault(u.id, java.util.Collections.emptySet());
        JSONArray rewards = new JSONArray();
        boolean weekTaken = done.contains("vipweek" + week());
        rewards.add(obj("reward_type", "1", "reward_title", "Weekly bonus", "reward_money", String.valueOf(VIP[level][2]),
                "reward_can_get", level == 0 ? 0 : weekTaken ? 2 : 1, "reward_next_time", (week() + 1) * 7 * 86400));
        rewards.add(obj("reward_type", "2", "reward_title", "Level-up bonus", "reward_money", String.valueOf(VIP[level][1]),
                "reward_can_get", level == 0 ? 0 : done.contains("vipup" + level) ? 2 : 1, "reward_next_time", 0));
        JSONArray list = new JSONArray();
        for (int i = 1; i < VIP.length; i++) {
            list.add(obj("level", String.valueOf(i), "c_charge", String.valueOf(VIP[i][0]),
                    "levelup_reward", String.valueOf(VIP[i][1]), "week_reward", String.valueOf(VIP[i][2])));
        }
        int next = Math.min(level + 1, VIP.length - 1);
        return ok(obj("level", String.valueOf(level), "leve_c_cur", String.valueOf(paidCharges(u)),
                "leve_c_start", String.valueOf(VIP[level][0]), "leve_c_end", String.valueOf(VIP[next][0]),
                "reward_list", rewards, "list", list));
    }

    private JSONObject vipReward(Map<String, String> p, State.User u) {
        int level = vipLevel(u);
        if ("1".equals(str(p.get("type")))) {
            return api.claim(u, "vipweek" + week(), VIP[level][2] * 10);
        }
        if ("2".equals(str(p.get("type")))) {
            return api.claim(u, "vipup" + level, VIP[level][1] * 10);
        }
        return fail(1001, "Unknown reward");
    }

    // ------------------------------------------------------------------ one-coin draw

    /** A period closes when its stake reaches YYKJ_NEED coin; one of its bettors, weighted by stake, wins. */
    static final int YYKJ_NEED = 100;
    int yykjPeriod = 1;
    long yykjEnd = System.currentTimeMillis() / 1000 + 86400;
    /** Stakes of the running period: uid, coin, epoch seconds. */
    final List<String[]> yykjBets = new ArrayList<>();
    /** Closed periods: period, winner uid, total coin, epoch seconds. */
    final List<String[]> yykjDraws = new ArrayList<>();

    private long yykjTotal(String uid) {
        long sum = 0;
        for (String[] b : yykjBets) {
            if (uid == null || b[0].equals(uid)) {
                sum += Long.parseLong(b[1]);
            }
        }
        return sum;
    }

    private JSONObject yykjInfo(Map<String, String> p, State.User u) {
        long total = yykjTotal(null);
        long mine = yykjTotal(u.id);
        long users = yykjBets.stream().map(b -> b[0]).distinct().count();
        String[] last = yykjDraws.isEmpty() ? null : yykjDraws.get(yykjDraws.size() - 1);
        State.User winner = last == null ? null : state.users.get(last[1]);
        return ok(obj("title", "One coin draw", "rule", api.base + "/h5/yykj/rule.html", "cur_period", yykjPeriod,
                "my_bet", mine, "need_bet", YYKJ_NEED, "total_bet", total, "user_count", users,
                "my_rate", total == 0 ? 0f : (float) mine / total, "end_time", String.valueOf(yykjEnd),
                "last_win_uid", winner == null ? "" : winner.id, "last_win_user_account", winner == null ? "" : winner.nicename,
                "last_win_user_photo", winner == null ? "" : winner.avatar));
    }

    private JSONObject yykjBet(Map<String, String> p, State.User u) {
        long num = longOf(p.get("num"), 0);
        if (num <= 0) {
            return fail(1001, "Please choose a stake");
        }
        if (num * 10 > u.coin) {
            return fail(1002, "The balance is not enough");
        }
        num = Math.min(num, YYKJ_NEED - yykjTotal(null));
        u.coin -= num * 10;
        yykjBets.add(new String[]{u.id, String.valueOf(num), String.valueOf(System.currentTimeMillis() / 1000)});
        if (yykjTotal(null) >= YYKJ_NEED) {
            long pick = state.randomInt(YYKJ_NEED);
            String winner = yykjBets.get(0)[0];
            for (String[] b : yykjBets) {
                pick -= Long.parseLong(b[1]);
                if (pick < 0) {
                    winner = b[0];
                    break;
                }
            }
            yykjDraws.add(new String[]{String.valueOf(yykjPeriod), winner, String.valueOf(YYKJ_NEED),
                    String.valueOf(System.currentTimeMillis() / 1000)});
            yykjBets.clear();
            yykjPeriod++;
            yykjEnd = System.currentTimeMillis() / 1000 + 86400;
        }
        return okMsg("Your stake is in", obj("coin", String.valueOf(u.coin)));
    }

    /** The user's stakes in the running period (times in epoch seconds, as the records list reads them). */
    private JSONObject yykjBetInfo(Map<String, String> p, State.User u) {
        JSONArray list = new JSONArray();
        for (String[] b : yykjBets) {
            if (b[0].equals(u.id)) {
                list.add(obj("name", u.nicename, "period", yykjPeriod, "bet_coin", Long.parseLong(b[1]), "bet_time", b[2],
                        "my_bet", yykjTotal(u.id)));
            }
        }
        return ok(list);
    }

    /** Closed periods, newest first. */
    private JSONObject yykjOpenRecord(Map<String, String> p, State.User u) {
        JSONArray list = new JSONArray();
        for (int i = yykjDraws.size() - 1; i >= 0; i--) {
            String[] d = yykjDraws.get(i);
            State.User w = state.users.get(d[1]);
            list.add(obj("name", "One coin draw", "period", Integer.parseInt(d[0]), "open_time", d[3],
                    "win_uid", d[1], "win_name", w == null ? d[1] : w.nicename, "bet_coin", Long.parseLong(d[2])));
        }
        return ok(list);
    }

    // ------------------------------------------------------------------ outside game platforms

    /** Outside game platforms a user can move coin into and play (their games are not run here). */
    static final String[][] PLATS = {{"ag", "AG Live"}, {"pg", "PG Slots"}};

    private static String platName(String plat) {
        for (String[] x : PLATS) {
            if (x[0].equals(plat)) {
                return x[1];
            }
        }
        return null;
    }

    private JSONArray platList(State.User u) {
        JSONArray plats = new JSONArray();
        for (String[] x : PLATS) {
            plats.add(obj("plat", x[0], "name", x[1], "game_plat", x[0], "logo", "", "coin", u.platCoin.getOrDefault(x[0], 0L)));
        }
        return plats;
    }

    /** The platform's game page; with auto exchange on, the whole wallet balance moves into the platform first. */
    private JSONObject enterGame(Map<String, String> p, State.User u) {
        String plat = str(p.get("plat"));
        if (platName(plat) == null) {
            return fail(1001, "This game platform is not connected");
        }
        if ("1".equals(p.get("auto_exchange")) && u.coin >= 10) {
            u.platCoin.merge(plat, u.coin / 10, Long::sum);
            u.coin %= 10;
        }
        return ok(obj("url", api.base + "/game/" + plat + ".html?kind=" + str(p.get("kindid")), "plat", plat,
                "name", platName(plat), "platArray", platList(u)));
    }

    /** "user" (or no plat): the wallet balance in tenths; a platform: its coin. */
    private JSONObject capitalExchange(Map<String, String> p, State.User u) {
        String plat = str(p.get("plat"));
        String coin = "user".equals(plat) || plat.isEmpty() ? String.valueOf(u.coin) : String.valueOf(u.platCoin.getOrDefault(plat, 0L));
        return ok(obj("coin", coin, "game_plat_list", platList(u)));
    }

    /** "in" moves coin (sent in tenths) from the wallet into the platform, "out" moves coin back. */
    private JSONObject convertCoin(Map<String, String> p, State.User u) {
        String plat = str(p.get("game_plat"));
        if (platName(plat) == null) {
            return fail(1001, "Unknown game platform");
        }
        long inPlat = u.platCoin.getOrDefault(plat, 0L);
        if ("in".equals(p.get("type"))) {
            long coin = longOf(p.get("coin"), 0) / 10;
            if (coin <= 0 || coin * 10 > u.coin) {
                return fail(1003, "The balance is not enough");
            }
            u.coin -= coin * 10;
            u.platCoin.put(plat, inPlat + coin);
        } else if ("out".equals(p.get("type"))) {
            long coin = longOf(p.get("coin"), 0);
            if (coin <= 0 || coin > inPlat) {
                return fail(1003, "The platform balance is not enough");
            }
            u.platCoin.put(plat, inPlat - coin);
            u.coin += coin * 10;
        } else {
            return fail(1004, "Unknown transfer type");
        }
        return ok(obj("coin", String.valueOf(u.coin), "plat_coin", String.valueOf(u.platCoin.get(plat))));
    }

    private JSONObject backAllCoin(Map<String, String> p, State.User u) {
        for (Map.Entry<String, Long> e : u.platCoin.entrySet()) {
            u.coin += e.getValue() * 10;
            e.setValue(0L);
        }
        return ok(obj("coin", String.valueOf(u.coin)));
    }

    // ------------------------------------------------------------------ promotion

    /** Commission: 10% of the paid charges of the users one invited. */
    static final int COMMISSION_PERCENT = 10;
    static final int WITHDRAW_LIMIT = 100;
    /** Commission moved into the wallet, and withdrawn, by uid. */
    final Map<String, Long> chargedInto = new LinkedHashMap<>();
    final Map<String, Long> withdrawn = new LinkedHashMap<>();

    private long invitedCharges(State.User u) {
        long sum = 0;
        for (State.Order o : state.orders) {
            State.User payer = state.users.get(o.uid);
            if ("paid".equals(o.status) && payer != null && u.id.equals(payer.invitedBy)) {
                sum += longOf(o.money, 0);
            }
        }
        return sum;
    }

    private long commissionLeft(State.User u) {
        return invitedCharges(u) * COMMISSION_PERCENT / 100 - chargedInto.getOrDefault(u.id, 0L) - withdrawn.getOrDefault(u.id, 0L);
    }

    private JSONObject popularize(Map<String, String> p, State.User u) {
        long invited = state.users.values().stream().filter(x -> u.id.equals(x.invitedBy)).count();
        long charges = invitedCharges(u);
        return ok(obj("invite_code", u.id, "invite_url", api.base + "/invite?code=" + u.id, "invite_count", String.valueOf(invited),
                "invite_coin", "0", "invite_rule", "You get " + COMMISSION_PERCENT + "% of what the friends you invite charge.",
                "total_charge", String.valueOf(charges), "charge_coin", String.valueOf(charges * COMMISSION_PERCENT / 100),
                "charge_into_coin", String.valueOf(chargedInto.getOrDefault(u.id, 0L)),
                "withdrawed_coin", String.valueOf(withdrawn.getOrDefault(u.id, 0L)), "withdrawing_coin", "0",
                "left_coin", String.valueOf(commissionLeft(u)), "withdraw_rate", 1, "withdraw_limit", WITHDRAW_LIMIT));
    }

    /** Moves commission into the user's wallet balance. */
    private JSONObject chargeInto(Map<String, String> p, State.User u) {
        long coin = longOf(p.get("coin"), 0);
        if (coin <= 0) {
            return fail(1001, "Please enter an amount");
        }
        if (coin > commissionLeft(u)) {
            return fail(1002, "The commission is not enough");
        }
        chargedInto.merge(u.id, coin, Long::sum);
        u.coin += coin * 10;
        return okMsg("Moved to your account", obj("left_coin", String.valueOf(commissionLeft(u)), "coin", String.valueOf(u.coin)));
    }

    /** Withdraws commission to one of the user's accounts. */
    JSONObject withdraw(Map<String, String> p, State.User u) {
        long coin = longOf(p.get("coin"), 0);
        String accountId = str(p.get("accountid"));
        if (coin < WITHDRAW_LIMIT) {
            return fail(1001, "The minimum withdrawal is " + WITHDRAW_LIMIT);
        }
        if (state.accounts.stream().noneMatch(a -> a.id.equals(accountId) && a.uid.equals(u.id))) {
            return fail(1002, "Please choose a withdraw account");
        }
        if (coin > commissionLeft(u)) {
            return fail(1003, "The commission is not enough");
        }
        withdrawn.merge(u.id, coin, Long::sum);
        state.withdrawals.add(new String[]{u.id, String.valueOf(coin * 10), accountId, String.valueOf(System.currentTimeMillis() / 1000)});
        return okMsg("The withdrawal is submitted", obj("left_coin", String.valueOf(commissionLeft(u))));
    }

    // ------------------------------------------------------------------ banks

    /** Regions a bank account can be opened in (code, name) and their banks (code, name). */
    static final String[][] BANK_REGIONS = {{"TH", "Thailand"}, {"VN", "Vietnam"}, {"CN", "China"}};
    static final String[][][] BANKS = {
            {{"BBL", "Bangkok Bank"}, {"SCB", "Siam Commercial Bank"}, {"KBANK", "Kasikornbank"}},
            {{"VCB", "Vietcombank"}, {"TCB", "Techcombank"}},
            {{"BOC", "\u4e2d\u56fd\u94f6\u884c"}, {"ABC", "\u519c\u4e1a\u94f6\u884c"}, {"ICBC", "\u5de5\u5546\u94f6\u884c"},
                    {"CCB", "\u5efa\u8bbe\u94f6\u884c"}}};

    private JSONObject provinces(Map<String, String> p, State.User u) {
        JSONObject regions = new JSONObject(true);
        for (String[] r : BANK_REGIONS) {
            regions.put(r[0], r[1]);
        }
        return ok(obj("current_region", u == null ? "" : u.regionId, "regions", regions));
    }

    private JSONObject bankNames(Map<String, String> p, State.User u) {
        String key = str(p.get("key"));
        JSONArray list = new JSONArray();
        for (int i = 0; i < BANK_REGIONS.length; i++) {
            if (BANK_REGIONS[i][0].equals(key)) {
                for (String[] b : BANKS[i]) {
                    list.add(obj("bankCode", b[0], "bankName", b[1], "bankLogo", ""));
                }
            }
        }
        return ok(obj("bank_info", list));
    }

    // ------------------------------------------------------------------ charge

    private JSONObject sub(String type, int viewType, JSONObject content) {
        return obj("type", type, "viewType", viewType, "content", content);
    }

    private JSONObject model(State.User u, String[] ch) {
        int viewType = Integer.parseInt(ch[2]);
        JSONArray subs = new JSONArray();
        JSONObject channel = obj("channelID", Integer.parseInt(ch[0]), "title", ch[1], "subTitle", "", "subIcon", "",
                "tip", "The order is created unpaid and waits for your payment", "curreny_unit", "USD", "exchange_rate", 1,
                "discount_type", 2, "discount_rate", 5, "discount_maxamount", 100);
        subs.add(sub(viewType == 3 ? "insteadClass" : "channelClass", viewType, channel));
        JSONArray quick = new JSONArray();
        for (String a : new String[]{"100", "200", "500", "1000"}) {
            quick.add(obj("title", a, "subTitle", "", "give_rate", "0"));
        }
        JSONObject amount = obj("openCustom", true, "quick_amount", quick, "amountRange", JSON.parseArray("[\"10\",\"50000\"]"));
        subs.add(sub(viewType == 6 ? "chosseAmountRateGiveClass" : "chosseAmountClass", viewType, amount));
        JSONArray banks = new JSONArray();
        if (viewType == 1) {
            banks.add(obj("bankOwn", RECEIVER[0], "bankGate", RECEIVER[1], "bankName", RECEIVER[2], "bankNum", RECEIVER[3]));
        }
        subs.add(sub("transferClass", viewType, obj("list", banks, "tip", "")));
        subs.add(sub("richtextClass", viewType, obj("viewString", "<p>" + ch[1] + "</p>")));
        if (viewType == 3) {
            JSONArray agents = new JSONArray();
            for (State.User a : state.users.values()) {
                if (a.anchor) {
                    agents.add(obj("name", a.nicename, "quota", "50000", "wechat", "", "qq", "", "alipay", a.userLogin));
                }
            }
            subs.set(0, sub("insteadClass", viewType, obj("channelID", 4, "title", ch[1], "subTitle", "", "subIcon", "", "users", agents)));
        }
        if (viewType == 5) {
            subs.add(sub("balance", viewType, obj("balance", String.valueOf(state.vipWallet.getOrDefault(u.id, 0L)))));
        }
        if (viewType == 6) {
            subs.add(sub("needFlow", viewType, obj("flow", String.valueOf(needFlow(u)))));
        }
        return obj("subContent", subs);
    }

    /** The channels of the asked pay region (all of them for "all", an unknown or no region), by class. */
    private JSONObject payConfig(Map<String, String> p, State.User u) {
        JSONObject region = (JSONObject) Api.regions().get(0);
        for (Object r : Api.regions()) {
            if (((JSONObject) r).getString("countryCode").equals(str(p.get("region")))) {
                region = (JSONObject) r;
            }
        }
        String code = region.getString("countryCode");
        JSONArray chargeClass = new JSONArray();
        for (String[] c : CLASSES) {
            JSONArray models = new JSONArray();
            for (String id : c[1].split(",")) {
                String[] ch = CHANNELS[Integer.parseInt(id) - 1];
                if ("all".equals(code) || ch[4].equals("all") || (" " + ch[4] + " ").contains(" " + code + " ")) {
                    models.add(model(u, ch));
                }
            }
            if (!models.isEmpty()) {
                chargeClass.add(obj("head", obj("icon", "", "title", c[0], "subTitle", "", "subIcon", ""), "models", models));
            }
        }
        return ok(obj("pay_current_region", region, "pay_support_regions", Api.regions(),
                "data", obj("chargeClass", chargeClass, "marquee", obj("msg", JSON.parseArray("[\"Deposits are credited once the payment arrives.\"]")))));
    }

    private JSONObject newOrder(Map<String, String> p, State.User u) {
        double amount;
        try {
            amount = Double.parseDouble(str(p.get("money")));
        } catch (Exception e) {
            return fail(1001, "Please enter an amount");
        }
        if (amount < 10 || amount > 50000) {
            return fail(1002, "The amount must be between 10 and 50000");
        }
        int channel = intOf(p.get("channel_id"), 0);
        if (channel < 1 || channel > 5 || "3".equals(CHANNELS[channel - 1][2])) {
            return fail(1003, "This pay channel is closed");
        }
        long coin = (long) amount;
        if (channel == 5) {
            String pass = state.vipWalletPassword.get(u.id);
            if (pass == null || !pass.equals(str(p.get("password")))) {
                return fail(1004, "The pay password is wrong");
            }
            if (state.vipWallet.getOrDefault(u.id, 0L) < coin) {
                return fail(1005, "The VIP wallet balance is not enough");
            }
        }
        State.Order o = new State.Order(state.nextId(), u.id, str(p.get("money")), channel);
        state.orders.add(o);
        if (channel == 5) {
            state.vipWallet.merge(u.id, -coin, Long::sum);
            u.coin += coin * 10;
            o.status = "paid";
            return okMsg("Paid from the VIP wallet", obj("orderid", o.id, "status", o.status));
        }
        String payType = CHANNELS[channel - 1][3];
        String turnUrl = "web".equals(payType) ? api.base + "/h5/pay.html?order=" + o.id : "aliPay".equals(payType) ? "order_id=" + o.id : "";
        // No payment service stands behind the stand-in: the order stays unpaid.
        return okMsg("The order is created and waits for payment", obj("orderid", o.id, "status", o.status,
                "payType", payType.isEmpty() ? "0" : payType, "turnUrl", turnUrl));
    }

    /** Turnover still to bet: paid charges minus the stake of the user's bets, not below 0. */
    long needFlow(State.User u) {
        long paid = 0;
        for (State.Order o : state.orders) {
            if (o.uid.equals(u.id) && "paid".equals(o.status)) {
                paid += longOf(o.money, 0);
            }
        }
        for (State.Bet b : state.bets) {
            if (b.uid.equals(u.id)) {
                paid -= b.money;
            }
        }
        return Math.max(0, paid);
    }

    // ------------------------------------------------------------------ withdraw

    private static JSONObject bankType(String num, String title) {
        return obj("id", num, "num", num, "title", title, "icon", "/img/" + num + ".png", "no_withdrawcharge_config", null);
    }

    private JSONObject getWithdraw(Map<String, String> p, State.User u) {
        JSONArray types = new JSONArray();
        types.add(obj("type", 3, "name", "Bank card"));
        types.add(obj("type", 6, "name", "USDT"));
        types.add(obj("type", 12, "name", "Wallet"));
        JSONArray config = new JSONArray();
        JSONArray bank = new JSONArray();
        bank.add(bankType("3", "Bank card"));
        config.add(obj("withdrawal_big_type", obj("title", "Bank", "icon", "/img/bank.png", "icon_selected", "/img/bank_on.png"),
                "users_bank_types", bank));
        JSONArray usdt = new JSONArray();
        usdt.add(bankType("6", "USDT"));
        config.add(obj("withdrawal_big_type", obj("title", "USDT", "icon", "/img/usdt.png", "icon_selected", "/img/usdt_on.png"),
                "users_bank_types", usdt));
        long flow = needFlow(u);
        String balance = java.math.BigDecimal.valueOf(u.coin, 1).toPlainString();
        return ok(obj("balance", balance, "new_coin", balance, "noWithdrawAmount", 0,
                "needFlow", String.valueOf(flow), "tip", flow > 0 ? "Bet " + flow + " more to withdraw" : "You can withdraw your balance",
                "support_withdraw_type", types, "withdraw_config", config));
    }

    private JSONObject gameWithdraw(Map<String, String> p, State.User u) {
        if (needFlow(u) > 0) {
            return fail(1004, "Bet " + needFlow(u) + " more before you withdraw");
        }
        long coin = (long) Double.parseDouble(str(p.get("money")).isEmpty() ? "0" : str(p.get("money")));
        return api.takeCoin(u, coin, str(p.get("accountid")));
    }
}
