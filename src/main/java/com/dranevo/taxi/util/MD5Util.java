/*
 * Computes the MD5 digest of a string as 32 lowercase hex characters, two for each of the 16
 * digest bytes. MD5Encode hashes the bytes, and toHexString passes each byte through byteToHex to
 * build the text.
 */
package com.dranevo.taxi.util;

import java.security.MessageDigest;

/**
 * 功能 获得原始字符的MD5加密串
 * 输入p1 原始字符
 * 输出p1 的128位MD5加密串
 */
public class MD5Util {

	/*UTF-8字符集*/
	public static final String CHARSET_NAME_UTF_8 ="UTF-8";

	/*
	 * 获得字符串的MD5值（小写16进制）
	 * inbuf 输入的字符串
	 * charsetName 取字节时使用的字符集名称，为空时使用默认字符集
	 * 计算失败时返回输入字符串的副本（输入为null时返回null）
	 */
	public static String MD5Encode(String inbuf, String charsetName){

		String outbuf =null;
		try{
            outbuf = new String(inbuf);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] b;
            if(charsetName == null || "".equals(charsetName)){
                b =md5.digest(outbuf.getBytes());
            }else{
                b =md5.digest(outbuf.getBytes(charsetName));
            }

            outbuf =toHexString(b);
        }catch(Exception e){
        }

        return outbuf;
    }



	// 转换字节数组为16进制字串
	private static String toHexString(byte[] b){
		StringBuffer buf = new StringBuffer();
        for(int i = 0; i < b.length; i++){
        	buf.append(byteToHex(b[i]));
        }
        return buf.toString();
    }

    private static final String[] hexDigits ={"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String byteToHex(byte b){
        int n = b;
        // Java bytes are signed, so 256 is added to negatives. For -1 this gives 255, so d1=15 and
        // d2=15 produce "ff"; for 10, d1=0 and d2=10 produce "0a".
        if(n < 0){
            n= 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }
}
