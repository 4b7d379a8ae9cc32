package com.albetix.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.activity.CenterLotteryActivity1;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.GameCenterOldStyleActivity;
import com.albetix.phone.gamecenter.GameCenterStyleResp;
import com.albetix.phone.gamecenter.dragon.DragonAndTigerViewModel;
import com.albetix.phone.gamecenter.marksix.MarkSixViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import common.Common;
import s2c.S2C;
import standin.server.Sockets;
import standin.server.State;
import standin.server.StandInServer;

/**
 * The lottery games in their old style (GameCenterOldStyleActivity): each game opens, takes a
 * bet on one option and shows it in its betting record; the title bar's actions; the gates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldStyleGamesTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    @Test
    public void sicBoBetShowsInItsRecords() throws Exception {
        betAndReadBack("26", "2025551601", "Sic Bo", "Big", "总和_大");
    }

    @Test
    public void sicBoThreeBetShowsInItsRecords() throws Exception {
        betAndReadBack("27", "2025551602", "Sic Bo 3", "Small", "总和_小");
    }

    @Test
    public void shiShiBetShowsInItsRecords() throws Exception {
        betAndReadBack("6", "2025551603", "Five Star", "大", "总和_大");
    }

    @Test
    public void shiShiThreeBetShowsInItsRecords() throws Exception {
        betAndReadBack("11", "2025551604", "Five Star 3", "单", "总和_单");
    }

    @Test
    public void oneCarBetShowsInItsRecords() throws Exception {
        betAndReadBack("9", "2025551605", "Speed Racing", "Big", "冠军_大");
    }

    @Test
    public void baccaratBetShowsInItsRecords() throws Exception {
        betAndReadBack("28", "2025551606", "Baccarat", "Banker", "庄闲_庄", "10.00", 10);
    }

    @Test
    public void jinHuaBetShowsInItsRecords() throws Exception {
        betAndReadBack("29", "2025551607", "Zha Jin Hua", "Player 2", "猜胜负_玩家二");
    }

    @Test
    public void wheelBetShowsInItsRecords() throws Exception {
        betAndReadBack("30", "2025551608", "Roulette", "Red", "颜色_红色");
    }

    @Test
    public void dragonTigerBetShowsInItsRecords() throws Exception {
        betAndReadBack("31", "2025551609", "Dragon Tiger", "Tiger", "龙虎_虎");
    }

    /** The countdown goes on past the draw: it turns to "Drawing" once the draw's time has come. */
    @Test
    public void countdownShowsDrawingAtTheDraw() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551623");
        AppDriver.lotteryClockAt(57); // Dragon Tiger draws each minute: 3 s before a draw
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameCenterOldStyleActivity.class).putExtra("type", "31"));
        app.settle(4000);
        assertEquals("Drawing", app.texts(app.find("tvCountdownTime")));
    }

    /** While the game is open a draw the lobby tells reloads it; once it is closed the game has left the lobby. */
    @Test
    public void closedGameLeavesTheLobby() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551624");
        AppDriver.lotteryClockAt(5);
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameCenterOldStyleActivity.class).putExtra("type", "31"));
        BaseGameCenterOldStyleViewModel game = new ViewModelProvider((FragmentActivity) app.current()).get(DragonAndTigerViewModel.class);
        game.requestSocketOpen(Sockets.lobbyUrl("http://127.0.0.1") + "/lobby"); // a lobby address with its path
        app.settle(2000);
        S2C.LotteryOpenAward draw = S2C.LotteryOpenAward.newBuilder()
                .setMsg(S2C.LotteryOpenAward.Msg.newBuilder().setAction(1).setMsgtype("1").setLotteryType("31")).build();
        JSONObject shown = game.mDataData.getValue();
        Sockets.pushDraw(Common.MsgID.LotteryOpenAward, draw);
        app.settle(1500);
        assertTrue("the draw reloads the open game", shown != game.mDataData.getValue());

        app.back();
        shown = game.mDataData.getValue();
        Sockets.pushDraw(Common.MsgID.LotteryOpenAward, draw);
        app.settle(1500);
        assertTrue("the closed game still takes the lobby's draws", shown == game.mDataData.getValue());
    }

    @Test
    public void niuNiuBetShowsInItsRecords() throws Exception {
        betAndReadBack("10", "2025551610", "NiuNiu", "Blue", "猜胜负_蓝方|蓝方胜");
    }

    @Test
    public void markSixBetShowsInItsRecords() throws Exception {
        betAndReadBack("8", "2025551611", "Mark Six Daily", "大", "特码B_大");
    }

    /** Mark Six's option pages pair with its tabs: a way whose first option carries no "data" gets neither. */
    @Test
    public void markSixPagesPairWithItsTabs() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551625");
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameCenterOldStyleActivity.class).putExtra("type", "8"));
        MarkSixViewModel game = new ViewModelProvider((FragmentActivity) app.current()).get(MarkSixViewModel.class);
        assertEquals(game.tabsData.getValue().size(), game.contentData.getValue().size());
    }

    /** Mark Six's option pager holds a page for each of its tabs, and no more. */
    @Test
    public void markSixPagerPairsWithItsTabs() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551642");
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameCenterOldStyleActivity.class).putExtra("type", "8"));
        MarkSixViewModel game = new ViewModelProvider((FragmentActivity) app.current()).get(MarkSixViewModel.class);
        assertEquals(game.tabsData.getValue().size(), ((ViewPager) app.find("vpContent")).getAdapter().getCount());
    }

    @Test
    public void markSixHkBetShowsInItsRecords() throws Exception {
        betAndReadBack("7", "2025551612", "Mark Six HK", "单", "特码B_单");
    }

    @Test
    public void markSixMcBetShowsInItsRecords() throws Exception {
        betAndReadBack("32", "2025551613", "Mark Six Macau", "双", "特码B_双");
    }

    /**
     * The new style's "old style" switch opens the old style and saves it as the game's style; its
     * title bar shows the trend, the lottery results, the rules, my bets and the lobby picker, and
     * its "new style" button saves the new style again and goes back to the new-style screen.
     */
    @Test
    public void titleBarTakesTheGameFromAndBackToTheNewStyle() throws Exception {
        AppDriver.freshProcess();
        AppDriver app = new AppDriver();
        app.loginWithPhone("2025551620");
        app.start(new Intent(RuntimeEnvironment.getApplication(), CenterLotteryActivity1.class).putExtra("lottery_type", "26"));
        app.tap("openNewgame").settle(1000);
        assertTrue(app.current() instanceof GameCenterOldStyleActivity);
        assertFalse(GameCenterStyleResp.isNewStyle("26"));
        assertEquals("Sic Bo", app.texts(app.find("tvGameName")));
        Fragment game = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(0);

        // trend first, drawn from the draws so far; then the results list, whose newest row is the last draw shown on top
        assertTrue(((RecyclerView) app.find("trendRootLayout").findViewById(R.id.recyclerView)).getChildCount() > 0);
        // its condition panel: picking odd/even highlights it and closes the panel
        app.current().findViewById(R.id.tvTrend).performClick(); // (the trend's cells hold views of that name too)
        app.settle(200);
        assertTrue(app.has("loTrendCondition"));
        click(app, "tvTrendCondition2", 300);
        assertFalse(app.has("loTrendCondition"));
        assertEquals(app.current().getColor(R.color.pk_blue),
                ((TextView) app.current().findViewById(R.id.tvTrendCondition2)).getCurrentTextColor());
        String lastIssue = ((TextView) app.current().findViewById(R.id.tvIssue)).getText().toString();
        clickBar(app, R.id.loKJJL, 1000);
        assertFalse(app.has("trendRootLayout"));
        assertTrue(app.texts(app.find("rvLotteryResult")).startsWith(lastIssue));

        clickBar(app, R.id.loWFSM, 1000);
        DialogFragment rules = (DialogFragment) game.getChildFragmentManager().findFragmentByTag("WebFragment");
        assertTrue(rules.requireArguments().getString("web_url").contains("lotteryType=26"));
        rules.dismiss();
        clickBar(app, R.id.loLSTZ, 1000);
        DialogFragment myBets = (DialogFragment) game.getChildFragmentManager().findFragmentByTag("MyBetFragment");
        assertTrue(myBets.getDialog().isShowing());
        myBets.dismiss();
        clickBar(app, R.id.game_center, 1000);
        DialogFragment lobby = (DialogFragment) game.getChildFragmentManager().findFragmentByTag("GameCenterLotteryFragment");
        assertTrue(lobby.getDialog().isShowing());
        lobby.dismiss();
        app.settle(300);

        app.stopAt = CenterLotteryActivity1.class;
        Activity old = app.current();
        clickBar(app, R.id.openNewgame, 1000);
        Intent back = app.started.get(app.started.size() - 1);
        assertEquals(CenterLotteryActivity1.class.getName(), back.getComponent().getClassName());
        assertEquals("26", back.getStringExtra("lottery_type"));
        assertTrue(old.isFinishing());
        assertTrue(GameCenterStyleResp.isNewStyle("26"));
    }

    /** A type without an old-style game closes the screen at once; "Bet" with no option picked only warns. */
    @Test
    public void unknownGameClosesAndBetWithoutOptionWarns() throws Exception {
        AppDriver.freshProcess();
        AppDriver app = new AppDriver();
        app.loginWithPhone("2025551621");
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameCenterOldStyleActivity.class).putExtra("type", "40"));
        assertFalse(app.current() instanceof GameCenterOldStyleActivity);

        app.start(new Intent(RuntimeEnvironment.getApplication(), GameCenterOldStyleActivity.class).putExtra("type", "31"));
        int bets = StandInServer.state().bets.size();
        app.tap("btnMyBet");
        assertEquals("Please select a bet option first", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(app.has("btn_confirm"));
        assertEquals(bets, StandInServer.state().bets.size());
    }

    /** The stake sheet (LotteryBetFragment) shown over a game bets on that game's open issue. */
    @Test
    public void stakeSheetOverAGameBetsOnThatGame() throws Exception {
        AppDriver.freshProcess();
        AppDriver app = new AppDriver().loginWithPhone("2025551623");
        State.User user = AppDriver.user("2025551623");
        user.coin = 100000;
        AppDriver.lotteryClockAt(5);
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameCenterOldStyleActivity.class).putExtra("type", "31"));
        GameCenterOldStyleActivity game = (GameCenterOldStyleActivity) app.current();
        com.albetix.phone.bean.LotteryOptionBean tiger = new com.albetix.phone.bean.LotteryOptionBean();
        tiger.setTitle("龙虎_虎");
        tiger.setValue("1.98");
        com.albetix.phone.dialog.LotteryBetFragment sheet = new com.albetix.phone.dialog.LotteryBetFragment();
        sheet.setOptionBeanSet(new java.util.HashSet<>(java.util.Collections.singleton(tiger)), "猜龙虎");
        sheet.show(game.getSupportFragmentManager(), "LotteryBetFragment");
        app.settle(300);
        app.type("betMoney", "2").tap("btnBet").tap("OK");
        State.Bet bet = StandInServer.state().bets.get(StandInServer.state().bets.size() - 1);
        assertEquals(user.id + " 31 龙虎_虎 2 " + game.getIssue(),
                bet.uid + " " + bet.lotteryType + " " + bet.way + " " + bet.money + " " + bet.issue);
    }

    /**
     * From the main screen with the game's saved style old: opens the game as its openers do (extra
     * "type"), picks one option, bets the first chip through the confirm sheet and reads the bet back
     * in the game's betting record.
     */
    private void betAndReadBack(String type, String phone, String name, String option, String way) throws Exception {
        betAndReadBack(type, phone, name, option, way, null, 2);
    }

    /** The same, staking the chip showing this amount (null: the first chip, which starts selected). */
    private void betAndReadBack(String type, String phone, String name, String option, String way, String chip, int stake)
            throws Exception {
        AppDriver.freshProcess();
        AppDriver app = new AppDriver().loginWithPhone(phone);
        State.User user = AppDriver.user(phone);
        user.coin = 100000;
        AppDriver.lotteryClockAt(5); // a few seconds into a draw's cycle, so the bet lands well before its issue seals
        GameCenterStyleResp.putIsNewStyle(false, type);
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameCenterOldStyleActivity.class).putExtra("type", type));
        assertTrue(app.current() instanceof GameCenterOldStyleActivity);
        assertEquals(name, app.texts(app.find("tvGameName")));
        String lastDraw = ((TextView) app.current().findViewById(R.id.tvIssue)).getText().toString();
        assertTrue(lastDraw, lastDraw.matches("Issue \\d{12}"));

        tapOption(app, option);
        if (chip != null) {
            AppDriver.click(app.find(chip));
        }
        click(app, "btnMyBet", 400);
        click(app, "btn_confirm", 700);
        State.Bet bet = null;
        for (State.Bet b : StandInServer.state().bets) {
            if (b.uid.equals(user.id)) bet = b;
        }
        assertEquals(type, bet.lotteryType);
        assertTrue(bet.way, bet.way.matches(way));
        assertEquals(stake, bet.money);

        clickBar(app, R.id.loTZJL, 500);
        View records = app.find("rvBettingRecord");
        assertTrue(app.texts(records).contains(bet.issue));
    }

    /**
     * Taps the option showing this text in the options area, scrolling the option list to its end
     * when it is further down (pages a pager keeps off screen hold the same texts: only shown ones count).
     */
    private static void tapOption(AppDriver app, String text) throws Exception {
        View area = app.find("flContentContainer");
        View v = shown(area, text);
        RecyclerView list = area.findViewById(R.id.rvContent);
        if (v == null && list.getVisibility() == View.VISIBLE) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.settle(300);
            v = shown(area, text);
        }
        assertTrue("no shown '" + text + "'\n" + app.tree(), v != null);
        AppDriver.click(v);
        app.settle(300);
    }

    private static void click(AppDriver app, String id, long settle) throws Exception {
        app.find(id).performClick();
        app.settle(settle);
    }

    /** Clicks a button of the game's title bar (the trend's cells hold views of the same names). */
    private static void clickBar(AppDriver app, int id, long settle) throws Exception {
        app.find("titleBar").findViewById(id).performClick();
        app.settle(settle);
    }

    private static View shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The game comes back from its saved state (the screen turned, or the app came back): shown once. */
    @Test
    public void gameComesBackFromItsSavedState() throws Exception {
        AppDriver.freshProcess();
        AppDriver app = new AppDriver().loginWithPhone("2025551622");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCenterOldStyleActivity.class).putExtra("type", "31");
        android.os.Bundle saved = new android.os.Bundle();
        org.robolectric.Robolectric.buildActivity(GameCenterOldStyleActivity.class, intent).setup()
                .saveInstanceState(saved).pause().stop().destroy();
        GameCenterOldStyleActivity game = org.robolectric.Robolectric.buildActivity(GameCenterOldStyleActivity.class, intent)
                .setup(saved).get();
        app.settle(500);
        assertEquals(1, game.getSupportFragmentManager().getFragments().size());
        assertTrue(game.findViewById(R.id.btnMyBet).isShown());
    }
}
