package com.albetix.phone;

import static com.albetix.phone.AppDriver.lotteryClockAt;
import static com.albetix.phone.AppDriver.me;
import static com.albetix.phone.AppDriver.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.activity.CenterLotteryActivity1;
import com.albetix.phone.activity.CenterLotteryActivity2;
import com.albetix.phone.activity.CenterLotteryActivity3;
import com.albetix.phone.activity.CenterLotteryActivity4;
import com.albetix.phone.activity.CenterLotteryActivity5;
import com.albetix.phone.activity.CenterLotteryActivityLHC;
import com.albetix.phone.activity.CenterLotteryActivityNiuNiu;
import com.albetix.phone.activity.CenterLotteryActivitySC;
import com.albetix.phone.activity.CenterLotteryActivitySSC;
import com.albetix.phone.adapter.LotteryResultAdapter;
import com.albetix.phone.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;
import standin.server.State;

/**
 * Lottery games, new style (full screen) and their betting: each game takes a bet through its own
 * screen and shows it back in its bet records; the lobby picker, title bar, chips and the gates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LotteryJobsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    private static State.Bet lastBet() {
        List<State.Bet> bets = StandInServer.state().bets;
        return bets.isEmpty() ? null : bets.get(bets.size() - 1);
    }

    /** Logs in with a balance of 100 (1000 coin) and opens a game the way the game lists do (extra "lottery_type"). */
    private static AppDriver play(String phone, Class<? extends Activity> cls, String type) throws Exception {
        AppDriver app = new AppDriver().loginWithPhone(phone);
        lotteryClockAt(1);
        StandInServer.state().credit(user(phone).id, 1000);
        return app.start(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("lottery_type", type));
    }

    /** Enters Lina's room with a balance of 100 (1000 coin) and the lottery issues open; returns Lina's uid. */
    private static String playInRoom(AppDriver app, String phone) throws Exception {
        String lina = LiveRoomJobsTest.enterRoom(app, phone, "Lina");
        lotteryClockAt(1);
        StandInServer.state().credit(me().id, 1000);
        return lina;
    }

    /** Opens the game, stakes the first chip on its first bet area and reads the bet back. */
    private static void betIsReadBack(String phone, Class<? extends Activity> cls, String type, String way) throws Exception {
        confirmAndReadBack(play(phone, cls, type).tap("betBolder1"), phone, type, way);
    }

    /** Taps the bet area that carries the option with this title (the screen tags each area with its option). */
    private static void tapOption(AppDriver app, String title) throws Exception {
        View v = option(app.current().getWindow().getDecorView(), title);
        assertNotNull(title, v);
        v.performClick();
        app.settle(1000);
    }

    /** The view tagged with the option of this title, or else the text view showing exactly this text. */
    private static View option(View v, String title) {
        View tagged = AppDriver.first(v, t -> t.getTag() instanceof com.albetix.phone.bean.LotteryOptionBean
                && title.equals(((com.albetix.phone.bean.LotteryOptionBean) t.getTag()).getTitle()));
        return tagged != null ? tagged : AppDriver.withText(v, title);
    }

    /** Confirms the staked chip, checks the stored bet, then opens the bet records of the title bar. */
    private static void confirmAndReadBack(AppDriver app, String phone, String type, String way) throws Exception {
        app.tap("ivSure");
        State.Bet bet = lastBet();
        assertNotNull(bet);
        assertEquals(user(phone).id + " " + type + " " + way + " 2",
                bet.uid + " " + bet.lotteryType + " " + bet.way + " " + bet.money);
        assertEquals(980, user(phone).coin);
        app.tap("loTZJL");
        String records = app.texts(app.find("rvBettingRecord"));
        assertTrue(records, records.contains("Issue " + bet.issue) && records.contains("-$2.00"));
    }

    /** Dice; the bet shows in the records, the draw settles it, results and my bets show it. */
    @Test
    public void diceBetIsDrawnAndReadBackInRecordsResultsAndMyBets() throws Exception {
        // from the start: the game tab's "Sic Bo" cell opens the new-style dice screen
        AppDriver app = new AppDriver().loginWithPhone("2025551500");
        lotteryClockAt(1);
        StandInServer.state().credit(user("2025551500").id, 1000);
        app.tab(2);
        app.tap("Sic Bo");
        assertTrue(app.current() instanceof CenterLotteryActivity1);
        assertTrue(((TextView) app.find("tvStartGameCountDown")).getText().toString().matches("[1-9]\\d*")); // the countdown shows at opening
        assertEquals("X1.98", ((TextView) app.find("betRate1")).getText().toString());
        app.tap("betBolder1");
        confirmAndReadBack(app, "2025551500", "26", "总和_大");
        assertEquals("$98.00", ((TextView) app.find("money")).getText().toString());

        // the issue closes: the server draws it and settles the bet
        State.Bet bet = lastBet();
        StandInServer.state().lotteryClockShift += 60;
        // the round's end shows the balance after the draw as it showed before, coin / 10
        app.waitFor(() -> app.has("tvToStartGameCountDown"));
        assertEquals(String.format(java.util.Locale.ENGLISH, "$%.2f", user("2025551500").coin / 10.0), ((TextView) app.find("money")).getText().toString());
        app.tap("loKJJL");
        String results = app.texts(app.find("rvLotteryResult"));
        assertTrue(results, results.contains(bet.issue));
        assertNotEquals(0, bet.status);
        app.tap("loTZJL");
        assertFalse(app.texts(app.find("rvBettingRecord")).contains("Drawing"));

        app.tap("loLSTZ");
        String mine = app.texts(app.find("recyclerView"));
        assertTrue(mine, mine.contains("Sic Bo") && mine.contains(bet.issue));
        // the list's profit is what the bet paid: 2 at 1.98 is 3.96, paid in coin as $4.00 (a lost bet paid nothing)
        assertTrue(mine, mine.contains(bet.status == 1 ? "+$4.00" : "+$0.00"));
    }

    @Test
    public void baccaratBetIsReadBack() throws Exception {
        betIsReadBack("2025551501", CenterLotteryActivity2.class, "28", "百家乐_闲胜");
    }

    @Test
    public void dragonTigerBetIsReadBack() throws Exception {
        betIsReadBack("2025551502", CenterLotteryActivity3.class, "31", "龙虎_龙");
    }

    @Test
    public void threeCardsBetIsReadBack() throws Exception {
        AppDriver app = play("2025551503", CenterLotteryActivity4.class, "29");
        String count = ((TextView) app.find("tvStartGameCountDown")).getText().toString();
        assertTrue(count, count.matches("4\\d")); // opened at second 1: 59 s to the draw, at most 49 to its sealing 10 s before
        confirmAndReadBack(app.tap("betBolder1"), "2025551503", "29", "猜胜负_玩家一");
    }

    /** Zha Jin Hua: the last-draw strip shows the background of the player whom the results list names the last winner. */
    @Test
    public void threeCardsStripShowsTheLastWinner() throws Exception {
        AppDriver app = play("2025551533", CenterLotteryActivity4.class, "29");
        Intent game = app.current().getIntent();
        String winner = "1";
        for (int i = 0; i < 9 && winner.equals("1"); i++) { // the next draws, till one that player one did not win
            StandInServer.state().lotteryClockShift += 60;
            winner = app.start(game).tap("loKJJL").texts(app.find("rvLotteryResult")).replaceAll("^Issue \\d+ Player (\\d).*", "$1");
        }
        int strip = org.robolectric.Shadows.shadowOf(((ImageView) app.find("ivGameHistorys")).getDrawable()).getCreatedFromResId();
        assertEquals("zhajinhua_result_bg0" + winner, app.current().getResources().getResourceEntryName(strip));
    }

    @Test
    public void rouletteBetIsReadBack() throws Exception {
        betIsReadBack("2025551504", CenterLotteryActivity5.class, "30", "点数_大");
    }

    @Test
    public void markSixBetIsReadBack() throws Exception {
        AppDriver app = play("2025551505", CenterLotteryActivityLHC.class, "8");
        tapOption(app, "特码B_1");
        confirmAndReadBack(app, "2025551505", "8", "特码B_1");
    }

    /** Mark Six: the old style shows each number's ball; a stake on "大" there shows on the new style's table of the same issue, apart from a new stake. */
    @Test
    public void markSixOldStyleStakeShowsInTheNewStyle() throws Exception {
        AppDriver app = play("2025551531", CenterLotteryActivityLHC.class, "8").tap("openNewgame");
        assertNotNull(((ImageView) app.find("ivNumImage")).getDrawable()); // a number's ball, from the app's assets
        AppDriver.click(AppDriver.withText(app.find("flContentContainer"), "大"));
        app.settle(300).tap("btnMyBet").tap("btn_confirm").tap("openNewgame");
        assertTrue(app.current() instanceof CenterLotteryActivityLHC);
        View area = option(app.current().getWindow().getDecorView(), "特码B_大");
        assertEquals(2, ((com.albetix.phone.bean.LotteryOptionBean) area.getTag()).getAmount());
        // a stake on Red shows its own 2.00 over Red, not summed with Big's into one 4.00
        tapOption(app, "特码B_红波");
        assertFalse(app.has("4.00"));
    }

    /**
     * A stake restored on opening (a chip laid from the dealer spot loGu at once) lies on its own area, where chips
     * count from the screen's root (Mark Six) and from the table (Zha Jin Hua); the screens' restore is driven here. A
     * chip staked live (flown from the chip row, counted from the screen's root, to the table) under the countdown lies on its
     * area too, also after the table is dragged (a first chip lengthens it), and still once the draw hides the countdown. The
     * room's NiuNiu sheet restores its own on opening again; its areas' chip spaces take their height from real font metrics.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void restoredChipLiesOnItsArea() throws Exception {
        AppDriver app = play("2025551532", CenterLotteryActivityLHC.class, "8");
        String[][] games = {{"特码B_1", null}, {"猜胜负_玩家一", "29"}, {"猜胜负_玩家二", "29", "live"}, {"蓝方胜", "room"}};
        for (String[] game : games) {
            if ("room".equals(game[1])) { // the room's NiuNiu sheet: staked, closed and opened again
                app.back().back().back().waitFor(() -> app.has("Lina")).tap("Lina").settle(2000);
                lotteryClockAt(1);
                app.tap("game_center").tap("NiuNiu").tap("betBolder1").tap("ivSure").settle(800).tap("btn_close").settle(500).tap("game_center").tap("NiuNiu");
            } else {
                if (game.length > 2) lotteryClockAt(1);
                if (game[1] != null) app.start(new Intent(RuntimeEnvironment.getApplication(), CenterLotteryActivity4.class).putExtra("lottery_type", game[1]));
                com.albetix.phone.bean.GameChipBean chip = new com.albetix.phone.bean.GameChipBean();
                chip.setAmount(2);
                chip.setArea(game[0]);
                if (game.length > 2) { // a first stake, the table dragged, then a stake on the area checked
                    ((View) app.tap("betBolder1").find("loContent").getParent()).scrollBy(0, 100);
                    app.tap("betBolder2").tap("ivSure");
                } else app.current().getClass().getMethod("onAddChipToOrderedArea", chip.getClass(), boolean.class).invoke(app.current(), chip, false);
            }
            app.settle(300);
            if (game.length > 2) { // staked under the countdown, it stays on its area when the draw hides the countdown
                lotteryClockAt(59);
                assertFalse(app.waitFor(() -> !app.has("tvStartGameCountDown")).has("tvStartGameCountDown"));
            }
            android.view.ViewGroup table = (android.view.ViewGroup) app.find("loGameRoot");
            int[] a = new int[2], c = new int[2];
            View area = option(table, game[0]), laid = AppDriver.first(table, v -> game[0].equals(v.getTag()));
            area.getLocationOnScreen(a);
            laid.getLocationOnScreen(c);
            assertTrue(game[0] + " " + java.util.Arrays.toString(c) + " in " + java.util.Arrays.toString(a),
                    new android.graphics.Rect(a[0], a[1], a[0] + area.getWidth(), a[1] + area.getHeight())
                            .contains(new android.graphics.Rect(c[0], c[1], c[0] + laid.getWidth(), c[1] + laid.getHeight())));
        }
    }

    @Test
    public void niuNiuBetIsReadBack() throws Exception {
        // a hand, tapped by the name the English screen shows
        confirmAndReadBack(play("2025551506", CenterLotteryActivityNiuNiu.class, "10").tap("Niu 5"), "2025551506", "10", "蓝方_牛五");
    }

    @Test
    public void racingBetIsReadBack() throws Exception {
        confirmAndReadBack(play("2025551507", CenterLotteryActivitySC.class, "9").tap("Big odd"), "2025551507", "9", "冠军_大单");
    }

    @Test
    public void fiveStarBetIsReadBack() throws Exception {
        betIsReadBack("2025551508", CenterLotteryActivitySSC.class, "6", "总和_大");
    }

    /** Gates of staking: no balance for the stake; the issue sealed before its draw. */
    @Test
    public void betGatesNoBalanceAndSealedIssue() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551510");
        lotteryClockAt(1);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CenterLotteryActivity1.class).putExtra("lottery_type", "26");
        app.start(i);
        int before = StandInServer.state().bets.size();
        app.tap("betBolder1").tap("ivSure");
        assertEquals(before, StandInServer.state().bets.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.LobbyLotteryVC_NoBalance),
                ShadowToast.getTextOfLatestToast());
        app.back();

        // sealed: 9 s before the draw (it seals at 10), with a balance
        StandInServer.state().credit(user("2025551510").id, 1000);
        lotteryClockAt(591);
        app.start(i);
        app.tap("betBolder1");
        assertFalse(app.has("ivSure"));
        assertEquals(before, StandInServer.state().bets.size());
    }

    /** The custom chip: the editable chip opens NewBetDialog, its field over half the screen wide, its buttons by their words; the amount set is kept and staked. */
    @Test
    public void customChipAmountIsKeptAndStaked() throws Exception {
        AppDriver app = play("2025551511", CenterLotteryActivity1.class, "26");
        app.tap("?\n5000.00").tap("?\n5000.00").tap("Max");
        assertEquals("50000", app.texts(app.find("etAmount")));
        assertTrue(app.find("etAmount").getWidth() * 2 > app.current().getWindow().getDecorView().getWidth());
        app.type("etAmount", "100").tap("Double").tap("Half").tap("Half").tap("Confirm");
        assertEquals(50, SpUtil.getInstance().getIntValue("amount", 0));
        app.tap("betBolder3").tap("ivSure");
        assertEquals("总和_单 50", lastBet().way + " " + lastBet().money);
    }

    /** The title bar's game-center button lists the lobby's games; picking one opens its screen and closes this one. */
    @Test
    public void lobbyPickerSwitchesToAnotherGame() throws Exception {
        AppDriver app = play("2025551512", CenterLotteryActivity1.class, "26");
        Activity dice = app.current();
        app.tap("game_center");
        app.tap("Baccarat");
        Intent next = app.started.get(app.started.size() - 1);
        assertEquals(CenterLotteryActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("28", next.getStringExtra("lottery_type"));
        assertTrue(dice.isFinishing());
        assertTrue(app.current() instanceof CenterLotteryActivity2);
    }

    /** The title bar: music toggle kept in SP, the rules page, switching to the old style, close. */
    @Test
    public void titleBarMusicRulesAndOldStyle() throws Exception {
        AppDriver app = play("2025551513", CenterLotteryActivity1.class, "26");
        app.tap("llMusic");
        assertEquals(1, SpUtil.getInstance().getIntValue("gamemusicControl", 0));
        app.tap("loWFSM");
        androidx.fragment.app.Fragment rules = ((androidx.fragment.app.FragmentActivity) app.current())
                .getSupportFragmentManager().findFragmentByTag("WebFragment");
        assertTrue(rules.getArguments().getString("web_url").contains("lotteryType=26"));
        rules.getParentFragmentManager().beginTransaction().remove(rules).commitNow();
        app.stopAt = com.albetix.phone.gamecenter.GameCenterOldStyleActivity.class;
        Activity dice = app.current();
        app.tap("openNewgame");
        Intent next = app.started.get(app.started.size() - 1);
        assertEquals(com.albetix.phone.gamecenter.GameCenterOldStyleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("26", next.getStringExtra("type"));
        assertTrue(dice.isFinishing());
    }

    /** The stand-alone tabbed betting screen. */
    @Test
    public void standaloneBettingScreen() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551514");
        lotteryClockAt(1);
        StandInServer.state().credit(user("2025551514").id, 1000);
        app.tab(3); // "me" reads the balance
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.albetix.phone.activity.LotteryActivity.class).putExtra("lottery_type", "26"));
        assertEquals("Sic Bo", ((TextView) app.find("titleView")).getText().toString());
        assertTrue(app.texts(app.find("tablayout")).startsWith("Sum Single Pair Triple"));
        assertEquals("¥ 100.00", ((TextView) app.find("money")).getText().toString());
        // the result history of the game (LotteryResHistoryFragment)
        app.tap("btnMore");
        String lastIssue = ((TextView) app.find("lastDateDes")).getText().toString().replaceAll("\\D", "");
        String history = app.texts(app.find("recyclerView"));
        assertTrue(history, history.contains(lastIssue));
        app.tap("iv_back");
        // a bet: an option of the first tab, an amount, then confirm
        AppDriver.click(option(app.find("viewpager"), "Big"));
        app.settle(500);
        app.type("betMoney", "2").tap("btnBet").tap("OK");
        State.Bet bet = lastBet();
        assertEquals(user("2025551514").id + " 26 总和_大 2", bet.uid + " " + bet.lotteryType + " " + bet.way + " " + bet.money);
        assertEquals(980, user("2025551514").coin);
        app.tap("btnMyBet");
        assertNotNull(((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("MyBetFragment"));
        // my bets filtered by type and status (a check box is clicked once: the driver's tap would toggle it twice)
        app.find("cbType").performClick();
        app.settle(500).tap("Sic Bo").find("cbStatus").performClick();
        app.settle(500).tap("Waiting");
        assertEquals("Sic Bo Waiting", app.texts(app.find("cbType")) + " " + app.texts(app.find("cbStatus")));
    }

    /** In a live room, the lottery icon's picker opens each game's sheet; its bet is staked for that room and listed in its records. */
    @Test
    public void roomSheetBetsAreStakedForTheRoom() throws Exception {
        AppDriver app = new AppDriver();
        String lina = playInRoom(app, "2025551520");
        State.User me = me();
        app.tap("game_center");
        app.tap("Sic Bo");
        assertEquals("X1.98", ((TextView) app.find("betRate1")).getText().toString());
        app.tap("betBolder1").tap("ivSure");
        State.Bet bet = lastBet();
        assertEquals(me.id + " 26 总和_大 2 " + lina, bet.uid + " " + bet.lotteryType + " " + bet.way + " " + bet.money + " " + bet.liveUid);
        assertEquals(980, me.coin);
        // the sheet's records strip lists the bet
        app.tap("loTZJL");
        String records = app.texts(app.find("cvTZJL"));
        assertTrue(records, records.contains("Issue " + bet.issue) && records.contains("-2"));
        app.tap("btn_close");

        String[][] sheets = {{"Baccarat", "28", "百家乐_闲胜"}, {"Zha Jin Hua", "29", "猜胜负_玩家一"}, {"Roulette", "30", "点数_0"},
                {"NiuNiu", "10", "蓝方胜"}, {"Dragon Tiger", "31", "龙虎_龙"}, {"Speed Racing", "9", "冠军_大"},
                {"Mark Six Daily", "8", "特码A_大"}};
        for (String[] sheet : sheets) {
            lotteryClockAt(1); // each sheet's issue stays open however long the sheets before it took
            app.tap("game_center").tap(sheet[0]).tap("betBolder1").tap("ivSure");
            bet = lastBet();
            assertEquals(sheet[0], sheet[1] + " " + sheet[2] + " " + lina, bet.lotteryType + " " + bet.way + " " + bet.liveUid);
            app.tap("btn_close");
        }
        // the generic sheet (five-star, SubLotteryFragmentSsc): pick an option of the pager, then confirm the slip
        lotteryClockAt(1);
        app.tap("game_center").tap("Five Star");
        View big = option(app.find("viewpager"), "Big");
        big.performClick();
        app.tap("btnMyBet").tap("btn_confirm");
        bet = lastBet();
        assertEquals("6 总和_大 2 " + lina, bet.lotteryType + " " + bet.way + " " + bet.money + " " + bet.liveUid);
        assertEquals(1000 - 9 * 20, me.coin);
    }

    /** A second bet in the same open dice sheet is staked too (the first bet's chip and slip add no second bet area). */
    @Test
    public void secondBetInTheSameSheetIsStaked() throws Exception {
        AppDriver app = new AppDriver();
        playInRoom(app, "2025551522");
        app.tap("game_center").tap("Sic Bo").tap("betBolder1").tap("ivSure");
        app.tap("betBolder2").tap("ivSure");
        assertEquals("总和_小", lastBet().way);
        assertEquals(1000 - 40, me().coin);
    }

    /** The generic sheet (a game without its own table) shows the last draw; the picker opens again after it and its last entry opens the game center. */
    @Test
    public void genericSheetShowsTheLastDraw() throws Exception {
        AppDriver app = new AppDriver();
        LiveRoomJobsTest.enterRoom(app, "2025551523", "Lina");
        app.tap("game_center").tap("Lucky 5");
        assertTrue(app.texts(app.find("lastRecyclerView")).matches("\\d( \\d){4}"));
        app.tap("btn_close").tap("game_center");
        assertTrue(app.has("Sic Bo"));
        assertTrue(app.tap("Game Center").current() instanceof com.albetix.phone.activity.GameCenterActivity);
    }

    /** The generic sheet's countdown goes on past the draw: it turns to "Drawing" once the draw's time has come. */
    @Test
    public void genericSheetShowsDrawingAtTheDraw() throws Exception {
        AppDriver app = new AppDriver();
        LiveRoomJobsTest.enterRoom(app, "2025551641", "Lina");
        lotteryClockAt(580);
        app.settle(1500);
        lotteryClockAt(55); // Lucky 5 draws each minute: 5 s before a draw, which the room is not told (the clock went back)
        app.tap("game_center").tap("Lucky 5").waitFor(() -> app.texts(app.find("tv_time")).equals("Drawing"));
        assertEquals("Drawing", app.texts(app.find("tv_time")));
    }

    /**
     * The generic sheet offers the game's options; a bet on one, times the multiple picked on the confirmation
     * sheet, is staked for the room and paid at the odds shown.
     */
    @Test
    public void genericSheetOffersOptionsAndStakesABet() throws Exception {
        AppDriver app = new AppDriver();
        String lina = playInRoom(app, "2025551524");
        State.User me = me();
        app.tap("game_center").tap("Lucky 5");
        assertTrue(app.has("Sum") && app.has("First ball"));
        option(app.find("viewpager"), "Big").performClick();
        app.tap("btnMyBet").tap("rb03").tap("btn_confirm");
        State.Bet bet = lastBet();
        assertEquals("ssc 总和_大 10 " + lina, bet.lotteryType + " " + bet.way + " " + bet.money + " " + bet.liveUid);
        StandInServer.state().lotteryClockShift += 60;
        app.waitFor(() -> bet.status != 0);
        assertEquals(bet.status == 1 ? 900 + 198 : 900, me.coin); // 1.98 times 100 coin
    }

    /** The generic sheet's results panel lists each draw with its sum, size and parity. */
    @Test
    public void genericResultsPanelListsTheDraws() throws Exception {
        AppDriver app = new AppDriver();
        LiveRoomJobsTest.enterRoom(app, "2025551525", "Lina");
        app.tap("game_center").tap("Lucky 5").tap("loKJJL");
        View row = ((android.view.ViewGroup) app.find("cvKJZL")).getChildAt(0);
        List<String> balls = ((LotteryResultAdapter) ((RecyclerView) row.findViewById(R.id.cvKJZLResult1)).getAdapter()).getList();
        List<String> data = ((LotteryResultAdapter) ((RecyclerView) row.findViewById(R.id.cvKJZLResult2)).getAdapter()).getList();
        int sum = balls.stream().mapToInt(Integer::parseInt).sum();
        assertEquals(5, balls.size());
        assertEquals(java.util.Arrays.asList(String.valueOf(sum), sum > 22 ? "大" : "小", sum % 2 == 1 ? "单" : "双"), data);
    }

    /** The NiuNiu sheet's results panel lists each draw with both hands, their types and the winner's mark. */
    @Test
    public void niuNiuResultsPanelMarksTheWinner() throws Exception {
        AppDriver app = new AppDriver();
        LiveRoomJobsTest.enterRoom(app, "2025551528", "Lina");
        app.tap("game_center").tap("NiuNiu").tap("loKJJL");
        View row = ((android.view.ViewGroup) app.find("cvKJZL")).getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.open_time)).getText().toString().matches("Issue \\d+"));
        assertEquals(5, ((RecyclerView) row.findViewById(R.id.lastRecyclerViewniu1)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) row.findViewById(R.id.lastRecyclerViewniu2)).getAdapter().getItemCount());
        assertFalse(((TextView) row.findViewById(R.id.win_t1)).getText().toString().isEmpty());
        boolean blue = row.findViewById(R.id.image_win_i1).getVisibility() == View.VISIBLE;
        assertNotEquals(blue, row.findViewById(R.id.image_win_i2).getVisibility() == View.VISIBLE);
    }

    /**
     * The room's Mark Six sheet titles its twelve zodiac areas; a bet on one is staked, and the room is told of
     * it: the area's total shows the stake without reopening, and the room shows the bet line.
     */
    @Test
    public void markSixSheetBetsOnTheZodiac() throws Exception {
        AppDriver app = new AppDriver();
        playInRoom(app, "2025551526");
        app.tap("game_center").tap("Mark Six Daily");
        StringBuilder titles = new StringBuilder();
        for (int i = 8; i <= 19; i++) {
            titles.append(((TextView) app.find("betTitle" + i)).getText()).append(' ');
        }
        assertEquals("Rat Ox Tiger Rabbit Dragon Snake Horse Goat Monkey Rooster Dog Pig ", titles.toString());
        app.tap("betBolder8").tap("ivSure");
        assertEquals("8 特肖_鼠 2", lastBet().lotteryType + " " + lastBet().way + " " + lastBet().money);
        app.waitFor(() -> "2.00".equals(((TextView) app.find("totalBet8")).getText().toString()));
        assertEquals("2.00", ((TextView) app.find("totalBet8")).getText().toString());
        app.tap("btn_close");
        String lines = app.texts(app.find("others_recyclerView"));
        assertTrue(lines, lines.contains(me().nicename + " bet") && lines.contains("Mark Six Daily"));
    }

    /** The fruit slot (type 40) from the room's picker: a spin of 5 lines at 2 is taken from the balance and kept. */
    @Test
    public void fruitSlotSpinIsPaidFromTheBalance() throws Exception {
        AppDriver app = new AppDriver();
        LiveRoomJobsTest.enterRoom(app, "2025551521", "Lina");
        State.User me = me();
        StandInServer.state().credit(me.id, 1000);
        app.tap("game_center");
        app.tap("Fruit Slot");
        assertEquals("$10.00", ((TextView) app.find("lb_total_money")).getText().toString());
        app.tap("betStart");
        State.Bet spin = lastBet();
        assertEquals(me.id + " 40 lines 5 10", spin.uid + " " + spin.lotteryType + " " + spin.way + " " + spin.money);
        assertEquals(1000 - 100 + spin.win, me.coin);
        String paid = String.format(java.util.Locale.ENGLISH, "$%.2f", me.coin / 10.0);
        app.waitFor(() -> paid.contentEquals(((TextView) app.find("money")).getText())); // the win's balance push follows the stake's
        assertEquals(paid, ((TextView) app.find("money")).getText().toString());
        // the reels stop and take the next spin
        app.waitFor(() -> app.find("betStart").isEnabled());
        app.tap("betStart");
        assertEquals(2, StandInServer.state().bets.stream().filter(b -> b.uid.equals(me.id)).count());
    }

    /** The fruit slot shows its jackpot pool, which keeps what its spins staked and did not pay back. */
    @Test
    public void fruitSlotShowsItsPool() throws Exception {
        AppDriver app = new AppDriver();
        LiveRoomJobsTest.enterRoom(app, "2025551527", "Lina");
        StandInServer.state().credit(me().id, 1000);
        app.tap("game_center").tap("Fruit Slot").tap("betStart");
        app.waitFor(() -> app.find("betStart").isEnabled());
        app.tap("btn_close").tap("game_center").tap("Fruit Slot");
        long kept = StandInServer.state().bets.stream().filter(b -> b.lotteryType.equals("40")).mapToLong(b -> b.money * 10 - b.win).sum();
        android.text.Spanned pool = (android.text.Spanned) ((TextView) app.find("lb_jactpot")).getText();
        StringBuilder digits = new StringBuilder();
        for (android.text.style.ImageSpan d : pool.getSpans(0, pool.length(), android.text.style.ImageSpan.class)) {
            digits.append(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(Integer.parseInt(d.getSource()))
                    .replace("lb_bigwin_jackpot_", ""));
        }
        assertEquals(String.valueOf(Math.max(0, kept) / 10), digits.toString());
    }

    /**
     * Win dialogs: when the issue closes, the server draws it and pushes each winning bet's award over the
     * lobby socket; they show one LotteryAwardCenterDialog at a time. Big and small at 2, odd and even at 10: one of
     * each pair wins, at 1.98 (to the coin: 10 wins 19.80).
     */
    @Test
    public void winDialogsQueueFromTheLobbySocket() throws Exception {
        AppDriver app = play("2025551515", CenterLotteryActivity1.class, "26");
        app.settle(1500);
        app.tap("betBolder1").tap("betBolder2").tap("10.00").tap("betBolder3").tap("betBolder4").tap("ivSure");
        assertEquals(1000 - 240, user("2025551515").coin);
        StandInServer.state().lotteryClockShift += 60;
        app.waitFor(() -> user("2025551515").coin == 1000 - 240 + 40 + 198);
        assertEquals(1000 - 240 + 40 + 198, user("2025551515").coin);
        app.waitFor(() -> app.has("You won $4.00") || app.has("You won $19.80"));
        boolean four = app.has("You won $4.00");
        assertTrue(four != app.has("You won $19.80"));
        app.tap("lottery_show_root");
        String next = four ? "You won $19.80" : "You won $4.00";
        assertTrue(app.waitFor(() -> app.has(next)).has(next));
    }

    /**
     * Draw pushed: when the issue closes, the server draws it and pushes the result (LotteryOpenAward)
     * over the lobby socket; the table shows its dice sum and winning areas, as the result records list that issue.
     */
    @Test
    public void drawnResultIsPushedToTheGameScreen() throws Exception {
        AppDriver app = play("2025551530", CenterLotteryActivity1.class, "26");
        assertFalse(app.has("tvResultTipsNum"));
        StandInServer.state().lotteryClockShift += 60;
        app.waitFor(() -> app.has("tvResultTipsNum"));
        String sum = ((TextView) app.find("tvResultTipsNum")).getText().toString();
        String areas = ((TextView) app.find("tvResultTipsArea")).getText().toString();
        assertTrue(areas, areas.startsWith(Integer.parseInt(sum) > 10 ? "Big " : "Small "));
        app.tap("loKJJL");
        String results = app.texts(app.find("rvLotteryResult"));
        assertTrue(sum + " / " + results, results.matches("Issue \\d+ " + sum + " .*"));
    }

    /** After the draw, the room's dice sheet shows an area's total from zero again; last round's stake is not added to it. */
    @Test
    public void roomDiceTotalStartsAtZeroInTheNextRound() throws Exception {
        AppDriver app = new AppDriver();
        playInRoom(app, "2025551529");
        app.tap("game_center").tap("Sic Bo").tap("betBolder1").tap("ivSure");
        TextView total = (TextView) app.find("totalBet1");
        app.waitFor(() -> "2.00".contentEquals(total.getText()));
        StandInServer.state().lotteryClockShift += 60;
        app.waitFor(() -> "0".contentEquals(total.getText())).settle(5000);
        app.tap("betBolder1").tap("ivSure");
        app.waitFor(() -> !"0".contentEquals(total.getText()));
        assertEquals("2.00", total.getText().toString());
    }

    /** Chip 6 fills in the whole balance with two decimals; that amount is the stake placed. */
    @Test
    public void allInChipStakesTheWholeBalance() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551540");
        lotteryClockAt(1);
        StandInServer.state().credit(user("2025551540").id, 1000);
        app.tab(3); // "me" reads the balance
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.albetix.phone.activity.LotteryActivity.class).putExtra("lottery_type", "26"));
        AppDriver.click(option(app.find("viewpager"), "Big"));
        app.settle(500);
        app.type("betMoney", "2").tap("chip6");
        assertEquals("100.00", app.texts(app.find("betMoney")));
        app.tap("btnBet").tap("OK");
        assertEquals("总和_大 100", lastBet().way + " " + lastBet().money);
        assertEquals(0, user("2025551540").coin);
    }

    /** Dice: two stakes of different amounts on one area, restored on opening again, show their sum on the area. */
    @Test
    public void restoredStakesShowTheirSum() throws Exception {
        AppDriver app = play("2025551534", CenterLotteryActivity1.class, "26");
        Intent game = app.current().getIntent();
        app.tap("betBolder1").tap("ivSure").tap("10.00").tap("betBolder1").tap("ivSure");
        assertEquals(1000 - 120, user("2025551534").coin);
        app.start(game);
        assertTrue(app.has("12.00"));
        assertFalse(app.has("20.00"));
    }
}
