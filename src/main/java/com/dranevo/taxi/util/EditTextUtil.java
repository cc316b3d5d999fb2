/*
 * Toggles an EditText between plain and masked text while keeping the cursor where it was.
 */
package com.dranevo.taxi.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class EditTextUtil {


    public static void setEdtPwdVisiable(EditText edt, boolean visible) {
        if (edt != null) {
            int index = edt.getSelectionEnd();
            int len = edt.getText().toString().length();
            if (visible) {
                edt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Clamped to the text length so a stale selection end cannot exceed the current text.
            edt.setSelection(Math.min(index, len));
        }
    }
}
