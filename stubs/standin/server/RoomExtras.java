/*
 * Stand-in of the app's server (test use only): the extras of a live room that Api and Room do
 * not answer: the icon column a viewer gets on entering, what a viewer may do on a user card
 * (anchor or room admin), the anchor's contact card (unlocked by what the viewer spent in the
 * room), the per-minute charge of a time-charged room and the anchors' earnings ranking. Answers
 * come from State in the shapes the app's dialogs read.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.server.Api.fail;
import static standin.server.Api.obj;
import static standin.server.Api.ok;
import static standin.server.Api.str;

class RoomExtras {
    /** The room icons a viewer gets on entering: type, name. */
    private static final String[][] ICONS = {{"live_contact", "Contact"}, {"live_toy", "Toy"}, {"live_command", "Command"},
            {"luckdraw", "Lucky draw"}, {"task", "Tasks"}};
    /** Coin a viewer must have spent in a room to see the anchor's contacts. */
    static final long CONTACT_COST = 500;

    private final Api api;
    private final State state;

    RoomExtras(Api api) {
        this.api = api;
        this.state = api.state;
        api.auth("Live.getLiveContact", this::liveContact);
        api.auth("Live.timeCharge", this::timeCharge);
        api.open("Home.profitList", this::profitList);
    }

    /**
     * The icon column of a room (IconBean: type, name, icon, jump_url; the app adds the room's
     * lottery icon itself): the common icons (toy and command only when the anchor went live with
     * their switch on), then a game room's deposit and one-coin draw, or a show room's event page.
     */
    static JSONArray icons(State.Live l, String base) {
        JSONArray arr = new JSONArray();
        for (String[] i : ICONS) {
            if (i[0].equals("live_toy") && !l.toy || i[0].equals("live_command") && !l.command) {
                continue;
            }
            arr.add(obj("type", i[0], "name", i[1], "icon", "", "jump_url", ""));
        }
        if (l.type == 1) {
            arr.add(obj("type", "charge", "name", "Deposit", "icon", "", "jump_url", ""));
            arr.add(obj("type", "fuckactivity", "name", "One coin draw", "icon", "", "jump_url", ""));
        } else {
            arr.add(obj("type", "custom_url", "name", "Event", "icon", "", "jump_url", base + "/h5/event.html?liveuid=" + l.uid));
        }
        return arr;
    }

    /**
     * What the viewer may do to user x in the room of liveUid (the user card's "action"): 30 the
     * anchor (mute, kick), 40 a room admin over an ordinary viewer (mute, kick), 0 nothing.
     */
    static int action(State state, String liveUid, State.User viewer, State.User x) {
        if (viewer == null || x == null || viewer.id.equals(x.id) || x.id.equals(liveUid)) {
            return 0;
        }
        if (viewer.id.equals(liveUid)) {
            return 30;
        }
        java.util.Set<String> admins = state.admins.getOrDefault(liveUid, java.util.Collections.emptySet());
        return admins.contains(viewer.id) && !admins.contains(x.id) ? 40 : 0;
    }

    /** Coin the user spent in the room of anchor (gifts, barrages, commands...). */
    private long spentIn(String uid, String anchor) {
        long sum = 0;
        for (String[] s : state.spends) {
            if (s[0].equals(uid) && s[1].equals(anchor)) {
                sum += Long.parseLong(s[2]);
            }
        }
        return sum;
    }

    /**
     * The anchor's contact card: what the viewer spent against the price; contact_info stays
     * absent until the price is reached, then holds the anchor's contacts ("" when there are none).
     */
    private JSONObject liveContact(Map<String, String> p, State.User u) {
        State.User anchor = state.users.get(str(p.get("liveuid")));
        if (anchor == null) {
            return fail(1001, "No such anchor");
        }
        long spent = spentIn(u.id, anchor.id);
        JSONObject o = obj("consumption_f", String.valueOf(spent), "contact_cost_f", String.valueOf(CONTACT_COST));
        JSONArray list = Api.appList(anchor);
        if (spent >= CONTACT_COST || u.id.equals(anchor.id)) {
            StringBuilder info = new StringBuilder();
            for (Object x : list) {
                String v = ((JSONObject) x).getString("info");
                if (!v.isEmpty()) {
                    info.append(info.length() == 0 ? "" : ", ").append(((JSONObject) x).getString("app_name")).append(": ").append(v);
                }
            }
            o.put("contact_info", info.toString());
            o.put("contact_list", list);
        } else {
            for (Object x : list) {
                ((JSONObject) x).put("info", "");
            }
            o.put("contact_list", list);
        }
        return ok(o);
    }

    /** One minute in a room: a time-charged room takes its fee, code 1008 when the balance is short. */
    private JSONObject timeCharge(Map<String, String> p, State.User u) {
        State.Live l = state.lives.get(str(p.get("liveuid")));
        if (l == null || !l.live) {
            return fail(1001, "The live has ended");
        }
        if (l.minuteFee > 0 && !l.uid.equals(u.id)) {
            if (u.coin < l.minuteFee) {
                return fail(1008, "The balance is not enough");
            }
            api.spend(u, l.uid, l.minuteFee);
        }
        return ok(obj("coin", String.valueOf(u.coin), "live_votes", String.valueOf(l.votes)));
    }

    /** Anchors by coin received in their rooms over the period (day, yesterday, week, month, total), in pages of 50. */
    private JSONObject profitList(Map<String, String> p, State.User u) {
        long[] period = Api.period(str(p.get("type")));
        Map<String, Long> sum = new LinkedHashMap<>();
        for (String[] s : state.spends) {
            long t = Long.parseLong(s[3]);
            if (t >= period[0] && t < period[1] && state.users.containsKey(s[1])) {
                sum.merge(s[1], Long.parseLong(s[2]), Long::sum);
            }
        }
        return api.rankPage(sum, p, (x, total) -> obj("uid", x.id, "user_nicename", x.nicename, "avatar", x.avatar,
                "avatar_thumb", x.avatar, "sex", x.sex, "level", x.level, "level_anchor", x.level, "totalcoin", total));
    }
}
