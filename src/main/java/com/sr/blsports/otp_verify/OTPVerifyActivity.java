/*
 * Runs a two-step phone check on one screen: the same button first sends an SMS code for the
 * entered number through Firebase phone auth, then verifies the code the user types. isCodeSend
 * picks the step; onCodeSent sets it and stores verificationId, which verifyCode needs, and any
 * edit to the number clears it. A match arrives either by sign-in with the typed code or by
 * automatic verification in onVerificationCompleted. On a match the number and flags go to
 * CacheData, the subscription status is fetched, and the activity finishes; LoadingUtil's dialog
 * covers each wait.
 */
package com.sr.blsports.otp_verify;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.utils.LoadingUtil;

import java.util.concurrent.TimeUnit;

public class OTPVerifyActivity extends AppCompatActivity {
    EditText etMobileNumber, etOTPCode;
    RelativeLayout rlSignUp, rlOTPCode;
    TextView tvSendOtp;
    public static final String TAG = "MainActivity";
    public static int APP_REQUEST_CODE = 99;

    // make sure to use the +CC sign followed by your country code
    private String countryCode = "+88";
    /**
     * Set only when a code is requested, so the later checks read the number the code was sent to.
     */
    private String mobileNumber = "";
    private String otpCode = "";
    /**
     * True between onCodeSent and the next edit of the number field; while true, the button
     * verifies instead of sending.
     */
    private boolean isCodeSend = false;

