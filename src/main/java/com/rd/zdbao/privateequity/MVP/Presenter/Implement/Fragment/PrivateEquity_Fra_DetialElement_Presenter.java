/*
 * Presenter for the DetialElement fragment; its onStart is empty, so it adds no behaviour.
 */
package com.rd.zdbao.privateequity.MVP.Presenter.Implement.Fragment;

import com.rd.zdbao.privateequity.MVP.Contract.Fragment.PrivateEquity_Fra_DetialElement_Contract;

public class PrivateEquity_Fra_DetialElement_Presenter extends PrivateEquity_Fra_DetialElement_Contract.Presenter {
    @Override
    public void onStart() {

    }
}
