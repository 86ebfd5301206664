package app.scope;

/**
 * Adds nothing to ScopeBase; it only extends the class chain.
 */
public class ScopeExtension extends ScopeBase {
}
