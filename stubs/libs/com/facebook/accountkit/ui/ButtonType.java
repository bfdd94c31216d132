// Stand-in for Account Kit's ButtonType: the callers name no button type of their own.
package com.facebook.accountkit.ui;

public enum ButtonType {
}
