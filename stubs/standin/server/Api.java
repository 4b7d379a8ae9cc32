/*
 * Stand-in of the app's server (test use only): the api services. Each service of the app's
 * HttpUtil ("Module.action") is answered from State in the envelope the app's HttpCallback reads:
 * {"ret":200,"msg":"","data":{"code":0,"msg":"...","info":[...]}}. Services marked as needing a
 * login check the uid/token pair and answer code 700 when it does not match. Money is kept in
 * tenths of the money unit ("coin"), as the app shows it.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

class Api {
    static final int PAGE = 20;

    final State state;
    final Lottery lottery;
    private final Map<String, BiFunction<Map<String, String>, State.User, JSONObject>> services = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();

    Api(State state) {
        this.state = state;
        this.lottery = new Lottery(state);
        // start and account
        open("Home.ping", (p, u) -> ok("pong"));
        open("Home.getConfig", (p, u) -> ok(config()));
        open("Home.getRegionsExchangeRate", (p, u) -> ok(regionsExchange().toArray()));
        open("Login.getCode", this::getCode);
        open("Login.getCodeByEmail", this::getCodeByEmail);
        open("Login.userLogin", this::userLogin);
        open("Login.guestLogin", this::guestLogin);
        auth("User.getBaseInfo", (p, u) -> ok(userInfo(u, null, false)));
        auth("User.reportOP", this::reportOP);
        auth("User.bindMobile", this::bindMobile);
        auth("User.updateFields", this::updateFields);
        auth("User.updateContacts", this::updateContacts);
        auth("User.changeExchangeRateRegion", this::changeRegion);
        auth("User.setAttent", this::setAttent);
        auth("Agent.getPopularizeInfo", this::popularize);
        auth("Agent.setAgentCode", this::setAgentCode);
        // home lists
        open("Home.getHot", (p, u) -> ok(liveList(p, u, null, false)));
        auth("Home.getFollow", (p, u) -> ok(liveList(p, u, null, true)));
        open("Home.getLiveListByType", (p, u) -> ok(liveList(p, u, p.get("type"), false)));
        open("Home.lotteryProfitRankList", this::profitRank);
        open("Home.getDayGiftRank", this::dayGiftRank);
        // games
        open("Game.getGamePlats", (p, u) -> ok(gamePlats().toArray()));
        auth("Game.enterGame", this::enterGame);
        auth("Game.backAllCoin", this::backAllCoin);
        auth("Game.getCapitalExchange", this::capitalExchange);
        auth("Game.convertCoin", this::convertCoin);
        // money
        auth("Charge.getPayConfig", this::payConfig);
        auth("Charge.newOrder", this::newOrder);
        auth("Cash.getWithdraw", this::getWithdraw);
        auth("Cash.withdraw", this::withdraw);
        auth("Cash.gameWithdraw", this::gameWithdraw);
        auth("Cash.getUserAccountList", this::accountList);
        auth("Cash.setUserAccount", this::addAccount);
        auth("Cash.delUserAccount", this::delAccount);
        open("Cash.getBankNameList", this::bankNames);
        open("Cash.getProvinceList", this::provinces);
        // lottery
        open("Lottery.getLotteryList", (p, u) -> ok(obj("lotteryList", lottery.catalogue())));
        auth("Lottery.getBetViewInfo", (p, u) -> lottery.viewInfo(p.get("type")));
        auth("Lottery.getHomeBetViewInfo", (p, u) -> lottery.viewInfo(p.get("type")));
        open("Lottery.getOpenHistory", (p, u) -> lottery.history(p.get("type"), intOf(p.get("p"), 0)));
        open("Lottery.getOpenAwardList", (p, u) -> lottery.history(p.get("type"), intOf(p.get("p"), 0)));
        open("Lottery.getBetTop5Info", (p, u) -> ok(lottery.top5(p.get("type")).toArray()));
        auth("Lottery.betting", (p, u) -> lottery.bet(u, p));
        auth("Lottery.labaBetting", (p, u) -> fail(1, "This game is closed"));
        auth("Lottery.getBetList", (p, u) -> lottery.betList(u, p));
        // activities
        auth("Activity.getLuckyDraw", this::luckyDraw);
        auth("Activity.doLuckyDraw", this::doLuckyDraw);
        auth("Activity.getLuckRecords", this::luckRecords);
        auth("Activity.getVip", this::vip);
        auth("Activity.getVipReward", (p, u) -> claim(u, "vip" + str(p.get("type")) + "-" + System.currentTimeMillis() / 1000 / 86400,
                "1".equals(str(p.get("type"))) ? vipTurnover(u) / 1000 * 10 : 0));
        auth("Activity.getYykjInfo", this::yykjInfo);
        auth("Activity.yykjBet", (p, u) -> fail(1, "The event is not running"));
        auth("Activity.getYykjBetInfo", (p, u) -> ok(obj("list", new JSONArray())));
        auth("Activity.getYykjOpenRecord", (p, u) -> ok(obj("list", new JSONArray())));
        // live room
        open("Live.getLiveInfo", this::liveInfo2);
        open("Live.getLiveInfo2", this::liveInfo2);
        auth("Live.getLiveStatus", (p, u) -> ok());
        auth("Live.getLiveContact", (p, u) -> ok(obj("consumption_f", "0", "contact_info", "", "contact_cost_f", "0", "contact_list", new JSONArray())));
        open("Live.getUserLists", this::userLists);
        auth("Live.timeCharge", this::timeCharge);
        auth("Live.sendBarrage", this::sendBarrage);
        auth("Live.getTaskList", this::taskList);
        auth("Live.getTaskReward", (p, u) -> claim(u, "live" + p.get("id"), "1".equals(p.get("id")) && state.danmu.stream().anyMatch(d -> d[0].equals(u.id)) ? 10 : 0));
        auth("Live.getToyInfo", this::toyInfo);
        auth("Live.sendToyGift", this::sendToyGift);
        auth("Live.addCommand", this::addCommand);
        auth("Live.editCommand", this::editCommand);
        auth("Live.delCommand", this::delCommand);
        new Room(this);
    }

    void open(String name, BiFunction<Map<String, String>, State.User, JSONObject> f) {
        services.put(name, f);
        needsLogin.put(name, false);
    }

    void auth(String name, BiFunction<Map<String, String>, State.User, JSONObject> f) {
        services.put(name, f);
        needsLogin.put(name, true);
    }

    /** "http://host:port" the current request came to; absolute links in answers start with it. */
    String base = "";

    JSONObject call(String service, Map<String, String> p, String base) {
        this.base = base == null ? "" : base;
        BiFunction<Map<String, String>, State.User, JSONObject> f = services.get(service);
        if (f == null) {
            JSONObject env = new JSONObject(true);
            env.put("ret", 400);
            env.put("msg", "Unknown service: " + service);
            env.put("data", null);
            return env;
        }
        State.User user = state.session(p.get("uid"), p.get("token"));
        JSONObject data;
        if (user == null && needsLogin.get(service)) {
            data = fail(700, "Your login has expired, please log in again");
        } else {
            synchronized (state) {
                lottery.settleDue();
                data = f.apply(p, user);
            }
        }
        JSONObject env = new JSONObject(true);
        env.put("ret", 200);
        env.put("msg", "");
        env.put("data", data);
        return env;
    }

    // ------------------------------------------------------------------ envelope helpers

    static JSONObject ok(Object... info) {
        return data(0, "", info);
    }

    static JSONObject okMsg(String msg, Object... info) {
        return data(0, msg, info);
    }

    static JSONObject fail(int code, String msg) {
        return data(code, msg);
    }

    static JSONObject data(int code, String msg, Object... info) {
        JSONObject d = new JSONObject(true);
        d.put("code", code);
        d.put("msg", msg);
        JSONArray arr = new JSONArray();
        Collections.addAll(arr, info);
        d.put("info", arr);
        return d;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return o;
    }

    static int intOf(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static long longOf(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (Exception e2) {
                return def;
            }
        }
    }

    static String str(String s) {
        return s == null ? "" : s.trim();
    }

    // ------------------------------------------------------------------ start and account

    private JSONObject config() {
        JSONArray liveClass = new JSONArray();
        String[] classes = {"Hot", "Games", "Music", "Chat"};
        for (int i = 0; i < classes.length; i++) {
            liveClass.add(obj("id", i + 1, "name", classes[i], "thumb", "", "des", classes[i]));
        }
        JSONObject cfg = obj(
                "maintain_switch", "0",
                "maintain_tips", "",
                "name_coin", "coin",
                "name_votes", "votes",
                "live_wx_share_url", "",
                "liveclass", liveClass,
                "region_exchange_info", regionsExchange().get(0),
                "live_support_regions", regions(),
                "sprout_key", "",
                "login_type", JSON.parseArray("[\"phone\",\"email\",\"username\"]"),
                "ad", ads(),
                "adconfig", adConfig(),
                "sys_msg", JSON.parseArray("[\"Welcome to the live rooms. Be kind in the chat.\"]"),
                "game_sys_msg", JSON.parseArray("[\"Bet responsibly.\"]"),
                "chat_level", 1,
                "show_level", 1,
                "default_old_view", 0,
                "decrypt_sdk_key", "",
                "live_ad_text", "",
                "live_ad_url", "",
                "live_charge_infos", new JSONArray(),
                "chat_server_url", base + "/h5/service.html?uid={uid}&name={name}");
        return cfg;
    }

    /** Banners: pos 2 is the home banner. */
    private JSONArray ads() {
        JSONArray arr = new JSONArray();
        for (int pos : new int[]{2, 4, 6, 7}) {
            arr.add(obj("pos", pos, "image", "", "url", "/h5/lottery/rule.html?l=en&lotteryType=k3", "show_type", "1"));
        }
        return arr;
    }

    /** Home game shortcuts (type "game"): the lottery games. */
    private JSONArray adConfig() {
        JSONArray arr = new JSONArray();
        for (Object o : lottery.catalogue()) {
            JSONObject l = (JSONObject) o;
            arr.add(obj("kindID", l.getString("lotteryType"), "plat", "lottery", "type", "game", "src", l.getString("logo"),
                    "dump_url", "", "src_type", "1", "desc", l.getString("name")));
        }
        return arr;
    }

    static JSONArray regions() {
        JSONArray arr = new JSONArray();
        String[][] r = {{"all", "All"}, {"th", "Thailand"}, {"vn", "Vietnam"}, {"id", "Indonesia"}, {"ph", "Philippines"}};
        for (String[] x : r) {
            arr.add(obj("countryCode", x[0], "icon", "", "name", x[1]));
        }
        return arr;
    }

    static List<JSONObject> regionsExchange() {
        List<JSONObject> list = new ArrayList<>();
        String[][] r = {{"1", "us", "United States", "USD", "$", "1"}, {"2", "th", "Thailand", "THB", "฿", "35"},
                {"3", "vn", "Vietnam", "VND", "₫", "24000"}};
        for (String[] x : r) {
            list.add(obj("id", x[0], "region", x[1], "region_name", x[2], "region_curreny", x[3],
                    "region_curreny_char", x[4], "exchange_rate", x[5], "region_icon", "", "region_curreny_icon", ""));
        }
        return list;
    }

    private JSONObject getCode(Map<String, String> p, State.User u) {
        String mobile = str(p.get("mobile")).replace(" ", "");
        if (!mobile.matches("\\d{5,20}")) {
            return fail(1001, "Please enter a valid phone number");
        }
        String code = state.issueCode("m:" + mobile);
        StandInServer.log("SMS to +" + str(p.get("country_code")) + " " + mobile + ": your verification code is " + code);
        return okMsg("The verification code has been sent");
    }

    private JSONObject getCodeByEmail(Map<String, String> p, State.User u) {
        String email = str(p.get("email")).toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(1001, "Please enter a valid e-mail address");
        }
        String code = state.issueCode("e:" + email);
        StandInServer.log("Mail to " + email + ": your verification code is " + code);
        return okMsg("The verification code has been sent");
    }

    private JSONObject userLogin(Map<String, String> p, State.User ignored) {
        int type = intOf(p.get("type"), 0);
        String account = str(p.get("user_login"));
        boolean isNew = false;
        State.User u;
        if (type == 0 || type == 1) {
            String key = type == 0 ? "m:" + account.replace(" ", "") : "e:" + account.toLowerCase();
            if (account.isEmpty()) {
                return fail(1001, type == 0 ? "Please enter your phone number" : "Please enter your e-mail address");
            }
            if (!state.takeCode(key, str(p.get("code")))) {
                return fail(1002, "The verification code is wrong");
            }
            String acc = type == 0 ? account.replace(" ", "") : account.toLowerCase();
            u = state.byField(x -> type == 0 ? acc.equals(x.mobile) : acc.equals(x.email));
            if (u == null) {
                u = state.newUser();
                isNew = true;
                if (type == 0) {
                    u.mobile = acc;
                } else {
                    u.email = acc;
                }
                u.userLogin = acc;
            }
        } else {
            String pass = str(p.get("user_pass"));
            if (!account.matches("[A-Za-z0-9_]{4,20}")) {
                return fail(1001, "The user name must be 4 to 20 letters or digits");
            }
            if (pass.length() < 6) {
                return fail(1003, "The password must have at least 6 characters");
            }
            u = state.byField(x -> account.equalsIgnoreCase(x.userLogin) && x.password != null);
            if (u == null) {
                if (state.byField(x -> account.equalsIgnoreCase(x.userLogin)) != null) {
                    return fail(1004, "This user name cannot be used");
                }
                u = state.newUser();
                isNew = true;
                u.userLogin = account;
                u.nicename = account;
                u.password = pass;
            } else if (!pass.equals(u.password)) {
                return fail(1005, "Wrong user name or password");
            }
        }
        u.device = str(p.get("device_id"));
        return ok(userInfo(u, state.newToken(u), isNew));
    }

    private JSONObject guestLogin(Map<String, String> p, State.User ignored) {
        String device = str(p.get("device_id"));
        if (device.isEmpty()) {
            device = str(p.get("device"));
        }
        if (device.isEmpty()) {
            return fail(1008, "The device token is invalid");
        }
        final String dev = device;
        State.User u = state.byField(x -> x.guest && dev.equals(x.device));
        boolean isNew = false;
        if (u == null) {
            u = state.newUser();
            u.guest = true;
            u.device = dev;
            u.nicename = "guest" + u.id;
            u.userLogin = "guest" + u.id;
            isNew = true;
        }
        return ok(userInfo(u, state.newToken(u), isNew));
    }

    JSONObject userInfo(State.User u, String token, boolean isNew) {
        JSONObject o = obj(
                "id", u.id,
                "user_login", u.userLogin,
                "user_nicename", u.nicename,
                "avatar", u.avatar,
                "avatar_thumb", u.avatar,
                "sex", String.valueOf(u.sex),
                "signature", u.signature,
                "coin", String.valueOf(u.coin),
                "votes", "0",
                "consumption", "0",
                "level", String.valueOf(u.level),
                "level_anchor", String.valueOf(u.level),
                "mobile", u.mobile,
                "email", u.email,
                "isBindMobile", u.mobile.isEmpty() ? 0 : 1,
                "is_guest", u.guest ? 1 : 0,
                "region_id", u.regionId,
                "agent_code", u.agentCode,
                "change_name_cost", 0,
                "birthday", "",
                "vip", obj("type", "0"),
                "liang", obj("name", "0"),
                "list", meItems(),
                "app_list", appList(u));
        if (token != null) {
            o.put("token", token);
            o.put("isreg", isNew ? 1 : 0);
            o.put("isagent", 0);
            o.put("dfk", false);
            o.put("dsm", false);
            o.put("acd_device", u.device);
            o.put("ali_device", u.device);
        }
        return o;
    }

    private static JSONArray meItems() {
        JSONArray arr = new JSONArray();
        String[][] items = {{"1", "Recharge", "/html/charge.html"}, {"2", "Withdraw", "/html/cash.html"},
                {"3", "Game report", "GamesReport"}, {"4", "Invite friends", "/html/invite.html"}};
        for (String[] x : items) {
            arr.add(obj("id", Integer.parseInt(x[0]), "name", x[1], "thumb", "", "href", x[2]));
        }
        return arr;
    }

    /** The contact apps a user can fill in (id, app_name, app_logo, info = what the user saved). */
    private static JSONArray appList(State.User u) {
        JSONArray arr = new JSONArray();
        String[][] apps = {{"1", "WhatsApp"}, {"2", "Telegram"}, {"3", "Line"}};
        for (String[] x : apps) {
            arr.add(obj("id", x[0], "app_name", x[1], "app_logo", "", "info", u.contacts.getOrDefault(x[0], "")));
        }
        return arr;
    }

    private JSONObject reportOP(Map<String, String> p, State.User u) {
        u.reportedOp = str(p.get("normal"));
        return ok();
    }

    private JSONObject bindMobile(Map<String, String> p, State.User u) {
        String mobile = str(p.get("mobile")).replace(" ", "");
        if (!state.takeCode("m:" + mobile, str(p.get("code")))) {
            return fail(1002, "The verification code is wrong");
        }
        State.User other = state.byField(x -> mobile.equals(x.mobile) && x != u);
        if (other != null) {
            return fail(1006, "This phone number already belongs to another account");
        }
        u.mobile = mobile;
        u.userLogin = mobile;
        u.guest = false;
        return okMsg("The phone number is bound");
    }

    private JSONObject updateFields(Map<String, String> p, State.User u) {
        JSONObject fields;
        try {
            fields = JSON.parseObject(p.get("fields"));
        } catch (Exception e) {
            return fail(1001, "Bad fields");
        }
        if (fields == null) {
            return fail(1001, "Bad fields");
        }
        if (fields.containsKey("user_nicename")) {
            String name = str(fields.getString("user_nicename"));
            if (name.isEmpty() || name.length() > 20) {
                return fail(1002, "The nickname must have 1 to 20 characters");
            }
            u.nicename = name;
        }
        if (fields.containsKey("signature")) {
            u.signature = str(fields.getString("signature"));
        }
        if (fields.containsKey("sex")) {
            u.sex = intOf(fields.getString("sex"), u.sex);
        }
        if (fields.containsKey("avatar")) {
            u.avatar = str(fields.getString("avatar"));
        }
        return okMsg("Saved", userInfo(u, null, false));
    }

    private JSONObject updateContacts(Map<String, String> p, State.User u) {
        u.contacts.put(str(p.get("id")), str(p.get("content")));
        return okMsg("Saved");
    }

    private JSONObject changeRegion(Map<String, String> p, State.User u) {
        String id = str(p.get("region_id"));
        for (JSONObject r : regionsExchange()) {
            if (id.equals(r.getString("id"))) {
                u.regionId = id;
                return okMsg("Saved", r);
            }
        }
        return fail(1001, "Unknown region");
    }

    private JSONObject setAttent(Map<String, String> p, State.User u) {
        String touid = str(p.get("touid"));
        if (!state.users.containsKey(touid) || touid.equals(u.id)) {
            return fail(1001, "This user cannot be followed");
        }
        boolean now;
        if (u.follows.contains(touid)) {
            u.follows.remove(touid);
            now = false;
        } else {
            u.follows.add(touid);
            now = true;
        }
        return ok(obj("isattent", now ? 1 : 0));
    }

    private JSONObject popularize(Map<String, String> p, State.User u) {
        long invited = state.users.values().stream().filter(x -> u.id.equals(x.invitedBy)).count();
        return ok(obj("invite_code", u.id, "invite_url", "/invite?code=" + u.id, "invite_count", String.valueOf(invited),
                "invite_coin", "0", "invite_rule", "Invite friends with your code.",
                "charge_coin", "0", "charge_into_coin", "0", "total_charge", "0",
                "left_coin", String.valueOf(u.coin), "withdrawed_coin", "0", "withdrawing_coin", "0"));
    }

    private JSONObject setAgentCode(Map<String, String> p, State.User u) {
        String code = str(p.get("code"));
        if (!state.users.containsKey(code) || code.equals(u.id)) {
            return fail(1001, "The invitation code is wrong");
        }
        if (!u.invitedBy.isEmpty()) {
            return fail(1002, "An invitation code is already set");
        }
        u.invitedBy = code;
        return okMsg("Saved");
    }

    // ------------------------------------------------------------------ home lists

    JSONObject liveBean(State.Live l) {
        State.User a = state.users.get(l.uid);
        return obj("uid", l.uid, "user_nicename", a.nicename, "avatar", a.avatar, "avatar_thumb", a.avatar,
                "title", l.title, "city", l.region, "stream", l.stream, "pull", "", "thumb", l.thumb == null ? "" : l.thumb,
                "nums", String.valueOf(l.nums), "type", l.type, "type_val", "", "isvideo", "0", "goodnum", "0",
                "level_anchor", a.level, "sex", a.sex, "game", "", "game_action", 0, "live_pos", 0,
                "lottery_name", l.lotteryName, "live_region", l.region, "live_region_icon", "",
                "islive", l.live ? 1 : 0);
    }

    private JSONObject liveList(Map<String, String> p, State.User u, String type, boolean follows) {
        String region = str(p.get("region")).toLowerCase();
        int page = Math.max(1, intOf(p.get("p"), 1));
        List<JSONObject> all = new ArrayList<>();
        for (State.Live l : state.lives.values()) {
            if (!l.live) {
                continue;
            }
            if (follows && (u == null || !u.follows.contains(l.uid))) {
                continue;
            }
            if (!region.isEmpty() && !"all".equals(region) && !region.equals(l.region)) {
                continue;
            }
            if (type != null && "1".equals(type) && l.type != 1) {
                continue;
            }
            all.add(liveBean(l));
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i < all.size() && i < page * PAGE; i++) {
            list.add(all.get(i));
        }
        JSONObject current = null;
        for (Object r : regions()) {
            if (((JSONObject) r).getString("countryCode").equals(region.isEmpty() ? "all" : region)) {
                current = (JSONObject) r;
            }
        }
        return obj("live_current_region", current == null ? regions().get(0) : current,
                "live_support_regions", regions(), "list", list);
    }

    private JSONObject profitRank(Map<String, String> p, State.User u) {
        Map<String, Long> profit = new LinkedHashMap<>();
        for (State.Bet b : state.bets) {
            if (b.status == 1) {
                profit.merge(b.uid, b.win - b.money, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> rows = new ArrayList<>(profit.entrySet());
        rows.removeIf(e -> e.getValue() <= 0);
        rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        int page = Math.max(1, intOf(p.get("p"), 1));
        List<Object> info = new ArrayList<>();
        for (int i = (page - 1) * 50; i < rows.size() && i < page * 50; i++) {
            State.User x = state.users.get(rows.get(i).getKey());
            State.Live l = state.lives.get(x.id);
            info.add(obj("uid", x.id, "user_nicename", x.nicename, "avatar", x.avatar, "avatar_thumb", x.avatar,
                    "total", String.valueOf(rows.get(i).getValue()), "profit", String.valueOf(rows.get(i).getValue()),
                    "totalcoin", String.valueOf(rows.get(i).getValue()), "level", x.level, "islive", l != null && l.live ? 1 : 0));
        }
        return ok(info.toArray());
    }

    // ------------------------------------------------------------------ games

    private JSONArray gamePlats() {
        JSONArray groups = new JSONArray();
        JSONArray lotteries = new JSONArray();
        for (Object o : lottery.catalogue()) {
            JSONObject l = (JSONObject) o;
            lotteries.add(obj("meunName", l.getString("name"), "kindID", l.getString("lotteryType"), "plat", "lottery",
                    "type", l.getString("lotteryType"), "urlName", l.getString("logo"), "show_name", true));
        }
        JSONArray sub = new JSONArray();
        sub.add(obj("meunName", "Lottery", "gridCount", 3, "itemType", 1, "sub", lotteries));
        groups.add(obj("meunName", "Lottery", "meunIcon", "", "meunIconSelected", "", "sub", sub));
        return groups;
    }

    private JSONObject enterGame(Map<String, String> p, State.User u) {
        String plat = str(p.get("plat"));
        if (!"lottery".equals(plat)) {
            return fail(1001, "This game platform is not connected");
        }
        return ok(obj("url", "/game/" + str(p.get("gametype")), "plat", plat, "name", str(p.get("gametype")),
                "coin", u.coin / 10.0f, "autoExchange", "1".equals(p.get("auto_exchange")), "platArray", new JSONArray()));
    }

    /** Outside game platforms a user can move coin into (no games of theirs run here). */
    private static final String[][] PLATS = {{"ag", "AG Live"}, {"pg", "PG Slots"}};

    private JSONObject capitalExchange(Map<String, String> p, State.User u) {
        String plat = str(p.get("plat"));
        JSONArray plats = new JSONArray();
        for (String[] x : PLATS) {
            plats.add(obj("plat", x[0], "name", x[1], "game_plat", x[0], "logo", "", "coin", u.platCoin.getOrDefault(x[0], 0L)));
        }
        long coin = "user".equals(plat) || plat.isEmpty() ? u.coin : u.platCoin.getOrDefault(plat, 0L);
        return ok(obj("coin", String.valueOf(coin), "game_plat_list", plats));
    }

    /** type "in" moves coin from the wallet into the platform, "out" moves it back. */
    private JSONObject convertCoin(Map<String, String> p, State.User u) {
        String plat = str(p.get("plat"));
        boolean known = false;
        for (String[] x : PLATS) {
            known |= x[0].equals(plat);
        }
        if (!known) {
            return fail(1001, "Unknown game platform");
        }
        long coin = longOf(p.get("coin"), 0);
        if (coin <= 0) {
            return fail(1002, "Please enter an amount");
        }
        long inPlat = u.platCoin.getOrDefault(plat, 0L);
        if ("in".equals(p.get("type"))) {
            if (coin > u.coin) {
                return fail(1003, "The balance is not enough");
            }
            u.coin -= coin;
            u.platCoin.put(plat, inPlat + coin);
        } else if ("out".equals(p.get("type"))) {
            if (coin > inPlat) {
                return fail(1003, "The platform balance is not enough");
            }
            u.platCoin.put(plat, inPlat - coin);
            u.coin += coin;
        } else {
            return fail(1004, "Unknown transfer type");
        }
        return ok(obj("coin", String.valueOf(u.coin), "plat_coin", String.valueOf(u.platCoin.get(plat))));
    }

    private JSONObject backAllCoin(Map<String, String> p, State.User u) {
        for (Map.Entry<String, Long> e : u.platCoin.entrySet()) {
            u.coin += e.getValue();
            e.setValue(0L);
        }
        return ok(obj("coin", String.valueOf(u.coin)));
    }

    // ------------------------------------------------------------------ money

    private JSONObject payConfig(Map<String, String> p, State.User u) {
        JSONArray quick = new JSONArray();
        for (String a : new String[]{"100", "200", "500", "1000"}) {
            quick.add(obj("title", a));
        }
        JSONObject content = obj("channelID", 1, "title", "Bank transfer", "subTitle", "", "subIcon", "", "tip",
                "Orders stay unpaid until the transfer arrives", "openCustom", true, "quick_amount", quick,
                "amountRange", JSON.parseArray("[\"10\",\"50000\"]"), "exchange_rate", 1, "curreny_unit", "USD",
                "list", new JSONArray(), "balance", String.valueOf(u.coin));
        JSONArray subContent = new JSONArray();
        subContent.add(obj("type", "1", "viewType", 1, "content", content));
        JSONArray models = new JSONArray();
        models.add(obj("subContent", subContent));
        JSONArray chargeClass = new JSONArray();
        chargeClass.add(obj("head", obj("icon", "", "title", "Bank", "subTitle", "", "subIcon", ""), "models", models));
        JSONObject region = (JSONObject) regions().get(0);
        return ok(obj("pay_current_region", region, "pay_support_regions", regions(),
                "data", obj("chargeClass", chargeClass, "marquee", obj("msg", new JSONArray()))));
    }

    private JSONObject newOrder(Map<String, String> p, State.User u) {
        String money = str(p.get("money"));
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (Exception e) {
            return fail(1001, "Please enter an amount");
        }
        if (amount < 10 || amount > 50000) {
            return fail(1002, "The amount must be between 10 and 50000");
        }
        int channel = intOf(p.get("channel_id"), 0);
        if (channel != 1) {
            return fail(1003, "This pay channel is closed");
        }
        State.Order o = new State.Order(state.nextId(), u.id, money, channel);
        state.orders.add(o);
        // No payment service stands behind the stand-in: the order stays unpaid.
        return okMsg("The order is created and waits for payment", obj("orderid", o.id, "status", o.status, "payType", "0", "turnUrl", ""));
    }

    private JSONObject getWithdraw(Map<String, String> p, State.User u) {
        JSONArray types = new JSONArray();
        types.add(obj("id", "3", "type", "3", "name", "Bank card"));
        types.add(obj("id", "6", "type", "6", "name", "USDT"));
        return ok(obj("balance", String.valueOf(u.coin), "coin", String.valueOf(u.coin), "support_withdraw_type", types,
                "min_withdraw", "100"));
    }

    private JSONObject takeCoin(State.User u, long coin, String accountId) {
        if (coin <= 0) {
            return fail(1001, "Please enter an amount");
        }
        if (accountId != null) {
            boolean owned = state.accounts.stream().anyMatch(a -> a.id.equals(accountId) && a.uid.equals(u.id));
            if (!owned) {
                return fail(1002, "Please choose a withdraw account");
            }
        }
        if (coin > u.coin) {
            return fail(1003, "The balance is not enough");
        }
        u.coin -= coin;
        state.withdrawals.add(new String[]{u.id, String.valueOf(coin), accountId == null ? "" : accountId,
                String.valueOf(System.currentTimeMillis() / 1000)});
        return okMsg("The withdrawal is submitted", obj("left_coin", String.valueOf(u.coin)));
    }

    private JSONObject withdraw(Map<String, String> p, State.User u) {
        return takeCoin(u, longOf(p.get("coin"), 0), str(p.get("accountid")));
    }

    private JSONObject gameWithdraw(Map<String, String> p, State.User u) {
        return takeCoin(u, longOf(p.get("money"), 0), str(p.get("accountid")));
    }

    private JSONObject accountJson(State.Account a) {
        return obj("id", a.id, "type", String.valueOf(a.type), "account", a.account, "name", a.name, "user_name", a.name,
                "account_bank", a.bank, "bank_name", a.bank, "currency", a.currency, "province", a.province, "branch", a.branch);
    }

    private JSONObject accountList(Map<String, String> p, State.User u) {
        List<Object> info = new ArrayList<>();
        for (State.Account a : state.accounts) {
            if (a.uid.equals(u.id)) {
                info.add(accountJson(a));
            }
        }
        return ok(info.toArray());
    }

    private JSONObject addAccount(Map<String, String> p, State.User u) {
        String account = str(p.get("account"));
        if (account.isEmpty()) {
            return fail(1001, "Please enter the account");
        }
        State.Account a = new State.Account(state.nextId(), u.id);
        a.type = intOf(p.get("type"), 0);
        a.account = account;
        a.name = str(p.get("name"));
        a.bank = str(p.get("account_bank"));
        a.currency = str(p.get("currency"));
        a.province = str(p.get("province"));
        a.branch = str(p.get("branch"));
        state.accounts.add(a);
        return okMsg("The account is added", accountJson(a));
    }

    private JSONObject delAccount(Map<String, String> p, State.User u) {
        String id = str(p.get("id"));
        boolean removed = state.accounts.removeIf(a -> a.id.equals(id) && a.uid.equals(u.id));
        return removed ? okMsg("The account is deleted") : fail(1001, "No such account");
    }

    private JSONObject bankNames(Map<String, String> p, State.User u) {
        String key = str(p.get("key")).toLowerCase();
        JSONArray list = new JSONArray();
        String[][] banks = {{"BBL", "Bangkok Bank"}, {"KBANK", "Kasikornbank"}, {"SCB", "Siam Commercial Bank"},
                {"VCB", "Vietcombank"}, {"BCA", "Bank Central Asia"}, {"BDO", "BDO Unibank"}};
        for (String[] b : banks) {
            if (key.isEmpty() || b[1].toLowerCase().contains(key) || b[0].toLowerCase().contains(key)) {
                list.add(obj("bankCode", b[0], "bankName", b[1], "bankLogo", "", "pinyin", b[1].toLowerCase()));
            }
        }
        return ok(obj("bank_info", list));
    }

    private JSONObject provinces(Map<String, String> p, State.User u) {
        JSONObject regions = new JSONObject(true);
        String[] names = {"Bangkok", "Chiang Mai", "Phuket", "Hanoi", "Jakarta", "Manila"};
        for (int i = 0; i < names.length; i++) {
            regions.put(String.valueOf(i + 1), names[i]);
        }
        return ok(obj("current_region", u == null ? "" : u.regionId, "regions", regions));
    }

    // ------------------------------------------------------------------ activities

    private static final int[] LUCKY_PRIZES = {0, 10, 20, 50, 100, 0, 5, 0};

    private static JSONObject prize(int idx) {
        int coin = LUCKY_PRIZES[idx];
        return obj("id", String.valueOf(idx + 1), "item_icon", "", "item_name", coin == 0 ? "Thanks" : coin + " coin",
                "item_num", String.valueOf(coin), "item_type", coin == 0 ? "0" : "1");
    }

    private long poolOf() {
        long pool = 1000;
        for (String[] r : state.luckyRecords) {
            pool -= LUCKY_PRIZES[Integer.parseInt(r[1])];
        }
        return Math.max(0, pool);
    }

    private JSONObject luckyDraw(Map<String, String> p, State.User u) {
        JSONArray prizes = new JSONArray();
        for (int i = 0; i < LUCKY_PRIZES.length; i++) {
            prizes.add(prize(i));
        }
        return ok(obj("left_times", drawsLeft(u), "pool", String.valueOf(poolOf()), "reward", prizes,
                "rule", "One free draw a day.", "process_tip", ""));
    }

    private int drawsLeft(State.User u) {
        long today = System.currentTimeMillis() / 86400000L;
        long used = state.luckyRecords.stream().filter(r -> r[0].equals(u.id) && Long.parseLong(r[2]) / 86400 == today).count();
        return used > 0 ? 0 : 1;
    }

    private JSONObject doLuckyDraw(Map<String, String> p, State.User u) {
        if (drawsLeft(u) == 0) {
            return fail(1001, "No draws left today");
        }
        int idx = state.randomInt(LUCKY_PRIZES.length);
        if (LUCKY_PRIZES[idx] > poolOf()) {
            idx = 0;
        }
        u.coin += LUCKY_PRIZES[idx];
        state.luckyRecords.add(new String[]{u.id, String.valueOf(idx), String.valueOf(System.currentTimeMillis() / 1000)});
        return ok(obj("left_times", String.valueOf(drawsLeft(u)), "luckydraw_money_pool", String.valueOf(poolOf()),
                "reward", prize(idx), "left_coin", String.valueOf(u.coin)));
    }

    private JSONObject luckRecords(Map<String, String> p, State.User u) {
        JSONArray record = new JSONArray();
        boolean all = "all".equals(str(p.get("type")));
        for (String[] r : state.luckyRecords) {
            if (all || r[0].equals(u.id)) {
                State.User who = state.users.get(r[0]);
                record.add(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Long.parseLong(r[2]) * 1000))
                        + " " + (who == null ? r[0] : who.nicename) + " " + prize(Integer.parseInt(r[1])).getString("item_name"));
            }
        }
        return ok(obj("record", record));
    }

    /** VIP level = the user's total stake / 1000 coin; the daily bonus is 10 coin per level. */
    private JSONObject vip(Map<String, String> p, State.User u) {
        long turnover = vipTurnover(u);
        long level = turnover / 1000;
        long today = System.currentTimeMillis() / 1000 / 86400;
        boolean taken = state.claimedTasks.getOrDefault(u.id, Collections.emptySet()).contains("vip1-" + today);
        JSONArray rewards = new JSONArray();
        rewards.add(obj("reward_type", "1", "reward_title", "Daily bonus", "reward_money", String.valueOf(level * 10),
                "reward_can_get", level > 0 && !taken ? 1 : 0,
                "reward_next_time", (int) ((today + 1) * 86400 - System.currentTimeMillis() / 1000)));
        return ok(obj("level", String.valueOf(level), "leve_c_cur", String.valueOf(turnover),
                "leve_c_start", String.valueOf(level * 1000), "leve_c_end", String.valueOf((level + 1) * 1000),
                "reward_list", rewards));
    }

    private long vipTurnover(State.User u) {
        long sum = 0;
        for (State.Bet b : state.bets) {
            if (b.uid.equals(u.id)) {
                sum += b.money;
            }
        }
        return sum;
    }

    /** A reward that can be taken once; coin is added to the balance. */
    JSONObject claim(State.User u, String key, long coin) {
        java.util.Set<String> done = state.claimedTasks.computeIfAbsent(u.id, k -> new java.util.LinkedHashSet<>());
        if (done.contains(key)) {
            return fail(1001, "This reward has already been taken");
        }
        if (coin <= 0) {
            return fail(1002, "The task is not complete yet");
        }
        done.add(key);
        u.coin += coin;
        return okMsg("Reward received", obj("left_coin", String.valueOf(u.coin)));
    }

    private JSONObject yykjInfo(Map<String, String> p, State.User u) {
        return ok(obj("title", "One coin draw", "rule", "The event is not running.", "cur_period", 0, "my_bet", 0,
                "need_bet", 0, "total_bet", 0, "user_count", 0, "my_rate", 0f, "end_time", "",
                "last_win_uid", "", "last_win_user_account", "", "last_win_user_photo", ""));
    }

    // ------------------------------------------------------------------ live room

    private JSONObject liveInfo2(Map<String, String> p, State.User u) {
        State.Live l = state.lives.get(str(p.get("liveuid")));
        if (l == null || !l.live) {
            return fail(1001, "The live has ended");
        }
        JSONArray arr = new JSONArray();
        arr.add(liveBean(l));
        return ok(obj("info", arr));
    }

    private JSONObject userLists(Map<String, String> p, State.User u) {
        State.Live l = state.lives.get(str(p.get("liveuid")));
        if (l == null) {
            return fail(1001, "The live has ended");
        }
        return ok(obj("userlist", new JSONArray(), "nums", String.valueOf(l.nums), "votestotal", "0"));
    }

    private JSONObject timeCharge(Map<String, String> p, State.User u) {
        if (!state.lives.containsKey(str(p.get("liveuid")))) {
            return fail(1001, "The live has ended");
        }
        return ok(obj("coin", String.valueOf(u.coin), "live_votes", String.valueOf(state.lives.get(str(p.get("liveuid"))).votes)));
    }

    void spend(State.User u, String liveUid, long coin) {
        u.coin -= coin;
        State.Live l = state.lives.get(liveUid);
        if (l != null) {
            l.votes += coin;
        }
        state.spends.add(new String[]{u.id, liveUid, String.valueOf(coin), String.valueOf(System.currentTimeMillis() / 1000)});
    }

    /** Anchors by coin spent in their rooms today (UTC), highest first. */
    private JSONObject dayGiftRank(Map<String, String> p, State.User u) {
        long today = System.currentTimeMillis() / 1000 / 86400;
        Map<String, Long> sum = new LinkedHashMap<>();
        for (String[] s : state.spends) {
            if (Long.parseLong(s[3]) / 86400 == today) {
                sum.merge(s[1], Long.parseLong(s[2]), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> rows = new ArrayList<>(sum.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Long> e : rows) {
            State.User a = state.users.get(e.getKey());
            if (a != null) {
                data.add(obj("uid", a.id, "user_nicename", a.nicename, "avatar", a.avatar, "avatar_thumb", a.avatar,
                        "coin", String.valueOf(e.getValue()), "level_anchor", a.level));
            }
        }
        return ok(obj("data", data));
    }

    private JSONObject sendBarrage(Map<String, String> p, State.User u) {
        String content = str(p.get("content"));
        if (content.isEmpty()) {
            return fail(1001, "Please enter a message");
        }
        if (!state.lives.containsKey(str(p.get("liveuid")))) {
            return fail(1002, "The live has ended");
        }
        long price = 10;
        if (u.coin < price) {
            return fail(1003, "The balance is not enough");
        }
        spend(u, str(p.get("liveuid")), price);
        state.danmu.add(new String[]{u.id, str(p.get("liveuid")), content});
        return ok(obj("barragetoken", state.nextId(), "level", u.level, "coin", String.valueOf(u.coin)));
    }

    private JSONObject taskList(Map<String, String> p, State.User u) {
        java.util.Set<String> done = state.claimedTasks.getOrDefault(u.id, Collections.emptySet());
        return ok(obj("id", "1", "task_type", 1, "title", "Send a barrage in a live room", "process",
                state.danmu.stream().anyMatch(d -> d[0].equals(u.id)) ? "1/1" : "0/1",
                "can_get", !done.contains("live1") && state.danmu.stream().anyMatch(d -> d[0].equals(u.id)), "reward", 10));
    }

    /** System toys in toylist, the room owner's own commands in cmd_list. */
    private JSONObject toyInfo(Map<String, String> p, State.User u) {
        JSONArray toys = new JSONArray();
        JSONArray cmds = new JSONArray();
        String owner = str(p.get("liveuid")).isEmpty() ? u.id : str(p.get("liveuid"));
        for (State.Command c : state.commands) {
            if (c.sys) {
                toys.add(obj("id", c.id, "giftname", c.name, "needcoin", c.coin, "shocktime", c.time, "gifticon", "", "type", 0));
            } else if (c.uid.equals(owner)) {
                cmds.add(obj("id", c.id, "name", c.name, "price", c.coin, "duration", c.time, "type", 1));
            }
        }
        return ok(obj("coin", String.valueOf(u.coin), "toylist", toys, "cmd_list", cmds));
    }

    private JSONObject sendToyGift(Map<String, String> p, State.User u) {
        if (!state.lives.containsKey(str(p.get("liveuid")))) {
            return fail(1001, "The live has ended");
        }
        int id = intOf(p.get("giftid"), -1);
        State.Command c = state.commands.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (c == null) {
            return fail(1002, "No such command");
        }
        long cost = longOf(c.coin, 0) * Math.max(1, intOf(p.get("count"), 1));
        if (u.coin < cost) {
            return fail(1003, "The balance is not enough");
        }
        spend(u, str(p.get("liveuid")), cost);
        return ok(obj("coin", String.valueOf(u.coin), "left_coin", String.valueOf(u.coin)));
    }

    private JSONObject addCommand(Map<String, String> p, State.User u) {
        String name = str(p.get("name"));
        if (name.isEmpty() || longOf(p.get("coin"), 0) <= 0) {
            return fail(1001, "Please enter the name and price");
        }
        State.Command c = new State.Command(state.nextIntId(), u.id);
        c.name = name;
        c.coin = str(p.get("coin"));
        c.time = str(p.get("time"));
        state.commands.add(c);
        return okMsg("Saved", obj("id", c.id));
    }

    private JSONObject editCommand(Map<String, String> p, State.User u) {
        int id = intOf(p.get("id"), -1);
        State.Command c = state.commands.stream().filter(x -> x.id == id && (x.sys || x.uid.equals(u.id))).findFirst().orElse(null);
        if (c == null) {
            return fail(1001, "No such command");
        }
        if (!c.sys && !str(p.get("name")).isEmpty()) {
            c.name = str(p.get("name"));
        }
        if (!c.sys) {
            c.coin = str(p.get("coin"));
            c.time = str(p.get("time"));
        }
        return okMsg("Saved");
    }

    private JSONObject delCommand(Map<String, String> p, State.User u) {
        int id = intOf(p.get("id"), -1);
        boolean removed = state.commands.removeIf(x -> x.id == id && !x.sys && x.uid.equals(u.id));
        return removed ? okMsg("Deleted") : fail(1001, "No such command");
    }
}
