/*
 * Shows a one-time privacy consent dialog and records acceptance in shared preferences under the
 * key "PrivacyHelper" (the class's simple name). checkPrivacyPolicy calls the callback at once
 * when the stored value is "true". Otherwise it builds a dialog whose confirm button needs the
 * agreement checkbox ticked, saves the flag and then calls the callback. The cancel button
 * dismisses the dialog and finishes the host Activity. The two agreement links open
 * WebViewActivity with an AgreementInfo extra.
 */
package soldaria.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.utility.ToastUtil;

import com.melbevo.auto.R;

import soldaria.util.DialogUtils;

public class PrivacyHelper extends AndroidInstance
{
    /**
     * Requires getContext() to be an Activity, or the cast fails.
     */
    private void closeActivity()
    {
        Activity activity = (Activity)this.getContext();
        activity.finish();
    }

    /**
     * The extra key "Data" must match the key BaseActivity.loadExtraData reads; with a null info
     * no extra is set, and WebViewActivity then finishes itself in initViews.
     */
    public static void openWebView(Context context, Class<WebViewActivity> viewClass, AgreementInfo info)
    {
        Intent intent = new Intent();
        intent.setClass(context, viewClass);
        if (info != null)
            intent.putExtra("Data", info);
        context.startActivity(intent);
    }

    public void checkPrivacyPolicy(String title, final FunCallback callback)
    {
        // Any stored value other than "true" leads to the dialog being shown.
        String state = (String) SPrefUtil.getValue(PrivacyHelper.class.getSimpleName());
        if (state.equals("true")){
            if (callback != null) {
                // Both callback arguments are null here and on the confirm path.
                callback.onCallback(null, null);
            }
            return;
        }

        // The dialog is made non-cancelable after show(), so only the confirm or cancel buttons
        // close it; setText puts title into the view with id app_name.
        DialogUtils.getInstance()
                .setContext(this.getContext())
                .setText(R.id.app_name, title)				//设置内容
                .setGravity(Gravity.CENTER)			//设置显示位置
                .setStyle(1)	//设置显示样式
                .setLayoutId(R.layout.layout_yinsi_oppo)				//设置布局
                .setPadding2(0, 0, 0, 0)	//设置布局内边距
                .setInflateListener(new DialogUtils.OnViewInflatedListener() {		//视图加载完回调
                    @Override
                    public void onViewInflated(View view, int type) {
                        TextView tv_xieyi = view.findViewById(R.id.tv_xieyi);
                        TextView tv_yinsi = view.findViewById(R.id.tv_yinsi);
                        TextView tv_cancal = view.findViewById(R.id.tv_cancal);
                        TextView tv_sure = view.findViewById(R.id.tv_sure);
                        TextView agreeTxt = view.findViewById(R.id.agree_txt);
                        final CheckBox agreeCheckBox = view.findViewById(R.id.agree);
                        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            }
                        });
                        agreeTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clicking the label toggles the checkbox through performClick, so
                                // the label acts as part of the checkbox.
                                agreeCheckBox.performClick();
                            }
                        });

                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Until the box is ticked, confirm only shows a toast.
                                if (!agreeCheckBox.isChecked())
                                {
                                    ToastUtil.live(getContext()).toast("请先阅读并勾选完整协议");
                                }
                                else
                                {
                                    DialogUtils.dismissDialog();
                                    // Acceptance is saved before the callback runs, so a later
                                    // checkPrivacyPolicy call skips the dialog.
                                    SPrefUtil.putValue(PrivacyHelper.class.getSimpleName(), "true");
                                    if (callback != null) {
                                        callback.onCallback(null, null);
                                    }
                                }
                            }
                        });
                        tv_cancal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismissDialog();
                                // Declining leaves the flag unset, so the dialog appears again on
                                // the next check.
                                closeActivity();
                            }
                        });
                        tv_xieyi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The title becomes WebViewActivity's header and the url is the
                                // page it loads.
                                AgreementInfo info = new AgreementInfo();
                                info.title = "用户协议";
                                info.url = "http://privacy-docs.example:8880/txt/userterm_findroid.txt";

                                openWebView(getContext(), WebViewActivity.class, info);

                            }
                        });
                        tv_yinsi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AgreementInfo info = new AgreementInfo();
                                info.title = "隐私协议";
                                info.url = "http://privacy-docs.example:8880/txt/privacy_findroid.txt";
                                openWebView(getContext(), WebViewActivity.class, info);
                            }
                        });

                    }
                }).show().setCancelable(false);
    }
}
