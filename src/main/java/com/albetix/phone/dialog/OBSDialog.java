/*
 * Shows a full-screen sheet with a server address and a stream key for the user to copy, and hands
 * control back to the caller when the user starts. The constructor parses the JSON string into the
 * push and pull values. onCreateDialog builds the window and root view, and onActivityCreated then
 * runs init, which fills both fields; the key comes from the push value and AppConfig's random key
 * through convertToKeyUrl. Tapping a field or its copy icon puts that field's shown text on the
 * clipboard, and the start button closes the sheet and passes the pull value to
 * OBSDialogInterface.start.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.ryan.baselib.util.AppUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;

public class OBSDialog extends AbsDialogFragment implements View.OnClickListener {

    private TextView tvCancel;
    private OBSDialogInterface listener;
    private AppCompatImageView imgLogo;
    private TextView tvHelper;
    private TextView tvServerUrl;
    private AppCompatImageView imgServerCopy;
    private TextView tvKeyUrl;
    private AppCompatImageView imgKeyCopy;
    private TextView tvLiveHelper;
    private TextView tvLiveStart;
    /**
     * Raw JSON handed in; after the constructor only the push and pull values parsed from it are
     * used.
     */
    private String data;
    /**
     * Push value, the base from which the stream key is built.
     */
    private String pushRtmp;
    /**
     * Pull value, passed unchanged to the listener's start when the user starts.
     */
    private String pullRtmpCode;
    /**
     * Root view inflated in onCreateDialog; init looks up every child view in it, so it must be
     * set before init runs.
     */
    public View mRootView;


    public OBSDialog(String data, OBSDialogInterface listener) {
        this.data = data;
        this.listener = listener;

        // Parsed before any view exists, so both values are ready when init runs. A missing field
        // leaves its value null, and a null push value reaches convertToKeyUrl as the text "null"
        // through string concatenation.
        JSONObject jsonObject = JSON.parseObject(data);
        pushRtmp = jsonObject.getString("push");
        pullRtmpCode = jsonObject.getString("pull");

    }

    /**
     * The system's rebuild after the screen turned or the app was restored: data and listener are
     * gone with the ready screen that gave them, so onCreate closes the sheet.
     */
    public OBSDialog() {
    }

    /** （1）对url中取出的字符串进行base64编码 */
    private String convertToKeyUrl(String originalString) {
        try {
            // NO_WRAP keeps the output on one line; padding is kept, so the encoded length is
            // always a multiple of four and therefore even.
            byte[] encodedBytes = Base64.encode(originalString.getBytes("UTF-8"), Base64.NO_WRAP);

            String codeString = new String(encodedBytes);

            // Integer division already floors, and with an even length the two halves together
            // cover every character.
            int midpoint = (int) Math.floor(codeString.length() / 2);

            String beforeString = new StringBuilder(codeString.substring(0, midpoint)).reverse().toString();

            // For example "ABCDEFGH" (midpoint 4) gives "DCBA" from the first half and "HGFE" from
            // the last four, so the key is "DCBAHGFE".
            String afterString = new StringBuilder(codeString.substring(codeString.length() - midpoint))
                    .reverse()
                    .toString();

            // Only "/" becomes "_"; "+" and "=" from Base64 stay as they are.
            return (beforeString + afterString).replace("/", "_");
        } catch (Exception e) {
            // Any failure while encoding yields an empty string, which init then shows as the key.
            return "";
        }
    }

    /**
     * The text comes from the view, so whatever is displayed is exactly what lands on the
     * clipboard, followed by the copy hint toast.
     */
    private void copyUrl(String url) {
        ClipboardManager cmb = (ClipboardManager) AppUtils.getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("label", url);
        cmb.setPrimaryClip(myClip);
        Toast.makeText(BaseDialog.getApplicationContext(), getResources().getString(
                R.string.live_copy_hint), Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        tvCancel = mRootView.findViewById(R.id.tv_cancel);
        imgLogo = mRootView.findViewById(R.id.img_logo);
        tvHelper = mRootView.findViewById(R.id.tv_helper);
        tvServerUrl = mRootView.findViewById(R.id.tv_server_url);
        tvKeyUrl = mRootView.findViewById(R.id.tv_key_url);
        imgServerCopy = mRootView.findViewById(R.id.img_server_copy);
        imgKeyCopy = mRootView.findViewById(R.id.img_key_copy);
        tvLiveHelper = mRootView.findViewById(R.id.tv_live_helper);
        tvLiveStart = mRootView.findViewById(R.id.tv_live_start);

        // Both text fields and their copy icons share onClick, which copies whichever field was
        // touched.
        tvCancel.setOnClickListener(this);
        imgServerCopy.setOnClickListener(this);
        imgKeyCopy.setOnClickListener(this);
        tvLiveStart.setOnClickListener(this);
        tvKeyUrl.setOnClickListener(this);
        tvServerUrl.setOnClickListener(this);

        // The server field always gets this fixed string; only the key depends on the
        // constructor's data.
        String serverUrl = "rtmp://127.0.0.1/liveobs/";
        tvServerUrl.setText(serverUrl);

        // For example, push "abc" becomes "abc?password=" followed by the random key, and that
        // whole string is then encoded.
        String keyUrl = convertToKeyUrl(pushRtmp + "?password=" + AppConfig.getInstance().getRandomKey());
        tvKeyUrl.setText(keyUrl);

    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Slides in with the bottom-to-top animation and fills the screen in both directions.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_obs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system: the rebuilt ready screen offers the OBS start again.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog has set mRootView, so the lookups in init find the inflated
        // views.
        init();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_live_start) {
            // The sheet is closed before the listener runs, so the listener starts with the sheet
            // already gone.
            dismiss();
            listener.start(pullRtmpCode);
        } else if (id == R.id.img_server_copy || id == R.id.tv_server_url) {
            copyUrl(tvServerUrl.getText().toString());
        } else if (id == R.id.img_key_copy || id == R.id.tv_key_url) {
            copyUrl(tvKeyUrl.getText().toString());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Language is switched before inflating so the layout's strings resolve in the chosen
        // language.
        mContext = getActivity();
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // Lets the content lay out under the system bars and hides the navigation bar.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

}
