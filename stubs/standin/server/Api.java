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
    /** Price of a nickname change after the first (free) one, in coin. */
    static final int RENAME_COST = 100;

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
        auth("User.bindEmail", this::bindEmail);
        auth("User.updateFields", this::updateFields);
        auth("User.updateContacts", this::updateContacts);
        auth("User.changeExchangeRateRegion", this::changeRegion);
        auth("User.setAttent", this::setAttent);
        auth("Agent.setAgentCode", this::setAgentCode);
        // home lists
        open("Home.getHot", (p, u) -> ok(liveList(p, u, null, false)));
        auth("Home.getFollow", (p, u) -> ok(liveList(p, u, null, true)));
        open("Home.getLiveListByType", (p, u) -> ok(liveList(p, u, p.get("type"), false)));
        open("Home.lotteryProfitRankList", this::profitRank);
        open("Home.getDayGiftRank", this::dayGiftRank);
        // games
        open("Game.getGamePlats", (p, u) -> ok(gamePlats().toArray()));
        // money
        auth("Cash.getUserAccountList", this::accountList);
        auth("Cash.setUserAccount", this::addAccount);
        auth("Cash.delUserAccount", this::delAccount);
        // lottery
        open("Lottery.getLotteryList", (p, u) -> ok(obj("lotteryList", lottery.catalogue(p.get("scene")))));
        auth("Lottery.getBetViewInfo", (p, u) -> lottery.viewInfo(p.get("type"), u, p.get("liveuid")));
        auth("Lottery.getHomeBetViewInfo", (p, u) -> lottery.withLobby(lottery.viewInfo(p.get("type"), u), Sockets.lobbyUrl(base)));
        open("Lottery.getOpenHistory", (p, u) -> lottery.history(p.get("type"), intOf(p.get("p"), 0)));
        open("Lottery.getOpenAwardList", (p, u) -> lottery.history(p.get("type"), intOf(p.get("p"), 0)));
        open("Lottery.getBetTop5Info", (p, u) -> ok(lottery.top5(p.get("type")).toArray()));
        auth("Lottery.betting", (p, u) -> lottery.bet(u, p));
        auth("Lottery.labaBetting", (p, u) -> lottery.slot(u, p));
        auth("Lottery.getBetList", (p, u) -> lottery.betList(u, p));
        // activities
        auth("Activity.getLuckyDraw", this::luckyDraw);
        auth("Activity.doLuckyDraw", this::doLuckyDraw);
        auth("Activity.getLuckRecords", this::luckRecords);
        // live room
        open("Live.getLiveInfo", this::liveInfo2);
        open("Live.getLiveInfo2", this::liveInfo2);
        // the anchor's own room: still live, or closed on the server's side
        auth("Live.getLiveStatus", (p, u) -> state.lives.containsKey(u.id) && !state.lives.get(u.id).live
                ? fail(1001, "Your live has been closed") : ok());
        open("Live.getUserLists", this::userLists);
        auth("Live.sendBarrage", this::sendBarrage);
        auth("Live.getTaskList", this::taskList);
        auth("Live.getTaskReward", (p, u) -> claim(u, "live" + p.get("id"), "1".equals(p.get("id")) && state.danmu.stream().anyMatch(d -> d[0].equals(u.id)) ? 10 : 0));
        auth("Live.getToyInfo", this::toyInfo);
        auth("Live.sendToyGift", this::sendToyGift);
        auth("Live.addCommand", this::addCommand);
        auth("Live.editCommand", this::editCommand);
        auth("Live.delCommand", this::delCommand);
        new Room(this);
        new RoomExtras(this);
        // charge, withdraw, accounts, platforms, promotion, VIP levels, one-coin draw
        // the anchor's profit; its withdrawal shares Cash.withdraw with the wallet's commission
        new Anchor(this, new Wallet(this));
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
                "chat_level", 2,
                "show_level", 1,
                "default_old_view", 0,
                "decrypt_sdk_key", "",
                "live_ad_text", "A bonus on every first deposit of the day",
                "live_ad_url", base + "/h5/ad/live.html",
                "live_charge_infos", new JSONArray(),
                "chat_server_url", base + "/h5/service.html?uid={uid}&name={name}");
        return cfg;
    }

    /** Banners: pos 2 is the home banner, pos 4 the game tab's; the ones set up in State come first. */
    private JSONArray ads() {
        JSONArray arr = new JSONArray();
        for (String[] a : state.ads) {
            arr.add(obj("pos", Integer.parseInt(a[0]), "image", a[1], "url", a[2], "show_type", a[3]));
        }
        for (int pos : new int[]{2, 4, 6, 7}) {
            arr.add(obj("pos", pos, "image", "", "url", base + "/h5/lottery/rule.html?l=en&lotteryType=26", "show_type", "1"));
        }
        return arr;
    }

    /** Home game shortcuts (type "game"): the lottery games. */
    private JSONArray adConfig() {
        JSONArray arr = new JSONArray();
        arr.add(obj("kindID", "", "plat", "", "type", "launch", "src", base + "/h5/ad/launch.gif",
                "dump_url", base + "/h5/ad/launch.html", "src_type", "1", "desc", "Launch ad"));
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
        if (device.isEmpty() || state.refuseGuestLogins > 0) {
            state.refuseGuestLogins = Math.max(0, state.refuseGuestLogins - 1);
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
                "change_name_cost", u.renames > 0 ? RENAME_COST : 0,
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

    /** The Me tab's menu: a web link, or a word the tab routes to its screen. */
    private JSONArray meItems() {
        JSONArray arr = new JSONArray();
        String[][] items = {{"1", "Recharge", "/html/charge.html"}, {"2", "Withdraw", "/html/cash.html"},
                {"3", "Game report", base + "/h5/report/GamesReport.html?type=0"}, {"4", "Invite friends", "/html/invite.html"},
                {"5", "Nickname", "EditName"}, {"6", "My contacts", "EditContact"}, {"7", "Settings", "Setting"},
                {"8", "VIP", "Vip"}, {"9", "Currency", "ExchangeRegion"}, {"10", "Messages", "SystemMessage"},
                {"11", "Ranking", "Rank"}, {"12", "Bind phone", "BindPhone"}, {"13", "Pattern lock", "Pattern"},
                {"14", "Language", "Language"}, {"15", "My profit", "Profit"}};
        for (String[] x : items) {
            arr.add(obj("id", Integer.parseInt(x[0]), "name", x[1], "thumb", "", "href", x[2]));
        }
        return arr;
    }

    /** The contact apps a user can fill in (id, app_name, app_logo, info = what the user saved). */
    static JSONArray appList(State.User u) {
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
        if (!str(p.get("code")).equals(state.codes.get("m:" + mobile))) {
            return fail(1002, "The verification code is wrong");
        }
        State.User other = state.byField(x -> mobile.equals(x.mobile) && x != u);
        if (other != null) {
            // the code stays valid: the app logs in to that account with it
            return fail(1006, "This phone number already belongs to another account");
        }
        state.takeCode("m:" + mobile, str(p.get("code")));
        u.mobile = mobile;
        u.userLogin = mobile;
        u.guest = false;
        return okMsg("The phone number is bound");
    }

    private JSONObject bindEmail(Map<String, String> p, State.User u) {
        String email = str(p.get("email")).toLowerCase();
        if (!str(p.get("code")).equals(state.codes.get("e:" + email))) {
            return fail(1002, "The verification code is wrong");
        }
        if (state.byField(x -> email.equals(x.email) && x != u) != null) {
            return fail(1006, "This e-mail address already belongs to another account");
        }
        state.takeCode("e:" + email, str(p.get("code")));
        u.email = email;
        return okMsg("The e-mail address is bound");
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
            // the first change is free, later ones cost RENAME_COST
            long cost = u.renames > 0 ? RENAME_COST : 0;
            if (u.coin < cost) {
                return fail(1003, "Not enough balance to change the nickname");
            }
            u.coin -= cost;
            u.renames++;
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
        JSONObject info = userInfo(u, null, false);
        info.put("msg", fields.containsKey("user_nicename") ? "The nickname is changed" : "Saved");
        return okMsg("Saved", info);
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
                "title", l.title, "city", l.region, "stream", l.stream,
                "pull", "rtmp://" + base.replaceFirst("^https?://", "").replaceFirst(":\\d+$", "") + "/live/" + l.stream, "thumb", l.thumb == null ? "" : l.thumb,
                // "type" is the room's entry type (0 free, 1 password, 2 ticket, 3 time-charged), not Live.type (game room)
                "nums", String.valueOf(l.nums), "type", l.minuteFee > 0 ? 3 : 0, "type_val", l.minuteFee > 0 ? String.valueOf(l.minuteFee) : "", "isvideo", "0", "goodnum", "0",
                "level_anchor", a.level, "sex", a.sex, "game", "", "game_action", 0, "live_pos", 0,
                "lottery_name", lottery.name(l.lotteryName), "live_region", l.region, "live_region_icon", "",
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

    /** The [from, to) epoch seconds of a ranking period (day, yesterday, week, month; else all time). */
    static long[] period(String type) {
        long now = System.currentTimeMillis() / 1000;
        long today = now / 86400 * 86400;
        long from = "day".equals(type) ? today : "yesterday".equals(type) ? today - 86400
                : "week".equals(type) ? now - 7 * 86400 : "month".equals(type) ? now - 30 * 86400 : 0;
        return new long[]{from, "yesterday".equals(type) ? today : Long.MAX_VALUE};
    }

    /** Users by what their settled bets of the period (type) won over their stakes. */
    private JSONObject profitRank(Map<String, String> p, State.User u) {
        long[] period = period(str(p.get("type")));
        Map<String, Long> profit = new LinkedHashMap<>();
        for (State.Bet b : state.bets) {
            if (b.status != 0 && b.time >= period[0] && b.time < period[1]) {
                profit.merge(b.uid, b.win - b.money * 10, Long::sum);
            }
        }
        profit.values().removeIf(v -> v <= 0);
        // the profit in coin, shown in money units
        return rankPage(profit, p, (x, coin) -> {
            String total = Lottery.money(Long.parseLong(coin));
            return obj("uid", x.id, "user_nicename", x.nicename, "avatar", x.avatar,
                    "avatar_thumb", x.avatar, "total", total, "profit", total, "totalcoin", total, "level", x.level);
        });
    }

    /** Totals by user, highest first. */
    static List<Map.Entry<String, Long>> highestFirst(Map<String, Long> totals) {
        List<Map.Entry<String, Long>> rows = new ArrayList<>(totals.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return rows;
    }

    /** A page of 50 ("p") of the users by their totals, highest first: row(user, total), then whether they are live. */
    JSONObject rankPage(Map<String, Long> totals, Map<String, String> p, BiFunction<State.User, String, JSONObject> row) {
        List<Map.Entry<String, Long>> rows = highestFirst(totals);
        int page = Math.max(1, intOf(p.get("p"), 1));
        List<Object> info = new ArrayList<>();
        for (int i = (page - 1) * 50; i < rows.size() && i < page * 50; i++) {
            State.User x = state.users.get(rows.get(i).getKey());
            State.Live l = state.lives.get(x.id);
            JSONObject o = row.apply(x, String.valueOf(rows.get(i).getValue()));
            o.put("islive", l != null && l.live ? 1 : 0);
            info.add(o);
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
                    "type", "game", "urlName", l.getString("logo"), "show_name", true));
        }
        groups.add(gameGroup("Lottery", lotteries));
        // the outside platforms: a tap enters the platform's game (Game.enterGame) at its lobby (kind 0)
        JSONArray plats = new JSONArray();
        for (String[] x : Wallet.PLATS) {
            plats.add(obj("meunName", x[1], "kindID", "0", "plat", x[0], "type", "game", "urlName", "", "show_name", true));
        }
        groups.add(gameGroup("Platforms", plats));
        return groups;
    }

    /** A menu group of the Games tab holding one section of these games. */
    private static JSONObject gameGroup(String name, JSONArray games) {
        JSONArray sub = new JSONArray();
        sub.add(obj("meunName", name, "gridCount", 3, "itemType", 1, "show_name", true, "sub", games));
        return obj("meunName", name, "meunIcon", "", "meunIconSelected", "", "show_name", true, "sub", sub);
    }

    // ------------------------------------------------------------------ money

    JSONObject takeCoin(State.User u, long coin, String accountId) {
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

    // ------------------------------------------------------------------ activities

    private static final int[] LUCKY_PRIZES = {0, 10, 20, 50, 100, 0, 5, 0, 2, 0};

    private static JSONObject prize(int idx) {
        int coin = LUCKY_PRIZES[idx];
        return obj("id", String.valueOf(idx + 1), "item_icon", "", "item_name", coin == 0 ? "Thanks" : coin + " coin",
                "item_num", String.valueOf(coin), "item_type", coin == 0 ? "nothing" : "money");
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
        // type "0": everybody's prizes, "1": the user's own
        boolean all = !"1".equals(str(p.get("type")));
        for (String[] r : state.luckyRecords) {
            if (all || r[0].equals(u.id)) {
                State.User who = state.users.get(r[0]);
                record.add(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Long.parseLong(r[2]) * 1000))
                        + " " + (who == null ? r[0] : who.nicename) + " " + prize(Integer.parseInt(r[1])).getString("item_name"));
            }
        }
        return ok(obj("record", record));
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
        List<Map.Entry<String, Long>> rows = highestFirst(sum);
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Long> e : rows) {
            State.User a = state.users.get(e.getKey());
            if (a != null) {
                data.add(obj("uid", a.id, "name", a.nicename, "photo", a.avatar, "user_nicename", a.nicename, "avatar", a.avatar, "avatar_thumb", a.avatar,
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
        String token = state.nextId();
        state.danmu.add(new String[]{u.id, str(p.get("liveuid")), content, token});
        return ok(obj("barragetoken", token, "level", u.level, "coin", String.valueOf(u.coin)));
    }

    private JSONObject taskList(Map<String, String> p, State.User u) {
        java.util.Set<String> done = state.claimedTasks.getOrDefault(u.id, Collections.emptySet());
        return ok(obj("id", "1", "task_type", 1, "title", "Send a barrage in a live room", "process",
                state.danmu.stream().anyMatch(d -> d[0].equals(u.id)) ? "1/1" : "0/1",
                "can_get", !done.contains("live1") && state.danmu.stream().anyMatch(d -> d[0].equals(u.id)), "reward", 10));
    }

    /** System toys in toylist, the room owner's own commands in cmd_list; for a room, those it offers. */
    private JSONObject toyInfo(Map<String, String> p, State.User u) {
        JSONArray toys = new JSONArray();
        JSONArray cmds = new JSONArray();
        String owner = str(p.get("liveuid")).isEmpty() ? u.id : str(p.get("liveuid"));
        State.Live room = state.lives.get(str(p.get("liveuid")));
        for (State.Command c : state.commands) {
            if (room != null && room.offered != null && !room.offered.contains(String.valueOf(c.id))) {
                continue;
            }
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
        // the room queues it: a toy (gif type 3) or the anchor's command (4), for its time times the count
        int count = Math.max(1, intOf(p.get("count"), 1));
        Sockets.push(str(p.get("liveuid")), common.Common.MsgID.SendGift, s2c.S2C.SendGift.newBuilder().setMsg(s2c.S2C.SendGift.Msg.newBuilder()
                .setAction(0).setMsgtype("1").setUid(u.id).setUname(u.nicename).setUhead(u.avatar).setLevel(u.level)
                .setRoomnum(str(p.get("liveuid"))).setCt(s2c.S2C.SendGift.Gift.newBuilder().setUid(u.id).setGiftid(String.valueOf(c.id))
                        .setType(c.sys ? 3 : 4).setGiftcount(count).setTotalcoin(String.valueOf(cost)).setGiftname(c.name)
                        .setSwftime(intOf(c.time, 0) * count).setLevel(u.level).setCoin(String.valueOf(u.coin))
                        .setVotestotal(String.valueOf(state.lives.get(str(p.get("liveuid"))).votes)))).build());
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
        return okMsg("Saved", obj("id", c.id));
    }

    private JSONObject delCommand(Map<String, String> p, State.User u) {
        int id = intOf(p.get("id"), -1);
        boolean removed = state.commands.removeIf(x -> x.id == id && !x.sys && x.uid.equals(u.id));
        return removed ? okMsg("Deleted") : fail(1001, "No such command");
    }
}
