package com.lh.baseutil.utils;

/**
 * Saves a camera frame cropped to the framed area: savePicture of
 * com.dranevo.taxi.fastbus.utils.ImageUtils.
 */
public class TakeImageUtils extends com.dranevo.taxi.fastbus.utils.ImageUtils {
}
