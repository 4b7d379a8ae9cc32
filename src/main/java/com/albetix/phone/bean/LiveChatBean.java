/*
 * Holds one chat line that fastjson fills through the setters. The annotations map snake_case keys
 * onto the camelCase accessors. The line's kind lives in type, and four message setters overwrite
 * it as a side effect: bet gives 8, winner 7, game 6 and platform game 10. When several of those
 * setters or setType run on one object, the last call decides type. The dividend and new-lottery
 * setters store their object and leave type alone.
 */
package com.albetix.phone.bean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * A line of the live-room chat. type: 0 normal text, 1 system, 3 entry, 4 light (heart); the
 * game / lottery messages set their own type with their JSON (6 game, 7 winner, 8 bet, 10
 * platform game).
 */
public class LiveChatBean {
    private String id;
    private String userNiceName;
    private String content;
    /**
     * This starts at 0 and is overwritten by setType and by the bet, winner, game and
     * platform-game setters. For example, setKyGameMsg followed by setType(1) leaves 1, while
     * setType(1) followed by setKyGameMsg leaves 6.
     */
    private int type;
    private int level;
    private String liangName;
    private int vipType;
    private int guardType;
    private String king_icon;
    private String lang;
    private boolean manager;
    private boolean anchor;
    private int heart;
    private JSONObject lotteryBetMsg;
    private JSONObject lotteryProfitMsg;
    private JSONObject lotteryDividendMsg;
    private JSONObject lotteryNewMsg;
    private JSONObject kyGameMsg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The key is put on both the getter and the setter, so writing and parsing both use
     * user_nicename.
     */
    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLiangName() {
        return liangName;
    }

    public void setLiangName(String liangName) {
        this.liangName = liangName;
    }

    /**
     * vip_type and guard_type map onto camelCase here. Both are ints, so an absent key leaves 0.
     */
    @JSONField(name = "vip_type")
    public int getVipType() {
        return vipType;
    }

    @JSONField(name = "vip_type")
    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    @JSONField(name = "guard_type")
    public int getGuardType() {
        return guardType;
    }

    @JSONField(name = "guard_type")
    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public String getKing_icon() {
        return king_icon;
    }

    public void setKing_icon(String king_icon) {
        this.king_icon = king_icon;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public boolean isAnchor() {
        return anchor;
    }

    /**
     * A message without the flag (null) is from a non-anchor.
     */
    public void setAnchor(Boolean anchor) {
        // The parameter is a boxed Boolean, so a JSON null reaches the setter without an unboxing
        // NullPointerException and is stored as false.
        this.anchor = anchor != null && anchor;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public JSONObject getLotteryBetMsg() {
        return lotteryBetMsg;
    }

    /** A bet line (type 8). */
    public void setLotteryBetMsg(JSONObject lotteryBetMsg) {
        this.lotteryBetMsg = lotteryBetMsg;
        // type is assigned even when the argument is null, so a null bet object still marks the
        // line as type 8.
        this.type = 8;
    }

    public JSONObject getLotteryProfitMsg() {
        return lotteryProfitMsg;
    }

    /** A winner line (type 7). */
    public void setLotteryProfitMsg(JSONObject lotteryProfitMsg) {
        this.lotteryProfitMsg = lotteryProfitMsg;
        this.type = 7;
    }

    public JSONObject getLotteryDividendMsg() {
        return lotteryDividendMsg;
    }

    public void setLotteryDividendMsg(JSONObject lotteryDividendMsg) {
        // Unlike the bet, winner and game setters, this leaves type unchanged.
        this.lotteryDividendMsg = lotteryDividendMsg;
    }

    public JSONObject getLotteryNewMsg() {
        return lotteryNewMsg;
    }

    public void setLotteryNewMsg(JSONObject lotteryNewMsg) {
        // This also leaves type unchanged. It only stores the object.
        this.lotteryNewMsg = lotteryNewMsg;
    }

    public JSONObject getKyGameMsg() {
        return kyGameMsg;
    }

    /** A game invitation (type 6). */
    public void setKyGameMsg(JSONObject kyGameMsg) {
        this.kyGameMsg = kyGameMsg;
        this.type = 6;
    }

    private JSONObject platGameMsg;

    public JSONObject getplatGameMsg() {
        return platGameMsg;
    }

    /** A platform game invitation (type 10); its text is read as the game message's too. */
    public void setplatGameMsg(JSONObject platGameMsg) {
        this.platGameMsg = platGameMsg;
        // Both fields now refer to the same object, so getKyGameMsg returns it too. type is
        // written directly rather than through setKyGameMsg, so it goes straight to 10.
        this.kyGameMsg = platGameMsg;
        this.type = 10;
    }
}
