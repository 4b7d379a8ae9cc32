/*
 * Embeds a LiveChat in-app chat window configured with a license string and the current user's
 * uid, and shows it once the host activity exists. It listens to the window's events and only acts
 * on file picking: it launches the picker from this fragment and passes the result back to the
 * chat view.
 */
package com.albetix.phone.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;

public class LiveChatFragment extends Fragment implements ChatWindowView.ChatWindowEventsListener {

    private ChatWindowView mChatWindowView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_livechat, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The chat view is looked up through the activity's hierarchy, which by this point
        // contains this fragment's inflated layout.
        mChatWindowView = (ChatWindowView) getActivity().findViewById(R.id.embedded_chat_window);
        ChatWindowConfiguration configuration;
        configuration = new ChatWindowConfiguration("LIVECHAT_LICENSE_ID", null, AppConfig.getInstance().getUid()
                , null, null);
        // Configuration, listener, initialize and show are applied in this order, so the window is
        // set up before it is displayed.
        mChatWindowView.setUpWindow(configuration);
        mChatWindowView.setUpListener(this);
        mChatWindowView.initialize();
        mChatWindowView.showChatWindow();
    }


    @Override
    public boolean handleUri(Uri uri) {
        // Returning false reports that this fragment did not handle the URI.
        return false;
    }

    @Override
    public void onNewMessage(NewMessageModel message, boolean windowVisible) {

    }

    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {
        // Launching from the fragment routes the picker result to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the picker result to the chat view so it can use the chosen file.
        mChatWindowView.onActivityResult_2(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
