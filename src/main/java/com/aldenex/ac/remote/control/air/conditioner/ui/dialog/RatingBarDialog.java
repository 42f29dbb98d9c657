/*
 * A rating prompt dialog with three buttons, all handled by `onViewClicked`. Rate-us saves
 * `user_rated` and opens the Play Store app, falling back to the web page. Advice sends feedback.
 * Remind-later records a cancel only inside `BrandActivity`. Each handled button posts a
 * `RatingEvent` on EventBus; afterwards, on a first-time config, the `first` and `select_count`
 * prefs are updated, and then the dialog dismisses. The static `context` must be set before
 * construction.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldenex.ac.remote.control.air.conditioner.BaseDialog;
import com.aldenex.ac.remote.control.air.conditioner.DensityUtil;
import com.aldenex.ac.remote.control.air.conditioner.DialogBuilder;
import com.aldenex.ac.remote.control.air.conditioner.FeedbackHelper;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil;
import com.aldenex.ac.remote.control.air.conditioner.RatingDialogConfig;
import com.aldenex.ac.remote.control.air.conditioner.RatingEvent;
import com.aldenex.ac.remote.control.air.conditioner.ui.BrandActivity;

import org.greenrobot.eventbus.EventBus;

public class RatingBarDialog extends BaseDialog {
    /**
     * Shared by every instance. The constructor reads it for the title, and the rate-us branch
     * casts it to `Activity`.
     */
    public static Context context;
    //region ================================== 构造函数 ==================================
    public final Callback callback;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public RatingBarDialog(DialogBuilder builder, RatingDialogConfig callback) {
        super(builder);
        ButterKnife.bind(this, this.builder.contentView);

        // 设置dialog的宽度
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Truncated to int; for example, a 1080 px wide screen gives 840 px.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.7777778F);
        window.setAttributes(params);
        // 设置dialog背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);

        this.callback = callback;
        // The two strings are joined with no separator between them.
        mTvTitle.setText(String.format("%s%s", context.getString(R.string.rate_tip), context.getString(R.string.rate_tip_1)));
    }
    //endregion

    @OnClick({R.id.tv_rate_us_5_star, R.id.tv_advice, R.id.tv_remind_me_later})
    public void onViewClicked(View view) {
        // Ids outside the three cases skip the switch but still reach the callback step and
        // dismiss.
        switch (view.getId()) {
            case R.id.tv_rate_us_5_star: {
                Activity activity = (Activity) context;
                // Prefs file named after the package; `commit` writes synchronously before the
                // store opens.
                SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
                editor.putBoolean("user_rated", true);
                editor.commit();
                String packageName = activity.getPackageName();
                // 优先打开 Google Play 客户端，失败时打开网页版
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    // Restricts the intent to the Play Store app; without it installed, the web
                    // URL is tried, and a failure there is only printed.
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // Posted whether or not either store page actually opened.
                EventBus.getDefault().post(new RatingEvent(1));
                break;
            }
            case R.id.tv_advice:
                FeedbackHelper.sendFeedback(context, context.getString(R.string.app_name));
                EventBus.getDefault().post(new RatingEvent(2));
                break;
            case R.id.tv_remind_me_later:
                // Outside `BrandActivity`, this button only runs the callback step and dismisses.
                if (context instanceof BrandActivity) {
                    PrefsUtil.put(context, "user_cancel", true);
                    EventBus.getDefault().post(new RatingEvent(3));
                }
                break;
        }

        if (callback != null) {
            RatingDialogConfig builder = (RatingDialogConfig) callback;
            // Runs on the first showing whichever button was pressed.
            if (builder.firstTime) {
                PrefsUtil.put(builder.context, "first", false);
                PrefsUtil.put(builder.context, "select_count", 2);
            }
        }
        // Every click path ends by closing the dialog.
        super.dismiss();
    }

    /**
     * Has no methods; the dialog reads its settings from `RatingDialogConfig` instead.
     */
    public interface Callback {
    }
}
