/*
 * Activity that finishes itself during onCreate, so starting it shows nothing and returns at once.
 */
package com.lh.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TransparentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
