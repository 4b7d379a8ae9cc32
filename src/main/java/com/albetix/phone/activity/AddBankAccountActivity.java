/*
 * Collects a bank account (holder name, account number, opening region, bank, branch and currency)
 * and submits it to the server. On start it loads the region list into a picker and reads the
 * current currency from the cached exchange config, fetching the config first when no cache
 * exists. Picking a region clears the chosen bank and fetches that region's bank list. Bank and
 * currency are chosen in child screens that both return through onActivityResult with request code
 * 0. A successful submit posts BankCardUpdateEvent and closes the screen.
 */
package com.albetix.phone.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.BankInfoBean;
import com.albetix.phone.bean.BankNameBean;
import com.albetix.phone.bean.CityBean;
import com.albetix.phone.bean.ConfigBean;
import com.albetix.phone.bean.ProvinceBean;
import com.albetix.phone.bean.RegionsExchangeRateBean;
import com.albetix.phone.event.BankCardUpdateEvent;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.PinyinUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddBankAccountActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Static bridge that lets code holding only a reference to this activity reach the private
     * picker method; mBankAddress's click handler receives the activity for this purpose.
     */
    public static void showPicker(AddBankAccountActivity addBankAccountActivity, View view) {
        addBankAccountActivity.showPickerAndHideKeyboard(view);
    }
    /**
     * Hides the keyboard only when the input manager is active, a view has focus and that view has
     * a window token; any exception is swallowed, so a failure leaves the keyboard as it was.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager im = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im!=null&& im.isActive() && activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus().getWindowToken() != null) {
                    im.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
        }
    }

    private TextView mName;
    private TextView mBankGate;
    private TextView mBankAccount;
    private View mBankInfo;
    private TextView mBankName;
    private View mBankAddress;
    private TextView mBankProvince;
    private Button mBtnAdd;
    private View bank_regionNameB;
    private TextView bank_regionName, bank_regionID;
    /**
     * Currency sent on submit; stays null until the cached config, the fetched config or the
     * currency chooser supplies one, and submit refuses to proceed while it is null.
     */
    private RegionsExchangeRateBean beanRateCurrent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_account;
    }

    @Override
    protected void main() {
        mName = findViewById(R.id.name);
        mBankGate = findViewById(R.id.bank_gate);
        mBankAccount = findViewById(R.id.bank_account);
        mBankInfo = findViewById(R.id.bank_info);
        mBankName = findViewById(R.id.bank_name);
        mBankAddress = findViewById(R.id.bank_address);
        mBankProvince = findViewById(R.id.bank_province);
        mBtnAdd = findViewById(R.id.btn_add_bank_account);
        bank_regionNameB = findViewById(R.id.bank_regionNameB);
        bank_regionName = findViewById(R.id.bank_regionName);
        bank_regionID = findViewById(R.id.bank_regionID);
        bank_regionNameB.setOnClickListener(this);
        bank_regionName.setOnClickListener(this);
        bank_regionID.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);
        mBankAccount.setOnClickListener(this);
        mBankInfo.setOnClickListener(this);
        mBankName.setOnClickListener(this);

        // 显示省份信息
        mBankAddress.setOnClickListener(new AddBankAccountClickHandler(this));
        // Asynchronous: mPicker stays null until the region list arrives, so region taps before
        // then only run the keyboard handling.
        loadProvinceList();
        if (AppConfig.getInstance().getRegion_exchange_info() != null) {
            // Serialising the cached config object to JSON text and parsing it back converts it
            // into a RegionsExchangeRateBean.
            beanRateCurrent = JSON.parseObject(AppConfig.getInstance().getRegion_exchange_info().toJSONString(), RegionsExchangeRateBean.class);
        } else {
            // Any exception while parsing the fetched config is swallowed, so beanRateCurrent can
            // remain null and the currency label stays unset.
            HttpUtil.getConfig(false, new CommonCallback<ConfigBean>() {//获取汇率信息配置
                @Override
                public void callback(ConfigBean bean) {
                    try {
                        beanRateCurrent = JSON.parseObject(AppConfig.getInstance().getRegion_exchange_info().toJSONString(), RegionsExchangeRateBean.class);
                        updateRagionRate(beanRateCurrent);
                    } catch (Exception e) {

                    }
                }
            });
        }
        // Runs before the fetch above returns; with a null bean it does nothing and the callback
        // fills the label later.
        updateRagionRate(beanRateCurrent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The bank and currency screens share request code 0, so the result is told apart by which
        // extra is present; "bank" is checked first.
        if (resultCode == RESULT_OK) {
            BankNameBean bankNameBean = (BankNameBean) data.getSerializableExtra("bank");
            RegionsExchangeRateBean dataReg = (RegionsExchangeRateBean) data.getSerializableExtra("data");
            if (null != bankNameBean) {
                mBankName.setText(bankNameBean.getPickerViewText());
            } else if (null != dataReg) {
                beanRateCurrent = dataReg;
                updateRagionRate(dataReg);
            }
        }
    }

    /**
     * Regions from the last successful load, in the map's iteration order; the picker's selected
     * index points into this list.
     */
    private ArrayList<CityBean> cityList = new ArrayList<>();
    /**
     * Banks of the selected region; cleared on each region pick and refilled asynchronously, then
     * sent whole to the bank search screen.
     */
    private ArrayList<BankNameBean> bankNameBeanList = new ArrayList<>();
    OptionsPickerView mPicker;

    private void initBankPicker() {//初始化银行名称选择器
    }

    /* 显示省份信息 */
    private void showPickerAndHideKeyboard(View v) {
        if (mPicker != null) {
            mPicker.show();
        }
        hideKeyboard(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bank_name || id == R.id.bank_info) {//选择银行账户 这里要求先选择开户地
            // Non-empty province text is what marks a region as chosen; the region picker is the
            // code that sets it.
            if (TextUtils.isEmpty(mBankProvince.getText().toString())) {
                ToastUtils.show(WordUtil.getString(R.string.activity_add_bank_account_open_place_choose));
                return;
            }
            // Also empty while the bank list request for a newly picked region is still in flight,
            // or when that request returned a non-zero code.
            if (bankNameBeanList.isEmpty()) {
                ToastUtils.show(WordUtil.getString(R.string.activity_add_bank_account_nodata));
                return;
            }
            Intent intent = new Intent(this, BankSearchListActivity.class);
            intent.putExtra("data", bankNameBeanList);
            startActivityForResult(intent, 0);
        } else if (id == R.id.bank_address) {//选择开户地
            try {
                // toggleSoftInput flips the keyboard's current state rather than only hiding it;
                // failures are ignored and the picker still opens if it is built.
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //显示或者隐藏输入法
                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
            if (mPicker != null) {
                mPicker.show();
            }
        } else if (id == R.id.bank_regionID || id == R.id.bank_regionName || id == R.id.bank_regionNameB) {//币种名称
            Intent intent = new Intent(mContext, RegionsExchangeRateChooseActivity.class);
            intent.putExtra("isAddBankRegion", true);
            startActivityForResult(intent, 0);
        } else if (id == R.id.btn_add_bank_account) {//添加账号
            String name = mName.getText().toString();
            String account = mBankAccount.getText().toString();
            RegionsExchangeRateBean dataReg = beanRateCurrent;
            // Checks run in order name, account, currency, and the first failure shows its toast
            // and stops; bank name, province and branch are not checked and go out even when
            // empty.
            if ("".equals(name)) {
                ToastUtils.show(WordUtil.getString(R.string.AddBankAccountActivity_input_real_name));
                return;
            }
            if ("".equals(account)) {
                ToastUtils.show(WordUtil.getString(R.string.AddBankAccountActivity_input_bank_number));
                return;
            }
            if (null == dataReg) {
                ToastUtils.show(WordUtil.getString(R.string.AddBankAccountActivity_input_regionName));
                return;
            }
            if (null == mBankAccount || null == mName) {
                if (mContext != null) {
                    ToastUtils.show(WordUtil.getString(R.string.AddBankAccountActivity_unknow_bank_num));
                }
                return;
            }
            String currencyId = dataReg.getId();
            String bankName = mBankName.getText().toString();
            // Values are read from the views again at send time; the currency is sent by its id,
            // not by its displayed code.
            HttpUtil.addCashAccount(mBankAccount.getText().toString(), mName.getText().toString(), currencyId, bankName, mBankProvince.getText().toString(), mBankGate.getText().toString(), 3, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // A null info ends the callback with no toast and the screen stays open.
                    if (info == null) {
                        return;
                    }
                    // Success needs code 0 and at least one info entry; the server message is
                    // toasted afterwards in both outcomes, even after finish.
                    if (code == 0 && info.length > 0 && mBankAccount != null) {
                        EventBus.getDefault().post(new BankCardUpdateEvent());
                        AddBankAccountActivity.this.finish();
                    }
                    ToastUtils.show(msg);
                }
            });
        }
    }

    /* 加载省份信息数据 */
    private void loadProvinceList() {
        HttpUtil.getProvinceList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // Only a zero code is handled; the payload is the first info entry, whose
                    // regions map goes from region key to display name.
                    ProvinceBean bean = JSON.parseObject(info[0], ProvinceBean.class);

                    Map<String, String> map = bean.getRegions();
                    cityList.clear();
                    for (String key : map.keySet()) {
                        cityList.add(new CityBean(key, map.get(key)));
                    }
                    // A new picker replaces any earlier one on each successful load; its listener
                    // reads cityList by the selected index.
                    mPicker = new OptionsPickerBuilder(AddBankAccountActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mBankProvince.setText(cityList.get(options1).getPickerViewText());
                            // Clearing the bank first means a bank from the previous region can
                            // never be submitted with the new one.
                            mBankName.setText("");
                            bankNameBeanList.clear();
                            final String key = cityList.get(options1).getKey();
                            // The region key picks the bank list, and the same key later decides
                            // the sort.
                            HttpUtil.getBankNameList(key, new HttpCallback() {
                                    @Override
                                    public Dialog createLoadingDialog() {
                                        return DialogUitl.loadingDialog(mContext);
                                    }

                                    @Override
                                    public void onSuccess(int code, String msg, String[] info) {
                                        if (code == 0) {
                                            BankInfoBean bankInfoBean = JSON.parseObject(info[0], BankInfoBean.class);

                                            bankNameBeanList.addAll(bankInfoBean.getBank_info());
                                            // Pinyin is filled only for the "CN" key, which is
                                            // also the only case the comparator sorts by it.
                                            if ("CN".equals(key)) {
                                                for (BankNameBean bankNameBean : bankNameBeanList) {
                                                    bankNameBean.setPinyin(PinyinUtil.getPingYin(bankNameBean.getBankName()));
                                                }
                                            }
                                            // Sorts by String.compareTo, which is case-sensitive
                                            // and uses UTF-16 order: for a non-CN key, "Bank A"
                                            // comes before "Bank B", and "Zeta" before "alpha".
                                            Collections.sort(bankNameBeanList, new Comparator<BankNameBean>() {
                                                @Override
                                                public int compare(BankNameBean o1, BankNameBean o2) {
                                                    if ("CN".equals(key)) {
                                                        return o1.getPinyin().compareTo(o2.getPinyin());
                                                    } else {
                                                        return o1.getBankName().compareTo(o2.getBankName());
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public boolean showLoadingDialog() {
                                        return true;
                                    }
                                }

                            );
                        }
                    }).

                            setTitleText(getString(R.string.activity_add_bank_account_citychoose))
                            .

                                    setContentTextSize(20)
                            .isRestoreItem(true).

                            isCenterLabel(false).

                            setCancelText(WordUtil.getString(R.string.publictool_cancel)).

                            setSubmitText(WordUtil.getString(R.string.publictool_confirm)).

                            build();
                    // The picker is given its options only after build, so taps made before this
                    // point do not open it.
                    mPicker.setPicker(cityList); //设置内容
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Shows only the currency code; the bean itself is kept in beanRateCurrent for the submit.
     */
    public void updateRagionRate(RegionsExchangeRateBean dataReg) {
        // 汇率配置可能尚未加载
        if (dataReg == null) {
            return;
        }
        bank_regionID.setText(dataReg.getRegion_curreny());//更新展示区域
    }
}
