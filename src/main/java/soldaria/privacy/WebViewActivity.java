/*
 * Shows an agreement page in an embedded AgentWeb browser. The AgreementInfo received as the
 * "Data" extra supplies the header title and the URL. initViews validates the extra, binds views
 * and calls initAgentWeb, which attaches the browser to contentFrame and starts loading. agentWeb
 * stays null when the extra or URL is missing, so the back and lifecycle handlers check for null
 * before forwarding to the browser.
 */
package soldaria.privacy;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbevo.auto.R;
import com.just.agentweb.AgentWeb;

public class WebViewActivity extends BaseActivity {

    private LinearLayout loadLayout;
    private FrameLayout contentFrame;
    TextView titleView;

    private String paymentUrl;

    private AgentWeb agentWeb;

    private AgreementInfo agreementInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_agent;
    }

    public void initAgentWeb(){
        String url = agreementInfo.url;
        // A null or empty URL ends the activity before any browser is created.
        if(TextUtils.isEmpty(url)){
            showMessage("地址有误", 2);
            finish();
            return;
        }
        // The loading layout is made visible before the page load starts, and the client hides it
        // when the page has finished.
        loadLayout.setVisibility(View.VISIBLE);
        com.just.agentweb.AgentWebConfig.debug();
        // The browser fills contentFrame, shows the library's default progress indicator and uses
        // the strict security check.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(contentFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebViewClient(new com.just.agentweb.WebViewClient(){
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // URLs routed to this variant load in the same view; returning true tells
                        // the WebView the client handled them.
                        view.loadUrl(url);
                        return true;
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                    // The loading layout shown above goes once the page is there.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        loadLayout.setVisibility(View.GONE);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        // Returns what BaseActivity read from the intent before this hook ran.
        Object obj = getExtraData();
        if (obj != null) {
            // The cast assumes the extra is an AgreementInfo, as PrivacyHelper.openWebView
            // supplies.
            agreementInfo = (AgreementInfo) getExtraData();
        }
        else
        {
            showMessage("地址有误", 2);
            finish();
            return;
        }
        contentFrame = findViewById(R.id.content_frame);
        loadLayout = findViewById(R.id.layout_load);



        String title = agreementInfo.title;
        // A null or empty title keeps the layout's own header text.
        if(title != null && !title.isEmpty()) {

            titleView.setText(title);
        }

        initAgentWeb();
    }

    @Override
    public  void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * 捕获返回事件
     */
    @Override
    public void onBackPressed() {
        // back() returns true when the browser stepped back in its history; only otherwise does
        // the activity's default back handling run.
        if (agentWeb == null || !agentWeb.back())
        {
            super.onBackPressed();
        }
    }
    @Override
    protected void onDestroy() {
        if (agentWeb != null){
            // The browser's lifecycle is forwarded before the activity's own, here and in onPause
            // and onResume.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        if (agentWeb != null){
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        if (agentWeb != null){
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void initData() {

    }


    /**
     * A second client with payment and scheme handling; it shows loadLayout when a page starts and
     * hides it when the page finishes.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadLayout.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Log.i("Info", "url:" + url + " onPageStarted  target:" + view.getUrl());
            loadLayout.setVisibility(View.VISIBLE);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Converts the request URL to a string and reuses the String variant below.
            return shouldOverrideUrlLoading(view, ""+request.getUrl());
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            logMessage("shouldOverrideUrlLoading:" + url);
            // indexOf greater than 0 means the marker is present but not at the very start; a
            // match stores the URL for a later reload.
            if(TextUtils.indexOf(url, "paymentinterface/recallWechatH5?bussinessNoWechatH5") > 0) {
                paymentUrl = url;
            }
            // URLs with this app scheme are swallowed by returning true without loading anything.
            if(url.contains("pinduoduo://com.xunmeng.pinduoduo"))
            {
                return true;
            }
            else if(url.contains("/index.php/Api/Index/recharge_back/info/")) {
                // The recharge-back path closes the activity; the method still returns true below.
                finish();
            }else if (url.startsWith("weixin://")) { //如果是微信Scheme协议
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try{
                    startActivity(intent); //打开微信
                }catch (Exception e){
                    new AlertDialog.Builder(WebViewActivity.this).setMessage("未检测到微信客户端，请安装后重试！").setPositiveButton("知道了",null).show();
                }
                logMessage("shouldOverrideUrlLoading2222:" +paymentUrl + url);
                // After the hand-off, the stored payment-recall URL, if any, is reloaded in the
                // view.
                if(!TextUtils.isEmpty(paymentUrl)){
                    view.loadUrl(paymentUrl);

                }
                return true;

            } else {
                // Any other URL loads in this view, so every branch returns true.
                view.loadUrl(url);
            }
            return true;
        }
    };

}
