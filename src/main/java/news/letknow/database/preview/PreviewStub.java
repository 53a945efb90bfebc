/*
 * Declares an empty package-private class with no members.
 */
package news.letknow.database.preview;

class PreviewStub {
}
