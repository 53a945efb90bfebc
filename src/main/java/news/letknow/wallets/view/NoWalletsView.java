/*
 * Empty-state view for the wallet list. It inflates its layout and reads an optional boolean XML
 * attribute that decides whether the add-wallet button and the explanatory text are shown. It also
 * wires both link actions in that text to open the terms-of-service URL in WebViewActivity. The
 * create-button callback is supplied later through setOnCreateButtonClickListener.
 */
package news.letknow.wallets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import news.letknow.core.helper.ClickableLinkHelper;
import news.letknow.R;
import news.letknow.StyleAttributes;
import news.letknow.binding.NoWalletsBinding;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.wallets.feature.settings.webview.WebViewActivity;

public class NoWalletsView extends FrameLayout {

    private NoWalletsBinding binding;

    public NoWalletsView(Context context) {
        super(context);
        // Passing null attributes leaves fullFeatured at its default of true.
        initView(null);
    }

    public void setOnCreateButtonClickListener(Runnable onClickListener) {
        // binding is always set by the time this can be called, because each constructor runs
        // initView. Each call replaces the previous click listener.
        binding.addWalletButton.setOnClickListener(view -> onClickListener.run());
    }

    private void initView(AttributeSet attrs) {
        binding = NoWalletsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        boolean fullFeatured = true;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleAttributes.NoWalletsView);

            // Index 0 of the styled attribute array. It defaults to true when the attribute is
            // absent; when false, both the button and the text are hidden.
            fullFeatured = ta.getBoolean(0, true);

            // The TypedArray is recycled once the one value it is needed for has been read.
            ta.recycle();
        }

        ViewVisibility.setVisible(binding.addWalletButton, fullFeatured);
        ViewVisibility.setVisible(binding.noWalletsText, fullFeatured);

        // Both link actions open the same terms-of-service URL string.
        ClickableLinkHelper.setLinkActions(binding.noWalletsText,
                () -> WebViewActivity.launch(getContext(), getContext().getString(R.string.walletsTermsOfServiceUrl)),
                () -> WebViewActivity.launch(getContext(), getContext().getString(R.string.walletsTermsOfServiceUrl)));
    }

    public NoWalletsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public NoWalletsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }
}