    private FirebaseAuth mAuth;
    /**
     * Filled by onCodeSent; verifyCode pairs it with the typed code, so it must be set before the
     * verify step runs.
     */
    private String verificationId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_t_p_verify);

        mAuth = FirebaseAuth.getInstance();
        initViews();
    }

    private void initViews() {
        etMobileNumber = findViewById(R.id.etMobileNumber);
        etOTPCode = findViewById(R.id.etOTPCode);
        rlSignUp = findViewById(R.id.rlSignUp);
        rlOTPCode = findViewById(R.id.rlOTPCode);
        tvSendOtp = findViewById(R.id.tvSendOtp);

        // Checks run in order: empty number, then the number prefix, then the step. The prefix
        // check therefore also guards the verify step.
        tvSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredNumber = etMobileNumber.getText().toString();
                if (enteredNumber.isEmpty()) {
                    etMobileNumber.setError(getString(R.string.number_empty));
                    etMobileNumber.requestFocus();
                } else if (!enteredNumber.startsWith("019") && !enteredNumber.startsWith("014")) {
                    Toast.makeText(OTPVerifyActivity.this, "Please try from Banglalink network!", Toast.LENGTH_SHORT).show();
                } else if (isCodeSend) {
                    otpCode = etOTPCode.getText().toString();
                    if (otpCode.isEmpty()) {
                        etOTPCode.setError(getString(R.string.otp_empty));
                        etOTPCode.requestFocus();
                    } else {
                        LoadingUtil.show(getResources().getString(R.string.please_wait), OTPVerifyActivity.this);
                        verifyCode(otpCode);
                    }
                } else {
                    mobileNumber = enteredNumber;
                    LoadingUtil.show(getResources().getString(R.string.please_wait), OTPVerifyActivity.this);
                    // The dialog shown here is hidden in onCodeSent or onVerificationFailed.
                    sendVerificationCode(countryCode + mobileNumber);
                }
            }
        });

        // When the number changes, the OTP step is reset and a new code has to be sent
        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs on every change, even one character, so any edit hides the code field
                // and forces a new send.
                rlOTPCode.setVisibility(View.GONE);
                tvSendOtp.setText("SEND OTP");
                isCodeSend = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void sendVerificationCode(String mobile) {
        // Times out after 60 seconds. Callbacks run on the main thread, so mCallBack can touch
        // views directly.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                mobile,
                60,
                TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                mCallBack
        );
    }

    /**
     * This is a field initializer, so it is set when the activity is built and is ready before any
     * click reaches sendVerificationCode.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            Log.e("onCodeSent:: ", s);
            Log.e("forceResendingToken: ", forceResendingToken.toString());
            Toast.makeText(OTPVerifyActivity.this, "OTP sent your phone", Toast.LENGTH_SHORT).show();
            LoadingUtil.hide();
            rlOTPCode.setVisibility(View.VISIBLE);
            etOTPCode.setCursorVisible(true);
            etOTPCode.requestFocus();
            // Focus goes to the code field, but the keyboard is asked to hide, and only if it was
            // shown implicitly.
            hideSoftKeyboard(etOTPCode);
            tvSendOtp.setText("VERIFY OTP");
            isCodeSend = true;
            verificationId = s;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // getSmsCode() can be null when the number is verified without an SMS. In that case
            // the credential itself is used to sign in.
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                // The code is copied into the field for display only; this branch saves the number
                // without calling signInWithCredential.
                etOTPCode.setText(code);
                Log.e(">>>>>>>>>>", mobileNumber);
                // Here the prefix test matches anywhere in the number, not just at the start.
                // 01912345678 and 01801912345 both pass.
                if (mobileNumber.contains("019") || mobileNumber.contains("014")) {
                    Toast.makeText(OTPVerifyActivity.this, "Mobile Number Verified", Toast.LENGTH_SHORT).show();
                    CacheData.setPref(CacheData.MSISDN, mobileNumber, OTPVerifyActivity.this);
                    CacheData.setPref(CacheData.IS_OTP_CHECK, "1", OTPVerifyActivity.this);
                    // finish() runs on both success and error, so a failed request only leaves
                    // SUB_Status unset.
                    ApiRequest.getApiRequestSUBSTATUS(OTPVerifyActivity.this, new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String result) {
                            CacheData.setPref(CacheData.SUB_Status, result, OTPVerifyActivity.this);
                            finish();
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            finish();
                        }
                    });
                } else {
                    // IS_OTP_CHECK is stored as "1" even when the prefix test fails. MSISDN is not
                    // stored in that case.
                    CacheData.setPref(CacheData.IS_OTP_CHECK, "1", OTPVerifyActivity.this);
                    Toast.makeText(OTPVerifyActivity.this, "Please try from Banglalink number.", Toast.LENGTH_LONG).show();
                    finish();
                }
            } else {
                signInWithCredential(phoneAuthCredential);
            }
        }


        @Override
        public void onVerificationFailed(FirebaseException e) {
            Log.e("VerifyFail: ", e.getMessage());
            Toast.makeText(OTPVerifyActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            LoadingUtil.hide();
        }
    };


    // Builds a credential from the entered code and signs in with it
    private void verifyCode(String code) {
        // The button reaches this only while isCodeSend is true, and isCodeSend is set in the same
        // callback that sets verificationId.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {

                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // The dialog is hidden before branching, so it closes on both success and
                        // failure.
                        LoadingUtil.hide();
                        // A failed sign-in, such as a wrong code, shows why; a successful one is
                        // acted on here.
                        if (task.isSuccessful()) {
                            hideSoftKeyboard(tvSendOtp);
                            Log.e(">>>>>>>>>>", mobileNumber);
                            // This repeats the onVerificationCompleted handling, so both paths
                            // store the same preferences.
                            if (mobileNumber.contains("019") || mobileNumber.contains("014")) {
                                Toast.makeText(OTPVerifyActivity.this, "Mobile Number Verified", Toast.LENGTH_SHORT).show();
                                CacheData.setPref(CacheData.MSISDN, mobileNumber, OTPVerifyActivity.this);
                                CacheData.setPref(CacheData.IS_OTP_CHECK, "1", OTPVerifyActivity.this);
                                ApiRequest.getApiRequestSUBSTATUS(OTPVerifyActivity.this, new VolleyCallback() {
                                    @Override
                                    public void onSuccessResponse(String result) {
                                        CacheData.setPref(CacheData.SUB_Status, result, OTPVerifyActivity.this);
                                        finish();
                                    }

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        finish();
                                    }
                                });
                            } else {
                                CacheData.setPref(CacheData.IS_OTP_CHECK, "1", OTPVerifyActivity.this);
                                Toast.makeText(OTPVerifyActivity.this, "Please try from Banglalink number.", Toast.LENGTH_LONG).show();
                                finish();
                            }

                        } else {
                            // The activity stays open with isCodeSend still true, so the user can
                            // correct the code and press verify again.
                            Toast.makeText(OTPVerifyActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    public void hideSoftKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_IMPLICIT_ONLY leaves a keyboard open if the user opened it explicitly. Any
            // exception is only printed.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
