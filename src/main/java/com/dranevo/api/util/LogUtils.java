package com.dranevo.api.util;

/**
 * BBX 模块的日志工具, 与 com.lh.baseutil.utils.LogUtils 共用同一开关和本地日志
 */
public class LogUtils extends com.lh.baseutil.utils.LogUtils {
}
