/*
 * Describes one credit transfer record: ids, price, copies, discount, held periods, interest and
 * amount totals, fee, end times, status and type text. Every field is plain storage filled through
 * setters, and no method derives one value from another. toString lists every field except
 * collectionTotal.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class JsdChild_CreditYiRuDetail_YiChuDetailInfo {
	/**
	 * id, tenderId and clId are separate String ids; clId also appears in
	 * JsdChild_CreditYiRuDetail_CaInfo.
	 */
	private String id;
	private String tenderId;
	private String clId;
	private double creditPrice;// 债权价格
	/**
	 * creditCopies is an int count; nothing here multiplies it by copiesInsterest or creditPrice,
	 * so totals such as haveInsterest are stored as given rather than derived.
	 */
	private int creditCopies;// 转让份数
	private double creditDis;// 实际折让率
	/**
	 * creditStartPeriod and creditEndPeriod are separate ints, and the class does not check that
	 * the start comes before the end.
	 */
	private int creditStartPeriod;// 开始持有期数
	private int creditEndPeriod;// 最后一期期数
	private double haveInsterest;// 剩余总应收利息
	private double creditAccount;// 债权总额
	private int caType;// 债权资产类型 1为本金债权，2为收益债权
	private double sellFee;// 出售手续费
	private long buyEndTime;
	private long borrowEndPeriodRepayTime; // 标最后一期还款时间
	/**
	 * borrowApr is a double here, while JsdChild_Product_Bean keeps borrowApr as a String.
	 */
	private double borrowApr;
	/**
	 * buyEndTimeStr holds a long, not text, and is separate from buyEndTime; setting one leaves
	 * the other unchanged.
	 */
	private long buyEndTimeStr;
	private double creditValue;// 债权价值
	/**
	 * selloutTimeStr likewise holds a long value.
	 */
	private long selloutTimeStr;
	private String status; // 转让状态

	/**
	 * caTypeStr is text kept apart from caType; changing caType does not refresh it.
	 */
	private String caTypeStr;

	private double copiesInsterest; // 每份应得利息

	public long getSelloutTimeStr() {
		return selloutTimeStr;
	}

	/**
	 * getCollectionTotal reads collectionTotal, which is declared further down; Java lets a method
	 * use a field declared later in the class.
	 */
	public double getCollectionTotal() {
		return collectionTotal;
	}

	public void setCollectionTotal(double collectionTotal) {
		this.collectionTotal = collectionTotal;
	}

	/**
	 * collectionTotal defaults to 0.0 and is left out of toString, so it never appears in that
	 * output.
	 */
	private double collectionTotal; // 到期日可收款金额

	public String getCaTypeStr() {
		return caTypeStr;
	}

	public void setCaTypeStr(String caTypeStr) {
		this.caTypeStr = caTypeStr;
	}

	public double getCopiesInsterest() {
		return copiesInsterest;
	}

	public void setCopiesInsterest(double copiesInsterest) {
		this.copiesInsterest = copiesInsterest;
	}

	public void setSelloutTimeStr(long selloutTimeStr) {
		this.selloutTimeStr = selloutTimeStr;
	}

	public double getCreditValue() {
		return creditValue;
	}

	public void setCreditValue(double creditValue) {
		this.creditValue = creditValue;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTenderId() {
		return tenderId;
	}

	public void setTenderId(String tenderId) {
		this.tenderId = tenderId;
	}

	public double getCreditPrice() {
		return creditPrice;
	}

	public void setCreditPrice(double creditPrice) {
		this.creditPrice = creditPrice;
	}

	public int getCreditCopies() {
		return creditCopies;
	}

	public void setCreditCopies(int creditCopies) {
		this.creditCopies = creditCopies;
	}

	public int getCreditStartPeriod() {
		return creditStartPeriod;
	}

	public void setCreditStartPeriod(int creditStartPeriod) {
		this.creditStartPeriod = creditStartPeriod;
	}

	public int getCreditEndPeriod() {
		return creditEndPeriod;
	}

	public void setCreditEndPeriod(int creditEndPeriod) {
		this.creditEndPeriod = creditEndPeriod;
	}

	public double getHaveInsterest() {
		return haveInsterest;
	}

	public void setHaveInsterest(double haveInsterest) {
		this.haveInsterest = haveInsterest;
	}

	public double getCreditAccount() {
		return creditAccount;
	}

	public void setCreditAccount(double creditAccount) {
		this.creditAccount = creditAccount;
	}

	public int getCaType() {
		return caType;
	}

	public void setCaType(int caType) {
		this.caType = caType;
	}

	public double getSellFee() {
		return sellFee;
	}

	public void setSellFee(double sellFee) {
		this.sellFee = sellFee;
	}

	public long getBuyEndTime() {
		return buyEndTime;
	}

	public void setBuyEndTime(long buyEndTime) {
		this.buyEndTime = buyEndTime;
	}

	public long getBorrowEndPeriodRepayTime() {
		return borrowEndPeriodRepayTime;
	}

	public void setBorrowEndPeriodRepayTime(long borrowEndPeriodRepayTime) {
		this.borrowEndPeriodRepayTime = borrowEndPeriodRepayTime;
	}

	public double getCreditDis() {
		return creditDis;
	}

	public void setCreditDis(double creditDis) {
		this.creditDis = creditDis;
	}

	public double getBorrowApr() {
		return borrowApr;
	}

	public void setBorrowApr(double borrowApr) {
		this.borrowApr = borrowApr;
	}

	public String getClId() {
		return clId;
	}

	public void setClId(String clId) {
		this.clId = clId;
	}

	public long getBuyEndTimeStr() {
		return buyEndTimeStr;
	}

	public void setBuyEndTimeStr(long buyEndTimeStr) {
		this.buyEndTimeStr = buyEndTimeStr;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Example: an instance with only creditCopies set to 5 prints "...creditCopies=5,
		// creditDis=0.0, ..." and shows "id=null" for each unset String.
		return "JsdChild_CreditYiRuDetail_YiChuDetailInfo [id=" + id + ", tenderId=" + tenderId + ", clId=" + clId + ", creditPrice=" + creditPrice + ", creditCopies=" + creditCopies
				+ ", creditDis=" + creditDis + ", creditStartPeriod=" + creditStartPeriod + ", creditEndPeriod=" + creditEndPeriod + ", haveInsterest=" + haveInsterest + ", creditAccount="
				+ creditAccount + ", caType=" + caType + ", sellFee=" + sellFee + ", buyEndTime=" + buyEndTime + ", borrowEndPeriodRepayTime=" + borrowEndPeriodRepayTime + ", borrowApr=" + borrowApr
				+ ", buyEndTimeStr=" + buyEndTimeStr + ", creditValue=" + creditValue + ", selloutTimeStr=" + selloutTimeStr + ", status=" + status + ", caTypeStr=" + caTypeStr
				+ ", copiesInsterest=" + copiesInsterest + "]";
	}
}
