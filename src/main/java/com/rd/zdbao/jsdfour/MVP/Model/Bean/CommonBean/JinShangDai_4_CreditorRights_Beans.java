/*
 * Pairs one transfer listing entry with its trade details: assignment holds a
 * JinShangDai_4_CreditorRights_Bean and creditDetail a JinShangDai_4_CreditDetails, matching the
 * two top-level keys sketched below. Both are plain references, stored and returned as-is, and
 * either stays null until its setter is called.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金商贷  4.0-债权转让 列表的所有信息
 *
 */
public class JinShangDai_4_CreditorRights_Beans {

	/**
	 * 
	 * "assignment":{"id":本次债权转让ID,"borrowName":标名,"timeLimit":标的总期数,"period":当前期数,"residuePeriod":剩余期数,
	 * "creditValue":债权价值,"cipalInterest":本息,"borrowApr":年华利率,"caScales":折扣,"creditDis":折扣价格,"creditStartPeriod":开始期数,
	 * "creditEndPeriod":结束期数,"haveInsterest":待收利息,"creditAccount":申请转让金额,"caType":标的还款方式(1-每月付息，到期还本；2-先息后本，分期还款；3-等额本息),
	 * "sellFee":转让服务费,"buyEndTime":剩余投资时间(天时分秒)或开始转让,"borrowEndPeriodRepayTime":(标的)完成日时间,
	 * "price":原价,"interestStyleStr":计息方式（按天、按月）,"sellTimeStr":转让发起日期,"borrowStyleStr":标的还款方式（名称）,
	 * "borrowTimeType":标的纸货单位类型(1-按天标，0-按月标),"collectionTotal":已投标价格},"creditDetail":[{}]
	 * 
	 * 
	 * 
	 * creditDetail":["orderAccount","creditAccount","collectionAccount","buyUserName","addTime","obligatoryRight"]
	 * assignment中没有creditDetail
	 */

	private JinShangDai_4_CreditorRights_Bean assignment;// 债权转让-列表信息
	private JinShangDai_4_CreditDetails creditDetail; // creditDetail":,"buyUserName":买入者姓名,"addTime":成交时间,"obligatoryRight":是否已填写债权,"tenderId":投标ID(根据这条记录去债权转让记录中查询最新一条记录(addTime)则为对应记录)

	/**
	 * Returns the stored reference itself, so changes made through it show up in this object too.
	 */
	public JinShangDai_4_CreditorRights_Bean getAssignment() {
		return assignment;
	}

	public void setAssignment(JinShangDai_4_CreditorRights_Bean assignment) {
		this.assignment = assignment;
	}

	public JinShangDai_4_CreditDetails getCreditDetail() {
		return creditDetail;
	}

	public void setCreditDetail(JinShangDai_4_CreditDetails creditDetail) {
		this.creditDetail = creditDetail;
	}

}
