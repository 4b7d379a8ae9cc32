package com.albetix.phone.dialog;

/**
 * Right-button callback for a ConfirmTipDialog; the dialog and string are fixed at construction and
 * passed unchanged to the fragment.
 */
public final class RechargeFragment01ConfirmListener implements ConfirmTipDialog.onClickListener {
    public final RechargeFragment01 fragment;
    public final ConfirmTipDialog tipDialog;
    public final String value;

    public RechargeFragment01ConfirmListener(RechargeFragment01 fragment, ConfirmTipDialog tipDialog, String name) {
        this.fragment = fragment;
        this.tipDialog = tipDialog;
        this.value = name;
    }

    @Override // com.albetix.phone.dialog.ConfirmTipDialog.onClickListener
    public final void onRight() {
        RechargeFragment01.onTipDialogRight(this.fragment, this.tipDialog, this.value);
    }
}
