package com.lh.base.PinyinHelper;

/**
 * Packed pinyin codes of the characters U+4E00 + 0*7000 onwards (see PinyinData).
 */
final class PinyinCode1 {
    static final byte[] HIGH_BITS = PinyinData.highBits(0);
    static final byte[] CODES = PinyinData.codes(0);

    private PinyinCode1() {
    }
}
