package com.lh.baseutil.utils;

/**
 * The image helpers (base64 decoding, saving and rotating pictures) of
 * com.dranevo.taxi.fastbus.utils.ImageUtils.
 */
public class ImageUtils extends com.dranevo.taxi.fastbus.utils.ImageUtils {
}
