package app.auto.runner.base;

import java.util.Comparator;

/**
 * Define some common comparators.
 *
 */
public class Comparators {
    /**
     * 整数的比较
     */
    public static final Comparator<? super Integer> intAscending =
            new Comparator<Integer>() {
                // Orders namesById in ResourceRegistry by id.
                @Override
                public int compare(Integer i1, Integer i2) {
                    return (i1 - i2);
                }
            };

    /**
     * String升序
     */
    public static Comparator<String> stringAscending =
            new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    // A null sorts before a non-null string. Two nulls compare equal.
                    if (s2 == null) return s1 == null ? 0 : 1;
                    if (s1 == null) return -1;
                    return (s1.compareTo(s2));
                }
            };
}
