/*
 * Hosts an embedded LiveChat window for the signed-in user and closes when that window is hidden.
 * main configures the ChatWindowView, registers this activity as its event listener and shows it,
 * then attaches a title-bar listener. File picking requested by the chat view goes through
 * startActivityForResult, and the results are passed back to the view in onActivityResult.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LiveChatActivity extends AbsActivity implements ChatWindowView.ChatWindowEventsListener {

    private ChatWindowView mChatWindowView;

    /**
     * Public static entry that lets outside code reach the private handler for a given instance.
     */
    public static void dispatchTitleBarAction(LiveChatActivity liveChatActivity, View v, int action, String actionName) {
        liveChatActivity.handleTitleBarAction(v, action, actionName);
    }

    public static void forward(Context context) {
        context.startActivity(new Intent(context, LiveChatActivity.class));
    }

    /**
     * 通用标题栏监听：1返回，3进入添加银行账户
     */
    private void handleTitleBarAction(View v, int action, String actionName) {
        // Title-bar actions other than the left and right text are ignored.
        if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
            onBackPressed();
        } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
            mContext.startActivity(new Intent(mContext, AddBankAccountActivity.class));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_livechat;
    }

    @Override
    protected void main() {
        mChatWindowView = (ChatWindowView) findViewById(R.id.embedded_chat_window);
        // The current uid from AppConfig is passed as the third argument; the other optional
        // values are null.
        ChatWindowConfiguration configuration = new ChatWindowConfiguration("YOUR_LIVECHAT_LICENSE", null, AppConfig.getInstance().getUid(), null, null);
        mChatWindowView.setUpWindow(configuration);
        mChatWindowView.setUpListener(this);
        mChatWindowView.initialize();
        mChatWindowView.showChatWindow();

        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new LiveChatTitleBarListener(this));
    }


    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean handleUri(Uri uri) {
        // Returns false for every URI, so this activity handles none itself.
        return false;
    }

    @Override
    public void onNewMessage(NewMessageModel message, boolean windowVisible) {

    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {
        // Hiding the chat window leaves the screen the same way the back button does.
        if (!visible) {
            onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed to the chat view first, so it receives file-picker results started by
        // onStartFilePickerActivity with the same request code.
        mChatWindowView.onActivityResult_2(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
