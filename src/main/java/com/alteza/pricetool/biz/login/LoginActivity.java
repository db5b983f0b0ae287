/*
 * Login screen that checks an entered account and password against values stored in shared
 * preferences and, on a match, records the login and opens the main screen. onCreate loads the
 * stored name and encrypted password, prefills the account field and sets the password editor and
 * keyboard-state listeners. login trims and validates both inputs, shows a loading dialog,
 * encrypts the password and compares it with the stored form. updateLoginPanel moves the content
 * and toggles the close button depending on input focus.
 */
package com.alteza.pricetool.biz.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alteza.common.app.App;
import com.alteza.common.biz.widget.WindowHelper;
import com.alteza.common.module.account.AccountInfo;
import com.alteza.pricetool.R;
import com.alteza.pricetool.util.AesCrypto;
import com.alteza.pricetool.biz.main.MainActivity;
import com.alteza.pricetool.biz.widget.KeyboardRelativeLayout;
import com.alteza.pricetool.biz.widget.LoadingDialog;
import com.alteza.pricetool.biz.widget.YScrollLinearLayout;

import java.security.GeneralSecurityException;
import java.util.Date;

public class LoginActivity extends Activity {

    @InjectView(R.id.am) EditText mAccountET;
    @InjectView(R.id.an) EditText mPwdET;
    @InjectView(R.id.aj) YScrollLinearLayout mContentLayout;
    @InjectView(R.id.ak) ImageView mIconImg;
    @InjectView(R.id.ai) ImageView mCloseIV;
    private InputMethodManager inputMethodManager;
    /**
     * Screen position of the icon as x at index 0 and y at index 1, measured on the first panel
     * update and reused on every later call.
     */
    private int[] iconLocation;
    /**
     * Created on the first login attempt that passes validation and reused for later attempts.
     */
    private LoadingDialog loadingDialog;
    SharedPreferences prefs;
    /**
     * Stored credentials read in onCreate; either one is null when nothing was saved, and userPwd
     * holds the encrypted form that login compares against.
     */
    String userName;
    String userPwd;

    @OnClick(R.id.ai)
    void close() {
        this.finish();
    }

    @OnClick(R.id.ao)
    void login() {

        // Spaces are removed everywhere, not only trimmed, so "a b" is checked as "ab"; an input
        // made only of spaces becomes empty and is rejected.
        String account = mAccountET.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, getResources().getString(R.string.aj), Toast.LENGTH_SHORT).show();
            return;
        }

        String pwd = mPwdET.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, getResources().getString(R.string.ak), Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboard();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(R.string.b9);
            // Back and outside touches cannot cancel this dialog, so it stays up until
            // dismissLoadingDialog or onLoginSuccess closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new CancelDialogListener(this));
        }
        loadingDialog.show();

        String secretPwd = null;
        try {
            // The password is compared in encrypted form, so this encryption must give the same
            // output as the one that produced price_user_pwd.
            secretPwd = AesCrypto.encrypt("YOUR_ENCRYPTION_KEY", pwd);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // With no stored name, userName is null and account.equals(null) is false, so the login is
        // refused.
        if (account.equals(userName) && secretPwd.equals(userPwd)) {
            Date date = new Date();
            // The login time is saved as epoch milliseconds in decimal text; commit writes
            // synchronously, before the screen changes.
            prefs.edit().putString("price_user_time", Long.toString(date.getTime())).commit();
            // the library's account: logged in from here on (statistics are sent while it is)
            AccountInfo user = new AccountInfo();
            user.uid = account;
            App.getAccountManager().saveAccount(user, true);
            onLoginSuccess();
        } else {
            // On failure the input fields keep their text for another attempt.
            dismissLoadingDialog();
            Toast.makeText(this, getResources().getString(R.string.b8), Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.ag)
    void onRootClick(){
        hideKeyboard();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        WindowHelper.apply(this);
        ButterKnife.inject(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The same private preference file holds the stored name, the encrypted password and the
        // login time written by login.
        prefs=this.getSharedPreferences(
                "price_user_info", Context.MODE_PRIVATE);
        userName = prefs.getString("price_user_name", null);
        userPwd = prefs.getString("price_user_pwd", null);
        // Only the account field is prefilled; the password field stays empty.
        if (userName != null) {
            mAccountET.setText(userName);
        }
        // hideKeyboard uses this manager without a null check, so it must be set here before any
        // click can reach that method.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setupEditorActionListener();
        // The root view is cast to KeyboardRelativeLayout, so the view with this id must be that
        // type, or the cast throws ClassCastException.
        KeyboardRelativeLayout root = (KeyboardRelativeLayout) findViewById(R.id.ag);
        root.setOnKeyboardStateChangedListener(new KeyboardPanelListener(this, root));
    }

    private void setupEditorActionListener() {
        mPwdET.setOnEditorActionListener(new PasswordEditorActionListener(this));
    }

    /**
     * Clears the fullscreen and no-limits window flags and closes the dialog. It then starts
     * MainActivity and finishes this screen, so Back from the main screen does not return to the
     * login.
     */
    private void onLoginSuccess() {
        Window window = getWindow();
        WindowManager.LayoutParams attrParams = window.getAttributes();
        attrParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(attrParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        dismissLoadingDialog();
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Works only when a view has focus, because that view's window token is needed for the hide
     * request.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    // Scrolls the content up, at most to the bottom of the icon, while the input has focus.
    public void updateLoginPanel(boolean focus, int keyboardTop) {
        // Measured only once, so the first call's screen position is used for every later call.
        if (iconLocation == null) {
            iconLocation = new int[2];
            mIconImg.getLocationOnScreen(iconLocation);
        }

        // The target is the icon's bottom edge capped at keyboardTop; for example, y 200 and
        // height 120 give 320, and a keyboard top of 300 lowers it to 300.
        int bottom = iconLocation[1] + mIconImg.getHeight();
        if (bottom > keyboardTop) {
            bottom = keyboardTop;
        }

        // With focus the layout animates to that offset over 300 ms and the close button is hidden
        // but keeps its space; without focus it animates back to 0 and the button shows again.
        if (focus) {
            mContentLayout.animateTo(bottom, 300);
            mCloseIV.setVisibility(View.INVISIBLE);
        } else {
            mContentLayout.animateTo(0, 300);
            mCloseIV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when no login attempt has created the dialog yet.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
