/*
 * Builds and sends the app's server requests through the shared HttpClient, each one carrying the
 * stored uid and token as read at call time. Most methods only map their arguments to form
 * parameters and pass the caller's HttpCallback straight through, so the caller reads code, msg
 * and info itself. A few wrap the answer instead: they parse info[0] or each info element with
 * fastjson, store the result in AppConfig and SpUtil, and answer a CommonCallback. getBaseInfo and
 * getBaseInfoCheckFirst share a timestamp and a waiting list, so repeated user fetches inside a
 * short window are answered from memory or merged into one request.
 */
package com.albetix.phone.http;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.albetix.phone.AppConfig;
import com.albetix.phone.activity.LoginActivity;
import com.albetix.phone.bean.ConfigBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every api call of the app. Each method names its service ("Module.action", appended after
 * "service=" by HttpClient), tags the request with a name that cancel(tag) can reach, and adds the
 * logged-in uid and token. Answers come back through HttpCallback (code, msg, info), or, for the
 * calls that keep their result in AppConfig, through a CommonCallback with the parsed bean (null on
 * failure, so callers that count replies are never left waiting).
 */
public class HttpUtil {
    /** Guest login retries after a 1008 (device token reset) answer; LoginHttpCallback caps it. */
    public static int numberTryLogin = 0;

    /** getBaseInfoCheckFirst reuses a user fetched less than this long ago. */
    private static final long BASE_INFO_FRESH_MS = 10000L;
    /**
     * Set only after a successful, fully parsed getBaseInfo. Its start value of 0 makes the age
     * check in getBaseInfoCheckFirst fail until the first such fetch.
     */
    private static long sBaseInfoTime = 0L;
    /**
     * Callbacks of getBaseInfoCheckFirst waiting on the one fetch in flight; a non-empty list
     * means a fetch is already under way. Guarded by locking on the list itself.
     */
    private static final List<CommonCallback<UserBean>> sBaseInfoWaiting = new ArrayList<>();

    /**
     * Read from AppConfig on every request, so a login or logout between calls is picked up; a
     * null uid is sent as an empty string.
     */
    private static String uid() {
        String uid = AppConfig.getInstance().getUid();
        return uid == null ? "" : uid;
    }

    private static String token() {
        // Same null handling as uid().
        String token = AppConfig.getInstance().getToken();
        return token == null ? "" : token;
    }

    /**
     * Shared base of every GET: the service and tag go to HttpClient, then uid and token are
     * added. post below does the same for POST.
     */
    private static GetRequest<JsonBean> get(String service, String tag) {
        return HttpClient.getInstance().get(service, tag).params("uid", uid()).params("token", token());
    }

    private static PostRequest<JsonBean> post(String service, String tag) {
        return HttpClient.getInstance().post(service, tag).params("uid", uid()).params("token", token());
    }

    /**
     * Turns any argument into a parameter value: null gives "", anything else String.valueOf, so
     * an Integer 12 gives "12".
     */
    private static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Exceptions from cancelling are swallowed so teardown code can call this freely. Tags are not
     * unique per method: both code requests use "getRegisterCode", so one cancel stops either.
     */
    public static void cancel(String tag) {
        try {
            HttpClient.getInstance().cancel(tag);
        } catch (Exception e) {
        }
    }

    // ---------------------------------------------------------------- start, login, account

