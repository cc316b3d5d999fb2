/*
 * Converts one character to its pinyin string. getPinyinIndex maps a code point at or above U+4E00
 * to a 9-bit index read from one of three packed code tables. toPinyin then looks that index up in
 * PinyinData.PINYIN_TABLE. isChinese gates the lookup, so only characters in U+4E00–U+9FA5 with a
 * non-zero index, plus U+3007, are converted; anything else comes back unchanged as a
 * one-character string.
 */
package com.lh.base.PinyinHelper;

public final class Pinyin {

    private Pinyin() {
    }

    /**
     * Reads a 9-bit pinyin code: the low byte from {@code codes}, the ninth bit from the packed {@code flagds}.
     */
    private static short readPackedPinyinCode(final byte[] flagds,final byte codes[], final int index) {

        // The ninth bits are packed eight per flag byte: for example, index 10 gives zd 1 and yu
        // 2, so its high bit is tested in flag byte 1 with mask entry 2.
        final int zd=index/8;
        final int yu=index%8;

        short ret = (short) (codes[index] & 0xFF);

        if ((flagds[zd] & PinyinData.BIT_MASKS[yu])!=0) {
            ret |= (1 << 8);
        }

        return ret;
    }

    private static int getPinyinIndex(final char ch) {

        int pos = ch - 0x4E00;

        if (pos >= 0 && pos <7000){
            return readPackedPinyinCode(PinyinCode1.HIGH_BITS, PinyinCode1.CODES, pos);
        }
        else if (7000<=pos && pos< 14000){
            return readPackedPinyinCode(PinyinCode2.HIGH_BITS, PinyinCode2.CODES, pos-7000);
        }
        else {
            return readPackedPinyinCode(PinyinCode3.HIGH_BITS, PinyinCode3.CODES, pos-14000);
        }
    }

    public static boolean isChinese(char ch){
        if( ('\u4E00' <= ch && ch <= '\u9FA5' && getPinyinIndex(ch) > 0) || '\u3007' == ch){
            return true;
        }
        return false;
    }

    public static String toPinyin(final char ch) {
        if (isChinese(ch)) {
            // U+3007 lies below U+4E00 and has no table entry, so it is answered directly instead
            // of being looked up.
            if(ch == '\u3007')
                return "LING";
            return PinyinData.PINYIN_TABLE[getPinyinIndex(ch)];
        } else {
            return String.valueOf(ch);
        }
    }
}
