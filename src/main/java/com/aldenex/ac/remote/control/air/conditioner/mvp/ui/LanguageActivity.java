package com.aldenex.ac.remote.control.air.conditioner.mvp.ui;

import androidx.appcompat.app.AppCompatActivity;

public class LanguageActivity extends AppCompatActivity {
}
