package T;

/**
 * The continuation type that FlowCollector passes on. It carries no members.
 */
public interface d<T> {
}
