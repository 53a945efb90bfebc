/*
 * Shows the web page whose URL arrives in the launching intent's EXTRA_URL extra, in an embedded
 * WebView with JavaScript turned on.
 */
package news.letknow.wallets.feature.settings.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import news.letknow.R;
import news.letknow.binding.WebViewBinding;
import news.letknow.activity.BindingActivity;

public class WebViewActivity extends BindingActivity<WebViewBinding> {

  private String url;

  /**
   * The extra key must match the one read in onCreate; a null or empty URL leaves the WebView
   * blank.
   */
  public static void launch(Context context, String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("EXTRA_URL", url);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_web_app;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    url = getIntent().getStringExtra("EXTRA_URL");
    // The binding has to be ready before loadPage touches getBinding().
    initBinding();
    loadPage();
  }

  /**
   * Client and settings are applied before loadUrl so the first page already uses them.
   */
  private void loadPage() {
    configureWebView();
    if (!TextUtils.isEmpty(url)) {
      getBinding().webView.loadUrl(url);
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void configureWebView() {
    getBinding().webView.setWebViewClient(new WebViewClient());
    getBinding().webView.getSettings().setJavaScriptEnabled(true);
  }
}
