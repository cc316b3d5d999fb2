package com.lh.baseutil.utils;

import android.content.Context;

import com.dranevo.taxi.util.SelectPhotoUtlis;

/**
 * Opens the picture gallery; the choice returns to the activity's onActivityResult with request
 * code 188.
 */
public class PhotoUtlis {

    /**
     * @param context      the Activity that receives the result
     * @param isCompress   whether the picked images are compressed
     * @param maxSelectNum how many images may be picked
     */
    public static void getPic(Context context, boolean isCompress, int maxSelectNum) {
        SelectPhotoUtlis.getPic(context, maxSelectNum, 1, 4, isCompress);
    }
}
