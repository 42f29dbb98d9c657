package com.aldenex.ac.remote.control.air.conditioner;

import java.io.File;
import java.util.Comparator;

/** Orders code files by the number in their names, so "gree_2" comes before "gree_10". */
public final class ListComparator implements Comparator<Object> {
    static long number(Object path) {
        String digits = new File(path.toString()).getName().replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    @Override
    public int compare(Object a, Object b) {
        int byNumber = Long.compare(number(a), number(b));
        return byNumber != 0 ? byNumber : a.toString().compareTo(b.toString());
    }
}
