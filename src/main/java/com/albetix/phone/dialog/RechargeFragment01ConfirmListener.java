package com.albetix.phone.dialog;

/**
 * Right-button callback for a TipDialog4; the dialog and string are fixed at construction and
 * passed unchanged to the fragment.
 */
public final class RechargeFragment01ConfirmListener implements TipDialog4.onClickListener {
    public final RechargeFragment01 fragment;
    public final TipDialog4 tipDialog;
    public final String value;

    public RechargeFragment01ConfirmListener(RechargeFragment01 fragment, TipDialog4 tipDialog, String name) {
        this.fragment = fragment;
        this.tipDialog = tipDialog;
        this.value = name;
    }

    @Override // com.albetix.phone.dialog.TipDialog4.onClickListener
    public final void onRight() {
        RechargeFragment01.onTipDialogRight(this.fragment, this.tipDialog, this.value);
    }
}
