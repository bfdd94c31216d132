// Stand-in for Account Kit's BaseUIManager: a parcelable UI manager holding its theme id; subclasses choose the
// header fragment and button type for each login flow state.
package com.facebook.accountkit.ui;

import android.app.Fragment;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.accountkit.AccountKitError;

public abstract class BaseUIManager implements Parcelable {
    private final int themeId;

    public BaseUIManager(int themeId) {
        this.themeId = themeId;
    }

    protected BaseUIManager(Parcel source) {
        themeId = source.readInt();
    }

    public abstract Fragment getHeaderFragment(LoginFlowState state);

    public abstract ButtonType getButtonType(LoginFlowState state);

    public abstract void onError(AccountKitError error);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(themeId);
    }
}
