/*
 * Carries repayment statistics as double amounts and int counts, each behind a plain getter and
 * setter. Nothing is derived or checked here: totals are not summed from counts, and no field is
 * tied to another. Any relation between them must come from whoever fills the object. Unset fields
 * read as 0 or 0.0.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_TenderStatics_Repayment {

        /**
         * Amounts are doubles, so a value such as 0.1 plus 0.2 carries binary rounding. Format
         * these values before display rather than comparing them for exact equality.
         */
        private double collectionTotal;
        private double highestHistoryLoan;
        private int normalRepaymentCount;
        private double onceMaxLoan;
        /**
         * overdueDays and overdueDaysEx are separate ints with no link in this class; neither is
         * computed from the other.
         */
        private int overdueDays;
        private int overdueDaysEx;
        private double repaymentTotal;
        private int successfulRepaymentCount;

        public double getCollectionTotal() {
            return collectionTotal;
        }

        public void setCollectionTotal(double collectionTotal) {
            this.collectionTotal = collectionTotal;
        }

        public double getHighestHistoryLoan() {
            return highestHistoryLoan;
        }

        public void setHighestHistoryLoan(double highestHistoryLoan) {
            this.highestHistoryLoan = highestHistoryLoan;
        }

        public int getNormalRepaymentCount() {
            return normalRepaymentCount;
        }

        public void setNormalRepaymentCount(int normalRepaymentCount) {
            this.normalRepaymentCount = normalRepaymentCount;
        }

        public double getOnceMaxLoan() {
            return onceMaxLoan;
        }

        public void setOnceMaxLoan(double onceMaxLoan) {
            this.onceMaxLoan = onceMaxLoan;
        }

        public int getOverdueDays() {
            return overdueDays;
        }

        public void setOverdueDays(int overdueDays) {
            this.overdueDays = overdueDays;
        }

        public int getOverdueDaysEx() {
            return overdueDaysEx;
        }

        public void setOverdueDaysEx(int overdueDaysEx) {
            this.overdueDaysEx = overdueDaysEx;
        }

        public double getRepaymentTotal() {
            return repaymentTotal;
        }

        public void setRepaymentTotal(double repaymentTotal) {
            this.repaymentTotal = repaymentTotal;
        }

        public int getSuccessfulRepaymentCount() {
            return successfulRepaymentCount;
        }

        public void setSuccessfulRepaymentCount(int successfulRepaymentCount) {
            this.successfulRepaymentCount = successfulRepaymentCount;
        }
    }
