/*
 * Orders IconBean objects through LiveRoomViewHolder.compareIcons; both arguments are cast, so any
 * other element type throws ClassCastException.
 */
package com.albetix.phone.views;

import com.albetix.phone.bean.IconBean;

import java.util.Comparator;

public final class IconBeanComparator implements Comparator {

   @Override
   public final int compare(Object first, Object second) {
      return LiveRoomViewHolder.compareIcons((IconBean)first, (IconBean)second);
   }
}
