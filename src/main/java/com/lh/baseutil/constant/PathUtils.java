/*
 * Builds storage paths once, when the class is first loaded, from SystemUtil.getSDCardPath(). If
 * that returns /sdcard, BBX_PATH becomes /sdcard/bbxpc_android_driver_port_free/, and UPDATA_PATH
 * adds an apk folder under it.
 */
package com.lh.baseutil.constant;

import com.lh.baseutil.utils.SystemUtil;

import java.io.File;

public class PathUtils {
    public static final String SD_PATH = SystemUtil.getSDCardPath()+ File.separator;
    public static final String BBX_FIELS ="bbxpc_android_driver_port_free";
    public static final String BBX_PATH = SD_PATH + BBX_FIELS + File.separator;
    public static final String UPDATA_PATH=BBX_PATH+"/apk/";
}
