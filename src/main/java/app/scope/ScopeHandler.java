package app.scope;

/**
 * Subclass of ScopeChain that declares no members of its own.
 */
public class ScopeHandler extends ScopeChain {
}
