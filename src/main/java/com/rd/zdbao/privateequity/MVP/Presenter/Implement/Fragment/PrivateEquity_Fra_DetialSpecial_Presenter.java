/*
 * Presenter for the DetialSpecial fragment; its onStart is empty, so it adds no behaviour.
 */
package com.rd.zdbao.privateequity.MVP.Presenter.Implement.Fragment;

import com.rd.zdbao.privateequity.MVP.Contract.Fragment.PrivateEquity_Fra_DetialSpecial_Contract;

public class PrivateEquity_Fra_DetialSpecial_Presenter extends PrivateEquity_Fra_DetialSpecial_Contract.Presenter {
    @Override
    public void onStart() {
    }
}
