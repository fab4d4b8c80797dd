package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/** Stand-in for the KProgressHUD library's progress HUD: a dialog with a label. */
public class KProgressHUD {
    /** The dialog shown. */
    public final Dialog a;
    /** Dim amount behind the dialog, applied when shown. */
    public float b;
    /** Animation speed, kept. */
    public int f = 1;
    /** Style, kept. */
    public int style;
    private final TextView label;

    public KProgressHUD(Context context) {
        a = new Dialog(context);
        a.requestWindowFeature(Window.FEATURE_NO_TITLE);
        label = new TextView(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        a.setContentView(label);
    }

    /** Sets the style. */
    public KProgressHUD c(int style) {
        this.style = style;
        return this;
    }

    /** Sets the label. */
    public KProgressHUD b(String text) {
        label.setText(text);
        return this;
    }

    /** Shows the dialog unless already showing. */
    public KProgressHUD d() {
        if (!a.isShowing()) {
            a.getWindow().setDimAmount(b);
            a.show();
        }
        return this;
    }

    /** Dismisses the dialog if showing. */
    public void a() {
        if (a.isShowing()) {
            a.dismiss();
        }
    }

    public boolean isShowing() {
        return a.isShowing();
    }
}
