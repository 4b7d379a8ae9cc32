/*
 * Stand-in of the app's server (test use only): the anchor's profit, the coin viewers spent in
 * the anchor's rooms (State.spends) less what the anchor cashed out. The app withdraws it with the
 * same Cash.withdraw call as the promotion commission, so a user with profit left cashes that out
 * and any other user's call goes on to the wallet's commission withdrawal.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import static standin.server.Api.fail;
import static standin.server.Api.longOf;
import static standin.server.Api.obj;
import static standin.server.Api.ok;
import static standin.server.Api.okMsg;
import static standin.server.Api.str;

class Anchor {
    private final State state;
    /** Profit each anchor has cashed out. */
    private final Map<String, Long> cashedOut = new HashMap<>();

    Anchor(Api api, Wallet wallet) {
        this.state = api.state;
        api.auth("User.getProfit", (p, u) -> ok(obj("votes", String.valueOf(profitLeft(u)), "coin", String.valueOf(u.coin))));
        api.auth("Cash.withdraw", (p, u) -> profitLeft(u) > 0 ? withdraw(p, u) : wallet.withdraw(p, u));
    }

    private long profitLeft(State.User u) {
        long sum = 0;
        for (String[] s : state.spends) {
            if (s[1].equals(u.id)) {
                sum += Long.parseLong(s[2]);
            }
        }
        return sum - cashedOut.getOrDefault(u.id, 0L);
    }

    private JSONObject withdraw(Map<String, String> p, State.User u) {
        long coin = longOf(p.get("coin"), 0);
        String accountId = str(p.get("accountid"));
        if (coin < Wallet.WITHDRAW_LIMIT) {
            return fail(1001, "The minimum withdrawal is " + Wallet.WITHDRAW_LIMIT);
        }
        if (state.accounts.stream().noneMatch(a -> a.id.equals(accountId) && a.uid.equals(u.id))) {
            return fail(1002, "Please choose a withdraw account");
        }
        if (coin > profitLeft(u)) {
            return fail(1003, "The profit is not enough");
        }
        cashedOut.merge(u.id, coin, Long::sum);
        state.withdrawals.add(new String[]{u.id, String.valueOf(coin), accountId, String.valueOf(System.currentTimeMillis() / 1000)});
        return okMsg("The withdrawal is submitted", obj("left_coin", String.valueOf(profitLeft(u))));
    }
}
