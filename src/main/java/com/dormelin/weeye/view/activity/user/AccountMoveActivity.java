/*
 * Lets the user move their account. A debounced tap on the move text shows a loading state and
 * calls setAccountMove. The SDK callback only posts a message code to mHandler, and the handler
 * does the UI work. On success it logs out and opens the login screen; on error it shows a toast
 * or a retry dialog, depending on the error code.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.dormelin.weeye.R;

public class AccountMoveActivity extends BaseActivity
{
    private TextView mTvMove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_move);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_account_move_title));
        mTvMove = (TextView) findViewById(R.id.tv_move);

        mTvMove.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // A quick second tap is ignored, so only one move request starts per tap burst.
                if (!NoDoubleClickUtil.isDoubleClick())
                {
                    move();
                }
            }
        });
    }


    /**
     * Each call starts a new request; the retry button in the failure dialog calls it again.
     */
    private void move(){
        showLoading();
        FenrofenUser.getInstance().setAccountMove(new IStringResultCallback()
        {
            @Override
            public void onSuccess(String s)
            {
                dismissLoading();
                // The result is passed on through mHandler, so the UI work runs on the handler's
                // thread rather than in the callback.
                mHandler.sendEmptyMessage(ACCOUNT_MOVE_SUCCESS);
            }

            @Override
            public void onError(int i, String s)
            {
                dismissLoading();
                // 1195: the account cannot be moved
                if(i == 1195){
                    mHandler.sendEmptyMessage(ACCOUNT_MOVE_FAIL);
                }else{
                    mHandler.sendEmptyMessage(ACCOUNT_MOVE_FAIL_DIALOG);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }


    /**
     * Message codes sent from the move callbacks to mHandler.
     */
    private final int ACCOUNT_MOVE_SUCCESS = 1;
    private final int ACCOUNT_MOVE_FAIL = 2;
    private final int ACCOUNT_MOVE_FAIL_DIALOG = 3;

    /**
     * Created when the activity is constructed, so it uses the looper of the constructing thread.
     */
    Handler mHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what){
                // Success disconnects the push service, clears the saved auto-login data, opens
                // LoginActivity with token false and loginType 1, broadcasts the exit action with
                // msgId 0, and then finishes this screen.
                case ACCOUNT_MOVE_SUCCESS:
                    FenrofenUser.getInstance().disConnectMqttService();
                    CommonUtils.clearAutoLoginData();
                    Intent loginIntent = new Intent();
                    loginIntent.setClass(AccountMoveActivity.this, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("token", false);
                    bundle.putInt("loginType", 1);
                    loginIntent.putExtras(bundle);
                    startActivity(loginIntent);
                    Intent intent = new Intent();
                    intent.putExtra("msgId", 0);
                    intent.setAction("com.fenrofen.test.exit_app");
                    sendBroadcast(intent);
                    finish();
                    break;
                case ACCOUNT_MOVE_FAIL:
                    showToast(getString(R.string.com_account_move_no_can));
                    break;
                case ACCOUNT_MOVE_FAIL_DIALOG:
                    CommonUtils.showDlg(AccountMoveActivity.this, getString(R.string.alert_tips),
                            getString(R.string.com_account_move_fail), getString(R.string.com_ok), (dlg, which) ->
                            {
                                dlg.dismiss();
                                // Confirming the dialog retries move(), so each repeated failure
                                // shows the dialog again until the user cancels.
                                move();
                            }, getString(R.string.com_cancel), (dlg, which) ->
                            {
                                dlg.dismiss();
                            }, false);
                    break;
            }
            // Returning false marks the message as not consumed by this callback.
            return false;
        }
    });

}
