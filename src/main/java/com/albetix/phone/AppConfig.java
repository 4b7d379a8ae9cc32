package com.albetix.phone;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.bean.APPListBean;
import com.albetix.phone.bean.AdBean;
import com.albetix.phone.bean.AdConfigBean;
import com.albetix.phone.bean.ChargeInfo;
import com.albetix.phone.bean.ConfigBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.bean.UserItemBean;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.SpUtil;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * App-wide state: the api host, the login (uid/token, kept in SharedPreferences), the user and the
 * server config (the beans plus the raw JSON HttpUtil stores under SpUtil "userInfo"/"config"),
 * the language, and the money exchange of the user's region.
 * <p>
 * Raw config keys read here: ad (AdBean list, by pos), adconfig (AdConfigBean list, by type),
 * sys_msg / game_sys_msg (string lists), chat_level, show_level, default_old_view (0/1),
 * decrypt_sdk_key, live_ad_text, live_ad_url, live_charge_infos (ChargeInfo list),
 * chat_server_url (region_exchange_info is handed over by HttpUtil). Raw user keys: mobile,
 * list (UserItemBean), app_list (APPListBean).
 */
public class AppConfig {

    /** Language code the server understands ("zh-cn", "zh-tw", "en", "ja", "vi", "id"). */
    public static String currentLanguageServer = "en";
    /** Platform id sent with every request (plat_id), also the prefix of its web domain. */
    public static String COS = "cos";
    /** Country code of the outside IP, filled by getOutNetIP. */
    public static String countryCode = "";
    /** "1" lets the socket rebuild itself through a proxy after failures. */
    public static String openProxyDebug = "0";
    /** Network clients bypass any system proxy. */
    public static boolean proxyNone = true;
    /** Install channel; "Android" is the plain store build. */
    public static String DefaultChannelStr = "Android";
    /** Customer-service page used when the config names none; {uid}/{name} are filled in. */
    public static String Kefu = "";
    public static final String CAMERA_IMAGE_PATH;

    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN = "isLogin";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_REGION = "region_exchange_info";
    private static final String KEY_BIND_MOBILE = "isBindMobile";
    private static final String KEY_DEVICE_ID = "phoneDeviceId";
    private static final String KEY_DEVICE_ID_WANGYI = "deviceIdWangyi";
    private static final String KEY_LANGUAGE = "LanguageCurrent";
    private static final String KEY_RANDOM_KEY = "randomKey";

    private static String sHost;
    private static volatile AppConfig sInstance;

    static {
        Application app = MyApplicationAssistant.getInstance().getApplication();
        File base = app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        CAMERA_IMAGE_PATH = new File(base, "camera").getAbsolutePath();
    }

    private String mUid;
    private String mToken;
    private UserBean mUserBean;
    private ConfigBean mConfig;
    private JSONObject mRegionExchangeInfo;
    private Boolean mIsBindMobile;
    private List<APPListBean> mAppList;
    private boolean mDisableLock;
    private int mClBodyMainVisibility = View.VISIBLE;

    public static AppConfig getInstance() {
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }

    private AppConfig() {
        SpUtil sp = SpUtil.getInstance();
        if (sp.getBooleanValue(KEY_LOGIN)) {
            mUid = emptyToNull(sp.getStringValue(KEY_UID));
            mToken = emptyToNull(sp.getStringValue(KEY_TOKEN));
        }
        String region = sp.getStringValue(KEY_REGION);
        if (!TextUtils.isEmpty(region)) {
            mRegionExchangeInfo = JSON.parseObject(region);
        }
    }

    // ------------------------------------------------------------------ host

    /** The api host ("https://domain"), null until the domain check has picked one. */
    public static String getHost() {
        return sHost;
    }

    /** Sets the api host; the web page addresses of HtmlConfig and Kefu follow it. */
    public static void setHost(String host) {
        sHost = host;
        HtmlConfig.update(host);
        Kefu = host == null ? "" : host + "/h5/service.html?uid={uid}&name={name}";
    }

    // ------------------------------------------------------------------ login

    public String getUid() {
        return mUid;
    }

    public String getToken() {
        return mToken;
    }

    public void setLoginInfo(String uid, String token, boolean save) {
        mUid = uid;
        mToken = token;
        if (save) {
            SpUtil sp = SpUtil.getInstance();
            sp.setStringValue(KEY_UID, uid);
            sp.setStringValue(KEY_TOKEN, token);
            sp.setBooleanValue(KEY_LOGIN, true);
        }
    }

