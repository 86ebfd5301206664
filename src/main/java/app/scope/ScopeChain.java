package app.scope;

/**
 * Adds nothing to ScopeLeaf and only extends the type hierarchy.
 */
public class ScopeChain extends ScopeLeaf {
}
