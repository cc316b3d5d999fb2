/*
 * Watches an editable number after each change and reports the resulting text to an optional
 * listener. Along the way it may trim an integer to maxLength characters or clear a "0.00" entry.
 */
package com.dranevo.taxi.activity.datareport;

import android.text.Editable;
import android.text.TextWatcher;

public class BeforeTextWatcher implements TextWatcher {
    private String text;
    private int maxLength;
    private OnEditviewChangeLister listener;

    public BeforeTextWatcher(int maxLength,OnEditviewChangeLister listener) {
        this.maxLength=maxLength;
        this.listener=listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        text=s.toString();
        int index=text.indexOf(".");
        // index > 0 means a dot after at least one character. A leading dot (index 0) falls to the
        // integer branch.
        if(index>0){
            // Text ending in a bare dot, such as "12.", is not reported until a digit follows.
            if((text.length()-1)!=index){
                if(listener!=null){
                    listener.setNumber(text);
                }
            }
            if(text.equals("0.00")){
                // Clearing the Editable is itself a text change, so this watcher runs again on the
                // empty text.
                s.clear();
                if(listener!=null){
                    listener.setNumber("0");
                }
            }
        }else {
            if(text.length()<=maxLength){
                if(listener!=null){
                    listener.setNumber(text);
                }
                return;
            }
            // For example, with maxLength 6, "1234567" is cut back to "123456". The delete also
            // re-triggers this watcher on the shortened text.
            s.delete(maxLength, text.length());
            if(listener!=null){
                listener.setNumber(s.toString());
            }
        }

    }
    public interface OnEditviewChangeLister {
        void setNumber(String num);
    }

}