    /**
     * Forgets the login, the user and the user-bound values, then answers true.
     */
    public void clearLoginInfo(Context context, CommonCallback<Boolean> callback) {
        mUid = null;
        mToken = null;
        mUserBean = null;
        mIsBindMobile = null;
        mAppList = null;
        SpUtil sp = SpUtil.getInstance();
        sp.removeValue(KEY_UID, KEY_TOKEN, KEY_USER_INFO);
        sp.removeValue(KEY_LOGIN, KEY_BIND_MOBILE, KEY_RANDOM_KEY);
        if (callback != null) {
            callback.callback(true);
        }
    }

    public UserBean getUserBean() {
        if (mUserBean == null && mUid != null) {
            String json = SpUtil.getInstance().getStringValue(KEY_USER_INFO);
            if (!TextUtils.isEmpty(json)) {
                try {
                    mUserBean = JSON.parseObject(json, UserBean.class);
                } catch (Exception e) {
                    mUserBean = null;
                }
            }
        }
        return mUserBean;
    }

    public void setUserBean(UserBean bean) {
        mUserBean = bean;
        mAppList = null;
    }

    public boolean getIsBindMobile() {
        if (mIsBindMobile != null) {
            return mIsBindMobile;
        }
        SpUtil sp = SpUtil.getInstance();
        if (sp.getBooleanValue(KEY_BIND_MOBILE)) {
            return true;
        }
        return !TextUtils.isEmpty(userInfo().getString("mobile"));
    }

    public void setIsBindMobile(boolean bind) {
        mIsBindMobile = bind;
        SpUtil.getInstance().setBooleanValue(KEY_BIND_MOBILE, bind);
    }

    /** Server-driven menu of the "me" page (id, href). */
    public List<UserItemBean> getUserItemList() {
        return parseList(userInfo(), "list", UserItemBean.class);
    }

    /** The user's contact apps; the same list object until the user changes. */
    public List<APPListBean> getAppListItemList() {
        if (mAppList == null) {
            mAppList = parseList(userInfo(), "app_list", APPListBean.class);
        }
        return mAppList;
    }

    private JSONObject userInfo() {
        return rawObject(KEY_USER_INFO);
    }

    // ------------------------------------------------------------------ device

    /** Stable id of this install, made once and kept in SharedPreferences. */
    public String getPhoneDeviceId() {
        SpUtil sp = SpUtil.getInstance();
        String id = sp.getStringValue(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            Application app = MyApplicationAssistant.getInstance().getApplication();
            String androidId = null;
            if (app != null) {
                androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            id = !TextUtils.isEmpty(androidId) ? androidId
                    : UUID.randomUUID().toString().replace("-", "");
            sp.setStringValue(KEY_DEVICE_ID, id);
        }
        return id;
    }

    /** Gives this install a new random device id, kept like the first one. */
    public String resetPhoneDeviceId() {
        String id = UUID.randomUUID().toString().replace("-", "");
        SpUtil.getInstance().setStringValue(KEY_DEVICE_ID, id);
        return id;
    }

    /** Device id from the NetEase protection service, returned by login. */
    public void setDeviceIdWangyi(String deviceId) {
        SpUtil.getInstance().setStringValue(KEY_DEVICE_ID_WANGYI, deviceId);
    }

    /**
     * Answers the country code of the outside network. The server has no lookup call, so the
     * answer is the device locale's country; it is also kept in countryCode.
     */
    public static void getOutNetIP(Context context, int index, CommonCallback<String> callback) {
        String country = Locale.getDefault().getCountry();
        countryCode = country == null ? "" : country;
        if (callback != null) {
            callback.callback(countryCode);
        }
    }

    /** Request time in seconds, as sent in "rtm". */
    public String getSecondTimestampTwo() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /** Random key of this login (OBS push password), made on first use. */
    public String getRandomKey() {
        SpUtil sp = SpUtil.getInstance();
        String key = sp.getStringValue(KEY_RANDOM_KEY);
        if (TextUtils.isEmpty(key)) {
            key = randomWithColumnkey(4, 4, new SecureRandom().nextInt(Integer.MAX_VALUE), null);
            sp.setStringValue(KEY_RANDOM_KEY, key);
        }
        return key;
    }

    /**
     * A rows x columns block of characters drawn from the alphabet (letters and digits when null)
     * by a generator seeded with seed; the same seed always gives the same key.
     */
    public String randomWithColumnkey(int rows, int columns, int seed, String alphabet) {
        String chars = TextUtils.isEmpty(alphabet)
                ? "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" : alphabet;
        Random random = new Random(seed);
        StringBuilder sb = new StringBuilder(rows * columns);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
        }
        return sb.toString();
    }

