/*
 * Explains a storage-permission requirement in a centered dialog with two buttons, both debounced
 * through OnClickCheck. One button simply closes the dialog. The other opens the permission
 * settings for external storage read and write access through XXPermissions, then closes the
 * dialog.
 */
package com.example.baselibrary.dialog;

import android.content.Context;
import android.widget.Button;

import com.example.baselibrary.R;
import com.example.baselibrary.utils.OnClickCheck;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.core.CenterPopupView;

public class PermissionsPopup extends CenterPopupView {
    private Button btnAgreement;
    private Button btn_tiaozhuan;
    /**
     * Held for the XXPermissions call, which needs a Context to launch the settings screen.
     */
    private Context context;

    public PermissionsPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_permissions;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        btnAgreement = contentView.findViewById(R.id.btn_agreement);
        btn_tiaozhuan = contentView.findViewById(R.id.btn_tiaozhuan);
        btnAgreement.setOnClickListener(view -> {
            if (OnClickCheck.checkDoubleClick()) {
                // A double tap rejected by the check leaves the dialog open, and only an accepted
                // click dismisses it.
                dismiss();
            }
        });

        btn_tiaozhuan.setOnClickListener(view -> {
            if (OnClickCheck.checkDoubleClick()) {
                XXPermissions.startPermissionActivity(context, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
