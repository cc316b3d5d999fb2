package com.lh.base.PinyinHelper;

/**
 * Packed pinyin codes of the characters U+4E00 + 1*7000 onwards (see PinyinData).
 */
final class PinyinCode2 {
    static final byte[] HIGH_BITS = PinyinData.highBits(1);
    static final byte[] CODES = PinyinData.codes(1);

    private PinyinCode2() {
    }
}
