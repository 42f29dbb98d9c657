package com.aldenex.ac.remote.control.air.conditioner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The round progress shown while a brand's remotes load. */
public class TextRoundProgress extends ProgressBar {
    public TextRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
