/*
 * Declares another empty package-private class with no members.
 */
package news.letknow.fragment.sharedmedia;

class UnusedPlaceholderB {}
