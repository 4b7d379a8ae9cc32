/*
 * Shows one betting option as a row of dice pictures or as plain text. onCreateViewHolder adds
 * diceCount empty image views to llDice once per row. Each bind then either sets all of them to
 * one face or hides them and shows the option's st as text. The row and its info icon carry the
 * position as their tag and share the listener passed in.
 */
package com.albetix.phone.gamecenter.sicbo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ryan.baselib.util.DensityUtils;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.ItemSicboDiceBinding;
import com.albetix.phone.gamecenter.BindingViewHolder;
import com.albetix.phone.gamecenter.ItemTypeDef;
import com.albetix.phone.gamecenter.items.IOptionsItems;

public class DiceItem implements IOptionsItems<ItemSicboDiceBinding, LotteryOptionBean> {

    //骰子数量
    private final int diceCount;

    public DiceItem(int diceCount) {
        this.diceCount = diceCount;
    }

    /**
     * Builds one die view, 20dp square with a 2dp bottom margin, both converted through
     * DensityUtils.dp2px. It stays blank until a bind sets its image.
     */
    private ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        int size = DensityUtils.dp2px(context, 20);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.bottomMargin = DensityUtils.dp2px(context, 2);
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * Returns 0 for any title other than "1" to "6", and the caller reads 0 as a text option. The
     * title must not be null, because a switch on a null string throws.
     */
    private int getDiceImageRes(String title) {
        switch (title) {
            case "1":
                return R.mipmap.kuaisan_bg01;
            case "2":
                return R.mipmap.kuaisan_bg02;
            case "3":
                return R.mipmap.kuaisan_bg03;
            case "4":
                return R.mipmap.kuaisan_bg04;
            case "5":
                return R.mipmap.kuaisan_bg05;
            case "6":
                return R.mipmap.kuaisan_bg06;
            default:
                return 0;
        }
    }

    @Override
    public ItemTypeDef itemType() {
        //每行1个
        return ItemTypeDef.ONE_LINE_1_S;
    }

    @Override
    public void onBindViewHolder(ItemSicboDiceBinding binding, LotteryOptionBean item, int position, View.OnClickListener onClickListener) {
        binding.ivDesc.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
        int drawableRes = getDiceImageRes(item.getSt());
        if (drawableRes != 0) {
            // Every die gets the same face, so with diceCount 3 and st "5" the row shows three
            // fives.
            for (int i = 0, count = binding.llDice.getChildCount(); i < count; i++) {
                View child = binding.llDice.getChildAt(i);
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageResource(drawableRes);
                }
            }
            // Clears any label that a recycled row kept from a text option.
            binding.name.setText("");
            binding.llDice.setVisibility(View.VISIBLE);
        } else {
            binding.name.setText(item.getSt());
            // INVISIBLE, unlike GONE, keeps the dice area's space in the layout.
            binding.llDice.setVisibility(View.INVISIBLE);
        }

        binding.ivDesc.setTag(position);
        binding.rate.setText(item.getValue());
        binding.getRoot().setTag(position);
        binding.mainLayout.setSelected(item.isSelected);
        binding.ivDesc.setOnClickListener(onClickListener);
        binding.getRoot().setOnClickListener(onClickListener);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ItemSicboDiceBinding binding = ItemSicboDiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // A diceCount of zero or less adds no images.
        for (int i = diceCount; i > 0; i--) {
            binding.llDice.addView(generateImageView(parent.getContext()));
        }
        return new BindingViewHolder<>(binding);
    }
}
