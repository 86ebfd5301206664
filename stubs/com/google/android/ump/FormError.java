// Stand-in for Google's User Messaging Platform FormError (UMP is not served).
package com.google.android.ump;

/**
 * Unlike the real FormError, carries no error code or message.
 */
public final class FormError {
}
