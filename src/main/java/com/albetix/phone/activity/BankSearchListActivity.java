/*
 * Shows the bank list passed in the "data" extra and filters it as the user types. Each text
 * change rebuilds the shown list from the full list, keeping banks whose name, or whose non-empty
 * pinyin, contains the keyword. Tapping a row returns that bank under "bank" with RESULT_OK and
 * closes, which is the result AddBankAccountActivity reads.
 */
package com.albetix.phone.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.BankNameBean;

import java.util.ArrayList;

public class BankSearchListActivity extends AbsActivity {
    private EditText etSearch;
    private RecyclerView recyclerView;
    /**
     * Full, unfiltered list from the caller; filtering never changes it, so clearing the search
     * restores it as it was.
     */
    private ArrayList<BankNameBean> bankNameBeanList;
    private BaseQuickAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_banksearchlist;
    }

    @Override
    protected void main() {
        super.main();
        Intent intent = getIntent();
        bankNameBeanList = (ArrayList<BankNameBean>) intent.getSerializableExtra("data");
        etSearch=findViewById(R.id.etSearch);
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new BaseQuickAdapter<BankNameBean, BaseViewHolder>(R.layout.item_bankname) {
            @Override
            protected void convert(BaseViewHolder helper, BankNameBean item) {
                helper.setText(R.id.tvName,item.getBankName());
            };
        };
        adapter.setNewData(bankNameBeanList);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field, not just the changed span, so each keystroke filters from
                // the full list rather than from the last result.
                String keyword = etSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)){
                    adapter.setNewData(bankNameBeanList);
                }else{
                    ArrayList<BankNameBean> list=new ArrayList<>();
                    for (BankNameBean beanA:bankNameBeanList){
                        String py=beanA.getPinyin();
                        String bankName=beanA.getBankName();
                        // The match is a case-sensitive substring test: "Bank" matches "China
                        // Bank" but not "bank of x". Pinyin is only tried when set, which in
                        // AddBankAccountActivity happens only for the "CN" region.
                        if (bankName.contains(keyword)||(!TextUtils.isEmpty(py)&&py.contains(keyword))){
                            list.add(beanA);
                        }
                    }
                    adapter.setNewData(list);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position refers to the list currently shown, so it picks the right bank
                // after filtering too.
                BankNameBean bean=(BankNameBean) adapter.getItem(position);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("bank",bean);
                setResult(RESULT_OK,resultIntent);
                finish();
            }
        });

    }
}
