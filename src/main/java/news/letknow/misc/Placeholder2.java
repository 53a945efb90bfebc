/*
 * Empty package-private class with no members or behavior.
 */
package news.letknow.misc;

class Placeholder2 {
}
