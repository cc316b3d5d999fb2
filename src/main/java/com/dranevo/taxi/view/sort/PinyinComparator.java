package com.dranevo.taxi.view.sort;

import com.dranevo.taxi.model.SortModel;

import java.util.Comparator;

/**
 * Orders cities by their sort letter A-Z; entries filed under "#" (or none) come last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        boolean other1 = l1 == null || "#".equals(l1);
        boolean other2 = l2 == null || "#".equals(l2);
        if (other1 && other2) {
            return 0;
        }
        if (other1) {
            return 1;
        }
        if (other2) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
