/*
 * Presenter for the test activity; it only holds an HTTP client and adds no behaviour of its own
 * to the contract's base class.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_TestActivity_Contract;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

public class JsdChild_TestActivity_Presenter extends JsdChild_TestActivity_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

}
