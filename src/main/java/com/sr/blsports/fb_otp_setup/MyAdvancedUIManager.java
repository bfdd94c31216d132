/*
 * Customises Account Kit's login screens by choosing the button type each login flow state shows
 * and supplying the header fragment. It can also be written to and rebuilt from a Parcel. The
 * package-private constructor takes the button and text-position choices. writeToParcel stores
 * them after the base class state, and the private Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.sr.blsports.fb_otp_setup;

import android.app.Fragment;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.ui.BaseUIManager;
import com.facebook.accountkit.ui.ButtonType;
import com.facebook.accountkit.ui.LoginFlowState;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.TextPosition;

public class MyAdvancedUIManager extends BaseUIManager {

    /**
     * The three fields are final and fixed at construction; null is allowed and survives a parcel
     * round trip.
     */
    private final ButtonType confirmButton;
    private final ButtonType entryButton;
    private final TextPosition textPosition;

    MyAdvancedUIManager(
            final ButtonType confirmButton,
            final ButtonType entryButton,
            final LoginType loginType,
            final TextPosition textPosition,
            final int themeId) {
        super(themeId);
        this.confirmButton = confirmButton;
        this.entryButton = entryButton;
        this.textPosition = textPosition;
    }

    @Override
    public Fragment getHeaderFragment(final LoginFlowState loginFlowState) {
        Fragment fragment = new Fragment();
        switch (loginFlowState) {
            case PHONE_NUMBER_INPUT:
                fragment = new Fragment();
                break;
            case CODE_INPUT:
                fragment = new Fragment();
                break;
            case SENDING_CODE:
                break;
            case ERROR:
                fragment = new Fragment();
                break;
        }
        return fragment;
    }

    @Override
    public void onError(final AccountKitError error) {

    }

    @Override
    public ButtonType getButtonType(final LoginFlowState loginFlowState) {
        switch (loginFlowState) {
            case PHONE_NUMBER_INPUT:
                return entryButton;
            case EMAIL_INPUT:
                return entryButton;
            case CODE_INPUT:
                return confirmButton;
        }
        return null;
    }

    /*
     * Parcelable interface
     */

    private MyAdvancedUIManager(final Parcel p) {
        // Base state is read first, then three strings in the order writeToParcel wrote them. A
        // null string becomes a null field, and a name with no matching enum constant makes
        // valueOf throw IllegalArgumentException.
        super(p);
        final String confirmButtonName = p.readString();
        final ButtonType confirmButton = confirmButtonName == null ? null : ButtonType.valueOf(confirmButtonName);
        final String entryButtonName = p.readString();
        final ButtonType entryButton = entryButtonName == null ? null : ButtonType.valueOf(entryButtonName);
        final String textPositionName = p.readString();
        final TextPosition textPosition = textPositionName == null ? null : TextPosition.valueOf(textPositionName);
        this.confirmButton = confirmButton;
        this.entryButton = entryButton;
        this.textPosition = textPosition;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Each enum travels as its name() string or as null; adding or reordering writes here
        // needs the same change in the Parcel constructor.
        dest.writeString(confirmButton != null ? confirmButton.name() : null);
        dest.writeString(entryButton != null ? entryButton.name() : null);
        dest.writeString(textPosition != null ? textPosition.name() : null);

    }

    /**
     * Lets the Parcelable machinery rebuild instances through the private constructor.
     */
    public static final Parcelable.Creator<MyAdvancedUIManager> CREATOR = new Parcelable.Creator<MyAdvancedUIManager>() {
        @Override
        public MyAdvancedUIManager createFromParcel(final Parcel p) {
            return new MyAdvancedUIManager(p);
        }

        @Override
        public MyAdvancedUIManager[] newArray(final int size) {
            return new MyAdvancedUIManager[size];
        }
    };
}
