/*
 * Maps option row styles to item renderers through a static table that is filled once when the
 * class loads. The table keys each ItemTypeDef ordinal to an IOptionsItems that both creates and
 * binds view holders. An adapter passes the same style index to onCreateViewHolder and later to
 * onBindViewHolder, so the renderer that built a holder is also the one that fills it. Every
 * caller shares the table, and nothing changes it after the static block.
 */
package com.albetix.phone.gamecenter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.gamecenter.items.IOptionsItems;
import com.albetix.phone.gamecenter.items.NiuNiuTitleItem;
import com.albetix.phone.gamecenter.items.NoneItem;
import com.albetix.phone.gamecenter.items.NormalSmallStyleItem;
import com.albetix.phone.gamecenter.items.NormalStyleItem;
import com.albetix.phone.gamecenter.items.NormalStyleItemMargin4;
import com.albetix.phone.gamecenter.marksix.OptionsNumItem;
import com.albetix.phone.gamecenter.marksix.OptionsTextItem;
import com.albetix.phone.gamecenter.marksix.OptionsTitleItem;
import com.albetix.phone.gamecenter.sicbo.DiceItem;
import com.albetix.phone.gamecenter.wheel.WheelFourPerRowItem;
import com.albetix.phone.gamecenter.wheel.WheelThreePerRowItem;
import com.albetix.phone.gamecenter.wheel.WheelSixPerRowItem;
import com.albetix.phone.gamecenter.wheel.WheelOnePerRowItem;

public class OptionsItemFactory {
    /**
     * The table is keyed by enum ordinal, so lookups match only when callers also pass
     * ItemTypeDef.ordinal(); an index with no entry makes get return null.
     */
    static final SparseArray<IOptionsItems> maps = new SparseArray<>();

    static {
        // Each registration creates its own instance, even where two keys use the same renderer
        // class, as ONE_LINE_2 and ONE_LINE_3 do.
        maps.put(ItemTypeDef.ONE_LINE_2.ordinal(), new NormalStyleItem());
        maps.put(ItemTypeDef.ONE_LINE_2_MARGIN_S.ordinal(), new NormalStyleItemMargin4());
        maps.put(ItemTypeDef.ONE_LINE_2_S.ordinal(), new NormalSmallStyleItem());
        maps.put(ItemTypeDef.ONE_LINE_3.ordinal(), new NormalStyleItem());

        // wheel option item
        maps.put(ItemTypeDef.ONE_LINE_5_S.ordinal(), new WheelFourPerRowItem());
        maps.put(ItemTypeDef.ONE_LINE_4_S.ordinal(), new WheelFourPerRowItem());
        maps.put(ItemTypeDef.ONE_LINE_3_S.ordinal(), new WheelThreePerRowItem());
        maps.put(ItemTypeDef.ONE_LINE_6_S.ordinal(), new WheelSixPerRowItem());
        maps.put(ItemTypeDef.ONE_LINE_7_S.ordinal(), new WheelSixPerRowItem());
        maps.put(ItemTypeDef.ONE_LINE_1_S.ordinal(), new WheelOnePerRowItem());
        maps.put(ItemTypeDef.NIUNIU_TITLE.ordinal(), new NiuNiuTitleItem());

        // The three sicbo styles all use DiceItem, but each one is built with a different int
        // argument.
        maps.put(ItemTypeDef.SICBO_LINE_6_3.ordinal(), new DiceItem(3));
        maps.put(ItemTypeDef.SICBO_LINE_6_2.ordinal(), new DiceItem(2));
        maps.put(ItemTypeDef.SICBO_LINE_6_1.ordinal(), new DiceItem(1));

        maps.put(ItemTypeDef.SIX_MARK_TEXT.ordinal(),new OptionsTextItem());
        maps.put(ItemTypeDef.SIX_MARK_NUM.ordinal(),new OptionsNumItem());
        maps.put(ItemTypeDef.SIX_MARK_TITLE.ordinal(), new OptionsTitleItem());

        maps.put(ItemTypeDef.NONE.ordinal(), new NoneItem());
    }

    public static void  onBindViewHolder(
            int styleIndex,
            RecyclerView.ViewHolder holder,
            int itemPos,
            Object model,
            View.OnClickListener listener) {
        IOptionsItems itemStyles = maps.get(styleIndex);
        // Holders of any other type are left untouched; for a BindingViewHolder, an unregistered
        // styleIndex leaves itemStyles null and the call below throws NullPointerException.
        if (holder instanceof BindingViewHolder) {
            //noinspection unchecked
            itemStyles.onBindViewHolder(((BindingViewHolder) holder).getBinding(), model, itemPos, listener);
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int styleIndex) {
        // The styleIndex must be a registered ordinal; otherwise get returns null and the next
        // line throws NullPointerException.
        IOptionsItems itemStyles = maps.get(styleIndex);
        return itemStyles.onCreateViewHolder(parent);
    }
}