    public String GIF_PATH() {
        Application app = MyApplicationAssistant.getInstance().getApplication();
        File base = app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "gif").getAbsolutePath();
    }

    // ------------------------------------------------------------------ server config

    public ConfigBean getConfig() {
        if (mConfig == null) {
            String json = SpUtil.getInstance().getStringValue(KEY_CONFIG);
            if (!TextUtils.isEmpty(json)) {
                try {
                    mConfig = JSON.parseObject(json, ConfigBean.class);
                } catch (Exception e) {
                    mConfig = null;
                }
            }
        }
        return mConfig;
    }

    public void setConfig(ConfigBean bean) {
        mConfig = bean;
    }

    private JSONObject config() {
        return rawObject(KEY_CONFIG);
    }

    public List<AdBean> getAdListByPos(int pos) {
        List<AdBean> result = new ArrayList<>();
        for (AdBean bean : parseList(config(), "ad", AdBean.class)) {
            if (bean.getPos() == pos) {
                result.add(bean);
            }
        }
        return result;
    }

    public List<AdConfigBean> getAdAllConfig(String type) {
        List<AdConfigBean> result = new ArrayList<>();
        for (AdConfigBean bean : parseList(config(), "adconfig", AdConfigBean.class)) {
            if (TextUtils.equals(type, bean.getType())) {
                result.add(bean);
            }
        }
        return result;
    }

    /** The first ad config of that type, null when none. */
    public AdConfigBean getAdConfig(String type) {
        List<AdConfigBean> list = getAdAllConfig(type);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<String> getSystemMsg() {
        return parseList(config(), "sys_msg", String.class);
    }

    public List<String> getGameSystemMsg() {
        return parseList(config(), "game_sys_msg", String.class);
    }

    /** Level needed to chat in a room. */
    public int getChatLevel() {
        return config().getIntValue("chat_level");
    }

    /** Chat lines below this level are hidden. */
    public int getShowLevel() {
        return config().getIntValue("show_level");
    }

    /** Whether lottery sheets use the old (generic) view for every type. */
    public boolean getDefault_old_view() {
        return config().getIntValue("default_old_view") == 1;
    }

    public String getDecrypt_sdk_key() {
        return nonNull(config().getString("decrypt_sdk_key"));
    }

    public String getLiveAdText() {
        return nonNull(config().getString("live_ad_text"));
    }

    public String getLiveAdUrl() {
        return nonNull(config().getString("live_ad_url"));
    }

    public List<ChargeInfo> getLiveChargeInfos() {
        return parseList(config(), "live_charge_infos", ChargeInfo.class);
    }

    /**
     * Answers the customer-service page of the config, else the one last seen, else Kefu. The
     * {uid} and {name} placeholders are left for the caller.
     */
    public void getChatServerUrl(CommonCallback<String> callback, Context context) {
        SpUtil sp = SpUtil.getInstance();
        String url = config().getString("chat_server_url");
        if (!TextUtils.isEmpty(url)) {
            sp.setStringValue("KefuAddress", url);
        } else {
            url = sp.getStringValue("KefuAddress");
        }
        if (TextUtils.isEmpty(url)) {
            url = Kefu;
        }
        if (callback != null) {
            callback.callback(url);
        }
    }

    // ------------------------------------------------------------------ UI flags

    public void setDisableLock(boolean disableLock) {
        mDisableLock = disableLock;
    }

    /** True while a game page is open, so coming back does not ask for the pattern. */
    public boolean isDisableLock() {
        return mDisableLock;
    }

    public int getClBodyMainVisibility() {
        return mClBodyMainVisibility;
    }

    public void setClBodyMainVisibility(int visibility) {
        mClBodyMainVisibility = visibility;
    }

    // ------------------------------------------------------------------ language

    /** Languages the app offers, in menu order. */
    public static List<Locale> languagesArray() {
        List<Locale> list = new ArrayList<>();
        list.add(Locale.forLanguageTag("zh-Hans-CN"));
        list.add(Locale.forLanguageTag("zh-Hant-TW"));
        list.add(Locale.JAPAN);
        list.add(new Locale("vi", "VN"));
        list.add(new Locale("id", "ID"));
        list.add(Locale.ENGLISH);
        return list;
    }

    /** Server code of a locale: zh-cn, zh-tw, ja, vi, id, or en for anything else. */
    private static String serverLanguage(Locale locale) {
        String lang = locale.getLanguage();
        if ("zh".equals(lang)) {
            boolean traditional = "Hant".equals(locale.getScript())
                    || "TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry())
                    || "MO".equals(locale.getCountry());
            return traditional ? "zh-tw" : "zh-cn";
        }
        if ("ja".equals(lang) || "vi".equals(lang)) {
            return lang;
        }
        if ("id".equals(lang) || "in".equals(lang)) {
            return "id";
        }
        return "en";
    }

    /** Chosen language, or the device one when none was chosen. */
    private Locale currentLocale() {
        String tag = SpUtil.getInstance().getStringValue(KEY_LANGUAGE);
        return TextUtils.isEmpty(tag) ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /**
     * Applies the chosen language to the context's resources (and the application's), and sets
     * currentLanguageServer.
     */
    public void switchLanguage(Context context) {
        Locale locale = currentLocale();
        currentLanguageServer = serverLanguage(locale);
        Locale.setDefault(locale);
        apply(context, locale);
        Application app = MyApplicationAssistant.getInstance().getApplication();
        if (app != null && app != context) {
            apply(app, locale);
        }
    }

    /** Chooses a language: stored, made the default, and applied app-wide. */
    public void resetlanguage(Locale locale) {
        SpUtil.getInstance().setStringValue(KEY_LANGUAGE, locale.toLanguageTag());
        Application app = MyApplicationAssistant.getInstance().getApplication();
        if (app != null) {
            switchLanguage(app);
        } else {
            currentLanguageServer = serverLanguage(locale);
            Locale.setDefault(locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // ------------------------------------------------------------------ money

    /** The user's currency region: region, region_curreny, region_curreny_char, exchange_rate. */
    public JSONObject getRegion_exchange_info() {
        return mRegionExchangeInfo;
    }

    public void setRegion_exchange_info(JSONObject info) {
        mRegionExchangeInfo = info;
        if (info == null) {
            SpUtil.getInstance().removeValue(KEY_REGION, null, null);
        } else {
            SpUtil.getInstance().setStringValue(KEY_REGION, info.toJSONString());
        }
    }

    /** Currency sign of the region ("" when no region is known). */
    public String getMoneySymbol() {
        if (mRegionExchangeInfo == null) {
            return "";
        }
        return nonNull(mRegionExchangeInfo.getString("region_curreny_char"));
    }

    private BigDecimal exchangeRate() {
        if (mRegionExchangeInfo != null) {
            BigDecimal rate = mRegionExchangeInfo.getBigDecimal("exchange_rate");
            if (rate != null && rate.signum() > 0) {
                return rate;
            }
        }
        return BigDecimal.ONE;
    }

    /**
     * A blank amount counts as 0; any other text that is not a number throws
     * NumberFormatException, which callers catch to keep the text as it came (e.g. an amount
     * already converted, or a list of amounts).
     */
    private static BigDecimal number(String value) {
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim().replace(",", ""));
    }

    /** Coins in local money, two decimals, plain number. */
    public String exchangeLocalMoney(String coin) {
        return exchangeLocalMoney(coin, false);
    }

    /** Coins in local money with two decimals; with showUnit the currency sign leads. */
    public String exchangeLocalMoney(String coin, boolean showUnit) {
        String money = number(coin).multiply(exchangeRate()).setScale(2, RoundingMode.DOWN).toPlainString();
        return showUnit ? getMoneySymbol() + money : money;
    }

    /**
     * Coins in local money as a plain number; keepDecimals keeps two decimals, otherwise the
     * amount is cut to whole units.
     */
    public String exchangeLocalMoneyNoUnit(String coin, boolean keepDecimals) {
        return number(coin).multiply(exchangeRate()).setScale(keepDecimals ? 2 : 0, RoundingMode.DOWN).toPlainString();
    }

    /** Local money back in whole coins. */
    public String exchangeCoin(String money) {
        return number(money).divide(exchangeRate(), 0, RoundingMode.DOWN).toPlainString();
    }

    // ------------------------------------------------------------------ helpers

    private static JSONObject rawObject(String spKey) {
        String json = SpUtil.getInstance().getStringValue(spKey);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = JSON.parseObject(json);
                if (obj != null) {
                    return obj;
                }
            } catch (Exception e) {
                // unreadable: treated as empty
            }
        }
        return new JSONObject();
    }

    private static <T> List<T> parseList(JSONObject obj, String key, Class<T> type) {
        JSONArray array = obj.getJSONArray(key);
        if (array == null) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<>(array.toJavaList(type));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }
}
