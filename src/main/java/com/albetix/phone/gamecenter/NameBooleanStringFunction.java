/*
 * Kotlin two-argument function that captures a name and passes it, with the Boolean and String
 * arguments, to the activity's static alwaysTrue.
 */
package com.albetix.phone.gamecenter;

import kotlin.jvm.functions.Function2;

public final class NameBooleanStringFunction implements Function2 {
    public final String name;

    public NameBooleanStringFunction(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return GameCenterOldStyleActivity.alwaysTrue(this.name, (Boolean) a, (String) b);
    }
}
