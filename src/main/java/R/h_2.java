package R;

/**
 * The result type of a finished collection. It carries no members.
 */
public final class h_2 {
}
