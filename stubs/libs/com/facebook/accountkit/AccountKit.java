// Stand-in for Account Kit's AccountKit. Its sign-in service is shut down, so no account is signed in unless one is
// set with setCurrentAccount; logOut clears it.
package com.facebook.accountkit;

public final class AccountKit {
    private static Account currentAccount;

    private AccountKit() {
    }

    public static void setCurrentAccount(Account account) {
        currentAccount = account;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccount == null ? null : new AccessToken(currentAccount.getId());
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        if (currentAccount != null) {
            callback.onSuccess(currentAccount);
        } else {
            callback.onError(new AccountKitError(AccountKitError.Type.NOT_SIGNED_IN));
        }
    }

    public static void logOut() {
        currentAccount = null;
    }
}
