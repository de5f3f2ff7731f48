/*
 * Shows a help page, either FAQ or video, in a WebView. The page is chosen from the launching
 * intent's "title" and optional "model" extras. initView makes the title bar's left button and the
 * back key step back through the WebView history before finishing. It installs clients that show a
 * loading indicator while a page loads and copy each page title into the title bar, then builds
 * the page URL from the configured API host, the first locale's language and the model.
 * ChromeClient handles full-screen content by laying the page's custom view over the window's
 * decor view and restoring the saved orientation and system UI flags afterwards.
 */
package com.example.revappset.appset;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.example.revappset.BR;
import com.example.revappset.Injection;
import com.example.revappset.R;
import com.example.revappset.databinding.ActivityHelpBinding;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.title.TitleBar;
import com.example.servicedata.manager.http.init.HttpRequest;

import timber.log.Timber;

public class HelpActivity extends BaseTwoActivity<ActivityHelpBinding, HelpViewModel> {

    /**
     * Holds the full-screen view between onShowCustomView and onHideCustomView; all four fields
     * are set together on show, and the view and callback are cleared on hide.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        protected ChromeClient() {
        }

        /**
         * Returns no poster unless a custom view is currently shown; otherwise it decodes a
         * bundled drawable by its numeric resource id.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Undoes onShowCustomView: it detaches the view, restores the saved system UI visibility
         * and orientation, then tells the page the view is gone, which relies on onShowCustomView
         * having stored the callback first.
         */
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback viewCallback) {
            // A second show request while a view is attached closes the current one and does not
            // display the new view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // The current UI flags and orientation are saved before they are changed so
            // onHideCustomView can put them back.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = viewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_help;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // "title" sets both the title bar text and whether the FAQ or the video page loads;
        // "model" may be absent.
        String title = getIntent().getStringExtra("title");
        String model = getIntent().getStringExtra("model");
        final TitleBar titleBar = useCommonTitleBar(title);
        // The left title bar button acts like the back key below: it goes back in page history
        // when possible, otherwise it closes the screen.
        titleBar.getIvLeft().setOnClickListener(v -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
        });

        WebSettings settings = binding.webView.getSettings();
        // The help pages need JavaScript and may open windows themselves; these load in this view.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        binding.webView.setWebChromeClient(new ChromeClient());
        // Shows the loading indicator on each page start and hides it on finish; the call further
        // down sets a new client with the same behaviour in its place.
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                showLoading();
            }

            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                dismissLoading();
            }
        });

        // Replaces the client set above; as a ChromeClient subclass it keeps full-screen handling
        // and also puts each received page title in the title bar, so the bar moves from the
        // intent's title to the page's own.
        binding.webView.setWebChromeClient(new ChromeClient() {
            public void onReceivedTitle(WebView webView, String str) {
                super.onReceivedTitle(webView, str);
                titleBar.setTitle(str);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                showLoading();
            }

            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                dismissLoading();
            }
        });

        // The host branches follow the app's configured API base host, with a last branch for any
        // other host. In each branch the FAQ path is used only when the title equals the FAQ menu
        // string, and languageType is the language code of the first configured locale.
        String webviewUrl = "";
        if (HttpRequest.HTTP_BASE_HOST.equals("https://api.vendor-one.example:443")){
            if (title.equals(getString(R.string.menu_faq))) {
                webviewUrl = "https://download.vendor-one.example/faq?languageType="+getResources().getConfiguration().getLocales().get(0).getLanguage();
            }else {
                webviewUrl = "https://download.vendor-one.example/video?languageType="+getResources().getConfiguration().getLocales().get(0).getLanguage();
            }
        }else if (HttpRequest.HTTP_BASE_HOST.equals("https://plus.vendor-two.example:18090")){
            if (title.equals(getString(R.string.menu_faq))) {
                webviewUrl = "https://plus.vendor-two.example:9620/faq?languageType="+getResources().getConfiguration().getLocales().get(0).getLanguage();
            }else {
                webviewUrl = "https://plus.vendor-two.example:9620/video?languageType="+getResources().getConfiguration().getLocales().get(0).getLanguage();
            }
        }else {
            if (title.equals(getString(R.string.menu_faq))) {
                webviewUrl = "https://192.168.118.249:9620/faq?languageType="+getResources().getConfiguration().getLocales().get(0).getLanguage();
            }else {
                webviewUrl = "https://192.168.118.249:9620/video?languageType="+getResources().getConfiguration().getLocales().get(0).getLanguage();
            }
        }
        // With a model, the video path becomes video/type and the model is added twice; for
        // example ".../video?languageType=en" with model "A1" becomes
        // ".../video/type?languageType=en&model=A1&showModel=A1". A FAQ URL has no "video?", so
        // only the two parameters are added.
        if (!TextUtils.isEmpty(model)) {
            webviewUrl = webviewUrl.replace("video?","video/type?");
            webviewUrl = webviewUrl + "&model=" + model + "&showModel="+ model;
        }
        Timber.e("************      url = %s      ***************",webviewUrl);
        binding.webView.loadUrl(webviewUrl);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Handles only the first press of key code 4 (repeat count zero), mirroring the title bar
        // button; returning true consumes it, while repeats and other keys go to the superclass.
        if (i == 4 && keyEvent.getRepeatCount() == 0) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HelpViewModel initViewModel() {
        // The view model gets the application and the repository supplied by Injection.
        return new HelpViewModel(HelpActivity.this.getApplication(), Injection.getMineHttpRepository());
    }
}
