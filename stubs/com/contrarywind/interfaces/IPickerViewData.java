// Stand-in for PickerView's IPickerViewData, written for this app.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
