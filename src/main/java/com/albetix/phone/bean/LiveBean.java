/*
 * A live room record filled by fastjson and carried by JoinTheLiveEvent and HomeGameDataBean.
 * Accessors marked with JSONField bind snake_case keys such as avatar_thumb, user_nicename,
 * type_val, goodnum, level_anchor, game_action and support_vibrator to camelCase fields. The other
 * fields use their own names as keys.
 */
package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A live room as listed on the home pages and passed to the player screens.
 */
public class LiveBean {
    private String uid;
    private String avatar;
    /**
     * avatarThumb and avatar are separate, and nothing fills one from the other. A display that
     * needs a fallback must check both, as MainListAdapter does for its rows.
     */
    private String avatarThumb;
    private String userNiceName;
    private String title;
    private String city;
    private String stream;
    private String pull;
    private String thumb;
    /**
     * nums and goodNum are text and must be parsed before use as numbers.
     */
    private String nums;
    /**
     * The int fields default to 0 when their key is absent, so 0 cannot tell a missing value from
     * a real zero.
     */
    private int type;
    private String typeVal;
    private String goodNum;
    private String isvideo;
    private int sex;
    private int levelAnchor;
    private int gameAction;
    private String game;
    /**
     * These three fields keep the JSON key spelling as their names, so their accessors carry
     * underscores too.
     */
    private String lottery_name;
    private String live_region;
    private String live_region_icon;
    /**
     * pos and page have no annotation. Both are plain ints with setters and default to 0.
     */
    private int pos;
    private int page;
    /**
     * The three booleans default to false when their key is absent.
     */
    private boolean supportVibrator;
    private boolean have_red_envelope;
    private boolean encryption;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The annotation on both getter and setter keeps parsing and output on avatar_thumb. Dropping
     * it from one side makes that direction use avatarThumb.
     */
    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getPull() {
        return pull;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @JSONField(name = "type_val")
    public String getTypeVal() {
        return typeVal;
    }

    @JSONField(name = "type_val")
    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }

    @JSONField(name = "goodnum")
    public String getGoodNum() {
        return goodNum;
    }

    @JSONField(name = "goodnum")
    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @JSONField(name = "level_anchor")
    public int getLevelAnchor() {
        return levelAnchor;
    }

    @JSONField(name = "level_anchor")
    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    @JSONField(name = "game_action")
    public int getGameAction() {
        return gameAction;
    }

    @JSONField(name = "game_action")
    public void setGameAction(int gameAction) {
        this.gameAction = gameAction;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getLottery_name() {
        return lottery_name;
    }

    public void setLottery_name(String lottery_name) {
        this.lottery_name = lottery_name;
    }

    public String getLive_region() {
        return live_region;
    }

    public void setLive_region(String live_region) {
        this.live_region = live_region;
    }

    public String getLive_region_icon() {
        return live_region_icon;
    }

    public void setLive_region_icon(String live_region_icon) {
        this.live_region_icon = live_region_icon;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * The getter uses a get prefix rather than is. The JSONField on it still pins the key to
     * support_vibrator.
     */
    @JSONField(name = "support_vibrator")
    public boolean getSupportVibrator() {
        return supportVibrator;
    }

    @JSONField(name = "support_vibrator")
    public void setSupportVibrator(boolean supportVibrator) {
        this.supportVibrator = supportVibrator;
    }

    /**
     * No annotation here: fastjson derives the key have_red_envelope from the accessor name, and
     * the same goes for encryption below.
     */
    public boolean isHave_red_envelope() {
        return have_red_envelope;
    }

    public void setHave_red_envelope(boolean have_red_envelope) {
        this.have_red_envelope = have_red_envelope;
    }

    public boolean isEncryption() {
        return encryption;
    }

    public void setEncryption(boolean encryption) {
        this.encryption = encryption;
    }
}
