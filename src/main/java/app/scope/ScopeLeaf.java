package app.scope;

/**
 * Member-less subclass of ScopeExtension, and so of CallbackHandler too.
 */
public class ScopeLeaf extends ScopeExtension {
}
