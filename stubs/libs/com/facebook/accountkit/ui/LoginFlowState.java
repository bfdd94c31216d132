// Stand-in for Account Kit's LoginFlowState: the states MyAdvancedUIManager tells apart.
package com.facebook.accountkit.ui;

public enum LoginFlowState {
    PHONE_NUMBER_INPUT,
    EMAIL_INPUT,
    SENDING_CODE,
    CODE_INPUT,
    ERROR
}
