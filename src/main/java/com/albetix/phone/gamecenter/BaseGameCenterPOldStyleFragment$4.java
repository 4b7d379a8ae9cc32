package com.albetix.phone.gamecenter;

/**
 * Decompiler-named holder for the title-bar callback of BaseGameCenterPOldStyleFragment (its fourth
 * inner class). FragmentFinishListener keeps one and, when the chosen game finishes, calls finishHost,
 * which closes the activity hosting the fragment.
 */
public final class BaseGameCenterPOldStyleFragment$4 {
    public final BaseGameCenterPOldStyleFragment fragment;

    public BaseGameCenterPOldStyleFragment$4(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    static void finishHost(BaseGameCenterPOldStyleFragment$4 callback) {
        callback.fragment.requireActivity().finish();
    }
}
