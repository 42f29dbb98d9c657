/*
 * Opens the user's mail app on a message to the feedback address from string resources, with the
 * given subject.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Sends feedback by e-mail to the app's feedback address. */
public class FeedbackHelper {
    public final Context context;

    public FeedbackHelper(Context context) {
        this.context = context;
    }

    public static void sendFeedback(Context context, String subject) {
        // SENDTO with a mailto URI limits the choice to e-mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no e-mail app installed, the error is only logged, so the tap has no visible
            // effect.
            e.printStackTrace();
        }
    }
}
