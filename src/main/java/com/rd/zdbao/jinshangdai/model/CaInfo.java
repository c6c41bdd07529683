package com.rd.zdbao.jinshangdai.model;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_CreditYiRuDetail_CaInfo;

/**
 * Part of CreditYiRuDetail_Bean. The same bean as the child module's JsdChild_CreditYiRuDetail_CaInfo (whose
 * CreditYiRuDetail_Bean has the same parts), under the name this package uses.
 */
public class CaInfo extends JsdChild_CreditYiRuDetail_CaInfo {
}
