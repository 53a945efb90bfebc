package news.letknow;

/**
 * The custom attributes each view reads from its layout, in the order it reads them.
 */
public final class StyleAttributes {

    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    public static final int[] NoWalletsView = R.styleable.NoWalletsView;
    public static final int[] SuffixedEditText = R.styleable.SuffixedEditText;
    public static final int[] SwitchDescriptionView = R.styleable.SwitchDescriptionView;
    public static final int[] TransactionDetailsView = R.styleable.TransactionDetailsView;
    public static final int[] WalletView = R.styleable.WalletView;

    private StyleAttributes() {
    }
}
