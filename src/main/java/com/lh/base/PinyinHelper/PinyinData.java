package com.lh.base.PinyinHelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pinyin tables Pinyin reads, built once from pinyin4j: PINYIN_TABLE lists each toneless
 * upper-case syllable (index 0 is "no pinyin"), and for every character from U+4E00 to U+9FA5 the
 * index of its first reading is packed as a low byte in CODES and a ninth bit in HIGH_BITS
 * (eight characters a flag byte), split into tables of 7000 characters (PinyinCode1..3).
 */
final class PinyinData {
    static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 128};

    static final int TABLE_SIZE = 7000;
    private static final int CHAR_COUNT = 0x9FA5 - 0x4E00 + 1;

    static final String[] PINYIN_TABLE;
    /**
     * The 9-bit code of every character, before packing.
     */
    private static final short[] ALL_CODES = new short[CHAR_COUNT];

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        List<String> table = new ArrayList<>();
        Map<String, Integer> index = new HashMap<>();
        table.add("");
        for (int i = 0; i < CHAR_COUNT; i++) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray((char) (0x4E00 + i), format);
            } catch (Exception ignored) {
            }
            if (readings == null || readings.length == 0) {
                continue;
            }
            Integer code = index.get(readings[0]);
            if (code == null) {
                code = table.size();
                table.add(readings[0]);
                index.put(readings[0], code);
            }
            ALL_CODES[i] = code.shortValue();
        }
        PINYIN_TABLE = table.toArray(new String[0]);
    }

    private PinyinData() {
    }

    /**
     * The low bytes of the codes of table part (0, 1 or 2).
     */
    static byte[] codes(int part) {
        int start = part * TABLE_SIZE;
        int end = Math.min(CHAR_COUNT, start + TABLE_SIZE);
        byte[] out = new byte[end - start];
        for (int i = start; i < end; i++) {
            out[i - start] = (byte) (ALL_CODES[i] & 0xFF);
        }
        return out;
    }

    /**
     * The ninth bits of the codes of table part, eight to a byte.
     */
    static byte[] highBits(int part) {
        int start = part * TABLE_SIZE;
        int end = Math.min(CHAR_COUNT, start + TABLE_SIZE);
        byte[] out = new byte[(end - start + 7) / 8];
        for (int i = start; i < end; i++) {
            if ((ALL_CODES[i] & 0x100) != 0) {
                int k = i - start;
                out[k / 8] |= BIT_MASKS[k % 8];
            }
        }
        return out;
    }
}
