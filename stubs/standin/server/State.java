/*
 * Stand-in of the app's server (test use only): the in-memory state behind StandInServer. Users
 * (by id, phone, email, user name and guest device), login tokens, the verification codes issued
 * per phone/e-mail (one-time, printed to the log the way a text message would bring them),
 * balances, withdraw accounts, follows, bets and charge orders. Seeded with a few anchors and live
 * rooms so the home lists have content; everything else comes from what the app sends.
 */
package standin.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    public static class User {
        public final String id;
        public String userLogin = "";
        public String nicename = "";
        public String mobile = "";
        public String countryCode = "";
        public String email = "";
        public String password;
        public String device = "";
        public boolean guest;
        public boolean anchor;
        public String avatar = "";
        public int sex = 0;
        public String signature = "";
        /** Balance in tenths of the money unit, as the app shows it (coin / 10). */
        public long coin = 0;
        public int level = 1;
        public String regionId = "1";
        public final Set<String> follows = new LinkedHashSet<>();
        public final Map<String, String> contacts = new LinkedHashMap<>();
        /** Coin moved into each outside game platform. */
        public final Map<String, Long> platCoin = new LinkedHashMap<>();
        public String agentCode = "";
        public String invitedBy = "";
        public String reportedOp;
        /** Nickname changes made (the first is free). */
        public int renames;
        public final long created = System.currentTimeMillis() / 1000;

        User(String id) {
            this.id = id;
        }
    }

    public static class Live {
        public final String uid;
        public final String stream;
        public String title;
        public String thumb;
        public String region;
        public String lotteryName;
        public int type; // 0 = show, 1 = game room
        public int nums;
        /** Coin spent in this room (barrages, commands), counted as the anchor's votes. */
        public long votes;
        public boolean live = true;
        /** Coin a viewer pays per minute in a time-charged room (type 3); 0 = free. */
        public long minuteFee;
        /** The toy and command ids the anchor offers, as createRoom sent them; null offers all. */
        public java.util.List<String> offered;
        /** The toy and command switches the anchor went live with (createRoom's istoy, iscommand). */
        public boolean toy = true, command = true;
        /** When the live started (epoch seconds). */
        public final long started = System.currentTimeMillis() / 1000;

        Live(String uid, String stream) {
            this.uid = uid;
            this.stream = stream;
        }
    }

    public static class Account {
        public final String id;
        public final String uid;
        public int type;
        public String account;
        public String name;
        public String bank;
        public String currency;
        public String province;
        public String branch;

        Account(String id, String uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    public static class Bet {
        public final String id;
        public final String uid;
        public final String lotteryType;
        public final String issue;
        public final String way;
        public final long money;
        public final long time;
        public final String liveUid;
        public int status; // 0 = waiting for the draw, 1 = won, 2 = lost
        /** What a won bet paid, in coin (tenths of the money unit; the stake is in money units). */
        public long win;

        public Bet(String id, String uid, String lotteryType, String issue, String way, long money, long time, String liveUid) {
            this.id = id;
            this.uid = uid;
            this.lotteryType = lotteryType;
            this.issue = issue;
            this.way = way;
            this.money = money;
            this.time = time;
            this.liveUid = liveUid;
        }
    }

    public static class Order {
        public final String id;
        public final String uid;
        public final String money;
        public final int channelId;
        public String status = "unpaid";

        Order(String id, String uid, String money, int channelId) {
            this.id = id;
            this.uid = uid;
            this.money = money;
            this.channelId = channelId;
        }
    }

    public static class Command {
        public final int id;
        public final String uid;
        public String name;
        public String coin;
        public String time;
        public boolean sys;

        Command(int id, String uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    /** A red packet sent in a room: the shares not yet taken and who took what. */
    public static class Red {
        public final String id;
        public final String uid;
        public final String liveUid;
        public int type; // 0 = even shares, 1 = lucky (random) shares
        public String des;
        public long coin;
        public int nums;
        public final long time = System.currentTimeMillis() / 1000;
        public final List<Long> left = new ArrayList<>();
        public final Map<String, Long> taken = new LinkedHashMap<>();

        Red(String id, String uid, String liveUid) {
            this.id = id;
            this.uid = uid;
            this.liveUid = liveUid;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10000;
    private int nextId = 1;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>(); // token -> uid
    /** Issued codes by "m:" + phone or "e:" + e-mail. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** Guest logins still to refuse with code 1008 (the device token is not accepted). */
    public int refuseGuestLogins;
    public final Map<String, Live> lives = new LinkedHashMap<>();
    public final List<Account> accounts = new ArrayList<>();
    public final List<Bet> bets = new ArrayList<>();
    /** Seconds the lottery's clock runs ahead of the wall clock (tests move it to a point of a draw's cycle). */
    public volatile long lotteryClockShift;
    public final List<Order> orders = new ArrayList<>();
    /** Withdrawals: uid, coin, account id ("" = from the wallet page), epoch seconds. */
    public final List<String[]> withdrawals = new ArrayList<>();
    public final List<Command> commands = new ArrayList<>();
    public final List<String[]> danmu = new ArrayList<>();
    /** Coin spent in rooms: sender uid, anchor uid, coin, epoch seconds. */
    public final List<String[]> spends = new ArrayList<>();
    public final Map<String, Set<String>> claimedTasks = new LinkedHashMap<>();
    public final List<String[]> luckyRecords = new ArrayList<>(); // uid, prize, time
    /** Guards bought: buyer uid, anchor uid, guard type, expiry (epoch seconds). */
    public final List<String[]> guards = new ArrayList<>();
    public final List<Red> reds = new ArrayList<>();
    /** Banners the operator added: pos, image, url, show_type (containing "0": opened in the app). */
    public final List<String[]> ads = new ArrayList<>();
    /** Labels given to a user: user uid -> giver uid -> label ids. */
    public final Map<String, Map<String, Set<String>>> labels = new LinkedHashMap<>();
    /** VIP-wallet balance (coin) and its pay password by uid, as the wallet's issuer set them. */
    public final Map<String, Long> vipWallet = new LinkedHashMap<>();
    public final Map<String, String> vipWalletPassword = new LinkedHashMap<>();
    /** Room admins by anchor uid. */
    public final Map<String, Set<String>> admins = new LinkedHashMap<>();

    State() {
        String[][] anchors = {
                {"Lina", "th", "Evening chat", "ssc", "0"},
                {"Mai", "vn", "Lucky dice", "26", "0"},
                {"Ayu", "id", "Music night", "", "0"},
                {"Rosa", "ph", "Speed racing", "9", "0"},
                {"Kim", "th", "Card table", "28", "20"}, // charged by the minute
        };
        for (int i = 0; i < anchors.length; i++) {
            User u = newUser();
            u.anchor = true;
            u.nicename = anchors[i][0];
            u.userLogin = "anchor" + (i + 1);
            u.level = 5 + i;
            u.sex = 2;
            Live live = new Live(u.id, u.id + "_" + (1700000000 + i));
            live.title = anchors[i][2];
            live.region = anchors[i][1];
            live.lotteryName = anchors[i][3];
            live.type = live.lotteryName.isEmpty() ? 0 : 1;
            live.nums = 10 * (i + 1);
            live.minuteFee = Long.parseLong(anchors[i][4]);
            lives.put(u.id, live);
        }
        Command c = new Command(nextId++, "");
        c.name = "Wave";
        c.coin = "10";
        c.time = "5";
        c.sys = true;
        commands.add(c);
    }

    public synchronized User newUser() {
        User u = new User(String.valueOf(nextUserId++));
        u.nicename = "user" + u.id;
        users.put(u.id, u);
        return u;
    }

    public synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    public synchronized int nextIntId() {
        return nextId++;
    }

    public synchronized String newToken(User u) {
        tokens.values().removeIf(uid -> uid.equals(u.id));
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    /** The user the uid/token pair belongs to, or null. */
    public synchronized User session(String uid, String token) {
        if (uid == null || token == null || token.isEmpty()) {
            return null;
        }
        String owner = tokens.get(token);
        return uid.equals(owner) ? users.get(uid) : null;
    }

    public synchronized String issueCode(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        return code;
    }

    /** True and consumed when code is the one issued for key. */
    public synchronized boolean takeCode(String key, String code) {
        String issued = codes.get(key);
        if (issued != null && issued.equals(code)) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    public synchronized User byField(java.util.function.Predicate<User> test) {
        for (User u : users.values()) {
            if (test.test(u)) {
                return u;
            }
        }
        return null;
    }

    /** Adds tenths of the money unit to a user's balance (tests use it to fund an account). */
    public synchronized void credit(String uid, long coin) {
        User u = users.get(uid);
        if (u != null) {
            u.coin += coin;
        }
    }

    /** A withdraw account the user has (tests use it where the account was added before). */
    public synchronized Account addAccount(String uid, int type, String account, String name, String bank) {
        Account a = new Account(nextId(), uid);
        a.type = type;
        a.account = account;
        a.name = name;
        a.bank = bank;
        accounts.add(a);
        return a;
    }

    /** A charge order of the user (tests set its status to "paid" where the payment arrived). */
    public synchronized Order addOrder(String uid, String money, int channelId) {
        Order o = new Order(nextId(), uid, money, channelId);
        orders.add(o);
        return o;
    }

    public int randomInt(int bound) {
        return random.nextInt(bound);
    }
}
