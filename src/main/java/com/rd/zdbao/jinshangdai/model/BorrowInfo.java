package com.rd.zdbao.jinshangdai.model;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_CreditYiRuDetail_BorrowInfo;

/**
 * Part of CreditYiRuDetail_Bean. The same bean as the child module's JsdChild_CreditYiRuDetail_BorrowInfo (whose
 * CreditYiRuDetail_Bean has the same parts), under the name this package uses.
 */
public class BorrowInfo extends JsdChild_CreditYiRuDetail_BorrowInfo {
}
