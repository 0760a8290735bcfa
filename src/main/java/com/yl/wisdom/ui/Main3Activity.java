/*
 * Shows activity_main3 and calls finish() inside onCreate, so the screen closes as soon as it is
 * created.
 */
package com.yl.wisdom.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yl.wisdom.R;

public class Main3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        finish();
    }
}
