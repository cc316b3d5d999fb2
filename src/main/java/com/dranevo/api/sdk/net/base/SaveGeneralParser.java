/*
 * Caches a server response instead of parsing it. After BaseParser takes the stream, the
 * constructor stores the AES-encrypted response text under the given key, except for four driver
 * app types.
 */
package com.dranevo.api.sdk.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.util.SharedPreUtil;
import com.lh.baseutil.sdk.SDK;

import java.io.InputStream;

public class SaveGeneralParser extends BaseParser {

	public SaveGeneralParser(Context context, InputStream stream, String key) {
		super(context, stream);
		// Driver app types do not cache the response
		if (!Config.getInstance().APP_STYPE.equals("android_drive_mobile_port_2016")&&
				!Config.getInstance().APP_STYPE.equals("android_drive_mobile_port_2016_bbxgwc") &&
				!Config.getInstance().APP_STYPE.equals("android_drive_mobile_port_2016_qzgwc")&&
				!Config.getInstance().APP_STYPE.equals("android_drive_mobile_port_2016_ledi")) {
			// TextUtils.isEmpty is true for both null and empty text, so neither is stored.
			if (!TextUtils.isEmpty(data)) {
				SharedPreUtil.putStringValue(context, key,
						SDK.aesEncrypt(data));
			}
		}
	}

	@Override
	protected Object parseData() {
		// Returns null: callers get no parsed object, only the caching done in the constructor.
		return null;
	}

}
