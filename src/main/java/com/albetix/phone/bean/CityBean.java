package com.albetix.phone.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A region of the bank-province picker: its key and display name.
 */
public class CityBean implements IPickerViewData {

    private final String key;
    private final String name;

    public CityBean(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
