package com.aldenex.ac.remote.control.air.conditioner.mvp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aldenex.ac.remote.control.air.conditioner.R;

/** Asks whether to leave the app: exit returns RESULT_OK to home, cancel returns nothing. */
public class ExitConfirmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_confirm);
        findViewById(R.id.tv_exit).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }
}
