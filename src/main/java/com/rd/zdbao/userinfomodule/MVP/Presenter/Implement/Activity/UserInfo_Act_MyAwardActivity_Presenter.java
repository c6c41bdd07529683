/*
 * Presenter with no behavior of its own: onStart is empty, and no other members are declared.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_MyAwardActivity_Contract;

public class UserInfo_Act_MyAwardActivity_Presenter extends UserInfo_Act_MyAwardActivity_Contract.Presenter{

    @Override
    public void onStart() {

    }
}
