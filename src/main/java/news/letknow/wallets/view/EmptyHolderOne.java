/*
 * Declares an empty package-private class with no fields or methods.
 */
package news.letknow.wallets.view;

class EmptyHolderOne {}
