/*
 * Declares an empty package-private class with no fields or methods.
 */
package news.letknow.fragment.sharedmedia;

class UnusedPlaceholderA {}
