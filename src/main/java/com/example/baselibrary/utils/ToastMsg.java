/*
 * Shows toasts. toastShow and showImageToas display one directly, while show and showLong choose a
 * path by API level. On API 31 and up they post a Message to a main-looper handler, which builds a
 * standard toast from the text and duration. Below that they inflate a centred custom layout, and
 * fall back to the handler if that throws. show also keeps a static isToastShowing flag, which is
 * set when a toast starts and cleared by stateChange once it hides, so calls made while a toast is
 * visible are dropped.
 */
package com.example.baselibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baselibrary.R;

/**
 * 消息弹窗类
 */
public class ToastMsg {


    /**
     * True from the moment show() starts a toast until stateChange sees it hidden or detached.
     * While it is true, show() returns without doing anything.
     */
    private static boolean isToastShowing;
    /**
     * Latest message, used only for the empty check. The toast text itself comes from the argument
     * or from the posted Message.
     */
    private static String mMessage;
    /**
     * The application context of the latest call, which the handler shows its toast with. The
     * message and its duration travel in each posted Message.
     */
    private static Context mContext;

    /**
     * 简易toast消息
     *
     * @param context 上下文
     * @param message 弹窗文本
     */
    public static void toastShow(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 带图片布局的toast消息
     *
     * @param context 上下文
     * @param message 弹窗文本
     */
    public static void showImageToas(Context context, String message) {
        // Inflated without a parent, so the layout's root layout attributes are not applied. The
        // text goes into its tv_message.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_image_layout, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

    }


    /**
     * 弹出Toast消息
     *
     * @param context Context
     * @param message 弹出消息
     */
    public static void show(Context context, String message) {
        // Keeping the application context rather than the caller's lets the handler use it later
        // without holding on to an Activity.
        mContext = context == null ? null : context.getApplicationContext();
        mMessage = message;

        // A null context or a null or empty message ends the call silently. Only mContext and
        // mMessage have changed by then.
        if (mContext == null || TextUtils.isEmpty(mMessage)) {
            return;
        }

        if (isToastShowing) {
            // Toast正在显示
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                // arg1 carries LENGTH_SHORT and obj carries the text, which handleMessage reads
                // back.
                handler.sendMessage(handler.obtainMessage(0, Toast.LENGTH_SHORT, 0, message));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set right after posting, so calls that arrive before the handler runs are dropped
            // too.
            isToastShowing = true;
        } else {

            try {
                // Inflates with the caller's context but builds the Toast with the application
                // context.
                View view = LayoutInflater.from(context).inflate(R.layout.toast_text_layout, null);
                TextView tvMessage = view.findViewById(R.id.tv_message);
                tvMessage.setText(message);
                Toast toast = new Toast(mContext);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                isToastShowing = true;
                // The listener attached here is what clears isToastShowing, so it must go on this
                // same toast.
                stateChange(toast);
            } catch (Exception e) {
                // Any exception in the custom path falls back to a standard short toast through
                // the handler, still marking a toast as showing.
                isToastShowing = true;
                handler.sendMessage(handler.obtainMessage(0, Toast.LENGTH_SHORT, 0, message));
            }
        }
    }

    @SuppressLint("HandlerLeak")
    static Handler handler = new Handler(Looper.getMainLooper()) {

        // Runs on the main thread whatever thread posted. It uses mContext as last set, which may
        // be a later caller's context.
        @Override
        public void handleMessage(Message msg) {
            // The message and its duration (arg1) are the ones the posting call gave.
            Toast toast = Toast.makeText(mContext, (String) msg.obj, msg.arg1);
            toast.show();
            stateChange(toast);
        }
    };

    /**
     * Clears isToastShowing when the toast goes away. On API 30 and up this happens through
     * Toast.Callback.onToastHidden, and below that through the toast view's detach from its
     * window. Exceptions are only printed, and in that case the flag stays as it was.
     */
    private static void stateChange(Toast toast) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                toast.addCallback(new Toast.Callback() {
                    @Override
                    public void onToastShown() {
                        super.onToastShown();
                    }

                    @Override
                    public void onToastHidden() {
                        super.onToastHidden();
                        isToastShowing = false;
                    }
                });
            } else {
                // A null view throws here and is caught below.
                View view = toast.getView();
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        isToastShowing = false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 弹出长时Toast消息
     *
     * @param context Context
     * @param message 弹出消息
     */
    public static void showLong(Context context, String message) {
        mContext = context == null ? null : context.getApplicationContext();
        mMessage = message;

        if (mContext == null || TextUtils.isEmpty(mMessage)) {
            return;
        }
        // Unlike show(), this neither checks nor sets isToastShowing. On API 31+ the message comes
        // out as a plain long toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                // LENGTH_LONG in arg1 makes the handler's toast long. The handler still calls
                // stateChange, so this toast hiding can clear isToastShowing.
                handler.sendMessage(handler.obtainMessage(0, Toast.LENGTH_LONG, 0, message));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                View view = LayoutInflater.from(context).inflate(R.layout.toast_text_layout, null);
                TextView tvMessage = view.findViewById(R.id.tv_message);
                tvMessage.setText(message);
                Toast toast = new Toast(mContext);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();
            } catch (Exception e) {
                // Any exception in the custom path falls back to a standard long toast through the
                // handler.
                handler.sendMessage(handler.obtainMessage(0, Toast.LENGTH_LONG, 0, message));
            }
        }
    }
}
