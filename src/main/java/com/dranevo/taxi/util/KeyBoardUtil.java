package com.dranevo.taxi.util;

/**
 * The BBX module's name for the shared soft-keyboard helpers of com.lh.baseutil.utils.KeyBoardUtil.
 */
public class KeyBoardUtil extends com.lh.baseutil.utils.KeyBoardUtil {
}
