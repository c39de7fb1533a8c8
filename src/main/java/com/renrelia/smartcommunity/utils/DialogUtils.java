/*
 * Builds dialogs that share the dialog_util_layout view: a confirm-or-cancel dialog, a
 * single-button dialog and a dialog with a text input, plus a stock login prompt. Button labels
 * come from the constructor, and setCancel and setLength change state read by later create calls,
 * so they take effect only when called before creating. Each create call replaces the builder
 * field, shows the dialog at once, and reports button clicks through one of the callback
 * interfaces.
 */
package com.renrelia.smartcommunity.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;

public class DialogUtils {
    private int clickPos;
    private Context context;
    private AlertDialog.Builder builder;
    /**
     * Applied to each dialog built afterwards through setCancelable, which governs the back key;
     * touching outside is always disabled regardless of this flag.
     */
    private boolean isCancel = true;

    /**
     * Length passed to MagicTextLengthWatcher on the input field in createEditDialog; stays 20
     * unless setLength is called first.
     */
    private int length =20;
    private int multiItemGravity = 16;

    public DialogUtils(Context context){
        this.context = context;
    }
    /**
     * Optional button labels; null or empty keeps the layout's own text.
     */
    private String ok, cancel;

    public DialogUtils(Context context, String ok){
        this.context = context;
        this.ok = ok;
    }
    public DialogUtils(Context context, String ok, String cancel){
        this.context = context;
        this.cancel = cancel;
        this.ok = ok;
    }

    /**
     * Shows a two-button dialog with the custom layout; an empty title hides the title view, while
     * the message is always set.
     */
    public void createDialog(String title, String message, final CallBack callBack){
        builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_util_layout, null);
        builder.setView(view);
        final TextView tittle = (TextView)view.findViewById(R.id.tv_dialog_tittle);
        final TextView msg = (TextView)view.findViewById(R.id.tv_dialog_msg);
        msg.setText(message);
        if (TextUtils.isEmpty(title)){
            tittle.setVisibility(View.GONE);
        }else {
            tittle.setText(title);
            tittle.setVisibility(View.VISIBLE);
        }
        Button btn_ok = (Button) view.findViewById(R.id.tv_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.tv_cancel);
        final AlertDialog dialog = builder.create();


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancel);
        // Labels are replaced only when ok is non-empty; cancel is then replaced too if non-empty.
        // Custom cancel text therefore needs the three-argument constructor.
        if (!TextUtils.isEmpty(ok)){
            btn_ok.setText(ok);
            if (!TextUtils.isEmpty(cancel)){
                btn_cancel.setText(cancel);
            }
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons pass true, so which callback method runs, not its argument, tells
                // confirm from cancel; a back-key cancel calls neither method.
                callBack.isConfirm(true);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.dialogDis(true);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Unlike createDialog, the title is set even when empty and stays visible; the cancel button
     * and its divider are hidden, so the cancel label is never used here.
     */
    public void createSingleDialog(String title, String message, final SingleCallBack callBack){
        builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_util_layout, null);
        builder.setView(view);
        TextView tittle = (TextView)view.findViewById(R.id.tv_dialog_tittle);
        TextView msg = (TextView)view.findViewById(R.id.tv_dialog_msg);
        msg.setText(message);
        tittle.setText(title);
        Button btn_ok = (Button) view.findViewById(R.id.tv_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.tv_cancel);
        btn_cancel.setVisibility(View.GONE);
        View line = view.findViewById(R.id.tv_dialog_line);
        line.setVisibility(View.GONE);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancel);
        if (!TextUtils.isEmpty(ok)){
            btn_ok.setText(ok);
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onClick();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Affects only dialogs created after the call; a dialog already shown keeps its setting.
     */
    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public interface CallBack{
        void isConfirm(boolean confirm);

        void dialogDis(boolean isDis);
    }

    /**
     * Receives the dialog itself so the listener decides when to dismiss it.
     */
    public interface CallEditBack {

        void isConfirm(boolean confirmed, final String content, AlertDialog dialog);

        void dialogDis(boolean isDis);
    }

    public interface MultiSelectCallBack{
        void isConfirm(int pos);

        void dialogDis(int pos);
    }
    public interface SingleCallBack{
        void onClick();
    }



    /**
     * Same layout with its input field made visible; title and message are each hidden when empty,
     * and the hint shows inside the input.
     */
    public void createEditDialog(String title, String message,String hintContent, final CallEditBack callEditBack){
        builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_util_layout, null);
        builder.setView(view);
        final TextView tittle = (TextView)view.findViewById(R.id.tv_dialog_tittle);
        final TextView msg = (TextView)view.findViewById(R.id.tv_dialog_msg);
        final EditText et_dialog_msg= (EditText) view.findViewById(R.id.et_dialog_msg);
        et_dialog_msg.setVisibility(View.VISIBLE);
        et_dialog_msg.addTextChangedListener(new MagicTextLengthWatcher(length));
        if (TextUtils.isEmpty(title)){
            tittle.setVisibility(View.GONE);
        }else {
            tittle.setText(title);
            tittle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(message)){
            msg.setVisibility(View.GONE);
        }else {
            msg.setText(message);
            msg.setVisibility(View.VISIBLE);
        }
        et_dialog_msg.setHint(hintContent);
        Button btn_ok = (Button) view.findViewById(R.id.tv_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.tv_cancel);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancel);
        if (!TextUtils.isEmpty(ok)){
            btn_ok.setText(ok);
            if (!TextUtils.isEmpty(cancel)){
                btn_cancel.setText(cancel);
            }
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK button does not dismiss: it hands the trimmed text and the dialog to the
                // callback, which must dismiss it, e.g. after validating the input.
                String content=et_dialog_msg.getText().toString().trim();
                // The keyboard is hidden before the callback, so it is gone whether or not the
                // dialog stays open.
                ViewUtil.hideSoftInput(et_dialog_msg);
                callEditBack.isConfirm(true,content,dialog);

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callEditBack.dialogDis(true);
                ViewUtil.hideSoftInput(et_dialog_msg);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Must be set before createEditDialog, since the watcher receives the value when the dialog is
     * built.
     */
    public void setLength(int length) {
        this.length = length;
    }

    //跳登陆
    public void areDialog(final Context conte) {
        // Built from the conte argument and fixed texts, ignoring the instance's context, labels
        // and cancelable flag; the negative button has no listener and only closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(conte).
                setTitle("亿和仁居").
                setMessage("想查看更多,请登录！").
                setIcon(R.mipmap.applogoo).
                setNegativeButton("取消", null).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent it = new Intent(conte, LoginActivity.class);
                        conte.startActivity(it);
                        // After starting the login screen, the main screen is finished through its
                        // static instance.
                        MainActivity.instance.finish();
                    }
                }).
                        create();
        alertDialog.show();
    }

}
