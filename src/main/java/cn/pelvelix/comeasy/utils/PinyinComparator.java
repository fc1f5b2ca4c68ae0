/*
 * Orders contacts by first initial, putting "@" before all other initials and "#" after them.
 * Other initials compare lexicographically, giving "@" < "A" < "Z" < "#"; equal initials compare
 * as 0.
 */
package cn.pelvelix.comeasy.utils;

import cn.pelvelix.im.bean.ContactItemBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactItemBean> {
    @Override
    public int compare(ContactItemBean c1, ContactItemBean c2) {

        if (c1.getFirstInitial().equals(c2.getFirstInitial())) {
            return 0;
        } else if (c1.getFirstInitial().equals("@") || c2.getFirstInitial().equals("#")) {
            return -1;
        } else if (c1.getFirstInitial().equals("#") || c2.getFirstInitial().equals("@")) {
            return 1;
        } else {
            return c1.getFirstInitial().compareTo(c2.getFirstInitial());
        }

    }
}
