/*
 * Offers an app update described by a VersionInforBean and downloads the APK with the appupdate
 * DownloadManager when the user taps the update button. The button is replaced by a progress bar
 * that tracks the download. A finished download closes the dialog, and an error brings the button
 * back. reset() cancels any running download both before a new one starts and when the dialog is
 * dismissed, so manager holds only the current download.
 */
package com.example.baselibrary.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.view.NumberProgressBar;
import com.example.baselibrary.R;
import com.example.baselibrary.bean.VersionInforBean;
import com.example.baselibrary.utils.OnClickCheck;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;

public class UpdatePopup extends CenterPopupView {
    private NumberProgressBar np_bar;
    private TextView tv_title;
    private TextView tv_description;
    private Button btn_update;
    private VersionInforBean versionInforBean;

    private DownloadManager manager = null;
    private Activity context;

    public UpdatePopup(Activity context, VersionInforBean versionInforBean) {
        super(context);
        this.context = context;
        this.versionInforBean = versionInforBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_update;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        tv_title = findViewById(R.id.tv_title);
        tv_description = findViewById(R.id.tv_description);
        btn_update = findViewById(R.id.btn_update);
        np_bar = findViewById(R.id.np_bar);

        // Both fields are inserted as strings through %s, so a null version name or size appears
        // as "null".
        tv_title.setText(String.format("发现新版本 %s(%sM) 可以下载拉!", versionInforBean.getVersion_name(), versionInforBean.getDocument_size()));

        // update notes are separated by '#', one per line
        StringBuffer stringBuffer = new StringBuffer();
        // split drops trailing empty strings, so "a#b#" gives two lines. An empty message still
        // yields one empty token and therefore a single blank line.
        String[] tokens = versionInforBean.getUpdate_msg().split("#");
        for (int i = 0; i < tokens.length; i++) {
            stringBuffer.append(tokens[i]).append("\n");
        }

        tv_description.setText(stringBuffer.toString());

        btn_update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnClickCheck.checkDoubleClick()) {
                    // Hiding the button stops further taps from starting another download while
                    // this one runs.
                    btn_update.setVisibility(GONE);
                    np_bar.setVisibility(VISIBLE);
                    download();
                }
            }
        });
    }

    private void download() {
        reset();

        String url = versionInforBean.getUrl_path();
        // The name keeps the leading slash, e.g. ".../files/app.apk" gives "/app.apk". A URL with
        // no '/' makes lastIndexOf return -1, and substring then throws.
        String apkName = url.substring(url.lastIndexOf("/"));

        manager = new DownloadManager.Builder(context).apkUrl(url)
                .apkName(apkName)
                .smallIcon(com.example.resourcelibrary.R.drawable.yizhishudu)
                .onDownloadListener(new OnDownloadListener() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void downloading(int max, int progress) {
                        // Dividing by a Double avoids integer division, which would give 0 for
                        // every progress below max. For example, 512 of 2048 gives 0.25, which
                        // becomes 25 after scaling and truncation.
                        double value = progress / Double.valueOf(max);
                        int percent = (int) (value * 100);
                        np_bar.setProgress(percent);
                    }

                    @Override
                    public void done(File file) {
                        // Dismissing triggers onDismiss, which resets the bar and cancels and
                        // clears the manager.
                        dismiss();
                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void error(Throwable throwable) {
                        // The button comes back so that the download can be tried again.
                        np_bar.setVisibility(GONE);
                        btn_update.setVisibility(VISIBLE);
                    }
                })
                .build();
        manager.download();
    }

    @Override
    protected void onDismiss() {
        // Closing the dialog mid-download stops the download through manager.cancel() before the
        // base class finishes dismissal.
        reset();
        super.onDismiss();
    }

    /**
     * Called before each download and on dismiss. Setting manager to null afterwards means a
     * second reset skips cancellation.
     */
    private void reset() {
        np_bar.setProgress(0);
        if (manager != null) {
            manager.cancel();
            manager = null;
        }
    }

}
