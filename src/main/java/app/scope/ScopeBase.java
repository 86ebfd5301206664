/*
 * Subclass of CallbackHandler that declares no members of its own.
 */
package app.scope;

import common.CallbackHandler;

public class ScopeBase extends CallbackHandler {
}
