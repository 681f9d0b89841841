package ru.ralvodex.rulearn;

/**
 * A utility class that is used by data binding.
 */
public class BR {
    /**
     * Index 0 in the mapper's sKeys, where it maps back to "_all".
     */
    public static final int _all = 0;
}
