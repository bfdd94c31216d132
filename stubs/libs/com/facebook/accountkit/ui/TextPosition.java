// Stand-in for Account Kit's TextPosition: the callers name no text position of their own.
package com.facebook.accountkit.ui;

public enum TextPosition {
}
