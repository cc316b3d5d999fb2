package com.lh.base.PinyinHelper;

/**
 * Packed pinyin codes of the characters U+4E00 + 2*7000 onwards (see PinyinData).
 */
final class PinyinCode3 {
    static final byte[] HIGH_BITS = PinyinData.highBits(2);
    static final byte[] CODES = PinyinData.codes(2);

    private PinyinCode3() {
    }
}
