package news.letknow.wallet.filter;

/**
 * Which transactions a history list shows. The wallet server takes every filter but ALL by its
 * name lowercased as the type of the transactions it lists.
 */
public enum TransactionFilter {
    ALL,
    INCOMING,
    OUTGOING
}
