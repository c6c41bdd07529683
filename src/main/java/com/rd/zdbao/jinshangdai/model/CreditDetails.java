package com.rd.zdbao.jinshangdai.model;

import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_CreditDetails;

/**
 * Part of CreditorRights_Beans. The same bean as the jsdfour module's JinShangDai_4_CreditDetails
 * (whose JinShangDai_4_CreditorRights_Beans has the same parts), under the name this package uses.
 */
public class CreditDetails extends JinShangDai_4_CreditDetails {
}
