// Stand-in for Account Kit's LoginType: the login type FBLoginActivity asks for.
package com.facebook.accountkit.ui;

public enum LoginType {
    PHONE
}
