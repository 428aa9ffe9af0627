package app.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import app.game.model.AppPrefs;
import app.options.UserAgreementDialog;

public class SplashActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On a first start the user agreement shows instead; LaunchCallback leaves the splash once
        // it is settled.
        AppPrefs prefs = AppPrefs.getInstance();
        if (!prefs.isConfirmUserAgreement() && prefs.isAllowAgainShowUserAgreement()) {
            new UserAgreementDialog(this).show();
            return;
        }
        // The game starts without SDK initialisation. The splash finishes, so it never stays in
        // the back stack; the task stays, as the game runs in it.
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra("isNeedInitSdk", false);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // swallow the back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
