/*
 * Cuts a name down to its surname; null or empty input returns an empty string.
 */
package com.dranevo.api.util;

import android.text.TextUtils;

import com.dranevo.androidapi.util.StringUtil;

/**
 * 姓名只保留姓: 复姓(StringUtil.fuXing)保留两个字, 否则保留第一个字
 */
public class CutNameUtils {

	public static String getcutSurname(String name) {
		if (TextUtils.isEmpty(name)) {
			return "";
		}
		name = name.trim();
		// Compound surnames are tried only for names over two characters, so a two-character name
		// keeps just its first character.
		if (name.length() > 2) {
			for (String surname : StringUtil.fuXing) {
				if (name.startsWith(surname)) {
					return surname;
				}
			}
		}
		return name.substring(0, Math.min(1, name.length()));
	}
}
