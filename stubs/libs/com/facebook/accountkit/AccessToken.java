// Stand-in for Account Kit's AccessToken: the token of the signed-in account.
package com.facebook.accountkit;

public final class AccessToken {
    private final String accountId;

    AccessToken(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
