/*
 * Fits the view model's static alwaysTrue to Kotlin's two-argument function shape by casting the
 * arguments to Boolean and String.
 */
package com.albetix.phone.gamecenter;

import kotlin.jvm.functions.Function2;

public final class BooleanStringFunction implements Function2 {
    public BooleanStringFunction() {
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return BaseGameCenterOldStyleViewModel.alwaysTrue((Boolean) a, (String) b);
    }
}
