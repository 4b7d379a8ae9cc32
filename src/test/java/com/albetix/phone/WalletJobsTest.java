package com.albetix.phone;

import static com.albetix.phone.AppDriver.registered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.albetix.phone.activity.AddBankAccountActivity;
import com.albetix.phone.activity.AddOtherAccountActivity;
import com.albetix.phone.activity.AddUSDTAccountActivity;
import com.albetix.phone.activity.BankSearchListActivity;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.CountryFilterActivity;
import com.albetix.phone.activity.GameCapitalExchangeActivity;
import com.albetix.phone.activity.GameWebActivity;
import com.albetix.phone.activity.GameWithdrawActivity;
import com.albetix.phone.activity.PopularizeActivity;
import com.albetix.phone.activity.RechargeResultActivity;
import com.albetix.phone.activity.RegionsExchangeRateChooseActivity;
import com.albetix.phone.activity.WangZheVIPActivity;
import com.albetix.phone.activity.WithdrawActivity;
import com.albetix.phone.activity.X5WebViewActivity;
import com.albetix.phone.activity.YYKJActivity;
import com.albetix.phone.activity.YYKJHistoryActivity;
import com.albetix.phone.activity.BindPhoneNumberActivity;
import com.albetix.phone.utils.ClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.State;

/** The wallet jobs (charge, withdraw, accounts, platform transfers, promotion, VIP, one-coin draw) walked from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletJobsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    @Before
    public void coldStart() throws Exception {
        // what the wallet screens keep in static fields: the withdraw types and the picked pay region
        GameWithdrawActivity.supportWithdrawTypeBeanList = null;
        CountryFilterActivity.setSelectedPayRegion(null);
    }

    /** Main screen -> Games tab -> charge: its record link opens the user's charge records; a bank-transfer order is created unpaid and the result page opens. */
    @Test
    public void bankTransferChargeCreatesUnpaidOrder() throws Exception {
        State.User u = registered("2025551700", 0);
        AppDriver app = tab("2025551700", 2).tap("tvCharge").settle(1500);
        assertTrue(app.current() instanceof ChargeActivity);
        app.stopAt = X5WebViewActivity.class;
        app.tap("tvMoneyRecord");
        String records = app.started.get(app.started.size() - 1).getStringExtra("url");
        assertTrue(records, records.startsWith(AppConfig.getHost() + "/h5/record/charge.html?l=")
                && records.contains("&uid=" + u.id + "&token=" + AppConfig.getInstance().getToken()));
        app.type("textView06", "Ann Payer").tap("textView11");
        app.tap("Deposit completed").settle(1000);
        assertTrue(app.current() instanceof RechargeResultActivity);
        State.Order order = StandInServer.state().orders.stream().filter(o -> o.uid.equals(u.id)).findFirst().get();
        assertEquals("100", order.money);
        assertEquals("unpaid", order.status);
    }

    /** The bank transfer page of a config that gives no amount range: its first quick amount, 100, is ordered. */
    @Test
    public void bankTransferWithNoAmountRange() throws Exception {
        State.User u = registered("2025551833", 0);
        AppDriver app = tab("2025551833", 2).tap("tvCharge").settle(1500);
        com.albetix.phone.bean.ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean model = com.alibaba.fastjson.JSON.parseObject(
                "{subContent:[{type:'channelClass',viewType:1,content:{channelID:1,curreny_unit:'USD',exchange_rate:1}},{type:'chosseAmountClass',"
                        + "viewType:1,content:{openCustom:true,quick_amount:[{title:'100',subTitle:'',give_rate:'0'}],amountRange:[]}},{type:'transferClass',"
                        + "viewType:1,content:{list:[{bankOwn:'Phone Ltd',bankGate:'Main branch',bankName:'Bangkok Bank',bankNum:'1234567890'}],tip:''}}]}",
                com.albetix.phone.bean.ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.class);
        com.albetix.phone.dialog.RechargeFragment01 page = com.albetix.phone.dialog.RechargeFragment01.newInstance(model);
        ((ChargeActivity) app.current()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        app.settle(1000);
        ((EditText) AppDriver.first(page.requireView(), v -> v instanceof EditText && v.getId() == R.id.textView06)).setText("Ann Payer");
        AppDriver.click(page.requireView().findViewById(R.id.textView11));
        app.tap("Deposit completed").settle(1000);
        State.Order order = StandInServer.state().orders.stream().filter(o -> o.uid.equals(u.id)).findFirst().get();
        assertEquals("100 1 unpaid", order.money + " " + order.channelId + " " + order.status);
    }

    /** Logs in and turns to a bottom tab (1 = Deposit, 2 = Games, 3 = Me). */
    private static AppDriver tab(String phone, int tab) throws Exception {
        return new AppDriver().loginWithPhone(phone).tab(tab);
    }

    /** Taps an item of the platform game's floating menu, unfolding the menu first where it has folded. */
    private static AppDriver menu(AppDriver app, String item) throws Exception {
        if (!app.has(item)) app.tap("floatingActionButton");
        return app.tap(item);
    }

    /** Deposit tab -> withdraw: with a balance and a bank card, 150 is taken from the balance to that card; the tab then shows the rest. */
    @Test
    public void withdrawTakesAmountFromBalanceToCard() throws Exception {
        State.User u = registered("2025551701", 5000);
        State.Account card = StandInServer.state().addAccount(u.id, 3, "6222021234567890", "Ann", "Bangkok Bank");
        AppDriver app = tab("2025551701", 1).tap("tvMoneyWithDraw").settle(1500);
        assertTrue(app.current() instanceof GameWithdrawActivity);
        assertEquals("Bangkok Bank(****7890)", ((TextView) app.find("withdraw_bank")).getText().toString());
        app.type("withdraw_value", "150").tap("btn_withdraw");
        assertEquals(3500, u.coin);
        assertEquals(card.id, StandInServer.state().withdrawals.get(StandInServer.state().withdrawals.size() - 1)[2]);
        // the withdraw screen closes: back on the deposit tab, the balance is read again
        assertTrue(app.current() instanceof com.albetix.phone.activity.MainActivity);
        assertEquals("$350.00", app.texts(app.find("tvMoneyBalance")));
    }

    /** The open picker dialog (an AlertDialog list): checks the item at index and confirms. */
    private static void pick(AppDriver app, int index) throws Exception {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, index, index);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(1000);
    }

    /** Hands the result of a picker screen that just finished back to the screen that started it. */
    private static void returnResult(AppDriver app, Activity picker) throws Exception {
        Activity caller = app.current();
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        app.settle(500);
    }

    /** Withdraw -> choose account -> add: a China bank card is added (banks listed by pinyin) and becomes the withdraw card. */
    @Test
    public void addBankAccountFromWithdrawScreen() throws Exception {
        State.User u = registered("2025551702", 5000);
        AppDriver app = tab("2025551702", 1).tap("tvMoneyWithDraw").settle(1500);
        app.tap("withdraw_bank").tap("addbank_account");
        assertTrue(app.current() instanceof AddBankAccountActivity);
        app.tap("bank_address");
        pick(app, 2);
        assertEquals("China", ((TextView) app.find("bank_province")).getText().toString());
        app.tap("bank_name");
        assertTrue(app.current() instanceof BankSearchListActivity);
        assertEquals("\u5de5\u5546\u94f6\u884c \u5efa\u8bbe\u94f6\u884c \u519c\u4e1a\u94f6\u884c \u4e2d\u56fd\u94f6\u884c",
                app.texts(app.find("recyclerView")));
        Activity picker = app.current();
        app.tap("\u5efa\u8bbe\u94f6\u884c");
        returnResult(app, picker);
        app.type("name", "Ann Lee").type("bank_account", "6217000012344321").type("bank_gate", "Shanghai").tap("btn_add_bank_account");
        State.Account a = StandInServer.state().accounts.stream().filter(x -> x.uid.equals(u.id)).findFirst().get();
        assertEquals(3, a.type);
        assertEquals("\u5efa\u8bbe\u94f6\u884c", a.bank);
        assertEquals("China", a.province);
        assertTrue(app.current() instanceof GameWithdrawActivity);
        assertEquals("\u5efa\u8bbe\u94f6\u884c(****4321)", ((TextView) app.find("withdraw_bank")).getText().toString());
    }

    /** Types into the open input dialog and presses its OK button. */
    private static void input(AppDriver app, String text) throws Exception {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) AppDriver.first(d.getWindow().getDecorView(), EditText.class::isInstance)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(1000);
    }

    /** A user whose invited friend paid 2000 in charges (10% commission = 200). */
    private static State.User inviter(String phone, String friendPhone) throws Exception {
        State.User a = registered(phone, 0);
        State.User b = registered(friendPhone, 0);
        b.invitedBy = a.id;
        StandInServer.state().addOrder(b.id, "2000", 1).status = "paid";
        return a;
    }

    /** Me tab -> Invite friends: the commission is shown and 50 of it is moved into the wallet balance. */
    @Test
    public void promotionCommissionMovesIntoBalance() throws Exception {
        State.User a = inviter("2025551703", "2025551704");
        AppDriver app = tab("2025551703", 3).tap("Invite friends");
        assertTrue(app.current() instanceof PopularizeActivity);
        assertEquals("$200.00", ((TextView) app.find("tv_total_reward")).getText().toString());
        app.tap("btn_operate_1");
        input(app, "50");
        assertEquals(500, a.coin);
        assertEquals("$150.00", ((TextView) app.find("tv_total_reward")).getText().toString());
    }

    /** Invite friends -> withdraw: 150 of the commission goes to the chosen account. */
    @Test
    public void promotionCommissionWithdrawToAccount() throws Exception {
        State.User a = inviter("2025551705", "2025551706");
        State.Account card = StandInServer.state().addAccount(a.id, 3, "6222020000001111", "Ann", "Bangkok Bank");
        AppDriver app = tab("2025551705", 3).tap("Invite friends").tap("btn_operate_2");
        assertTrue(app.current() instanceof WithdrawActivity);
        app.tap("withdraw_bank_account").tap("bankselected");
        app.type("ed_need_charge", "150").tap("btn_withdraw");
        String[] w = StandInServer.state().withdrawals.get(StandInServer.state().withdrawals.size() - 1);
        assertEquals(a.id + " 1500 " + card.id, w[0] + " " + w[1] + " " + w[2]);
        assertEquals("50.00", ((TextView) app.find("tv_total_reward")).getText().toString());
    }

    /** A "thirdgame://" link opens the platform's game; its floating menu leads to the transfer screen, where 100 moves into the platform. */
    @Test
    public void platformGameAndCoinTransfer() throws Exception {
        State.User u = registered("2025551707", 3000);
        AppDriver app = new AppDriver().loginWithPhone("2025551707");
        ClickUtil.clickCarouselAction("thirdgame://open?game=ag&kindid=5", "0", app.current());
        app.settle(1500);
        assertTrue(app.current() instanceof GameWebActivity);
        assertTrue(app.current().getIntent().getStringExtra("url").endsWith("/game/ag.html?kind=5"));
        menu(app, "imgForwardExchange").settle(1000);
        assertTrue(app.current() instanceof GameCapitalExchangeActivity);
        assertEquals("300.00", ((TextView) app.find("left_capital")).getText().toString());
        ViewGroup ag = (ViewGroup) ((ViewGroup) app.find("platList")).getChildAt(0);
        assertEquals("AG Live", app.texts(ag.findViewById(R.id.title)));
        ag.findViewById(R.id.btnIn).performClick();
        app.settle(500);
        input(app, "100");
        assertEquals(2000, u.coin);
        assertEquals(100L, (long) u.platCoin.get("ag"));
        // with auto transfer switched on, the game's "phonelive://pay" link opens the charge screen and its menu's home recalls the coin
        app.find("switch_auto").performClick();
        app.back();
        assertTrue(app.current() instanceof GameWebActivity);
        app.stopAt = ChargeActivity.class;
        android.webkit.WebView web = (android.webkit.WebView) app.find("gameWebView");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "phonelive://pay?from=game");
        app.settle(500);
        assertEquals(ChargeActivity.class.getName(), app.lastStarted());
        menu(app, "imgBtnBackHome").settle(1000);
        assertEquals(3000, u.coin);
        assertEquals(0L, (long) u.platCoin.get("ag"));
    }

    /** VIP screen (the Me tab's "VIP"): 600 in paid charges is level 2; its weekly bonus of 20 is taken once. */
    @Test
    public void vipLevelAndWeeklyReward() throws Exception {
        State.User u = registered("2025551708", 0);
        StandInServer.state().addOrder(u.id, "600", 1).status = "paid";
        AppDriver app = new AppDriver().loginWithPhone("2025551708").meRow("VIP");
        assertTrue(app.current() instanceof WangZheVIPActivity);
        assertEquals("V2 V3", app.texts(app.find("leveTex1")) + " " + app.texts(app.find("leveTex2")));
        assertEquals("$20.00", app.texts(app.find("gift1MoneyV")));
        app.tap("textLingqu1");
        assertEquals(200, u.coin);
        app.tap("textLingqu1");
        assertEquals(200, u.coin);
    }

    /** Main screen's draw button -> one-coin draw: a stake of 2 is taken from the balance, shown as the user's part and in this period's records. */
    @Test
    public void oneCoinDrawStake() throws Exception {
        State.User u = registered("2025551709", 500);
        AppDriver app = new AppDriver().loginWithPhone("2025551709").tap("btnFuck");
        assertTrue(app.current() instanceof YYKJActivity);
        app.tap("payaddImg").tap("paySureButton");
        assertEquals(480, u.coin);
        assertEquals("$2.00", app.texts(app.find("payContent")));
        app.tap("historyCurentRecord");
        assertTrue(app.current() instanceof YYKJHistoryActivity);
        // the records show the day in UTC+8, as the screen's own code does
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy/MM/dd");
        day.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        String today = day.format(new java.util.Date());
        assertEquals(u.nicename + " " + today + " 2.00", app.texts(app.find("recyclerView")));
    }

    /** Exchange-rate region screen (the Me tab's "Currency"): choosing Thailand switches the user's currency. */
    @Test
    public void switchExchangeRateRegion() throws Exception {
        State.User u = registered("2025551710", 0);
        AppDriver app = new AppDriver().loginWithPhone("2025551710").meRow("Currency");
        assertTrue(app.current() instanceof RegionsExchangeRateChooseActivity);
        app.tap("Thailand");
        assertEquals("2", u.regionId);
        assertEquals("THB", AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny"));
        assertEquals("350.00", AppConfig.getInstance().exchangeLocalMoney("10"));
    }

    /** Me tab -> Recharge -> Online -> web pay: the order is created unpaid and its pay page opens in the browser. */
    @Test
    public void onlineWebPayOpensPayPage() throws Exception {
        State.User u = registered("2025551711", 0);
        AppDriver app = tab("2025551711", 3).tap("Recharge").tap("Online");
        app.type("editText", "300").tap("textView11");
        State.Order order = StandInServer.state().orders.stream().filter(o -> o.uid.equals(u.id)).findFirst().get();
        assertEquals("300 2 unpaid", order.money + " " + order.channelId + " " + order.status);
        Intent browser = app.started.get(app.started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/h5/pay.html?order=" + order.id));
    }

    /** The web pay page of a config that gives no amount range: its first quick amount, 100, is ordered. */
    @Test
    public void onlineWebPayWithNoAmountRange() throws Exception {
        State.User u = registered("2025551831", 0);
        AppDriver app = tab("2025551831", 3).tap("Recharge");
        com.albetix.phone.bean.ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean model = com.alibaba.fastjson.JSON.parseObject(
                "{subContent:[{type:'channelClass',viewType:2,content:{channelID:2,curreny_unit:'USD',exchange_rate:1}},{type:'chosseAmountClass',"
                        + "viewType:2,content:{openCustom:true,quick_amount:[{title:'100',subTitle:'',give_rate:'0'}],amountRange:[]}}]}",
                com.albetix.phone.bean.ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.class);
        com.albetix.phone.dialog.RechargeFragment03 page = com.albetix.phone.dialog.RechargeFragment03.newInstance(model);
        ((ChargeActivity) app.current()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        app.settle(1000);
        AppDriver.click(page.requireView().findViewById(R.id.textView11));
        app.settle(1000);
        State.Order order = StandInServer.state().orders.stream().filter(o -> o.uid.equals(u.id)).findFirst().get();
        assertEquals("100 2 unpaid", order.money + " " + order.channelId + " " + order.status);
    }

    /** Recharge -> Agent: the agents are listed; the Alipay button copies that agent's account for the transfer. */
    @Test
    public void agentRechargeCopiesAgentAccount() throws Exception {
        registered("2025551712", 0);
        AppDriver app = tab("2025551712", 3).tap("Recharge").tap("Agent");
        ViewGroup first = (ViewGroup) ((ViewGroup) app.find("recyclerView2")).getChildAt(0);
        assertEquals("Lina", app.texts(first.findViewById(R.id.textView01)));
        first.findViewById(R.id.item4).performClick();
        app.settle(500);
        ClipboardManager cm = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("anchor1", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Recharge -> Transfer: 100 of the balance moves out to the user's linked wallet account (type 12). */
    @Test
    public void balanceOutToLinkedWallet() throws Exception {
        State.User u = registered("2025551713", 5000);
        State.Account wallet = StandInServer.state().addAccount(u.id, 12, "W-778899", "Ann", "Wallet");
        AppDriver app = tab("2025551713", 3).tap("Recharge").tap("Transfer");
        app.tap("textView11");
        assertEquals(4000, u.coin);
        String[] w = StandInServer.state().withdrawals.get(StandInServer.state().withdrawals.size() - 1);
        assertEquals("1000 " + wallet.id, w[1] + " " + w[2]);
    }

    /** The transfer page of a config that gives no amount range: its first quick amount, 100, moves out. */
    @Test
    public void balanceOutWithNoAmountRange() throws Exception {
        State.User u = registered("2025551784", 5000);
        State.Account wallet = StandInServer.state().addAccount(u.id, 12, "W-778901", "Ann", "Wallet");
        AppDriver app = tab("2025551784", 3).tap("Recharge");
        com.albetix.phone.bean.ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean model = com.alibaba.fastjson.JSON.parseObject(
                "{subContent:[{type:'chosseAmountRateGiveClass',viewType:6,content:{openCustom:true,"
                        + "quick_amount:[{title:'100',subTitle:'',give_rate:'0'}],amountRange:[]}}]}",
                com.albetix.phone.bean.ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.class);
        com.albetix.phone.dialog.RechargeFragment06 page = com.albetix.phone.dialog.RechargeFragment06.newInstance(model);
        ((ChargeActivity) app.current()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        app.settle(1000);
        AppDriver.click(page.requireView().findViewById(R.id.textView11));
        app.settle(1000);
        assertEquals(4000, u.coin);
        String[] w = StandInServer.state().withdrawals.get(StandInServer.state().withdrawals.size() - 1);
        assertEquals("1000 " + wallet.id, w[1] + " " + w[2]);
    }

    /** Taps the item at index of the open list dialog (no confirm button). */
    private static void choose(AppDriver app, int index) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        app.settle(1000);
    }

    /** Commission withdraw -> choose account -> add: the type chooser leads to a USDT address and to another account type. */
    @Test
    public void addUsdtAndOtherAccountsFromTypeChooser() throws Exception {
        State.User u = registered("2025551714", 0);
        AppDriver app = tab("2025551714", 3).tap("Invite friends").tap("btn_operate_2");
        app.tap("withdraw_bank_account").tap("addbank_account");
        choose(app, 1);
        assertTrue(app.current() instanceof AddUSDTAccountActivity);
        app.type("bank_account", "TQ7xUSDTaddress01").tap("btn_add_bank_account");
        app.tap("withdraw_bank_account").tap("addbank_account");
        choose(app, 2);
        assertTrue(app.current() instanceof AddOtherAccountActivity);
        app.type("bank_realNameLabel", "Ann Lee").type("bank_account", "W-1001").tap("btn_add_bank_account");
        assertTrue(app.current() instanceof WithdrawActivity);
        StringBuilder added = new StringBuilder();
        for (State.Account a : StandInServer.state().accounts) {
            if (a.uid.equals(u.id)) added.append(a.type).append(' ').append(a.bank).append(' ').append(a.account).append(' ').append(a.name).append(';');
        }
        assertEquals("6 USDT TQ7xUSDTaddress01 TRC20;12 Wallet W-1001 Ann Lee;", added.toString());
    }

    /** Withdraw -> choose account: one card is deleted (after confirming) and the other is chosen for the withdrawal. */
    @Test
    public void deleteOneCardAndChooseTheOther() throws Exception {
        State.User u = registered("2025551715", 5000);
        State.Account old = StandInServer.state().addAccount(u.id, 3, "6222020000002222", "Ann", "Bangkok Bank");
        State.Account other = StandInServer.state().addAccount(u.id, 3, "6222020000003333", "Ann", "Kasikornbank");
        AppDriver app = tab("2025551715", 1).tap("tvMoneyWithDraw").tap("withdraw_bank");
        ViewGroup list = (ViewGroup) app.find("recyclerView");
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.bankDelecte).performClick();
        app.settle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(1000);
        assertTrue(StandInServer.state().accounts.stream().noneMatch(a -> a.id.equals(old.id)));
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.bankselected).performClick();
        app.settle(500);
        assertEquals("Kasikornbank(****" + other.account.substring(12) + ")", ((TextView) app.find("withdraw_bank")).getText().toString());
    }

    /** The gates the wallet code checks: withdraw minimum, turnover still owed after a paid charge, charge amount range. */
    @Test
    public void walletGates() throws Exception {
        State.User u = registered("2025551716", 5000);
        StandInServer.state().addOrder(u.id, "300", 1).status = "paid";
        StandInServer.state().addAccount(u.id, 3, "6222020000004444", "Ann", "Bangkok Bank");
        AppDriver app = tab("2025551716", 1).tap("tvMoneyWithDraw");
        assertEquals("Turnover of 300.00 is still required to withdraw", app.texts(app.find("title_withdraw")));
        app.type("withdraw_value", "50").tap("btn_withdraw");
        assertEquals("The withdrawal amount must be at least 100.00", ShadowToast.getTextOfLatestToast());
        app.type("withdraw_value", "150").tap("btn_withdraw");
        assertEquals("Bet 300 more before you withdraw", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, u.coin);
        app.back();
        app.tab(3).tap("Recharge");
        app.type("editText", "5").type("textView06", "Ann Lee").tap("textView11");
        assertEquals("Amount must be between 10.00 and 50000.00 USD", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandInServer.state().orders.stream().filter(o -> o.uid.equals(u.id)).count());
    }

    /** Recharge -> VIP: with the VIP wallet's pay password, 100 is paid from the VIP wallet into the balance. */
    @Test
    public void vipWalletPayWithPassword() throws Exception {
        State.User u = registered("2025551717", 0);
        StandInServer.state().vipWallet.put(u.id, 1000L);
        StandInServer.state().vipWalletPassword.put(u.id, "246810");
        AppDriver app = tab("2025551717", 3).tap("Recharge").tap("VIP");
        app.type("etPassWord", "246810").tap("textView11");
        assertEquals(1000, u.coin);
        assertEquals(900L, (long) StandInServer.state().vipWallet.get(u.id));
    }

    /** The VIP wallet page of a config that gives no amount range: its first quick amount, 100, is paid. */
    @Test
    public void vipWalletPayWithNoAmountRange() throws Exception {
        State.User u = registered("2025551832", 0);
        StandInServer.state().vipWallet.put(u.id, 1000L);
        StandInServer.state().vipWalletPassword.put(u.id, "246810");
        AppDriver app = tab("2025551832", 3).tap("Recharge");
        com.albetix.phone.bean.ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean model = com.alibaba.fastjson.JSON.parseObject(
                "{subContent:[{type:'channelClass',viewType:5,content:{channelID:5,curreny_unit:'USD',exchange_rate:1}},{type:'chosseAmountClass',"
                        + "viewType:5,content:{openCustom:true,quick_amount:[{title:'100',subTitle:'',give_rate:'0'}],amountRange:[]}}]}",
                com.albetix.phone.bean.ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.class);
        com.albetix.phone.dialog.RechargeFragment05 page = com.albetix.phone.dialog.RechargeFragment05.newInstance(model);
        ((ChargeActivity) app.current()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        app.settle(1000);
        ((EditText) page.requireView().findViewById(R.id.etPassWord)).setText("246810");
        AppDriver.click(page.requireView().findViewById(R.id.textView11));
        app.settle(1000);
        assertEquals(1000, u.coin);
    }

    /** A user without a bound phone (guest login): a bank charge asks to bind first and may continue; a withdrawal must bind (the prompt opens the bind screen). */
    @Test
    public void bindPhoneGate() throws Exception {
        AppDriver app = new AppDriver().launch().tap("tv_login_guest").settle(3000);
        State.User guest = StandInServer.state().users.get(AppConfig.getInstance().getUid());
        guest.coin = 5000;
        StandInServer.state().addAccount(guest.id, 3, "6222020000005555", "Guest", "Bangkok Bank");
        app.tab(2).tap("tvCharge").type("textView06", "Gil Guest").tap("textView11");
        assertTrue(app.has(app.current().getString(R.string.WithDrawActivityBindPhone)));
        app.tap(app.current().getString(R.string.WithDrawActivityContinueCharge)).tap("Deposit completed");
        assertEquals(1, StandInServer.state().orders.stream().filter(o -> o.uid.equals(guest.id)).count());
        app.back().back();
        app.tab(1).tap("tvMoneyWithDraw").type("withdraw_value", "150").tap("btn_withdraw");
        app.stopAt = BindPhoneNumberActivity.class;
        app.tap(app.current().getString(R.string.WithDrawActivityBindPhone2));
        assertEquals(BindPhoneNumberActivity.class.getName(), app.lastStarted());
        assertEquals(5000, guest.coin);
    }

    /** Me tab -> Recharge -> Online -> Alipay: the order is created unpaid; the Alipay SDK answers (not 9000) and the app's failure branch runs, never "paid". */
    @Test
    public void alipayOrderStaysUnpaid() throws Exception {
        State.User u = registered("2025551718", 0);
        AppDriver app = tab("2025551718", 3).tap("Recharge").tap("Online").tap("Alipay");
        int toasts = ShadowToast.shownToastCount();
        app.type("editText", "300").tap("textView11").settle(1500);
        State.Order order = StandInServer.state().orders.stream().filter(o -> o.uid.equals(u.id)).findFirst().get();
        assertEquals("300 3 unpaid", order.money + " " + order.channelId + " " + order.status);
        // the SDK's failure answer carries an empty result, which the app's non-9000 branch shows (an empty toast is not shown)
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(0, u.coin);
    }

    /** Deposit tab -> withdraw: a large balance is shown as withdrawable to the cent. */
    @Test
    public void withdrawShowsLargeBalanceExactly() throws Exception {
        registered("2025551720", 123456789);
        AppDriver app = tab("2025551720", 1).tap("tvMoneyWithDraw").settle(1500);
        assertTrue(app.current() instanceof GameWithdrawActivity);
        assertEquals("$ 12345678.90", app.texts(app.find("can_withdraw_value")));
    }

    /** In Thai baht, Recharge -> Transfer: 70000 typed is 2000 coin, under the 50000 maximum, and all of it moves out. */
    @Test
    public void balanceOutTypedInLocalCurrency() throws Exception {
        State.User u = registered("2025551719", 1000000);
        State.Account wallet = StandInServer.state().addAccount(u.id, 12, "W-778900", "Ann", "Wallet");
        AppDriver app = new AppDriver().loginWithPhone("2025551719").meRow("Currency").tap("Thailand");
        app.tab(3).tap("Recharge").tap("Transfer");
        app.type("editText", "70000").tap("textView11");
        String[] w = StandInServer.state().withdrawals.get(StandInServer.state().withdrawals.size() - 1);
        assertEquals("20000 " + wallet.id, w[1] + " " + w[2]);
    }

    /** Add USDT account -> Paste, with a copied link (no text) on the clipboard: the address stays empty. */
    @Test
    public void pasteOfClipWithoutTextLeavesAddressEmpty() throws Exception {
        registered("2025551783", 0);
        AppDriver app = tab("2025551783", 3).tap("Invite friends").tap("btn_operate_2");
        app.tap("withdraw_bank_account").tap("addbank_account");
        choose(app, 1);
        ClipboardManager cm = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com/pay")));
        app.tap("tvPaste");
        assertEquals("", app.texts(app.find("bank_account")));
    }
}
