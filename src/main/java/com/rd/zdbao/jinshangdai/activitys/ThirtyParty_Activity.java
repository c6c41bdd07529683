/*
 * Shown after a third-party sign-in, it lets the user either log in to an existing account or
 * register a new one. The openInfo string from the launching intent is forwarded unchanged to
 * whichever screen is chosen. This screen finishes right after starting it, so Back does not
 * return here.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;

/**
 * 页面名称 第三方登录后选择登录已有账号或注册
 */
public class ThirtyParty_Activity extends BasicActivity {
    /**
     * Read from the intent extra of the same name and passed on as is. It is null when the
     * launcher did not set that extra.
     */
    String openInfo;
    private Button thirty_party_login, thirty_party_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_thirtyparty);
        openInfo = getIntent().getStringExtra("openInfo");
        initView();
    }

    private void initView() {
        thirty_party_login = (Button) findViewById(R.id.thirty_party_login);
        thirty_party_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ThirtyParty_Activity.this, UserLogin_Activity.class);
                intent.putExtra("openInfo", openInfo);
                startActivity(intent);
                finish();
            }
        });

        thirty_party_register = (Button) findViewById(R.id.thirty_party_register);
        thirty_party_register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ThirtyParty_Activity.this, Register_Activity.class);
                intent.putExtra("openInfo", openInfo);
                startActivity(intent);
                finish();
            }
        });

    }

}