    /**
     * Loads the app config. Unless forced, a config already held by AppConfig is answered at once.
     */
    public static void getConfig(boolean force, final CommonCallback<ConfigBean> callback) {
        // When not forced and AppConfig already holds a config, the callback runs synchronously on
        // the caller's thread and no request is made.
        ConfigBean cached = AppConfig.getInstance().getConfig();
        if (!force && cached != null) {
            if (callback != null) {
                callback.callback(cached);
            }
            return;
        }
        get("Home.getConfig", "getConfig").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                ConfigBean bean = null;
                // Only data code 0 with at least one info element is parsed; info[0] must be a
                // JSON object holding the config.
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        bean = JSON.toJavaObject(obj, ConfigBean.class);
                        AppConfig.getInstance().setConfig(bean);
                        // region_exchange_info is stored only when present; an answer without it
                        // does not call the setter at all.
                        if (obj.getJSONObject("region_exchange_info") != null) {
                            AppConfig.getInstance().setRegion_exchange_info(obj.getJSONObject("region_exchange_info"));
                        }
                        // The raw JSON is saved under "config" only after both parses above
                        // succeeded.
                        SpUtil.getInstance().setStringValue("config", info[0]);
                    } catch (Exception e) {
                        // Any parse error gives the same null answer as a failed request.
                        bean = null;
                    }
                }
                if (callback != null) {
                    callback.callback(bean);
                }
            }

            @Override
            public void onError() {
                // HttpCallback routes a bad ret, a missing data object, code 700 and transport
                // errors here, so the caller still gets an answer, null in those cases.
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    /**
     * type 0 = phone + sms code, 1 = email + mail code, 2 = user name + password.
     */
    public static void login(LoginActivity activity, String account, String pwdOrCode, int type, HttpCallback callback) {
        // type 2 sends the secret as user_pass with an empty code; any other type does the
        // reverse, e.g. type 0 with "1234" sends code=1234 and an empty user_pass.
        post("Login.userLogin", "setLoginInfo")
                .params("user_login", account)
                .params("code", type == 2 ? "" : pwdOrCode)
                .params("user_pass", type == 2 ? pwdOrCode : "")
                .params("type", String.valueOf(type))
                .params("device_id", str(AppConfig.getInstance().getPhoneDeviceId()))
                .execute(callback);
    }

    public static void guestlogin(Activity activity, boolean showError, CommonCallback callback) {
        // The answer is handled by LoginHttpCallback, built from the caller's callback, the
        // activity and showError.
        post("Login.guestLogin", "guestLogin")
                .params("device_id", str(AppConfig.getInstance().getPhoneDeviceId()))
                .execute(new LoginHttpCallback(callback, activity, showError));
    }

    /**
     * A null countryCode is sent as an empty country_code rather than left out.
     */
    public static void getRegisterCode(String mobile, String countryCode, HttpCallback callback) {
        get("Login.getCode", "getRegisterCode")
                .params("mobile", mobile)
                .params("country_code", str(countryCode))
                .execute(callback);
    }

    public static void getRegisterCodeByEmail(String email, HttpCallback callback) {
        get("Login.getCodeByEmail", "getRegisterCode")
                .params("email", email)
                .execute(callback);
    }

    /**
     * Tells the server how a newly registered user arrived; nobody waits for the answer.
     */
    public static void reportOP(String uid, boolean normal) {
        get("User.reportOP", "reportOP")
                .params("touid", str(uid))
                .params("normal", normal ? "1" : "0")
                .execute(new HttpCallback() {
                    // The result is ignored: onSuccess is empty and onError keeps HttpCallback's
                    // empty default.
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                    }
                });
    }

    /**
     * Fetches the logged-in user, stores it in AppConfig and SpUtil("userInfo") and answers with
     * it; answers null when the request fails.
     */
    public static void getBaseInfo(final CommonCallback<UserBean> callback) {
        get("User.getBaseInfo", "getBaseInfo").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                UserBean bean = null;
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        bean = JSON.parseObject(info[0], UserBean.class);
                        AppConfig.getInstance().setUserBean(bean);
                        SpUtil.getInstance().setStringValue("userInfo", info[0]);
                        // Stamped last, after the user is stored, so the freshness window only
                        // starts from a fetch that parsed.
                        sBaseInfoTime = System.currentTimeMillis();
                    } catch (Exception e) {
                        bean = null;
                    }
                }
                // bean is null for a non-zero code, empty info or a parse error, so a null answer
                // does not tell these apart from a failed request.
                if (callback != null) {
                    callback.callback(bean);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    /**
     * Like getBaseInfo, but answers with the user held already when it was fetched a moment ago,
     * and joins a fetch that is still under way instead of starting a second one.
     */
    public static void getBaseInfoCheckFirst(final CommonCallback<UserBean> callback) {
        UserBean held = AppConfig.getInstance().getUserBean();
        // Example: fetched at 100000 ms and asked again at 105000 ms, the age 5000 is under 10000,
        // so the held user is answered at once; asked at 112000 ms, the age 12000 starts or joins
        // a fetch.
        if (held != null && System.currentTimeMillis() - sBaseInfoTime < BASE_INFO_FRESH_MS) {
            if (callback != null) {
                callback.callback(held);
            }
            return;
        }
        synchronized (sBaseInfoWaiting) {
            // The first caller makes the size 1 and goes on to fetch; a caller arriving while that
            // fetch runs makes it 2 or more and returns, to be answered with the first fetch's
            // result.
            sBaseInfoWaiting.add(callback);
            if (sBaseInfoWaiting.size() > 1) {
                return;
            }
        }
        // getBaseInfo calls back on success and on error alike, which is what empties the list.
        getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                List<CommonCallback<UserBean>> waiting;
                synchronized (sBaseInfoWaiting) {
                    // The list is copied and cleared under the lock and the callbacks run outside
                    // it, so a callback that calls getBaseInfoCheckFirst again starts a new round
                    // instead of joining the one being delivered.
                    waiting = new ArrayList<>(sBaseInfoWaiting);
                    sBaseInfoWaiting.clear();
                }
                for (CommonCallback<UserBean> c : waiting) {
                    // A null callback is queued like any other and skipped here.
                    if (c != null) {
                        c.callback(bean);
                    }
                }
            }
        });
    }

    public static void bindphonenumber(String mobile, String code, HttpCallback callback) {
        post("User.bindMobile", "bindMobile")
                .params("mobile", mobile)
                .params("code", code)
                .execute(callback);
    }

    /**
     * fields goes to the server as one string, in whatever form the caller built.
     */
    public static void updateFields(String fields, HttpCallback callback) {
        post("User.updateFields", "updateFields")
                .params("fields", fields)
                .execute(callback);
    }

    /**
     * id and content take any object and are stringified by str, so null becomes an empty value.
     */
    public static void updateContacts(Object content, Object id, HttpCallback callback) {
        post("User.updateContacts", "updateContacts")
                .params("id", str(id))
                .params("content", str(content))
                .execute(callback);
    }

    /**
     * Sends only the common uid and token.
     */
    public static void getPopularizeInfo(HttpCallback callback) {
        get("Agent.getPopularizeInfo", "getPopularizeInfo").execute(callback);
    }

    /**
     * coin is forwarded as the caller's text, with no parsing here.
     */
    public static void chargeInto(String coin, HttpCallback callback) {
        post("Agent.chargeInto", "chargeInto")
                .params("coin", coin)
                .execute(callback);
    }

    /**
     * Sends only uid and token and hands the raw answer to the caller.
     */
    public static void getRegionsExchangeRate(HttpCallback callback) {
        get("Home.getRegionsExchangeRate", "getRegionsExchangeRate").execute(callback);
    }

    /**
     * The id travels as region_id.
     */
    public static void changeExchangeRateRegion(String id, HttpCallback callback) {
        get("User.changeExchangeRateRegion", "changeExchangeRateRegion")
                .params("region_id", str(id))
                .execute(callback);
    }

    // ---------------------------------------------------------------- home lists

    public static void getHot(int page, String region, HttpCallback callback) {
        get("Home.getHot", "getHot")
                .params("p", String.valueOf(page))
                .params("region", str(region))
                .execute(callback);
    }

    /**
     * Same paging parameter p as getHot, but without a region.
     */
    public static void getFollow(int page, HttpCallback callback) {
        get("Home.getFollow", "getFollow")
                .params("p", String.valueOf(page))
                .execute(callback);
    }

    /**
     * type is sent as its decimal text, e.g. 3 gives "3".
     */
    public static void getLiveListByType(int page, String region, int type, HttpCallback callback) {
        get("Home.getLiveListByType", "getLiveListByType")
                .params("p", String.valueOf(page))
                .params("region", str(region))
                .params("type", String.valueOf(type))
                .execute(callback);
    }

    /**
     * The rank type is text here, while the page number is an int turned into text.
     */
    public static void lotteryProfitRankList(String type, int page, HttpCallback callback) {
        get("Home.lotteryProfitRankList", "lotteryProfitRankList")
                .params("type", str(type))
                .params("p", String.valueOf(page))
                .execute(callback);
    }

    /**
     * Sends only uid and token.
     */
    public static void getDayGiftRank(HttpCallback callback) {
        get("Home.getDayGiftRank", "getDayGiftRank").execute(callback);
    }

    /**
     * Loads the game platforms; each info element is one platform group.
     */
    public static void getGamePlats(final CommonCallback<List<JSONObject>> callback) {
        get("Game.getGamePlats", "getGamePlats").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // code 0 gives a list even when info is empty; elements that fail to parse are
                // skipped, so the list can be shorter than info. Any other code answers null.
                List<JSONObject> list = null;
                if (code == 0 && info != null) {
                    list = new ArrayList<>();
                    for (String item : info) {
                        try {
                            list.add(JSON.parseObject(item));
                        } catch (Exception e) {
                        }
                    }
                }
                if (callback != null) {
                    callback.callback(list);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    /**
     * autoExchange travels as "1" or "0".
     */
    public static void enterGame(String plat, String kindId, boolean autoExchange, HttpCallback callback) {
        get("Game.enterGame", "enterGame")
                .params("plat", str(plat))
                .params("kindid", str(kindId))
                .params("auto_exchange", autoExchange ? "1" : "0")
                .execute(callback);
    }

    /**
     * Takes no amount: the request carries only uid and token.
     */
    public static void backAllCoin(HttpCallback callback) {
        get("Game.backAllCoin", "backAllCoin").execute(callback);
    }

    /**
     * The platform is sent as plat here, whereas convertCoin names it game_plat.
     */
    public static void getGameCapitalExchange(String plat, HttpCallback callback) {
        get("Game.getCapitalExchange", "getGameCapitalExchange")
                .params("plat", str(plat))
                .execute(callback);
    }

    /**
     * type "in" moves money from the wallet into the platform, "out" moves it back. The platform
     * goes as "game_plat": every post also carries the common "plat" (the client's platform).
     */
    public static void convertCoin(String plat, String type, String coin, HttpCallback callback) {
        // A null plat, type or coin is sent as an empty value rather than omitted.
        post("Game.convertCoin", "convertCoin")
                .params("game_plat", str(plat))
                .params("type", str(type))
                .params("coin", str(coin))
                .execute(callback);
    }

    // ---------------------------------------------------------------- money

    public static void getPayConfig(HttpCallback callback) {
        // Reads the pay region chosen in CountryFilterActivity at call time; when none is chosen,
        // region is sent empty.
        com.albetix.phone.bean.CountryDataBean payRegion = com.albetix.phone.activity.CountryFilterActivity.getSelectedPayRegion();
        get("Charge.getPayConfig", "getPayConfig")
                .params("region", payRegion == null ? "" : str(payRegion.getCountryCode()))
                .execute(callback);
    }

    public static void newOrder(String money, int channelId, String name, String phone, HttpCallback callback) {
        // Delegates with an empty password, so both overloads send the same parameter set.
        newOrder("", money, channelId, name, phone, callback);
    }

    public static void newOrder(String password, String money, int channelId, String name, String phone, HttpCallback callback) {
        post("Charge.newOrder", "newOrder")
                .params("password", str(password))
                .params("money", str(money))
                .params("channel_id", String.valueOf(channelId))
                .params("name", str(name))
                .params("phone", str(phone))
                .execute(callback);
    }

    /**
     * A GET with no arguments beyond uid and token.
     */
    public static void getWithdraw(HttpCallback callback) {
        get("Cash.getWithdraw", "getWithdraw").execute(callback);
    }

    /**
     * Cashes out coin to one of the user's withdraw accounts.
     */
    public static void withdraw(int coin, String accountId, HttpCallback callback) {
        post("Cash.withdraw", "withdraw")
                .params("coin", String.valueOf(coin))
                .params("accountid", str(accountId))
                .execute(callback);
    }

    /**
     * money is written with String.valueOf(double): 100 becomes "100.0" and 10000000 becomes
     * "1.0E7", unlike the int coin of withdraw.
     */
    public static void gameWithdraw(double money, String accountId, HttpCallback callback) {
        post("Cash.gameWithdraw", "gameWithdraw")
                .params("money", String.valueOf(money))
                .params("accountid", str(accountId))
                .execute(callback);
    }

    /**
     * The tag "GetUserAccountList" differs from the method name; cancel must be given that exact
     * string.
     */
    public static void getCashAccountList(HttpCallback callback) {
        get("Cash.getUserAccountList", "GetUserAccountList").execute(callback);
    }

    public static void addCashAccount(String account, String name, String currency, String bank, String province, String branch, int type, HttpCallback callback) {
        // bank travels as account_bank and the int type as its decimal text.
        post("Cash.setUserAccount", "addCashAccount")
                .params("account", str(account))
                .params("name", str(name))
                .params("currency", str(currency))
                .params("account_bank", str(bank))
                .params("province", str(province))
                .params("branch", str(branch))
                .params("type", String.valueOf(type))
                .execute(callback);
    }

    /**
     * Deletion goes out as a GET request carrying the id.
     */
    public static void deleteCashAccount(Object id, HttpCallback callback) {
        get("Cash.delUserAccount", "deleteCashAccount")
                .params("id", str(id))
                .execute(callback);
    }

    /**
     * key is sent as typed; null sends an empty key.
     */
    public static void getBankNameList(String key, HttpCallback callback) {
        get("Cash.getBankNameList", "getBankNameList")
                .params("key", str(key))
                .execute(callback);
    }

    public static void getProvinceList(HttpCallback callback) {
        get("Cash.getProvinceList", "getProvinceList").execute(callback);
    }

    // ---------------------------------------------------------------- lottery

    public static void getLotteryList(String scene, HttpCallback callback) {
        get("Lottery.getLotteryList", "getLotteryList")
                .params("scene", str(scene))
                .execute(callback);
    }

    /**
     * liveUid travels as liveuid; getHomeBetViewInfo asks its own service with type alone.
     */
    public static void getBetViewInfo(String type, String liveUid, HttpCallback callback) {
        get("Lottery.getBetViewInfo", "getBetViewInfo")
                .params("type", str(type))
                .params("liveuid", str(liveUid))
                .execute(callback);
    }

    public static void getHomeBetViewInfo(String type, HttpCallback callback) {
        get("Lottery.getHomeBetViewInfo", "getHomeBetViewInfo")
                .params("type", str(type))
                .execute(callback);
    }

    public static void getBetTop5Info(String type, String liveUid, HttpCallback callback) {
        get("Lottery.getBetTop5Info", "getBetTop5Info")
                .params("type", str(type))
                .params("liveuid", str(liveUid))
                .execute(callback);
    }

    /**
     * page goes out as p, as in every paged call here.
     */
    public static void getOpenHistory(String type, int page, HttpCallback callback) {
        get("Lottery.getOpenHistory", "getOpenHistory")
                .params("type", str(type))
                .params("p", String.valueOf(page))
                .execute(callback);
    }

    /**
     * subType travels as sub_type.
     */
    public static void getOpenAwardList(String type, String subType, int page, HttpCallback callback) {
        get("Lottery.getOpenAwardList", "getOpenAwardList")
                .params("type", str(type))
                .params("sub_type", str(subType))
                .params("p", String.valueOf(page))
                .execute(callback);
    }

    /**
     * money and way are JSON arrays of the same length: the stake and the option of each bet.
     */
    public static void Betting(String type, String money, String way, long time, String issue, String serviceWay, String liveUid, HttpCallback callback) {
        // type travels as lotterytype and time as the decimal text of the long.
        post("Lottery.betting", "Betting")
                .params("lotterytype", str(type))
                .params("money", str(money))
                .params("way", str(way))
                .params("time", String.valueOf(time))
                .params("issue", str(issue))
                .params("serviceway", str(serviceWay))
                .params("liveuid", str(liveUid))
                .execute(callback);
    }

    /**
     * betId and count are forwarded as text under betid and count.
     */
    public static void LB_Betting(String betId, String count, HttpCallback callback) {
        post("Lottery.labaBetting", "LB_Betting")
                .params("betid", str(betId))
                .params("count", str(count))
                .execute(callback);
    }

    /**
     * status "-1" = all, start and end are epoch milliseconds.
     */
    public static void getBetList2(String type, String status, long start, long end, int page, HttpCallback callback) {
        get("Lottery.getBetList", "GETBETLIST2")
                .params("type", str(type))
                .params("status", str(status))
                .params("start", String.valueOf(start))
                .params("end", String.valueOf(end))
                .params("p", String.valueOf(page))
                .execute(callback);
    }

    /**
     * Same service and parameters as getBetList2; only the tag differs, so the two lists can be
     * cancelled apart.
     */
    public static void getBetList3(String type, String status, long start, long end, int page, HttpCallback callback) {
        get("Lottery.getBetList", "getBetList3")
                .params("type", str(type))
                .params("status", str(status))
                .params("start", String.valueOf(start))
                .params("end", String.valueOf(end))
                .params("p", String.valueOf(page))
                .execute(callback);
    }

    // ---------------------------------------------------------------- activities

    public static void getLuckyDraw(HttpCallback callback) {
        get("Activity.getLuckyDraw", "getLuckyDraw").execute(callback);
    }

    public static void doLuckyDraw(HttpCallback callback) {
        // A POST that carries only uid and token.
        post("Activity.doLuckyDraw", "doLuckyDraw").execute(callback);
    }

    /**
     * Cancelled through the tag "luckdrawRecord", not the method name.
     */
    public static void getLuckRecords(String type, HttpCallback callback) {
        get("Activity.getLuckRecords", "luckdrawRecord")
                .params("type", str(type))
                .execute(callback);
    }

    public static void getFengLuVIP(HttpCallback callback) {
        get("Activity.getVip", "getFengLuVIP").execute(callback);
    }

    /**
     * Unlike getFengLuVIP this is a POST and carries a type.
     */
    public static void getFengLuVIPReward(String type, HttpCallback callback) {
        post("Activity.getVipReward", "getFengLuVIPReward")
                .params("type", str(type))
                .execute(callback);
    }

    /**
     * taskId is sent as taskid in decimal text.
     */
    public static void getTaskReward(int taskId, HttpCallback callback) {
        post("Activity.getTaskReward", "getTaskReward")
                .params("taskid", String.valueOf(taskId))
                .execute(callback);
    }

    /**
     * The tag matches the method name while the service is Activity.getYykjInfo.
     */
    public static void getFuckActivityInfo(HttpCallback callback) {
        get("Activity.getYykjInfo", "getFuckActivityInfo").execute(callback);
    }

    public static void fuckActivityBet(int bet, HttpCallback callback) {
        // The bet count is sent under the name num.
        post("Activity.yykjBet", "fuckActivityBet")
                .params("num", String.valueOf(bet))
                .execute(callback);
    }

    public static void getFuckActivityBetInfo(HttpCallback callback) {
        get("Activity.getYykjBetInfo", "getFuckActivityBetInfo").execute(callback);
    }

    /**
     * page travels as p.
     */
    public static void getFuckActivityOpenRecord(int page, HttpCallback callback) {
        get("Activity.getYykjOpenRecord", "getFuckActivityOpenRecord")
                .params("p", String.valueOf(page))
                .execute(callback);
    }

    // ---------------------------------------------------------------- live room

    /**
     * liveUid is the numeric id of the room to join (a lottery-room link in the chat).
     */
    public static void getLiveInfo(int liveUid, HttpCallback callback) {
        get("Live.getLiveInfo", "getLiveInfo")
                .params("liveuid", String.valueOf(liveUid))
                .execute(callback);
    }

    /**
     * Unlike getLiveInfo, the id is text and a null id is sent empty.
     */
    public static void getLiveInfo2(String liveUid, HttpCallback callback) {
        get("Live.getLiveInfo2", "getLiveInfo2")
                .params("liveuid", str(liveUid))
                .execute(callback);
    }

    /**
     * No room id: only uid and token go out.
     */
    public static void getLiveStatus(HttpCallback callback) {
        get("Live.getLiveStatus", "getLiveStatus").execute(callback);
    }

    public static void getLiveContact(String liveUid, HttpCallback callback) {
        get("Live.getLiveContact", "getLiveContact")
                .params("liveuid", str(liveUid))
                .execute(callback);
    }

    /**
     * The service is "Live.getUserLists" while the tag is "getUserList".
     */
    public static void getUserList(String liveUid, String stream, HttpCallback callback) {
        get("Live.getUserLists", "getUserList")
                .params("liveuid", str(liveUid))
                .params("stream", str(stream))
                .execute(callback);
    }

    /**
     * liveUid and stream travel as liveuid and stream, both through str.
     */
    public static void timeCharge(String liveUid, String stream, HttpCallback callback) {
        get("Live.timeCharge", "timeCharge")
                .params("liveuid", str(liveUid))
                .params("stream", str(stream))
                .execute(callback);
    }

    public static void sendDanmu(String content, String liveUid, String stream, HttpCallback callback) {
        // The service is "Live.sendBarrage"; cancel uses the tag "sendDanmu".
        post("Live.sendBarrage", "sendDanmu")
                .params("content", str(content))
                .params("liveuid", str(liveUid))
                .params("stream", str(stream))
                .execute(callback);
    }

    /**
     * Toggles following touid; answers 1 when now followed, 0 when not.
     */
    public static void setAttention(Context context, int from, String touid, final CommonCallback<Integer> callback) {
        get("User.setAttent", "setAttention")
                .params("touid", str(touid))
                .params("from", String.valueOf(from))
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        Integer result = null;
                        if (code == 0 && info != null && info.length > 0) {
                            try {
                                // fastjson's getIntValue gives 0 when isattent is missing, which
                                // reads as not followed.
                                int isAttent = JSON.parseObject(info[0]).getIntValue("isattent");
                                // every screen showing this user's follow state updates from it
                                org.greenrobot.eventbus.EventBus.getDefault().post(new com.albetix.phone.event.FollowEvent(from, touid, isAttent));
                                // The event goes out before the caller's callback; a parse failure
                                // skips both and answers null.
                                result = isAttent;
                            } catch (Exception e) {
                            }
                        }
                        // result stays null on a non-zero code, empty info or a parse error, so
                        // null means the follow state is unknown.
                        if (callback != null) {
                            callback.callback(result);
                        }
                    }

                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.callback(null);
                        }
                    }
                });
    }

    /**
     * Sends only uid and token.
     */
    public static void getLiveTaskList(HttpCallback callback) {
        get("Live.getTaskList", "getLiveTaskList").execute(callback);
    }

    public static void getLiveTaskReward(String id, int taskType, HttpCallback callback) {
        // taskType travels as task_type in decimal text.
        post("Live.getTaskReward", "getLiveTaskReward")
                .params("id", str(id))
                .params("task_type", String.valueOf(taskType))
                .execute(callback);
    }

    /**
     * type and liveUid go out as type and liveuid, null as empty.
     */
    public static void getLiveToyInfo(String type, String liveUid, HttpCallback callback) {
        get("Live.getToyInfo", "getLiveToyInfo")
                .params("type", str(type))
                .params("liveuid", str(liveUid))
                .execute(callback);
    }

    public static void sendToyGift(String liveUid, String stream, Object giftId, String count, int type, HttpCallback callback) {
        // giftId takes any object and is stringified by str.
        post("Live.sendToyGift", "sendToyGift")
                .params("liveuid", str(liveUid))
                .params("stream", str(stream))
                .params("giftid", str(giftId))
                .params("count", str(count))
                .params("type", String.valueOf(type))
                .execute(callback);
    }

    /**
     * coin and time are text here, passed through str; editCommand adds an int id and type.
     */
    public static void addCommand(String name, String coin, String time, HttpCallback callback) {
        post("Live.addCommand", "addCommand")
                .params("name", str(name))
                .params("coin", str(coin))
                .params("time", str(time))
                .execute(callback);
    }

    public static void editCommand(int id, String name, String coin, String time, int type, HttpCallback callback) {
        // id and type are ints sent as decimal text; name, coin and time go through str.
        post("Live.editCommand", "editCommand")
                .params("id", String.valueOf(id))
                .params("name", str(name))
                .params("coin", str(coin))
                .params("time", str(time))
                .params("type", String.valueOf(type))
                .execute(callback);
    }

    /**
     * Deletion of a command goes out as a GET carrying only the id besides uid and token.
     */
    public static void deleteCommand(int id, HttpCallback callback) {
        get("Live.delCommand", "deleteCommand")
                .params("id", String.valueOf(id))
                .execute(callback);
    }
}
