/*
 * An activity that only runs the default AppCompatActivity creation, with no layout.
 */
package com.solvaria.muzi.shuduxunlian.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CloseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
