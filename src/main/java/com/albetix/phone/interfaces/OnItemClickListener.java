package com.albetix.phone.interfaces;

/**
 * Click on one row of a list; gives the row's item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T bean, int position);
}
