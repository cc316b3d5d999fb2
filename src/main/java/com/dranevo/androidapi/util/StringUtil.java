/*
 * Checks strings against regular expressions and masks the middle digits of phone numbers; every
 * check returns false for null or empty input.
 */
package com.dranevo.androidapi.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串工具: 复姓表, 手机号校验与隐藏
 */
public class StringUtil {

	/** 复姓 */
	public static final String[] fuXing = {"欧阳", "太史", "端木", "上官", "司马", "东方", "独孤", "南宫",
			"万俟", "闻人", "夏侯", "诸葛", "尉迟", "公羊", "赫连", "澹台", "皇甫", "宗政", "濮阳", "公冶",
			"太叔", "申屠", "公孙", "慕容", "仲孙", "钟离", "长孙", "宇文", "司徒", "鲜于", "司空", "闾丘",
			"子车", "亓官", "司寇", "巫马", "公西", "颛孙", "壤驷", "公良", "漆雕", "乐正", "宰父", "谷梁",
			"拓跋", "夹谷", "轩辕", "令狐", "段干", "百里", "呼延", "东郭", "南门", "羊舌", "微生", "公户",
			"公玉", "公仪", "梁丘", "公仲", "公上", "公门", "公山", "公坚", "左丘", "公伯", "西门", "公祖",
			"第五", "公乘", "贯丘", "公皙", "南荣", "东里", "东宫", "仲长", "子书", "子桑", "即墨", "达奚",
			"褚师", "吴铭"};

	/**
	 * Eleven digits in all: a leading 1, a second digit from 3 to 9, then nine more.
	 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * str 是否整体符合正则 rule
	 */
	public static boolean isRule(String rule, String str) {
		// Input is trimmed before the whole-string match, so leading or trailing spaces do not
		// make it fail.
		return !TextUtils.isEmpty(str) && Pattern.matches(rule, str.trim());
	}

	/**
	 * 验证码是否为 length 位数字
	 */
	public static boolean isVerify(int length, String code) {
		// For length 6 the pattern is \d{6}, so 123456 passes and 12345 fails.
		return isRule("\\d{" + length + "}", code);
	}

	/**
	 * 是否为 11 位手机号
	 */
	public static boolean isPhone(String phone) {
		return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
	}

	/**
	 * 隐藏手机号中间四位, 如 13812345678 得 138****5678; 不足 11 位的原样返回
	 */
	public static String getCodePhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return "";
		}
		String p = phone.trim();
		if (p.length() < 11) {
			return p;
		}
		// Input longer than 11 characters keeps everything from index 7 on, so a 12-character
		// value shows five trailing characters.
		return p.substring(0, 3) + "****" + p.substring(7);
	}
}
