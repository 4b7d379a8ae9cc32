/*
 * Hosts the system message screen and keeps the message list as JSON in a private
 * shared-preferences file. The static getMessages and saveMessages read and write that list under
 * one fixed key, and need no activity instance. The activity itself builds a
 * SystemMessageViewHolder, routes its back action to the back press, starts its load and releases
 * it on destroy.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.R;
import com.albetix.phone.bean.SystemMessageBean;
import com.albetix.phone.views.SystemMessageViewHolder;

import java.util.List;

public class SystemMessageActivity extends AbsActivity implements SystemMessageViewHolder.ActionListener {


    private SystemMessageViewHolder mSystemMessageViewHolder;
    /**
     * Preference key under which saveMessages writes and getMessages reads the JSON list; both
     * also use the same preferences file name.
     */
    static String SystemMessagesList = "KEY_NewSystemMessagesListModel_LIST_DATA";


    public static void forward(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    public static List<SystemMessageBean> getMessages(){
        SharedPreferences sharedpreferences = MyApplicationAssistant
                .getInstance()
                .getApplication()
                .getSharedPreferences("SharedPreferencesSystemMessages", Context.MODE_PRIVATE);
        List<SystemMessageBean> messages;
        String strJson = sharedpreferences.getString(SystemMessagesList, "");
        // When nothing has been saved, getString hands back the default empty string and the
        // method returns null rather than an empty list, so callers must check for null.
        if(strJson != "") messages = new Gson().fromJson(strJson, new TypeToken<List<SystemMessageBean>>() {}.getType());
        else messages = null;

        return messages;
    }

    public static void saveMessages(List<SystemMessageBean> msgs){
        SharedPreferences sharedpreferences = MyApplicationAssistant
                .getInstance()
                .getApplication().
                getSharedPreferences("SharedPreferencesSystemMessages", Context.MODE_PRIVATE);
        String strJson = new Gson().toJson(msgs);

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(SystemMessagesList, strJson);
        // commit writes to storage synchronously on the calling thread before returning.
        editor.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sys_msg;
    }

    @Override
    protected void main() {
        // The holder is built inside the layout's root view, and the listener is set before
        // loading so back clicks reach onBackClick.
        mSystemMessageViewHolder = new SystemMessageViewHolder(mContext, (ViewGroup) findViewById(R.id.root));
        mSystemMessageViewHolder.setActionListener(this);
        mSystemMessageViewHolder.addToParent();
        mSystemMessageViewHolder.loadData();
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // The holder is only created in main, so it can still be null here.
        if (mSystemMessageViewHolder != null) {
            mSystemMessageViewHolder.release();
        }
        super.onDestroy();
    }


}
