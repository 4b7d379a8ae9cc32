/*
 * Stand-in of the app's server (test use only): the web pages the app opens in its web views.
 * The record pages (/h5/record/charge.html, /h5/record/cash.html) list the charge orders or
 * withdrawals of the user named by the uid/token in the query, the game report
 * (/h5/report/GamesReport.html) that user's settled bets by game; /h5/lottery/rule.html describes
 * the game in lotteryType; *.gif paths answer a 1x1 picture; any other path answers a small page named after it.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class Pages {
    private Pages() {
    }

    static String page(State state, Lottery lottery, String path, Map<String, String> params) {
        State.User u = state.session(params.get("uid"), params.get("token"));
        StringBuilder body = new StringBuilder();
        String title;
        if (path.endsWith("/record/charge.html")) {
            title = "Charge records";
            if (u == null) {
                body.append("<p>Please log in.</p>");
            } else {
                body.append("<table><tr><th>Order</th><th>Amount</th><th>Status</th></tr>");
                for (State.Order o : state.orders) {
                    if (o.uid.equals(u.id)) {
                        // tapping the order number copies it (the app's web view handles copy:// links)
                        body.append("<tr><td><a href=\"copy://").append(o.id).append("\">").append(o.id).append("</a></td><td>").append(escape(o.money))
                                .append("</td><td>").append(o.status).append("</td></tr>");
                    }
                }
                body.append("</table>");
            }
        } else if (path.endsWith("/record/cash.html")) {
            title = "Withdraw records";
            if (u == null) {
                body.append("<p>Please log in.</p>");
            } else {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                body.append("<table><tr><th>Time</th><th>Coin</th><th>Status</th></tr>");
                for (String[] w : state.withdrawals) {
                    if (w[0].equals(u.id)) {
                        body.append("<tr><td>").append(f.format(new Date(Long.parseLong(w[3]) * 1000))).append("</td><td>")
                                .append(w[1]).append("</td><td>submitted</td></tr>");
                    }
                }
                body.append("</table>");
            }
        } else if (path.endsWith("/report/GamesReport.html")) {
            title = "Game report";
            if (u == null) {
                body.append("<p>Please log in.</p>");
            } else {
                // by game: settled bets, their stakes, what they paid and the result (money units)
                Map<String, long[]> byGame = new java.util.LinkedHashMap<>();
                for (State.Bet b : state.bets) {
                    if (b.uid.equals(u.id) && b.status != 0) {
                        long[] t = byGame.computeIfAbsent(lottery.name(b.lotteryType), k -> new long[3]);
                        t[0]++;
                        t[1] += b.money * 10;
                        t[2] += b.status == 1 ? b.win : 0;
                    }
                }
                byGame.put("Total", byGame.values().stream().reduce(new long[3], (a, t) -> new long[] {a[0] + t[0], a[1] + t[1], a[2] + t[2]}));
                body.append("<table><tr><th>Game</th><th>Bets</th><th>Staked</th><th>Paid</th><th>Result</th></tr>");
                for (Map.Entry<String, long[]> e : byGame.entrySet()) {
                    long[] t = e.getValue();
                    body.append("<tr><td>").append(escape(e.getKey())).append("</td><td>").append(t[0]).append("</td><td>")
                            .append(Lottery.money(t[1])).append("</td><td>").append(Lottery.money(t[2])).append("</td><td>")
                            .append(Lottery.money(t[2] - t[1])).append("</td></tr>");
                }
                body.append("</table>");
            }
        } else if (path.endsWith("/lottery/rule.html")) {
            String type = params.getOrDefault("lotteryType", "");
            title = "Rules " + type;
            body.append("<p>A draw every period. Bet on big or small, odd or even of the sum (pays 1.98), or on the ")
                    .append("first number (pays 9.8). Betting closes shortly before each draw.</p>");
        } else if (path.endsWith("/privacy.html")) {
            title = "Privacy policy";
            body.append("<p>This test server keeps what the app sends in memory only, and forgets it when it stops.</p>");
        } else if (path.endsWith("/service.html")) {
            title = "Customer service";
            body.append("<p>Hello ").append(escape(params.getOrDefault("name", ""))).append(", leave your question here.</p>");
        } else {
            String name = path;
            int slash = name.lastIndexOf('/');
            if (slash >= 0 && slash < name.length() - 1) {
                name = name.substring(slash + 1);
            }
            name = name.replaceAll("\\.(html?|php)$", "");
            title = name.isEmpty() || "/".equals(name) ? "index" : name;
            body.append("<p>").append(escape(path)).append("</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    /** A 1x1 GIF: the picture of every *.gif path (the launch ad). */
    static final byte[] GIF = java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7");

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
